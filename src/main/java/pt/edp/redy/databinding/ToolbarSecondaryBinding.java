/*
 * Holds the views of the toolbar_secondary layout, a start button, an end button and a title, plus
 * one bound SecondaryToolbar.SecondaryToolbarData. The static factories inflate or wrap
 * toolbar_secondary through DataBindingUtil, which creates the concrete binding and passes the
 * found views into the constructor. setToolbar is abstract so that class can record the change and
 * rebind, and getToolbar returns the stored field, which is null until set.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.toolbar.SecondaryToolbar;

public abstract class ToolbarSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageButton btnEnd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled by the concrete setToolbar; getToolbar returns it as it stands.
   */
  @Bindable
  protected SecondaryToolbar.SecondaryToolbarData mToolbar;

  /**
   * Each view argument is stored unchanged, so the caller's argument order decides which located
   * view becomes btnStart, btnEnd or tvTitle.
   */
  protected ToolbarSecondaryBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount,
      ImageButton btnStart, ImageButton btnEnd, TextView tvTitle) {
    super(_bindingComponent, _root, localFieldCount);
    this.btnStart = btnStart;
    this.btnEnd = btnEnd;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolbar(@Nullable SecondaryToolbar.SecondaryToolbarData toolbar);

  @Nullable
  public SecondaryToolbar.SecondaryToolbarData getToolbar() {
    return mToolbar;
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarSecondaryBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_secondary, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must attach it.
   */
  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarSecondaryBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_secondary, null, false, bindingComponent);
  }

  public static ToolbarSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from toolbar_secondary, because the result is cast to this type.
   */
  public static ToolbarSecondaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarSecondaryBinding)bind(bindingComponent, view, R.layout.toolbar_secondary);
  }
}
