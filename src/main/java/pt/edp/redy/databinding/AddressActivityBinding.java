/*
 * Gives typed access to the seven views of the activity_address layout, and creates that layout or
 * attaches to it through the Data Binding library. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_address, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. When no binding component is passed, the library
 * default is used. The class declares no binding variables, so it only exposes view references
 * that a concrete subclass hands to the protected constructor.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public abstract class AddressActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callers pass the views already found in the layout. The count tells the library base how many
   * observable fields the subclass will watch.
   */
  protected AddressActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton backButton, View dividerView,
      RecyclerView addressList, ImageButton addButton, RelativeLayout footerLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.dividerView = dividerView;
    this.addressList = addressList;
    this.addButton = addButton;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so adapters installed with
    // DataBindingUtil.setDefaultComponent apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the new view. With true,
    // the inflated view is also added to root.
    return DataBindingUtil.<AddressActivityBinding>inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view comes back detached and without layout
    // parameters from a parent.
    return DataBindingUtil.<AddressActivityBinding>inflate(inflater, R.layout.activity_address, null, false, bindingComponent);
  }

  public static AddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddressActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view that is already inflated; the cast relies on the library returning a
    // binding for R.layout.activity_address.
    return (AddressActivityBinding)bind(bindingComponent, view, R.layout.activity_address);
  }
}
