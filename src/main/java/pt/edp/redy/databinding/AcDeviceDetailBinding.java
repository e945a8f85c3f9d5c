/*
 * Holds typed references to the views of the activity_ac_device_detail layout that code reaches by
 * name, so callers avoid repeated view lookups. The static inflate methods build that layout
 * through DataBindingUtil and return it as this type. The bind methods instead build a binding
 * over a view tree that was already inflated from the same layout. Each overload without a
 * DataBindingComponent argument forwards to its counterpart, passing
 * DataBindingUtil.getDefaultComponent(). As a result, the four inflate and two bind entry points
 * reduce to three calls into the library. The class is abstract, so instances come only from those
 * library calls and never from new.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.redy.ui.elements.DottedSeekBar;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.ui.views.TemperatureControlView;

/**
 * Each field is public final and assigned exactly once, in the constructor. Code holding a binding
 * reads the views directly and can never swap them. The NonNull annotations declare that no field
 * may be left null.
 */
public abstract class AcDeviceDetailBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout firstLinearLayout;

  @androidx.annotation.NonNull
  public final TextViewPlus firstText;

  @androidx.annotation.NonNull
  public final TextViewPlus secondText;

  @androidx.annotation.NonNull
  public final LinearLayout secondLinearLayout;

  @androidx.annotation.NonNull
  public final ImageButton firstImageButton;

  @androidx.annotation.NonNull
  public final TemperatureControlView temperatureControlView;

  @androidx.annotation.NonNull
  public final TextViewPlus thirdText;

  @androidx.annotation.NonNull
  public final RelativeLayout firstRelativeLayout;

  @androidx.annotation.NonNull
  public final TextViewPlus fourthText;

  @androidx.annotation.NonNull
  public final RelativeLayout secondRelativeLayout;

  @androidx.annotation.NonNull
  public final ImageButton secondImageButton;

  @androidx.annotation.NonNull
  public final RadioButton firstRadioButton;

  @androidx.annotation.NonNull
  public final RadioButton secondRadioButton;

  @androidx.annotation.NonNull
  public final RadioButton thirdRadioButton;

  @androidx.annotation.NonNull
  public final TextViewPlus fifthText;

  @androidx.annotation.NonNull
  public final RadioGroup firstRadioGroup;

  @androidx.annotation.NonNull
  public final DeviceInitialsView deviceInitialsView;

  @androidx.annotation.NonNull
  public final ImageView firstImageView;

  @androidx.annotation.NonNull
  public final ImageView secondImageView;

  @androidx.annotation.NonNull
  public final ImageView thirdImageView;

  @androidx.annotation.NonNull
  public final ImageView fourthImageView;

  @androidx.annotation.NonNull
  public final TextViewPlus sixthText;

  /**
   * Typed as plain TextView, unlike the eleven TextViewPlus fields, so only standard TextView
   * methods are available on it.
   */
  @androidx.annotation.NonNull
  public final TextView textView;

  @androidx.annotation.NonNull
  public final TextViewPlus seventhText;

  @androidx.annotation.NonNull
  public final RadioGroup secondRadioGroup;

  @androidx.annotation.NonNull
  public final ConstraintLayout constraintLayout;

  @androidx.annotation.NonNull
  public final LinearLayout thirdLinearLayout;

  @androidx.annotation.NonNull
  public final TextViewPlus eighthText;

  @androidx.annotation.NonNull
  public final RecyclerView firstRecycler;

  @androidx.annotation.NonNull
  public final RecyclerView secondRecycler;

  @androidx.annotation.NonNull
  public final FrameLayout firstFrameLayout;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedScrollView;

  @androidx.annotation.NonNull
  public final TextViewPlus ninthText;

  @androidx.annotation.NonNull
  public final RelativeLayout thirdRelativeLayout;

  /**
   * Declared as plain View, so only View methods can be called on it without a cast; the same
   * holds for secondView.
   */
  @androidx.annotation.NonNull
  public final View firstView;

  @androidx.annotation.NonNull
  public final DottedSeekBar dottedSeekBar;

  @androidx.annotation.NonNull
  public final FrameLayout secondFrameLayout;

  @androidx.annotation.NonNull
  public final View secondView;

  @androidx.annotation.NonNull
  public final LinearLayout fourthLinearLayout;

  @androidx.annotation.NonNull
  public final TextViewPlus tenthText;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final FrameLayout thirdFrameLayout;

  @androidx.annotation.NonNull
  public final RadioButton fourthRadioButton;

  @androidx.annotation.NonNull
  public final RadioButton fifthRadioButton;

  @androidx.annotation.NonNull
  public final RadioButton sixthRadioButton;

  @androidx.annotation.NonNull
  public final TextViewPlus eleventhText;

  @androidx.annotation.NonNull
  public final RadioGroup thirdRadioGroup;

  /**
   * Each view is stored unchanged in the field of the same name. Many parameters share a type:
   * eleven TextViewPlus, six RadioButton, four ImageView, four LinearLayout, three RelativeLayout,
   * three FrameLayout and three RadioGroup. Because of this, two swapped arguments still compile
   * but bind the wrong views, so callers must follow this exact order.
   */
  protected AcDeviceDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLinearLayout, TextViewPlus firstText, TextViewPlus secondText,
      LinearLayout secondLinearLayout, ImageButton firstImageButton, TemperatureControlView temperatureControlView,
      TextViewPlus thirdText, RelativeLayout firstRelativeLayout, TextViewPlus fourthText,
      RelativeLayout secondRelativeLayout, ImageButton secondImageButton, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RadioButton thirdRadioButton, TextViewPlus fifthText,
      RadioGroup firstRadioGroup, DeviceInitialsView deviceInitialsView, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView, TextViewPlus sixthText,
      TextView textView, TextViewPlus seventhText, RadioGroup secondRadioGroup, ConstraintLayout constraintLayout,
      LinearLayout thirdLinearLayout, TextViewPlus eighthText, RecyclerView firstRecycler,
      RecyclerView secondRecycler, FrameLayout firstFrameLayout, NestedScrollView nestedScrollView,
      TextViewPlus ninthText, RelativeLayout thirdRelativeLayout, View firstView, DottedSeekBar dottedSeekBar,
      FrameLayout secondFrameLayout, View secondView, LinearLayout fourthLinearLayout, TextViewPlus tenthText,
      Toolbar toolbar, FrameLayout thirdFrameLayout, RadioButton fourthRadioButton,
      RadioButton fifthRadioButton, RadioButton sixthRadioButton, TextViewPlus eleventhText,
      RadioGroup thirdRadioGroup) {
    // Hands _localFieldCount to ViewDataBinding, which uses it as the number of observable fields
    // it can listen to for change notifications. Java requires this call before any field
    // assignment below.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLinearLayout = firstLinearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondLinearLayout = secondLinearLayout;
    this.firstImageButton = firstImageButton;
    this.temperatureControlView = temperatureControlView;
    this.thirdText = thirdText;
    this.firstRelativeLayout = firstRelativeLayout;
    this.fourthText = fourthText;
    this.secondRelativeLayout = secondRelativeLayout;
    this.secondImageButton = secondImageButton;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fifthText = fifthText;
    this.firstRadioGroup = firstRadioGroup;
    this.deviceInitialsView = deviceInitialsView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.sixthText = sixthText;
    this.textView = textView;
    this.seventhText = seventhText;
    this.secondRadioGroup = secondRadioGroup;
    this.constraintLayout = constraintLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.eighthText = eighthText;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.firstFrameLayout = firstFrameLayout;
    this.nestedScrollView = nestedScrollView;
    this.ninthText = ninthText;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.firstView = firstView;
    this.dottedSeekBar = dottedSeekBar;
    this.secondFrameLayout = secondFrameLayout;
    this.secondView = secondView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.tenthText = tenthText;
    this.toolbar = toolbar;
    this.thirdFrameLayout = thirdFrameLayout;
    this.fourthRadioButton = fourthRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.sixthRadioButton = sixthRadioButton;
    this.eleventhText = eleventhText;
    this.thirdRadioGroup = thirdRadioGroup;
  }

  @androidx.annotation.NonNull
  public static AcDeviceDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through DataBindingUtil.setDefaultComponent
    // and may be null. The result matches calling the four-argument overload with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AcDeviceDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and the returned root view stays detached. The type argument
    // makes the library hand back this class without a cast.
    return DataBindingUtil.<AcDeviceDetailBinding>inflate(inflater, pt.edp.edpc.redy.R.layout.activity_ac_device_detail, root, attachToRoot, bindingComponent);
  }

  @androidx.annotation.NonNull
  public static AcDeviceDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Short form for building the layout with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AcDeviceDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false for attaching, so the root view carries no parent layout
    // parameters until the caller places it, for example with setContentView.
    return DataBindingUtil.<AcDeviceDetailBinding>inflate(inflater, pt.edp.edpc.redy.R.layout.activity_ac_device_detail, null, false, bindingComponent);
  }

  public static AcDeviceDetailBinding bind(@androidx.annotation.NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcDeviceDetailBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to build for the given view tree. The
    // cast is needed because the inherited bind returns ViewDataBinding.
    return (AcDeviceDetailBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.activity_ac_device_detail);
  }
}
