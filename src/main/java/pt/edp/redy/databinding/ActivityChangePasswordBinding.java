/*
 * Exposes the views of the activity_change_password layout as typed public fields: three password
 * inputs, error rows that pair an ImageView with a TextViewPlus, several ExpandableLayout
 * containers and the toolbar controls. The static inflate overloads inflate that layout, and the
 * bind overloads wrap a view already inflated from it. Overloads that omit a component forward to
 * DataBindingUtil's default one. The constructor sets every field once from views resolved by a
 * subclass, and none can be reassigned afterward.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.appbar.AppBarLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.EditTextPlus;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditTextPlus confirmPasswordEditText;

  @NonNull
  public final EditTextPlus newPasswordEditText;

  @NonNull
  public final EditTextPlus oldPasswordEditText;

  @NonNull
  public final ExpandableLayout errorGroup;

  /**
   * The four ImageView fields share suffixes with the four TextViewPlus fields below, and the
   * subclass takes each pair from adjacent ids in the layout.
   */
  @NonNull
  public final ImageView ivErrorCharNumber;

  @NonNull
  public final ImageView ivErrorLowerUpperCase;

  @NonNull
  public final ImageView ivErrorMinLength;

  @NonNull
  public final ImageView ivErrorSpecialChar;

  @NonNull
  public final ExpandableLayout mismatchOK;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ExpandableLayout securePassword;

  /**
   * Filled from slot 0, the root of the inflated tree; the subclass clears this view's tag right
   * after construction.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextViewPlus title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewPlus tvErrorCharNumber;

  @NonNull
  public final TextViewPlus tvErrorLowerUpperCase;

  @NonNull
  public final TextViewPlus tvErrorMinLength;

  /**
   * An ExpandableLayout despite the tv prefix, so it has no setText of its own.
   */
  @NonNull
  public final ExpandableLayout tvErrorPassMismatch;

  @NonNull
  public final TextViewPlus tvErrorSpecialChar;

  /**
   * Arguments follow field order and must line up with the subclass's casts. Same-typed arguments,
   * such as the three EditTextPlus, can be swapped with no compile error, which would send each
   * view to the wrong field.
   */
  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageButton backButton,
      EditTextPlus confirmPasswordEditText, EditTextPlus newPasswordEditText,
      EditTextPlus oldPasswordEditText, ExpandableLayout errorGroup, ImageView ivErrorCharNumber,
      ImageView ivErrorLowerUpperCase, ImageView ivErrorMinLength, ImageView ivErrorSpecialChar,
      ExpandableLayout mismatchOK, ImageButton saveButton, ExpandableLayout securePassword,
      RelativeLayout rootLayout, TextViewPlus title, Toolbar toolbar,
      TextViewPlus tvErrorCharNumber, TextViewPlus tvErrorLowerUpperCase, TextViewPlus tvErrorMinLength,
      ExpandableLayout tvErrorPassMismatch, TextViewPlus tvErrorSpecialChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.oldPasswordEditText = oldPasswordEditText;
    this.errorGroup = errorGroup;
    this.ivErrorCharNumber = ivErrorCharNumber;
    this.ivErrorLowerUpperCase = ivErrorLowerUpperCase;
    this.ivErrorMinLength = ivErrorMinLength;
    this.ivErrorSpecialChar = ivErrorSpecialChar;
    this.mismatchOK = mismatchOK;
    this.saveButton = saveButton;
    this.securePassword = securePassword;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvErrorCharNumber = tvErrorCharNumber;
    this.tvErrorLowerUpperCase = tvErrorLowerUpperCase;
    this.tvErrorMinLength = tvErrorMinLength;
    this.tvErrorPassMismatch = tvErrorPassMismatch;
    this.tvErrorSpecialChar = tvErrorSpecialChar;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false only supplies layout params; the cast expects
    // DataBindingUtil to return this binding type for activity_change_password.
    return (ActivityChangePasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No container, so the returned root view has no parent.
    return (ActivityChangePasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_change_password; the layout id lets the base
    // class choose the binding class before the cast.
    return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
  }
}
