/*
 * Declares the view holder for the activity_programming layout: a menu, a toolbar, a
 * configurations container, five cards and a progress bar, all exposed as public final fields. It
 * has no bindable variable, so it offers only direct view access. The static inflate and bind
 * overloads either supply the default DataBindingComponent and a null parent, or pass the layout
 * resource to DataBindingUtil, which creates the concrete subclass.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class ProgrammingBinding extends ViewDataBinding {
  @NonNull
  public final RedyMenu menu;

  @NonNull
  public final RedyToolbar toolbar;

  @NonNull
  public final ConstraintLayout configurationsLayout;

  @NonNull
  public final CardView onOffCard;

  @NonNull
  public final CardView economicCard;

  @NonNull
  public final CardView standbyKillerCard;

  @NonNull
  public final CardView setPointCard;

  @NonNull
  public final CardView powerLimitCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order differs from field declaration order, and five arguments share the CardView
   * type, so a subclass must pass each card in exactly this position or the fields will point at
   * the wrong cards.
   */
  protected ProgrammingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView economicCard, CardView onOffCard, CardView powerLimitCard, CardView setPointCard,
      CardView standbyKillerCard, ConstraintLayout configurationsLayout, ProgressBar progressBar,
      RedyMenu menu, RedyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.economicCard = economicCard;
    this.onOffCard = onOffCard;
    this.powerLimitCard = powerLimitCard;
    this.setPointCard = setPointCard;
    this.standbyKillerCard = standbyKillerCard;
    this.configurationsLayout = configurationsLayout;
    this.progressBar = progressBar;
    this.menu = menu;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated layout is added to root; the returned binding still
    // wraps the layout's own root view.
    return DataBindingUtil.<ProgrammingBinding>inflate(inflater, R.layout.activity_programming, root, attachToRoot, component);
  }

  @NonNull
  public static ProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attaching, the caller places the returned root view into a hierarchy
    // itself.
    return DataBindingUtil.<ProgrammingBinding>inflate(inflater, R.layout.activity_programming, null, false, component);
  }

  public static ProgrammingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProgrammingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root inflated from activity_programming; the base result is
    // cast to this class.
    return (ProgrammingBinding)bind(component, view, R.layout.activity_programming);
  }
}
