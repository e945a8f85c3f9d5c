/*
 * Typed view holder for the device list menu layout: one final field per identified view, plus
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * factory ends in DataBindingUtil or the ViewDataBinding base bind. A factory given no binding
 * component falls back to DataBindingUtil's default component. Callers get instances from the
 * factories, and the generated subclass fills the fields.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class DeviceListMenuBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final View dummy;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RedyMenu redyMenu;

  @androidx.annotation.NonNull
  public final TabLayoutPlus tabs;

  @androidx.annotation.NonNull
  public final View tabsBackground;

  @androidx.annotation.NonNull
  public final RedyToolbar toolbar;

  @androidx.annotation.NonNull
  public final ViewPager viewpager;

  /**
   * Only the generated subclass calls this, passing views it has already found in the inflated
   * tree. _localFieldCount tells the base how many observable fields it tracks.
   */
  protected DeviceListMenuBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View dummy, ProgressBar progressBar, RedyMenu redyMenu,
      TabLayoutPlus tabs, View tabsBackground, RedyToolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummy = dummy;
    this.progressBar = progressBar;
    this.redyMenu = redyMenu;
    this.tabs = tabs;
    this.tabsBackground = tabsBackground;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @androidx.annotation.NonNull
  public static DeviceListMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DeviceListMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_device_list_menu, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @androidx.annotation.NonNull
  public static DeviceListMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DeviceListMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_device_list_menu, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_device_list_menu. The cast relies on the base
   * returning the binding type registered for that layout.
   */
  public static DeviceListMenuBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DeviceListMenuBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    return (DeviceListMenuBinding)bind(component, view, R.layout.activity_device_list_menu);
  }
}
