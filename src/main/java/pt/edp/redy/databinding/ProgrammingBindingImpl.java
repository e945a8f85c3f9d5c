/*
 * Connects the activity_programming views to their fields with no data-driven updates. The
 * constructor maps ten views, hands nine to the base class, keeps the root layout and sets one
 * dirty bit. executeBindings later only clears that bit, since no observables are registered and
 * onFieldChange never reports a change.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public class ProgrammingBindingImpl extends ProgrammingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its index in the array from mapBindings; index 0 is left for the root, and
    // indices 1 to 9 are the views passed to the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.redy_menu, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.layout_configurations, 3);
    sViewsWithIds.put(R.id.card_onoff, 4);
    sViewsWithIds.put(R.id.card_economic, 5);
    sViewsWithIds.put(R.id.card_standbykiller, 6);
    sViewsWithIds.put(R.id.card_setpoint, 7);
    sViewsWithIds.put(R.id.card_powerlimit, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
  }

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ProgrammingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: the root plus the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ProgrammingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable slots exist, which matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (CardView) bindings[4]
        , (CardView) bindings[8]
        , (CardView) bindings[7]
        , (CardView) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (ProgressBar) bindings[9]
        , (RedyMenu) bindings[1]
        , (RedyToolbar) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only bit used; hasPendingBindings reports true until executeBindings clears
          // it.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
