/*
 * Declares the six views of the widget_settings_card layout and its nullable switchOn variable,
 * plus inflate and bind entry points that go through DataBindingUtil with that layout id. The
 * default binding component is used when none is passed. setSwitchOn is abstract, so a subclass
 * decides what assigning the value does; getSwitchOn returns whatever is stored in mSwitchOn.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class SettingsCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout stateWrapper;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final ProgressBar switchPushProgress;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Boxed Boolean, so it can be null both before any assignment and after setSwitchOn(null).
   */
  @Bindable
  protected Boolean mSwitchOn;

  /**
   * The views arrive already located in the layout. The count tells the base how many observable
   * fields the subclass registers.
   */
  protected SettingsCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout stateWrapper, SwitchCompat switchPush,
      ProgressBar switchPushProgress, TextView txtLabel, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.stateWrapper = stateWrapper;
    this.switchPush = switchPush;
    this.switchPushProgress = switchPushProgress;
    this.txtLabel = txtLabel;
    this.txtTitle = txtTitle;
  }

  public abstract void setSwitchOn(@Nullable Boolean switchOn);

  @Nullable
  public Boolean getSwitchOn() {
    return mSwitchOn;
  }

  @NonNull
  public static SettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the card is added to
    // it.
    return DataBindingUtil.<SettingsCardBinding>inflate(inflater, R.layout.widget_settings_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false return a detached card without parent layout parameters.
    return DataBindingUtil.<SettingsCardBinding>inflate(inflater, R.layout.widget_settings_card, null, false, bindingComponent);
  }

  public static SettingsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library returning a binding for R.layout.widget_settings_card.
    return (SettingsCardBinding)bind(bindingComponent, view, R.layout.widget_settings_card);
  }
}
