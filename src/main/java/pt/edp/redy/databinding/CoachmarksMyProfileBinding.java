/*
 * Holds typed references to the views of the layout_coachmarks_my_profile layout and creates
 * instances of itself for that layout through DataBindingUtil. The abstract class only stores the
 * views handed to its protected constructor; a concrete subclass built by the Data Binding library
 * resolves them from the inflated hierarchy and passes them in. Each factory that takes no
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() on to its two-argument
 * counterpart. Every creation path therefore ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout resource. Callers read the public final fields
 * directly, and nothing in this class writes to the views.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

/**
 * Declares no variables or executeBindings logic of its own, so any binding behaviour comes from
 * the concrete subclass that the library instantiates for this layout.
 */
public abstract class CoachmarksMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressCoachmark;

  @NonNull
  public final Button createButton;

  @NonNull
  public final ImageView coachmark1;

  @NonNull
  public final ImageView coachmark1Address;

  @NonNull
  public final ImageView coachmark1Users;

  @NonNull
  public final TextView help1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView coachImg2;

  @NonNull
  public final LinearLayout myProfileCoachmark;

  @NonNull
  public final RelativeLayout profileCoachmark;

  @NonNull
  public final TextView profileLabel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView coachmarkAddress;

  @NonNull
  public final TextView coachmarkAddressHelp;

  @NonNull
  public final TextView coachmarkHelpTitle;

  @NonNull
  public final TextView coachmarkUsers;

  @NonNull
  public final TextView subtitleCoachmark;

  @NonNull
  public final TextView subtitleCoachmarkAddress;

  @NonNull
  public final TextView subtitleCoachmarkUsers;

  @NonNull
  public final TextView titleCoachmark;

  @NonNull
  public final TextView titleCoachmarkAddress;

  @NonNull
  public final TextView titleCoachmarkUsers;

  @NonNull
  public final ConstraintLayout usersCoachmark;

  /**
   * Receives every view already found and cast by the subclass, so no lookup happens here. The
   * views must be given in exactly this parameter order, because several share a type and a swap
   * would compile but bind the wrong view.
   */
  protected CoachmarksMyProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addressCoachmark, Button createButton,
      ImageView coachmark1, ImageView coachmark1Address, ImageView coachmark1Users,
      TextView help1, ImageView icon, ImageView coachImg2, LinearLayout myProfileCoachmark,
      RelativeLayout profileCoachmark, TextView profileLabel, RelativeLayout relativeLayout,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView coachmarkAddress,
      TextView coachmarkAddressHelp, TextView coachmarkHelpTitle, TextView coachmarkUsers,
      TextView subtitleCoachmark, TextView subtitleCoachmarkAddress,
      TextView subtitleCoachmarkUsers, TextView titleCoachmark, TextView titleCoachmarkAddress,
      TextView titleCoachmarkUsers, ConstraintLayout usersCoachmark) {
    // Runs first because Java requires it; ViewDataBinding uses _localFieldCount to size its table
    // of observed fields, and _root becomes the binding's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCoachmark = addressCoachmark;
    this.createButton = createButton;
    this.coachmark1 = coachmark1;
    this.coachmark1Address = coachmark1Address;
    this.coachmark1Users = coachmark1Users;
    this.help1 = help1;
    this.icon = icon;
    this.coachImg2 = coachImg2;
    this.myProfileCoachmark = myProfileCoachmark;
    this.profileCoachmark = profileCoachmark;
    this.profileLabel = profileLabel;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.coachmarkAddress = coachmarkAddress;
    this.coachmarkAddressHelp = coachmarkAddressHelp;
    this.coachmarkHelpTitle = coachmarkHelpTitle;
    this.coachmarkUsers = coachmarkUsers;
    this.subtitleCoachmark = subtitleCoachmark;
    this.subtitleCoachmarkAddress = subtitleCoachmarkAddress;
    this.subtitleCoachmarkUsers = subtitleCoachmarkUsers;
    this.titleCoachmark = titleCoachmark;
    this.titleCoachmarkAddress = titleCoachmarkAddress;
    this.titleCoachmarkUsers = titleCoachmarkUsers;
    this.usersCoachmark = usersCoachmark;
  }

  /**
   * root supplies layout parameters for the inflated root view, and attachToRoot decides whether
   * the view is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static CoachmarksMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachmarksMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate inflates the layout and returns the binding created for it; the
    // explicit type argument lets the result be returned without a cast.
    return DataBindingUtil.<CoachmarksMyProfileBinding>inflate(inflater, R.layout.layout_coachmarks_my_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CoachmarksMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachmarksMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false here is what the two-argument inflate relies on to produce a detached
    // view.
    return DataBindingUtil.<CoachmarksMyProfileBinding>inflate(inflater, R.layout.layout_coachmarks_my_profile, null, false, bindingComponent);
  }

  /**
   * Use this for a view that was already inflated from layout_coachmarks_my_profile, for example
   * one obtained through an include or findViewById.
   */
  public static CoachmarksMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoachmarksMyProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the binding already stored on the view if one exists, and
    // otherwise creates one for the given layout id. The cast holds only for views from this
    // layout.
    return (CoachmarksMyProfileBinding)bind(bindingComponent, view, R.layout.layout_coachmarks_my_profile);
  }
}
