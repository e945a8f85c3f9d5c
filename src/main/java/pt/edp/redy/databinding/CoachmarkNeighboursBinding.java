/*
 * Declares the typed view holder for the neighbours coachmark layout, with a final reference to
 * each named view and static inflate and bind entry points. It has no bindable inputs, so the
 * binding only gives typed access to its views. All entry points route through DataBindingUtil
 * with the coachmark_neighbours layout id, and the subclass below fills the fields from its mapped
 * views.
 */
package pt.edp.redy.databinding;

public abstract class CoachmarkNeighboursBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView2;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrowLeft;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrowRight;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivHandGuide;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
  /**
   * The layout's root LinearLayout, which the subclass takes from slot 0 of its bindings array.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootLayout;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtLegend1;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtLegend2;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtLegend3;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtSwipeGuide;
  @androidx.annotation.NonNull
  public final android.widget.TextView txtSwipeGuide1;
  /**
   * Called only by the subclass, with views already mapped and cast. Each field is assigned once
   * here and never changes.
   */
  protected CoachmarkNeighboursBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.ImageView imageView2, android.widget.ImageView ivArrowLeft, android.widget.ImageView ivArrowRight
    , android.widget.ImageView ivHandGuide, androidx.constraintlayout.widget.ConstraintLayout layoutHeader, android.widget.LinearLayout rootLayout
    , android.widget.TextView txtLegend1, android.widget.TextView txtLegend2, android.widget.TextView txtLegend3
    , android.widget.TextView txtSwipeGuide, android.widget.TextView txtSwipeGuide1) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView2 = imageView2;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivHandGuide = ivHandGuide;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.txtLegend1 = txtLegend1;
    this.txtLegend2 = txtLegend2;
    this.txtLegend3 = txtLegend3;
    this.txtSwipeGuide = txtSwipeGuide;
    this.txtSwipeGuide1 = txtSwipeGuide1;
  }
  /**
   * Uses the default DataBindingComponent. If attachToRoot is true, the new views are also added
   * to root.
   */
  @androidx.annotation.NonNull
  public static CoachmarkNeighboursBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Central inflate path. The returned binding is cast to this type because the layout id selects
   * the matching binding class.
   */
  @androidx.annotation.NonNull
  public static CoachmarkNeighboursBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkNeighboursBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_neighbours, root, attachToRoot, bindingComponent);
  }
  /**
   * Parentless inflate with the default component; the returned root is not attached anywhere.
   */
  @androidx.annotation.NonNull
  public static CoachmarkNeighboursBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false. The caller must therefore attach rootLayout to a hierarchy
   * itself.
   */
  @androidx.annotation.NonNull
  public static CoachmarkNeighboursBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkNeighboursBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.coachmark_neighbours, null, false, bindingComponent);
  }
  /**
   * Binds to a view already inflated from this layout instead of inflating again.
   */
  public static CoachmarkNeighboursBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Looks up this layout's binding class for the view, which is expected to come from
   * coachmark_neighbours.
   */
  public static CoachmarkNeighboursBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (CoachmarkNeighboursBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.coachmark_neighbours);
  }
}
