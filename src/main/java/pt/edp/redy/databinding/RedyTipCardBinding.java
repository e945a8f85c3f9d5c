/*
 * Declares the nine view fields and the single bindable variable of the widget_redy_tip_card
 * layout, along with the inflate and bind entry points that produce a binding for it. Inflation
 * goes through DataBindingUtil with that layout id, using the default component unless one is
 * passed. The view model lives in the protected mViewModel field. setViewModel is abstract, so the
 * subclass decides how assigning a model marks the views for rebinding, while getViewModel only
 * reads the field back.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCardViewModel;

public abstract class RedyTipCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  /**
   * Marked bindable so that assigning it can be announced as a property change. Null is allowed,
   * and the getter then returns null.
   */
  @Bindable
  protected RedyTipCardViewModel mViewModel;

  /**
   * The nine view arguments arrive in a fixed order that matches the fields above. The count tells
   * the base how many observable fields the subclass registers.
   */
  protected RedyTipCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView icon, ImageView statusIcon, ConstraintLayout root,
      TextView subtitleText, TextView titleText, TextView detailsText, TextView valueText,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.statusIcon = statusIcon;
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.detailsText = detailsText;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable RedyTipCardViewModel viewModel);

  @Nullable
  public RedyTipCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RedyTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedyTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the card is added to
    // it.
    return DataBindingUtil.<RedyTipCardBinding>inflate(inflater, R.layout.widget_redy_tip_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedyTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedyTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false return a detached card with no layout parameters from a parent.
    return DataBindingUtil.<RedyTipCardBinding>inflate(inflater, R.layout.widget_redy_tip_card, null, false, bindingComponent);
  }

  public static RedyTipCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedyTipCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library returning a binding for R.layout.widget_redy_tip_card.
    return (RedyTipCardBinding)bind(bindingComponent, view, R.layout.widget_redy_tip_card);
  }
}
