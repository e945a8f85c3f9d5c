/*
 * Gives typed access to the views of the activity_base_programming layout. The constructor stores
 * eight view references once. Static factories build an instance either by inflating that layout
 * or by wrapping a view already inflated from it. Each factory that takes no DataBindingComponent
 * forwards to its sibling with DataBindingUtil's default component, so the real work happens in
 * two inflate calls and one bind call, all keyed by the same layout id.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public abstract class ActivityBaseProgrammingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView activitySubName;

  @NonNull
  public final LinearLayout baseProgrammingLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout recyclerviewRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments are stored in the order given and are not checked, so the caller must pass
   * the view that matches each field; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityBaseProgrammingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView activityName, TextView activitySubName,
      LinearLayout baseProgrammingLayout, ImageButton closeButton, RecyclerView recyclerView,
      SwipeRefreshLayout recyclerviewRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.activityName = activityName;
    this.activitySubName = activitySubName;
    this.baseProgrammingLayout = baseProgrammingLayout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.recyclerviewRefresh = recyclerviewRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBaseProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, a non-null root only supplies layout params and the new view gets
    // no parent; the cast relies on DataBindingUtil returning a binding of this type for this
    // layout id.
    return (ActivityBaseProgrammingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_base_programming, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBaseProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no container, so the root view has no parent and no layout params from one.
    return (ActivityBaseProgrammingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_base_programming, null, false, bindingComponent);
  }

  public static ActivityBaseProgrammingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseProgrammingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view inflated elsewhere from activity_base_programming; the layout id is passed so
    // the base class can pick the matching binding before the cast.
    return (ActivityBaseProgrammingBinding)bind(bindingComponent, view, R.layout.activity_base_programming);
  }
}
