/*
 * Declares the typed binding for the view_survey_equipment_subitem layout. It exposes the layout's
 * check box and two text views as final fields and holds a bindable CategoryItemViewModel, which
 * the concrete subclass pushes into those views. Every inflate and bind factory ends in
 * DataBindingUtil with that one layout id, so each returns the layout's generated subclass. A view
 * model can be attached afterwards through setViewModel.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.equipments.list.items.CategoryItemViewModel;

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a model has been set.
   */
  @Bindable
  protected CategoryItemViewModel viewModel;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is the number of
   * observable fields the subclass tracks, three for CategoryItemBindingImpl.
   */
  protected CategoryItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CheckBox checkBox, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable CategoryItemViewModel viewModel);

  @Nullable
  public CategoryItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CategoryItemBinding>inflate(inflater, R.layout.view_survey_equipment_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the layout is inflated detached, so the caller must add the returned root
    // view to a container itself.
    return DataBindingUtil.<CategoryItemBinding>inflate(inflater, R.layout.view_survey_equipment_subitem, null, false, component);
  }

  public static CategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from view_survey_equipment_subitem instead of inflating a new
    // one.
    return (CategoryItemBinding) bind(component, view, R.layout.view_survey_equipment_subitem);
  }
}
