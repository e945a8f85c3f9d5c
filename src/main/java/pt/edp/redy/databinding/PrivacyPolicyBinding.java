/*
 * Declares the view holder for the activity_privacy_policies layout: four public view references,
 * a bindable PrivacyPolicyViewModel slot, and static factories that either inflate that layout or
 * attach to an already inflated root. Every factory ends in DataBindingUtil, which builds the
 * concrete subclass; the shorter overloads only fill in the default DataBindingComponent or a null
 * parent. The view model is written through the abstract setViewModel, so the subclass decides how
 * a new model schedules a rebind, while getViewModel just returns the stored reference.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.privacypolicy.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView counterText;

  /**
   * Stays null until setViewModel is called; the subclass both writes it and reads it when it
   * refreshes the views.
   */
  @Bindable
  protected PrivacyPolicyViewModel viewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to track for change listeners.
   */
  protected PrivacyPolicyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, FrameLayout container, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.counterText = counterText;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component and hands the parent and attach choice on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PrivacyPolicyBinding>inflate(inflater, R.layout.activity_privacy_policies, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and the
    // caller must add it to a hierarchy itself.
    return DataBindingUtil.<PrivacyPolicyBinding>inflate(inflater, R.layout.activity_privacy_policies, null, false, component);
  }

  public static PrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PrivacyPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root inflated from activity_privacy_policies; the base result
    // is cast to this class.
    return (PrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policies);
  }
}
