/*
 * Concrete binding for activity_edit_ac_programing. It maps the inflated view tree into an array,
 * casts each slot into the matching field of EditAcProgramingBinding, and stores itself on the
 * root view. sViewsWithIds decides which slot each view id lands in, and the constructor reads
 * slots by those same numbers, so the two must change together. There are no variables or
 * observable fields. The dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * therefore only sets and clears a flag and writes nothing to the views.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class EditAcProgramingBindingImpl extends EditAcProgramingBinding {
  /**
   * Null because this layout maps no included layouts into the bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds the
   * root that becomes mboundView0. For example, R.id.delete goes to slot 27, which the constructor
   * casts to ButtonPlus and passes as deleteButton.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.activity_content, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.back, 3);
      sViewsWithIds.put(R.id.activity_name, 4);
      sViewsWithIds.put(R.id.activitySubName, 5);
      sViewsWithIds.put(R.id.save_button, 6);
      sViewsWithIds.put(R.id.scroll_view, 7);
      sViewsWithIds.put(R.id.scrollable_content, 8);
      sViewsWithIds.put(R.id.schedule_info, 9);
      sViewsWithIds.put(R.id.iv_icon, 10);
      sViewsWithIds.put(R.id.name, 11);
      sViewsWithIds.put(R.id.switch_device, 12);
      sViewsWithIds.put(R.id.upper, 13);
      sViewsWithIds.put(R.id.start_time_value, 14);
      sViewsWithIds.put(R.id.end_time_value, 15);
      sViewsWithIds.put(R.id.txt_tip_message, 16);
      sViewsWithIds.put(R.id.minus, 17);
      sViewsWithIds.put(R.id.left_circle, 18);
      sViewsWithIds.put(R.id.right_circle, 19);
      sViewsWithIds.put(R.id.temperature_bar, 20);
      sViewsWithIds.put(R.id.plus, 21);
      sViewsWithIds.put(R.id.tv_ac_temp, 22);
      sViewsWithIds.put(R.id.repeat_switch, 23);
      sViewsWithIds.put(R.id.recyclerView, 24);
      sViewsWithIds.put(R.id.modesRecyclerView, 25);
      sViewsWithIds.put(R.id.delete_wrapper, 26);
      sViewsWithIds.put(R.id.delete, 27);
      sViewsWithIds.put(R.id.progressBar, 28);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * 29 is the array length: slot 0 for the root plus the 28 ids registered above. Giving a new id
   * slot 29 would require raising this to 30.
   */
  public EditAcProgramingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  /**
   * Slots are read in the base constructor's parameter order, not in index order. For example,
   * bindings[1] (activity_content) is passed first, bindings[4] (activity_name) second,
   * bindings[5] third and bindings[3] (back) fourth. The local field count is 0 because nothing is
   * observed.
   */
  private EditAcProgramingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.blissapplications.android.views.TextViewPlus) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (pt.edp.redy.ui.views.ButtonPlus) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (com.blissapplications.android.views.TextViewPlus) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (pt.edp.redy.ui.views.AutofitRecyclerView) bindings[25]
            , (com.blissapplications.android.views.TextViewPlus) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[28]
            , (pt.edp.redy.ui.views.AutofitRecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.blissapplications.android.views.TextViewPlus) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.SeekBar) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.blissapplications.android.views.TextViewPlus) bindings[22]
            , (com.blissapplications.android.views.TextViewPlus) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Slot 0 is the root ConstraintLayout, which has no public field in the base class and is
        // kept privately here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the plain tag left on the root view; the binding itself is stored on the root by
        // setRootTag next.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so library lookups on that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass. This must come last, after
        // every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mean everything changed, since there are no variables
                // to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every read and write of mDirtyFlags, so a check here never sees a
        // half-updated value.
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
        // Always false: the local field count passed up is 0, so no observable field is registered
        // and no change notification can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives
        // afterwards sets them again and is not lost. With no bound expressions, nothing is
        // written to the views after this.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
