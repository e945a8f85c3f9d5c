/*
 * Declares the view references and the bound TipDetailsViewModel for the layout_tip_details
 * layout, and offers static factories that produce a binding for it. Every inflate and bind
 * overload either takes a DataBindingComponent or fills in DataBindingUtil's default one. All of
 * them then hand the layout resource to DataBindingUtil or ViewDataBinding.bind, which creates the
 * concrete subclass that fills the final fields through the protected constructor.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.house.TipDetailsViewModel;

public abstract class LayoutTipDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final LinearLayout firstAction;

  @NonNull
  public final ImageView tipBadge;

  @NonNull
  public final TextView tipStatus;

  @NonNull
  public final LinearLayout secondAction;

  @NonNull
  public final TextView tipSubtitle;

  @NonNull
  public final ScrollView tipDescriptionWrapper;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView tipDescription;

  @Bindable
  protected TipDetailsViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass may register. All
   * view arguments are stored unchanged in the public final fields.
   */
  protected LayoutTipDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView tipImage, TextView tipTitle,
      LinearLayout firstAction, ImageView tipBadge, TextView tipStatus, LinearLayout secondAction,
      TextView tipSubtitle, ScrollView tipDescriptionWrapper, ImageView tipIcon,
      ImageButton closeButton, TextView tipDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tipImage = tipImage;
    this.tipTitle = tipTitle;
    this.firstAction = firstAction;
    this.tipBadge = tipBadge;
    this.tipStatus = tipStatus;
    this.secondAction = secondAction;
    this.tipSubtitle = tipSubtitle;
    this.tipDescriptionWrapper = tipDescriptionWrapper;
    this.tipIcon = tipIcon;
    this.closeButton = closeButton;
    this.tipDescription = tipDescription;
  }

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public TipDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so that the views
   * pick up its values.
   */
  public abstract void setViewModel(@Nullable TipDetailsViewModel viewModel);

  /**
   * Inflates into the given parent using the default component. attachToRoot decides whether the
   * new view is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static LayoutTipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument lets DataBindingUtil return this abstract type without a cast.
    return DataBindingUtil.<LayoutTipDetailsBinding>inflate(inflater, R.layout.layout_tip_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null root and false for attaching, so the caller must add the returned root view to
    // a hierarchy itself.
    return DataBindingUtil.<LayoutTipDetailsBinding>inflate(inflater, R.layout.layout_tip_details, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static LayoutTipDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTipDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from layout_tip_details, because that
    // resource id selects the binding class.
    return (LayoutTipDetailsBinding)bind(bindingComponent, view, R.layout.layout_tip_details);
  }
}
