/*
 * Declares the view holder for the activity_recover_password layout, exposing two ButtonPlus
 * buttons, four EditTextPlus inputs, four TextInputLayout fields, five ExpandableLayout panels,
 * five TextViewPlus labels, six image views, a toolbar and several containers as public final
 * fields set once in the constructor. It declares no bindable variable, so callers work with the
 * views directly. The inflate overloads fill in the default DataBindingComponent or a null parent
 * and delegate to DataBindingUtil with the layout resource, and bind wraps an already inflated
 * root of the same layout.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.ButtonPlus;
import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.EditTextPlus;

public abstract class RecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ButtonPlus sendButton;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * The four EditTextPlus inputs (email, code, password, confirm password) share one type, so
   * reading the wrong field still compiles.
   */
  @NonNull
  public final EditTextPlus emailInput;

  @NonNull
  public final EditTextPlus codeInput;

  @NonNull
  public final EditTextPlus passwordInput;

  @NonNull
  public final EditTextPlus confirmPasswordInput;

  @NonNull
  public final ButtonPlus resetButton;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Which of the five ExpandableLayout fields holds which part of the screen is fixed only by the
   * layout and by the order the subclass passes them.
   */
  @NonNull
  public final ExpandableLayout expandableHelp;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ExpandableLayout expandableEmail;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView infoIconPrimary;

  @NonNull
  public final ImageView infoIconSecondary;

  @NonNull
  public final ExpandableLayout expandableSecondary;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextViewPlus titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewPlus subtitleText;

  @NonNull
  public final TextViewPlus errorText;

  @NonNull
  public final TextViewPlus helpText;

  @NonNull
  public final ExpandableLayout expandablePanel;

  @NonNull
  public final TextViewPlus hintText;

  @NonNull
  public final ExpandableLayout expandableFooter;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  /**
   * Arguments are stored in the order received, and many share a type (six ImageView, five
   * TextViewPlus, five ExpandableLayout, four EditTextPlus, four TextInputLayout), so a subclass
   * that swaps two same-typed arguments still compiles but ties the fields to the wrong views.
   */
  protected RecoverPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ButtonPlus sendButton, TextInputLayout emailLayout,
      EditTextPlus emailInput, EditTextPlus codeInput, EditTextPlus passwordInput,
      EditTextPlus confirmPasswordInput, ButtonPlus resetButton, TextInputLayout passwordLayout,
      ExpandableLayout expandableHelp, ConstraintLayout contentLayout, LinearLayout buttonsLayout,
      ImageView imageLeft, ImageView imageRight, ImageView imageTop, ImageView imageBottom,
      LinearLayout optionsLayout, ExpandableLayout expandableEmail, TextInputLayout codeLayout,
      ConstraintLayout footerLayout, ImageView infoIconPrimary, ImageView infoIconSecondary,
      ExpandableLayout expandableSecondary, FrameLayout container, TextViewPlus titleText,
      Toolbar toolbar, TextViewPlus subtitleText, TextViewPlus errorText, TextViewPlus helpText,
      ExpandableLayout expandablePanel, TextViewPlus hintText, ExpandableLayout expandableFooter,
      TextInputLayout confirmPasswordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.resetButton = resetButton;
    this.passwordLayout = passwordLayout;
    this.expandableHelp = expandableHelp;
    this.contentLayout = contentLayout;
    this.buttonsLayout = buttonsLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.optionsLayout = optionsLayout;
    this.expandableEmail = expandableEmail;
    this.codeLayout = codeLayout;
    this.footerLayout = footerLayout;
    this.infoIconPrimary = infoIconPrimary;
    this.infoIconSecondary = infoIconSecondary;
    this.expandableSecondary = expandableSecondary;
    this.container = container;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.helpText = helpText;
    this.expandablePanel = expandablePanel;
    this.hintText = hintText;
    this.expandableFooter = expandableFooter;
    this.confirmPasswordLayout = confirmPasswordLayout;
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // view comes back unattached.
    return DataBindingUtil.<RecoverPasswordBinding>inflate(inflater, R.layout.activity_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no layout parameters from a container until the
    // caller adds it somewhere.
    return DataBindingUtil.<RecoverPasswordBinding>inflate(inflater, R.layout.activity_recover_password, null, false, component);
  }

  public static RecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecoverPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root inflated from activity_recover_password; the base result
    // is cast to this class.
    return (RecoverPasswordBinding)bind(component, view, R.layout.activity_recover_password);
  }
}
