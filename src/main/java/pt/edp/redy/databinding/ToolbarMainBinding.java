/*
 * Holds the views of the toolbar_main layout and its single bound value, a
 * RedyToolbar.ToolbarData. The static factories inflate or wrap toolbar_main through
 * DataBindingUtil, which builds the concrete binding and passes the located views to the
 * constructor. setToolbar is abstract so the concrete class can track the change and rebind, while
 * getToolbar returns the stored field, which is null until set.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class ToolbarMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The concrete class watches the observable members of this object, so changing a member updates
   * the views without another call to setToolbar.
   */
  @Bindable
  protected RedyToolbar.ToolbarData mToolbar;

  /**
   * localFieldCount is the number of observable slots the base class reserves for watching the
   * toolbar's members; the views are stored in the order given.
   */
  protected ToolbarMainBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount,
      ImageButton btnBack, FrameLayout flContainer, ImageButton btnMenu, View viewDivider,
      TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, localFieldCount);
    this.btnBack = btnBack;
    this.flContainer = flContainer;
    this.btnMenu = btnMenu;
    this.viewDivider = viewDivider;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setToolbar(@Nullable RedyToolbar.ToolbarData toolbar);

  @Nullable
  public RedyToolbar.ToolbarData getToolbar() {
    return mToolbar;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated toolbar is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarMainBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarMainBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_main, null, false, bindingComponent);
  }

  public static ToolbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from toolbar_main, because the cast assumes that layout's
   * binding.
   */
  public static ToolbarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarMainBinding)bind(bindingComponent, view, R.layout.toolbar_main);
  }
}
