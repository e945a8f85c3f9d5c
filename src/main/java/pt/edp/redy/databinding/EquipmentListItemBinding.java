/*
 * Fills the views declared by ActivitySurveyEquipmentListBinding from a mapped view array and
 * wires two buttons to a TypologyListActionHandler presenter. Setting a presenter sets bit 0x1 in
 * mDirtyFlags and requests a rebind. invalidateAll uses bit 0x4 for a full rebind. executeBindings
 * takes and clears the flags under the lock. If either bit is set, it attaches one cached listener
 * per button, and each listener forwards clicks to the presenter.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.equipments.list.TypologyListActionHandler;
import pt.edp.redy.view.survey.equipments.list.TypologyListViewModel;

public class EquipmentListItemBinding extends ActivitySurveyEquipmentListBinding {

    /**
     * No included layouts, so mapBindings resolves only views in this hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings. Slots 0 to 2 are not listed here and are found
     * through view tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout_survey lands in slot 3 and layout_coachmark in slot 4. The private constructor
        // casts exactly those slots, so both places must change together.
        sViewsWithIds.put(R.id.layout_survey, 3);
        sViewsWithIds.put(R.id.layout_coachmark, 4);
    }

    /**
     * Created the first time it is needed in executeBindings and reused after that. Rebinding with
     * a new presenter retargets the same object instead of allocating a new one.
     */
    private CoachmarkClickListener coachmarkClickListener;
    private SurveyClickListener surveyClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: presenter changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The array size 5 matches slots 0 to 4, which the private constructor reads.
     */
    public EquipmentListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Hands slots 2, 1, 4 and 3 to the superclass as btnPrevious, btnNext, the RelativeLayout and
     * the LinearLayout. A slot whose view has a different type makes the cast throw
     * ClassCastException. It ends with invalidateAll, so a full bind is pending from the start.
     */
    private EquipmentListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[3]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.btnPrevious.setTag(null);
        this.btnNext.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of OR-ing into them. That is enough, because 0x4 alone
     * passes the 0x5 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the initial -1L before the constructor's
     * invalidateAll replaces it.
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
     * Routes id 1 to setPresenter and id 10 to setViewModel. Any other id returns false, so the
     * caller knows this binding took nothing. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((TypologyListActionHandler) variable);
        } else if (10 == variableId) {
            setViewModel((TypologyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter before setting bit 0x1, so executeBindings, which reads this.presenter
     * after taking the flags, sees the new value. notifyPropertyChanged(1) tells observers of
     * property 1, and then a rebind is scheduled.
     */
    @Override
    public void setPresenter(@Nullable TypologyListActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only stores the value. No flag is set and no rebind is requested, so this call alone changes
     * no view.
     */
    @Override
    public void setViewModel(@Nullable TypologyListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Copies and clears mDirtyFlags in one locked step, so a change that arrives during binding
     * sets a fresh bit for the next pass. Example: after invalidateAll the flags are 0x4, and 0x4
     * & 0x5 = 4 is nonzero, so the listeners are rebuilt. After setPresenter alone the flags are
     * 0x1, and 0x1 & 0x5 = 1 gives the same result.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypologyListActionHandler presenter = this.presenter;
        CoachmarkClickListener coachmarkPresenterOnClickAndroidViewViewOnClickListener = null;
        SurveyClickListener surveyPresenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null presenter both locals stay null, and the setOnClickListener(null) calls
            // below remove any earlier listener.
            if (presenter != null) {
                surveyPresenterOnClickAndroidViewViewOnClickListener = (surveyClickListener == null) ? (surveyClickListener = new SurveyClickListener()) : surveyClickListener;
                // For a non-null presenter setPresenter returns this, so the local keeps the
                // cached listener.
                surveyPresenterOnClickAndroidViewViewOnClickListener = surveyPresenterOnClickAndroidViewViewOnClickListener.setPresenter(presenter);
                coachmarkPresenterOnClickAndroidViewViewOnClickListener = (coachmarkClickListener == null) ? (coachmarkClickListener = new CoachmarkClickListener()) : coachmarkClickListener;
                coachmarkPresenterOnClickAndroidViewViewOnClickListener = coachmarkPresenterOnClickAndroidViewViewOnClickListener.setPresenter(presenter);
            }
        }
        // Applied even when the presenter is null, which is how the buttons lose their listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnPrevious.setOnClickListener(surveyPresenterOnClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(coachmarkPresenterOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * No observable fields are tracked, so field changes never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    /**
     * Attached to btnPrevious. It forwards each click, with the clicked view, to the presenter's
     * onSkipClicked.
     */
    public static class SurveyClickListener implements View.OnClickListener {
        private TypologyListActionHandler presenter;

        /**
         * Returns null for a null presenter, so the result can be passed straight to
         * setOnClickListener to clear it. onClick has no null check and relies on being attached
         * only with a non-null presenter.
         */
        public SurveyClickListener setPresenter(TypologyListActionHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onSkipClicked(arg0);
        }
    }
    
    /**
     * Attached to btnNext. It forwards each click to the presenter's onContinueClicked.
     */
    public static class CoachmarkClickListener implements View.OnClickListener {
        private TypologyListActionHandler presenter;

        /**
         * Same contract as in SurveyClickListener: it returns this only when the presenter is
         * non-null.
         */
        public CoachmarkClickListener setPresenter(TypologyListActionHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onContinueClicked(arg0);
        }
    }
}
