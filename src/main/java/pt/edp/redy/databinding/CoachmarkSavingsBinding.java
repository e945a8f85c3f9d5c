/*
 * Declares the typed view holder for the savings coachmark layout. Seven views (two LinearLayouts,
 * two plain Views and three RelativeLayouts) are kept as final fields. Static inflate and bind
 * entry points go through DataBindingUtil with the coachmark_savings layout id. With no bindable
 * inputs, the binding serves only for typed view access, and the subclass below fills the fields
 * once.
 */
package pt.edp.redy.databinding;

public abstract class CoachmarkSavingsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Nothing in this binding changes the visibility or content of these two LinearLayouts or the
   * other views.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout couchMarkCaseOne;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout couchMarkCaseTwo;
  @androidx.annotation.NonNull
  public final android.view.View imgLineContractedPower;
  @androidx.annotation.NonNull
  public final android.view.View imgLineHiredPower;
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout relativeHiredPower;
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout relativeOptimizedRate;
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout relativeSolarEnergy;
  /**
   * Filled once by the subclass from its mapped bindings array; the references are final.
   */
  protected CoachmarkSavingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.LinearLayout couchMarkCaseOne, android.widget.LinearLayout couchMarkCaseTwo
    , android.view.View imgLineContractedPower, android.view.View imgLineHiredPower, android.widget.RelativeLayout relativeHiredPower
    , android.widget.RelativeLayout relativeOptimizedRate, android.widget.RelativeLayout relativeSolarEnergy) {
    super(bindingComponent, root_, localFieldCount);
    this.couchMarkCaseOne = couchMarkCaseOne;
    this.couchMarkCaseTwo = couchMarkCaseTwo;
    this.imgLineContractedPower = imgLineContractedPower;
    this.imgLineHiredPower = imgLineHiredPower;
    this.relativeHiredPower = relativeHiredPower;
    this.relativeOptimizedRate = relativeOptimizedRate;
    this.relativeSolarEnergy = relativeSolarEnergy;
  }
  /**
   * Uses the default component. If attachToRoot is true, the inflated views are added to root.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Central inflate path. The layout id selects the binding class, which is why the cast holds.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkSavingsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_savings, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent using the default component.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the returned root must be attached by the caller.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkSavingsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_savings, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated coachmark_savings view using the default component.
   */
  public static CoachmarkSavingsBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Binds the given view against this layout's id; the view is expected to come from
   * coachmark_savings.
   */
  public static CoachmarkSavingsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkSavingsBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.coachmark_savings);
  }
}
