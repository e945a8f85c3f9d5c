/*
 * Exposes the views of the activity_confirm_account layout as typed public fields: a toolbar with
 * a close button and title, welcome texts, new and confirmation password inputs with their
 * TextInputLayout fields, rule rows that pair an ImageView with a TextViewPlus, ExpandableLayout
 * sections, a send button and a progress image. The constructor sets all 27 fields once from views
 * that a subclass resolves. The static inflate and bind overloads create the binding from the
 * layout id, and those without a component argument use DataBindingUtil's default one.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.ButtonPlus;
import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.EditTextPlus;

public abstract class ActivityConfirmAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  /**
   * Here newPasswordEditText precedes confirmPasswordEditText, the reverse of the change-password
   * binding, so constructor argument order differs between the two classes.
   */
  @NonNull
  public final EditTextPlus newPasswordEditText;

  @NonNull
  public final EditTextPlus confirmPasswordEditText;

  @NonNull
  public final ButtonPlus emailSendButton;

  @NonNull
  public final ExpandableLayout errorGroup;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing, yet it is
   * exposed like any other view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivErrorCharNumber;

  @NonNull
  public final ImageView ivErrorLowerUpperCase;

  @NonNull
  public final ImageView ivErrorMinLength;

  @NonNull
  public final ImageView ivErrorSpecialChar;

  @NonNull
  public final LinearLayout linearNewPassForm;

  @NonNull
  public final ExpandableLayout mismatchOK;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * Typed as ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView progress;

  @NonNull
  public final ConstraintLayout recoverForm;

  @NonNull
  public final ExpandableLayout securePassword;

  @NonNull
  public final TextViewPlus textWelcome1;

  @NonNull
  public final TextViewPlus textWelcome2;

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
   * Both this and wrongCodeLayout are ExpandableLayout views taken from ids that start with
   * tv_error, so neither offers setText.
   */
  @NonNull
  public final ExpandableLayout passMismatchLayout;

  @NonNull
  public final TextViewPlus tvErrorSpecialChar;

  @NonNull
  public final ExpandableLayout wrongCodeLayout;

  /**
   * Takes twenty-seven views in field order. Several share a type (seven TextViewPlus, five
   * ImageView, five ExpandableLayout), so a swapped pair compiles and silently puts a view in the
   * wrong field.
   */
  protected ActivityConfirmAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, TextInputLayout confirmPasswordLayout,
      EditTextPlus newPasswordEditText, EditTextPlus confirmPasswordEditText,
      ButtonPlus emailSendButton, ExpandableLayout errorGroup, Guideline guideline2,
      ImageView ivErrorCharNumber, ImageView ivErrorLowerUpperCase, ImageView ivErrorMinLength,
      ImageView ivErrorSpecialChar, LinearLayout linearNewPassForm, ExpandableLayout mismatchOK,
      TextInputLayout passwordTextInputLayout, ImageView progress,
      ConstraintLayout recoverForm, ExpandableLayout securePassword,
      TextViewPlus textWelcome1, TextViewPlus textWelcome2, TextViewPlus title, Toolbar toolbar,
      TextViewPlus tvErrorCharNumber, TextViewPlus tvErrorLowerUpperCase,
      TextViewPlus tvErrorMinLength, ExpandableLayout passMismatchLayout,
      TextViewPlus tvErrorSpecialChar, ExpandableLayout wrongCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.emailSendButton = emailSendButton;
    this.errorGroup = errorGroup;
    this.guideline2 = guideline2;
    this.ivErrorCharNumber = ivErrorCharNumber;
    this.ivErrorLowerUpperCase = ivErrorLowerUpperCase;
    this.ivErrorMinLength = ivErrorMinLength;
    this.ivErrorSpecialChar = ivErrorSpecialChar;
    this.linearNewPassForm = linearNewPassForm;
    this.mismatchOK = mismatchOK;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progress = progress;
    this.recoverForm = recoverForm;
    this.securePassword = securePassword;
    this.textWelcome1 = textWelcome1;
    this.textWelcome2 = textWelcome2;
    this.title = title;
    this.toolbar = toolbar;
    this.tvErrorCharNumber = tvErrorCharNumber;
    this.tvErrorLowerUpperCase = tvErrorLowerUpperCase;
    this.tvErrorMinLength = tvErrorMinLength;
    this.passMismatchLayout = passMismatchLayout;
    this.tvErrorSpecialChar = tvErrorSpecialChar;
    this.wrongCodeLayout = wrongCodeLayout;
  }

  @NonNull
  public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false only lends layout params; the cast assumes
    // DataBindingUtil maps activity_confirm_account to this binding type.
    return (ActivityConfirmAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_confirm_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a container, leaving the root view parentless.
    return (ActivityConfirmAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_confirm_account, null, false, bindingComponent);
  }

  public static ActivityConfirmAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfirmAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view inflated elsewhere from activity_confirm_account; the layout id lets the base
    // class choose the binding before the cast.
    return (ActivityConfirmAccountBinding)bind(bindingComponent, view, R.layout.activity_confirm_account);
  }
}
