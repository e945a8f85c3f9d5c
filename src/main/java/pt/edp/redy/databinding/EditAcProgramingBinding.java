/*
 * Declares typed references to the views of the activity_edit_ac_programing layout, one public
 * final field per view with an id. These include a SeekBar, a SwitchCompat, an AppCompatCheckBox,
 * two AutofitRecyclerView lists, a ProgressBar and two ImageButtons. No data variables are
 * exposed, so callers set view state directly through these fields. Instances come only from the
 * static inflate and bind methods, which call DataBindingUtil with the activity_edit_ac_programing
 * layout id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.AutofitRecyclerView;
import pt.edp.redy.ui.views.ButtonPlus;

/**
 * Abstract, so instances come only through the library. EditAcProgramingBindingImpl in this
 * package fills every field by casting slots of the view array it maps from the layout.
 */
public abstract class EditAcProgramingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityContent;

  @NonNull
  public final TextViewPlus activityName;

  @NonNull
  public final TextView activitySubName;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ButtonPlus deleteButton;

  @NonNull
  public final FrameLayout deleteWrapper;

  @NonNull
  public final TextViewPlus endTimeValue;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView leftCircle;

  @NonNull
  public final TextView minus;

  @NonNull
  public final AutofitRecyclerView modesRecyclerView;

  @NonNull
  public final TextViewPlus name;

  @NonNull
  public final TextView plus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutofitRecyclerView recyclerView;

  /**
   * Typed as AppCompatCheckBox rather than SwitchCompat like switchDevice, so code must treat it
   * as a check box when reading or setting its checked state.
   */
  @NonNull
  public final AppCompatCheckBox repeatSwitch;

  @NonNull
  public final ImageView rightCircle;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ConstraintLayout scheduleInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollableContent;

  @NonNull
  public final TextViewPlus startTimeValue;

  @NonNull
  public final SwitchCompat switchDevice;

  @NonNull
  public final SeekBar temperatureBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewPlus tvAcTemp;

  @NonNull
  public final TextViewPlus txtTipMessage;

  @NonNull
  public final LinearLayout upper;

  /**
   * Parameters follow the case-sensitive alphabetical order of the field names, which is why
   * scrollView comes before scrollableContent. Several share a type: six TextViewPlus, three
   * TextView, three ImageView, two ImageButton, two FrameLayout, two ConstraintLayout and two
   * AutofitRecyclerView. A swapped pair still compiles but binds the wrong views, so a new view
   * must be inserted at its alphabetical position in both the fields and this signature.
   */
  protected EditAcProgramingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout activityContent, TextViewPlus activityName,
      TextView activitySubName, ImageButton backButton, ButtonPlus deleteButton,
      FrameLayout deleteWrapper, TextViewPlus endTimeValue, ImageView iconImage, ImageView leftCircle,
      TextView minus, AutofitRecyclerView modesRecyclerView, TextViewPlus name, TextView plus,
      ProgressBar progressBar, AutofitRecyclerView recyclerView, AppCompatCheckBox repeatSwitch,
      ImageView rightCircle, ImageButton saveButton, ConstraintLayout scheduleInfo, ScrollView scrollView,
      ConstraintLayout scrollableContent, TextViewPlus startTimeValue, SwitchCompat switchDevice,
      SeekBar temperatureBar, Toolbar toolbar, TextViewPlus tvAcTemp, TextViewPlus txtTipMessage,
      LinearLayout upper) {
    // Passes the observable-field count to ViewDataBinding before any assignment, as Java requires
    // the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContent = activityContent;
    this.activityName = activityName;
    this.activitySubName = activitySubName;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.deleteWrapper = deleteWrapper;
    this.endTimeValue = endTimeValue;
    this.iconImage = iconImage;
    this.leftCircle = leftCircle;
    this.minus = minus;
    this.modesRecyclerView = modesRecyclerView;
    this.name = name;
    this.plus = plus;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.repeatSwitch = repeatSwitch;
    this.rightCircle = rightCircle;
    this.saveButton = saveButton;
    this.scheduleInfo = scheduleInfo;
    this.scrollView = scrollView;
    this.scrollableContent = scrollableContent;
    this.startTimeValue = startTimeValue;
    this.switchDevice = switchDevice;
    this.temperatureBar = temperatureBar;
    this.toolbar = toolbar;
    this.tvAcTemp = tvAcTemp;
    this.txtTipMessage = txtTipMessage;
    this.upper = upper;
  }

  @NonNull
  public static EditAcProgramingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAcProgramingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree joins root. When false, root only provides
    // layout parameters and the returned root stays detached.
    return DataBindingUtil.<EditAcProgramingBinding>inflate(inflater, R.layout.activity_edit_ac_programing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EditAcProgramingBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAcProgramingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false for attaching, so the returned root view is placed later by the
    // caller.
    return DataBindingUtil.<EditAcProgramingBinding>inflate(inflater, R.layout.activity_edit_ac_programing, null, false, bindingComponent);
  }

  public static EditAcProgramingBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EditAcProgramingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class the library builds. The cast narrows the inherited
    // ViewDataBinding result.
    return (EditAcProgramingBinding)bind(bindingComponent, view, R.layout.activity_edit_ac_programing);
  }
}
