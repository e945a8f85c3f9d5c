/*
 * Holds the views of the list_item_victory layout and its two bound values, a victory action
 * handler and an Alert item. The static inflate and bind methods hand the layout to
 * DataBindingUtil, which builds the concrete binding and passes the located views into the
 * constructor. The setters are abstract so the concrete class can flag what changed and schedule a
 * rebind, while the getters just return the stored fields, which stay null until set.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import pt.com.calrozo.redydata.alert.Alert;
import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.achievements.victories.ListItemVictoryActionHandler;

public abstract class ListItemVictoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVictory;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View view;

  /**
   * The handler is read again on every click rather than copied into the views, so replacing it
   * needs no rebinding of the row.
   */
  @Bindable
  protected ListItemVictoryActionHandler mVictory;

  @Bindable
  protected Alert mItem;

  /**
   * localFieldCount tells the base class how many observable slots to reserve. Each view argument
   * is stored as it is, so the caller's argument order decides which located view fills each
   * field.
   */
  protected ListItemVictoryBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount,
      ImageView ivEdit, ImageView ivShare, ImageView ivVictory, LinearLayout layoutButtons,
      SwipeLayout swipeLayout, ConstraintLayout layoutItem, TextView tvTitle,
      TextView tvSubtitle, TextView tvDate, View view) {
    super(_bindingComponent, _root, localFieldCount);
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.ivVictory = ivVictory;
    this.layoutButtons = layoutButtons;
    this.swipeLayout = swipeLayout;
    this.layoutItem = layoutItem;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDate = tvDate;
    this.view = view;
  }

  public abstract void setVictory(@Nullable ListItemVictoryActionHandler victory);

  @Nullable
  public ListItemVictoryActionHandler getVictory() {
    return mVictory;
  }

  public abstract void setItem(@Nullable Alert item);

  @Nullable
  public Alert getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated row is added to root,
   * as with LayoutInflater.
   */
  @NonNull
  public static ListItemVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ListItemVictoryBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_victory, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemVictoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout parameters from a container are applied and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ListItemVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemVictoryBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_victory, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated; the view must come from list_item_victory, because the
   * cast assumes that layout's binding.
   */
  public static ListItemVictoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemVictoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ListItemVictoryBinding)bind(bindingComponent, view, R.layout.list_item_victory);
  }
}
