/*
 * Declares the typed view holder for the savings-by-month coachmark layout. It holds four named
 * views, a bindable selected-month value with a getter and an abstract setter, and static inflate
 * and bind entry points over the coachmark_savings_by_month layout id. The subclass below stores
 * the selected month but binds no view to it.
 */
package pt.edp.redy.databinding;

public abstract class CoachmarkSavingsByMonthBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected Integer mSelectedMonth;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrowLeft;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrowRight;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivHandGuide;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtSwipeGuide;
  /**
   * Called only by the subclass, with the four views already mapped and cast; the references are
   * final.
   */
  protected CoachmarkSavingsByMonthBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.ImageView ivArrowLeft, android.widget.ImageView ivArrowRight, android.widget.ImageView ivHandGuide
    , android.widget.TextView txtSwipeGuide) {
    super(bindingComponent, root_, localFieldCount);
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivHandGuide = ivHandGuide;
    this.txtSwipeGuide = txtSwipeGuide;
  }
  /**
   * Returns whatever setSelectedMonth last stored, or null.
   */
  @androidx.annotation.Nullable
  public Integer getSelectedMonth() {
    return mSelectedMonth;
  }
  /**
   * The subclass only stores the value. It neither marks a change nor requests a rebind.
   */
  public abstract void setSelectedMonth(@androidx.annotation.Nullable Integer SelectedMonth);
  /**
   * Uses the default component. If attachToRoot is true, the views are added to root.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsByMonthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Central inflate path. The layout id selects the binding class, so the cast holds.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsByMonthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkSavingsByMonthBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_savings_by_month, root, attachToRoot, bindingComponent);
  }
  @androidx.annotation.NonNull
  public static CoachmarkSavingsByMonthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, leaving the caller to attach the returned root.
   */
  @androidx.annotation.NonNull
  public static CoachmarkSavingsByMonthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkSavingsByMonthBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_savings_by_month, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static CoachmarkSavingsByMonthBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view is expected to come from coachmark_savings_by_month.
   */
  public static CoachmarkSavingsByMonthBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkSavingsByMonthBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.coachmark_savings_by_month);
  }
}
