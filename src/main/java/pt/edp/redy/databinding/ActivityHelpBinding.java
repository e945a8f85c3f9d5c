/*
 * Gives typed access to the views of the activity_help layout and carries one bindable
 * HelpViewModel variable that the layout can read. The inflate and bind entry points mirror each
 * other. Overloads without a DataBindingComponent forward to
 * DataBindingUtil.getDefaultComponent(). The rest hand the activity_help layout id to the library
 * and return the result as this class.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.help.HelpViewModel;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setHelpViewModel is called. Bindable lets the library notify listeners when it
   * changes, and protected lets the implementing subclass assign it.
   */
  @Bindable
  protected HelpViewModel helpViewModel;

  /**
   * The parameter order differs from the field declaration order: the four cards come before
   * rootLayout here. Callers must follow this signature, not the field list, or views of the same
   * type end up in the wrong fields.
   */
  protected ActivityHelpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageButton backButton, CardView firstCard,
      CardView secondCard, CardView thirdCard, CardView fourthCard, RelativeLayout rootLayout,
      SwitchCompat toggle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.rootLayout = rootLayout;
    this.toggle = toggle;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so each concrete subclass decides how the value is stored and pushed to the views.
   * The annotation allows null.
   */
  public abstract void setHelpViewModel(@Nullable HelpViewModel helpViewModel);

  @Nullable
  public HelpViewModel getHelpViewModel() {
    // Returns the last value stored in helpViewModel, or null if none was set yet.
    return helpViewModel;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null, and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated tree joins root. If false, root only provides layout
    // parameters.
    return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller decides where the returned root view goes.
    return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, null, false, bindingComponent);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHelpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class the library builds. The cast narrows the inherited
    // ViewDataBinding result to this type.
    return (ActivityHelpBinding)bind(bindingComponent, view, R.layout.activity_help);
  }
}
