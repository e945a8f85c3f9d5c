/*
 * Declares the typed view holder for the efficiency-tips coachmark layout. It keeps a final
 * reference to each named view and two bindable inputs, a step index and a highlighted flag, and
 * offers static inflate and bind entry points. Every inflate and bind path goes through
 * DataBindingUtil with the coachmark_efficiency_tips layout id. The concrete subclass below
 * supplies the setters and turns the two inputs into visibility of the left, right and hint
 * groups. The view fields are assigned once in the constructor and never change afterwards.
 */
package pt.edp.redy.databinding;

public abstract class CoachmarkEfficiencyTipsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Current coachmark step. It is read by getStepIndex and written only through the subclass's
   * setStepIndex, which also schedules a rebind. A null value is treated as 0 by the binding pass.
   */
  @androidx.databinding.Bindable
  protected Integer mStepIndex;
  /**
   * Highlight flag, null until set. The binding pass consults it only when the step index is 1,
   * and there null counts as false.
   */
  @androidx.databinding.Bindable
  protected Boolean mHighlighted;
  @androidx.annotation.NonNull
  public final android.widget.Button dummyButton;
  @androidx.annotation.NonNull
  public final android.view.View tipDescriptionWrapper;
  @androidx.annotation.NonNull
  public final android.view.View tipImage;
  @androidx.annotation.NonNull
  public final android.widget.TextView tipTitle;
  /**
   * Shown only on step 1 while highlighted is true; GONE in every other case.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group leftGroup;
  /**
   * Shown only on step 1 while highlighted is false or null; GONE in every other case.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group rightGroup;
  /**
   * VISIBLE only when the step index is 0 or null, and GONE for every other step; the highlight
   * never affects it.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group hintGroup;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineVertical;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrowLeft;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrowRight;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivGuideTarget;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivGuideTarget2;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivHandGuide;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivHandGuide2;
  @androidx.annotation.NonNull
  public final android.widget.ImageView leftButton;
  @androidx.annotation.NonNull
  public final android.widget.TextView leftButtonLabel;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout leftButtonLl;
  @androidx.annotation.NonNull
  public final android.widget.ImageView rightButton;
  @androidx.annotation.NonNull
  public final android.widget.TextView rightButtonLabel;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rightButtonLl;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtGuideCharacterize;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtGuideSave;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtSwipeGuide;
  /**
   * Called only by the subclass, with views it has already located and cast from its mapped
   * bindings array. localFieldCount is the number of observable fields the binding watches, and
   * the subclass passes 0.
   */
  protected CoachmarkEfficiencyTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.Button dummyButton, android.view.View tipDescriptionWrapper, android.view.View tipImage
    , android.widget.TextView tipTitle, androidx.constraintlayout.widget.Group leftGroup, androidx.constraintlayout.widget.Group rightGroup
    , androidx.constraintlayout.widget.Group hintGroup, androidx.constraintlayout.widget.Guideline guidelineVertical, android.widget.ImageView ivArrowLeft
    , android.widget.ImageView ivArrowRight, android.widget.ImageView ivGuideTarget, android.widget.ImageView ivGuideTarget2
    , android.widget.ImageView ivHandGuide, android.widget.ImageView ivHandGuide2, android.widget.ImageView leftButton
    , android.widget.TextView leftButtonLabel, android.widget.LinearLayout leftButtonLl, android.widget.ImageView rightButton
    , android.widget.TextView rightButtonLabel, android.widget.LinearLayout rightButtonLl, android.widget.TextView txtGuideCharacterize
    , android.widget.TextView txtGuideSave, android.widget.TextView txtSwipeGuide) {
    super(bindingComponent, root_, localFieldCount);
    this.dummyButton = dummyButton;
    this.tipDescriptionWrapper = tipDescriptionWrapper;
    this.tipImage = tipImage;
    this.tipTitle = tipTitle;
    this.leftGroup = leftGroup;
    this.rightGroup = rightGroup;
    this.hintGroup = hintGroup;
    this.guidelineVertical = guidelineVertical;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivGuideTarget = ivGuideTarget;
    this.ivGuideTarget2 = ivGuideTarget2;
    this.ivHandGuide = ivHandGuide;
    this.ivHandGuide2 = ivHandGuide2;
    this.leftButton = leftButton;
    this.leftButtonLabel = leftButtonLabel;
    this.leftButtonLl = leftButtonLl;
    this.rightButton = rightButton;
    this.rightButtonLabel = rightButtonLabel;
    this.rightButtonLl = rightButtonLl;
    this.txtGuideCharacterize = txtGuideCharacterize;
    this.txtGuideSave = txtGuideSave;
    this.txtSwipeGuide = txtSwipeGuide;
  }
  /**
   * Returns the last value given to setStepIndex, or null if none has been set yet.
   */
  @androidx.annotation.Nullable
  public Integer getStepIndex() {
    return mStepIndex;
  }
  /**
   * The subclass stores the value, marks it dirty and requests a rebind. The group visibilities
   * therefore change on the next executeBindings pass, not inside this call.
   */
  public abstract void setStepIndex(@androidx.annotation.Nullable Integer StepIndex);
  @androidx.annotation.Nullable
  public Boolean getHighlighted() {
    return mHighlighted;
  }
  /**
   * Same contract as setStepIndex, but a change here alone never touches the hint group.
   */
  public abstract void setHighlighted(@androidx.annotation.Nullable Boolean Highlighted);
  /**
   * Uses the default DataBindingComponent. If attachToRoot is true, the new views are also added
   * to root.
   */
  @androidx.annotation.NonNull
  public static CoachmarkEfficiencyTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Central inflate path. The cast holds because DataBindingUtil picks the binding class that
   * belongs to the given layout id.
   */
  @androidx.annotation.NonNull
  public static CoachmarkEfficiencyTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkEfficiencyTipsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_efficiency_tips, root, attachToRoot, bindingComponent);
  }
  /**
   * Parentless inflate with the default component; the returned root is not attached to any
   * hierarchy.
   */
  @androidx.annotation.NonNull
  public static CoachmarkEfficiencyTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the caller must add the binding's root view to a hierarchy
   * itself.
   */
  @androidx.annotation.NonNull
  public static CoachmarkEfficiencyTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkEfficiencyTipsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_efficiency_tips, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static CoachmarkEfficiencyTipsBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Delegates to ViewDataBinding.bind with this layout's id. The view is expected to come from the
   * coachmark_efficiency_tips layout for the cast to succeed.
   */
  public static CoachmarkEfficiencyTipsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkEfficiencyTipsBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.coachmark_efficiency_tips);
  }
}
