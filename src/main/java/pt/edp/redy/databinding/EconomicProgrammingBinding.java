/*
 * Typed view holder for the economic programming layout. It has a toolbar with text and a close
 * button, a pull-to-refresh scroll view holding a list, and a second list beside a labelled
 * section with an image. Each identified view gets one final field, set once by the generated
 * subclass. Static inflate and bind factories all resolve through DataBindingUtil or the base bind
 * for activity_economic_programming. A factory given no binding component falls back to
 * DataBindingUtil's default.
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

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public abstract class EconomicProgrammingBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final TextView activityName;

  @androidx.annotation.NonNull
  public final TextView activitySubName;

  @androidx.annotation.NonNull
  public final LinearLayout activityContent;

  /**
   * The concrete subclass fills this from the view with ID close.
   */
  @androidx.annotation.NonNull
  public final ImageButton closeButton;

  @androidx.annotation.NonNull
  public final ImageView divider;

  @androidx.annotation.NonNull
  public final ImageView ivInactiveInfo;

  @androidx.annotation.NonNull
  public final TextViewPlus label;

  @androidx.annotation.NonNull
  public final ConstraintLayout programingInactiveLabel;

  @androidx.annotation.NonNull
  public final RecyclerView programmingInactiveRecyclerview;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass takes this from the view with ID refresh, not from an ID that matches
   * the field name.
   */
  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in the order the subclass passes them and are stored unchanged. The fields
   * are final, so the view references stay fixed for the life of the binding.
   */
  protected EconomicProgrammingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView activityName, TextView activitySubName,
      LinearLayout activityContent, ImageButton closeButton, ImageView divider, ImageView ivInactiveInfo,
      TextViewPlus label, ConstraintLayout programingInactiveLabel, RecyclerView programmingInactiveRecyclerview,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.activityName = activityName;
    this.activitySubName = activitySubName;
    this.activityContent = activityContent;
    this.closeButton = closeButton;
    this.divider = divider;
    this.ivInactiveInfo = ivInactiveInfo;
    this.label = label;
    this.programingInactiveLabel = programingInactiveLabel;
    this.programmingInactiveRecyclerview = programmingInactiveRecyclerview;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @androidx.annotation.NonNull
  public static EconomicProgrammingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static EconomicProgrammingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_economic_programming, null, false, component);
  }

  /**
   * With attachToRoot false, the layout takes its parameters from root but is not added to it.
   * With true, the inflated tree is added to root.
   */
  @androidx.annotation.NonNull
  public static EconomicProgrammingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static EconomicProgrammingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_economic_programming, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_economic_programming. The cast assumes the base
   * returns this layout's binding type.
   */
  public static EconomicProgrammingBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component supplies custom binding adapters. The one-argument overload uses the
   * default component instead.
   */
  public static EconomicProgrammingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    return (EconomicProgrammingBinding)bind(component, view, R.layout.activity_economic_programming);
  }
}
