/*
 * Concrete ActivitySurveyHouseBinding that maps the survey layout's views and wires its back and
 * next buttons to a SurveyActions presenter. setSurveyPresenter sets bit 0x1 in mDirtyFlags and
 * requests a rebind. invalidateAll sets 0x4. executeBindings clears the flags under the lock and,
 * when bit 0x1 or 0x4 is set, attaches cached listeners that forward clicks to the presenter.
 * setHouseViewModel only stores its value and triggers nothing.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyActions;
import pt.edp.redy.view.survey.base.SurveyView;
import pt.edp.redy.view.survey.house.HouseSurveyViewModel;

public class SurveyViewBinding extends ActivitySurveyHouseBinding {

    /**
     * No included layouts, so only views in this hierarchy are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the survey id is mapped by id, to slot 3. Slots 0 to 2 are found through view tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.survey, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds a BackClickListener despite its name. It is created once in executeBindings and reused
     * on later passes.
     */
    private BackClickListener surveyClickListener;
    /**
     * Holds a NextClickListener and is reused in the same way as the back listener.
     */
    private NextClickListener coachmarkClickListener;
    // 0x1: presenter changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The array size 4 covers slots 0 to 3, which the private constructor reads.
     */
    public SurveyViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Passes slot 2 as backButton, slot 1 as nextButton and slot 3 as the SurveyView. Slot 0 is
     * kept as the root. A view of another type in any of these slots makes the cast throw
     * ClassCastException.
     */
    private SurveyViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[1]
                , (SurveyView) bindings[3]
        );
        // Clears the tags that located the buttons during mapping.
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. That passes the 0x5 check in executeBindings, so the listeners are
     * re-evaluated.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. The flags start at -1L until invalidateAll runs in the
     * constructor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setSurveyPresenter and id 10 to setHouseViewModel. Other ids return false. A
     * mismatched value type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setSurveyPresenter((SurveyActions) variable);
        } else if (10 == variableId) {
            setHouseViewModel((HouseSurveyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the field first, so executeBindings, which reads surveyPresenter after taking the
     * flags, sees the new value. Then it sets bit 0x1, notifies property 1 and schedules a rebind.
     */
    @Override
    public void setSurveyPresenter(@Nullable SurveyActions surveyPresenter) {
        this.surveyPresenter = surveyPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stores the value only. No flag is set and no rebind is requested.
     */
    @Override
    public void setHouseViewModel(@Nullable HouseSurveyViewModel houseViewModel) {
        this.houseViewModel = houseViewModel;
    }

    /**
     * Snapshot-and-clear under the lock lets a setter call during binding set a new bit for a
     * later pass. Example: the constructor leaves 0x4, and 0x4 & 0x5 is nonzero, so the listeners
     * are set. With a null presenter that means clearing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SurveyActions surveyPresenter = this.surveyPresenter;
        NextClickListener coachmarkViewOnClickAndroidViewViewOnClickListener = null;
        BackClickListener surveyViewOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null presenter both locals remain null. The setOnClickListener calls below
            // then remove any listener from the buttons.
            if (surveyPresenter != null) {
                surveyViewOnClickAndroidViewViewOnClickListener = (surveyClickListener == null) ? (surveyClickListener = new BackClickListener()) : surveyClickListener;
                // Returns the same cached listener because the presenter is non-null here.
                surveyViewOnClickAndroidViewViewOnClickListener = surveyViewOnClickAndroidViewViewOnClickListener.setPresenter(surveyPresenter);

                coachmarkViewOnClickAndroidViewViewOnClickListener = (coachmarkClickListener == null) ? (coachmarkClickListener = new NextClickListener()) : coachmarkClickListener;
                coachmarkViewOnClickAndroidViewViewOnClickListener = coachmarkViewOnClickAndroidViewViewOnClickListener.setPresenter(surveyPresenter);
            }
        }
        // Runs whether or not the presenter is null, so clearing and setting share one path.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backButton.setOnClickListener(surveyViewOnClickAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(coachmarkViewOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * No observable fields are tracked, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Attached to backButton. A click calls onInfoClick on the presenter with the clicked view.
     */
    public static class BackClickListener implements View.OnClickListener {
        private SurveyActions presenter;

        /**
         * Returns null for a null presenter so the result can be handed straight to
         * setOnClickListener. onClick assumes a non-null presenter.
         */
        public BackClickListener setPresenter(SurveyActions presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onInfoClick(arg0);
        }
    }
    
    /**
     * Attached to nextButton. A click calls onHelpClick on the presenter.
     */
    public static class NextClickListener implements View.OnClickListener {
        private SurveyActions presenter;

        /**
         * Same rule as in BackClickListener: it returns this only for a non-null presenter.
         */
        public NextClickListener setPresenter(SurveyActions presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onHelpClick(arg0);
        }
    }
}
