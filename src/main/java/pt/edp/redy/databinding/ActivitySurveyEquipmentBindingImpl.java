/*
 * Drives the equipment survey screen from its presenter and view model through a 64-bit dirty
 * mask. Setters and observable callbacks OR in bits and request a rebind. executeBindings then
 * takes and clears the mask, rereads only the groups whose bits are set, and pushes visibility,
 * text, checked state and click listeners to the views. Six view-model observables are registered
 * as local fields 0 to 5 on bits 0x1 to 0x20. The presenter is 0x40, the view model itself is
 * 0x80, and 0x100 is a full refresh. Each view-model group mask combines its own bit with 0x180,
 * so a new view model or a full refresh recomputes everything.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyActions;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyViewModel;

public class ActivitySurveyEquipmentBindingImpl extends ActivitySurveyEquipmentBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 10 to 12 go to views reached only by id. Slots 0 to 9 are views found through
		// their binding tags, giving 13 slots in all.
		sViewsWithIds.put(R.id.layout_equipment_description, 10);
		sViewsWithIds.put(R.id.txt_question, 11);
		sViewsWithIds.put(R.id.layout_equipment_container, 12);
	}
	// views
	@NonNull
	private final ConstraintLayout layoutRoot;
	/**
	 * The root, txtTitle and scrollView are bound privately because the base class does not expose
	 * them.
	 */
	@NonNull
	private final TextView txtTitle;
	@NonNull
	private final ScrollView scrollView;
	// listeners
	private FirstClickListener firstClickListener;
	/**
	 * Both listener objects are created on the first pass that has a presenter and are reused
	 * afterwards, each holding the current presenter.
	 */
	private SecondClickListener secondClickListener;

	public ActivitySurveyEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 is the size of the bindings array, indices 0 to 12.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ActivitySurveyEquipmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// 6 is the number of observable local fields (0 to 5). The arguments follow the parent
		// constructor's order, so btnPrevious comes from slot 2 and btnNext from slot 1.
		super(bindingComponent, root, 6
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.LinearLayout) bindings[12]
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.LinearLayout) bindings[9]
			, (pt.edp.redy.view.survey.base.SurveyQuestionView) bindings[5]
			, (pt.edp.redy.view.survey.base.SurveyView) bindings[8]
			, (androidx.appcompat.widget.SwitchCompat) bindings[7]
			, (android.widget.TextView) bindings[11]
			);
		// Clears the binding tags that were used to locate these views during mapping.
		this.btnPrevious.setTag(null);
		this.btnNext.setTag(null);
		this.layoutAnswers.setTag(null);
		this.layoutOptions.setTag(null);
		this.layoutRoot = (ConstraintLayout) bindings[0];
		this.layoutRoot.setTag(null);
		this.txtTitle = (android.widget.TextView) bindings[3];
		this.txtTitle.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[4];
		this.scrollView.setTag(null);
		this.questionView.setTag(null);
		this.surveyView.setTag(null);
		this.switchEquipment.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets only the full-refresh bit. Every group mask includes 0x100, so the next
				// pass recomputes every view.
				mDirtyFlags = 0x100L;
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
		// 1 and 10 are the property ids for presenter and viewModel, the same numbers the setters
		// pass to notifyPropertyChanged. Any other id returns false.
		if (1 == variableId) {
			setPresenter((SurveyActions) variable);
		}
		else if (10 == variableId) {
			setViewModel((EquipmentSurveyViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(@Nullable SurveyActions presenter) {
		this.presenter = presenter;
		synchronized(this) {
			// 0x40 selects only the click-listener group (mask 0x140) on the next pass.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Override
	public void setViewModel(@Nullable EquipmentSurveyViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// 0x80 is part of every view-model mask, so the next pass registers and rereads all
			// six observables.
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration. Each handler sets its slot's bit
		// and returns true, which asks for a rebind. Unknown slots return false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeViewModelOptional((ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
			case 5 :
				return onChangeViewModelError((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
		// fieldId 0 means the whole observable changed. Other property ids leave the mask alone
		// and return false.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOptional(ObservableBoolean ViewModelOptional, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelError(ObservableBoolean ViewModelError, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing under the lock means a change that arrives during this pass sets
			// fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The fields are read once into locals, so the whole pass works on one presenter and one
		// view model.
		pt.edp.redy.view.survey.base.SurveyActions presenter = this.presenter;
		pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyViewModel viewModel = this.viewModel;
		FirstClickListener viewModelNextOnClickAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener viewModelNextOnClickAndroidViewViewOnClickListener1 = null;
		int viewModelIsSingleEquipmentViewGONEViewVISIBLE = 0;
		java.lang.String viewModelTitleShowLoading = null;
		int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
		int viewModelIsDirtyViewGONEViewVISIBLE = 0;
		int viewModelApplyToAllEquipmentsViewGONEViewGONE = 0;
		SecondClickListener viewModelPreviousOnClickAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener viewModelPreviousOnClickAndroidViewViewOnClickListener1 = null;
		androidx.databinding.ObservableBoolean viewModelIsSingleEquipment = null;
		boolean viewModelIsSingleEquipmentGet = false;
		androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
		int viewModelHasMultipleEquipmentsViewGONEViewVISIBLE1 = 0;
		int viewModelHasMultipleEquipmentsViewVISIBLEViewGONE = 0;
		androidx.databinding.ObservableBoolean viewModelHasMultipleEquipments = null;
		boolean viewModelHasMultipleEquipmentsViewModelIsSingleEquipment = false;
		boolean viewModelHasMultipleEquipmentsViewModelIsSingleEquipment1 = false;
		androidx.databinding.ObservableBoolean viewModelLoading = null;
		boolean viewModelLoadingGet = false;
		androidx.databinding.ObservableBoolean viewModelIsDirty = null;
		boolean viewModelIsDirtyGet = false;
		androidx.databinding.ObservableBoolean viewModelApplyToAllEquipments = null;
		boolean viewModelApplyToAllEquipmentsGet = false;

		// Runs when the presenter changed or on a full refresh. With a null presenter, both
		// listeners stay null and the buttons' click listeners are cleared.
		if ((dirtyFlags & 0x140L) != 0) {


			if (presenter != null) {
				// read presenter::onHelpClick
				firstClickListener = (firstClickListener == null) ? new FirstClickListener() : firstClickListener;
				viewModelNextOnClickAndroidViewViewOnClickListener = firstClickListener.setPresenter(presenter);
				// read presenter::onSkipClick
				secondClickListener = (secondClickListener == null) ? new SecondClickListener() : secondClickListener;
				viewModelPreviousOnClickAndroidViewViewOnClickListener = secondClickListener.setPresenter(presenter);
			}


			viewModelNextOnClickAndroidViewViewOnClickListener1 = (viewModelNextOnClickAndroidViewViewOnClickListener);
			viewModelPreviousOnClickAndroidViewViewOnClickListener1 = (viewModelPreviousOnClickAndroidViewViewOnClickListener);
		}
		// Runs when any view-model observable changed, the view model was replaced, or a refresh
		// was requested.
		if ((dirtyFlags & 0x1bfL) != 0) {


			// isSingleEquipment true shows layoutAnswers. False, or a missing view model or field,
			// hides it with GONE.
			if ((dirtyFlags & 0x181L) != 0) {

					if (viewModel != null) {
						// read viewModel.isSingleEquipment
						viewModelIsSingleEquipment = viewModel.getIsSingleEquipment();
					}
					// Points slot 0 at the current observable, or unregisters it when null, so
					// that later changes arrive in onFieldChange with slot 0.
					updateRegistration(0, viewModelIsSingleEquipment);


					if (viewModelIsSingleEquipment != null) {
						// read viewModel.isSingleEquipment.get()
						viewModelIsSingleEquipmentGet = viewModelIsSingleEquipment.get();
					}
				if((dirtyFlags & 0x181L) != 0) {
					if(viewModelIsSingleEquipmentGet) {
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x8000L;
					}
				}


					// read viewModel.isSingleEquipment.get() ? View.VISIBLE : View.GONE
					viewModelIsSingleEquipmentViewGONEViewVISIBLE = ((viewModelIsSingleEquipmentGet) ? (View.VISIBLE) : (View.GONE));
			}
			// A null view model or null field leaves the text null, and that null is what is
			// passed to txtTitle.
			if ((dirtyFlags & 0x182L) != 0) {

					if (viewModel != null) {
						// read viewModel.showLoading()
						viewModelTitle = viewModel.getTitle();
					}
					updateRegistration(1, viewModelTitle);


					if (viewModelTitle != null) {
						// read viewModel.showLoading().get()
						viewModelTitleShowLoading = viewModelTitle.get();
					}
			}
			// One flag drives three views. For example, true makes surveyView VISIBLE, makes
			// layoutOptions GONE and checks switchEquipment. False reverses both visibilities and
			// unchecks the switch.
			if ((dirtyFlags & 0x184L) != 0) {

					if (viewModel != null) {
						// read viewModel.hasMultipleEquipments
						viewModelHasMultipleEquipments = viewModel.getHasMultipleEquipments();
					}
					updateRegistration(2, viewModelHasMultipleEquipments);


					if (viewModelHasMultipleEquipments != null) {
						// read viewModel.hasMultipleEquipments.get()
						viewModelHasMultipleEquipmentsViewModelIsSingleEquipment = viewModelHasMultipleEquipments.get();
					}
					// read !viewModel.hasMultipleEquipments.get()
					viewModelHasMultipleEquipmentsViewModelIsSingleEquipment1 = !viewModelHasMultipleEquipmentsViewModelIsSingleEquipment;
				if((dirtyFlags & 0x184L) != 0) {
					if(viewModelHasMultipleEquipmentsViewModelIsSingleEquipment) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}
				if((dirtyFlags & 0x184L) != 0) {
					if(viewModelHasMultipleEquipmentsViewModelIsSingleEquipment1) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}


					// read viewModel.hasMultipleEquipments.get() ? View.VISIBLE : View.GONE
					viewModelHasMultipleEquipmentsViewGONEViewVISIBLE1 = ((viewModelHasMultipleEquipmentsViewModelIsSingleEquipment) ? (View.VISIBLE) : (View.GONE));
					// read !viewModel.hasMultipleEquipments.get() ? View.VISIBLE : View.GONE
					viewModelHasMultipleEquipmentsViewVISIBLEViewGONE = ((viewModelHasMultipleEquipmentsViewModelIsSingleEquipment1) ? (View.VISIBLE) : (View.GONE));
			}
			// Loading true hides scrollView with INVISIBLE, which keeps its layout space. False
			// shows it.
			if ((dirtyFlags & 0x188L) != 0) {

					if (viewModel != null) {
						// read viewModel.loading
						viewModelLoading = viewModel.loading;
					}
					updateRegistration(3, viewModelLoading);


					if (viewModelLoading != null) {
						// read viewModel.loading.get()
						viewModelLoadingGet = viewModelLoading.get();
					}
				if((dirtyFlags & 0x188L) != 0) {
					if(viewModelLoadingGet) {
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x80000L;
					}
				}


					// read viewModel.loading.get() ? View.INVISIBLE : View.VISIBLE
					viewModelLoadingViewINVISIBLEViewVISIBLE = ((viewModelLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
			}
			// isDirty true removes questionView with GONE. False or missing shows it.
			if ((dirtyFlags & 0x190L) != 0) {

					if (viewModel != null) {
						// read viewModel.isDirty
						viewModelIsDirty = viewModel.getIsDirty();
					}
					updateRegistration(4, viewModelIsDirty);


					if (viewModelIsDirty != null) {
						// read viewModel.isDirty.get()
						viewModelIsDirtyGet = viewModelIsDirty.get();
					}
				if((dirtyFlags & 0x190L) != 0) {
					if(viewModelIsDirtyGet) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}


					// read viewModel.isDirty.get() ? View.GONE : View.VISIBLE
					viewModelIsDirtyViewGONEViewVISIBLE = ((viewModelIsDirtyGet) ? (View.GONE) : (View.VISIBLE));
			}
			// btnPrevious is VISIBLE only when applyToAllEquipments is true. It is GONE otherwise,
			// including when the view model is null.
			if ((dirtyFlags & 0x1a0L) != 0) {

					if (viewModel != null) {
						// read viewModel.applyToAllEquipments
						viewModelApplyToAllEquipments = viewModel.getApplyToAllEquipments();
					}
					updateRegistration(5, viewModelApplyToAllEquipments);


					if (viewModelApplyToAllEquipments != null) {
						// read viewModel.applyToAllEquipments.get()
						viewModelApplyToAllEquipmentsGet = viewModelApplyToAllEquipments.get();
					}
				if((dirtyFlags & 0x1a0L) != 0) {
					if(viewModelApplyToAllEquipmentsGet) {
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x20000L;
					}
				}


					// read viewModel.applyToAllEquipments.get() ? View.VISIBLE : View.GONE
					viewModelApplyToAllEquipmentsViewGONEViewGONE = ((viewModelApplyToAllEquipmentsGet) ? (View.VISIBLE) : (View.GONE));
			}
		}
		// batch finished
		if ((dirtyFlags & 0x140L) != 0) {

			// Only the presenter or refresh bits reach here, so a view-model change never resets
			// the buttons' listeners.
			this.btnPrevious.setOnClickListener(viewModelPreviousOnClickAndroidViewViewOnClickListener1);
			this.btnNext.setOnClickListener(viewModelNextOnClickAndroidViewViewOnClickListener1);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {

			// btnPrevious gets both a listener from the presenter group and a visibility from the
			// applyToAllEquipments group, each under its own mask.
			this.btnPrevious.setVisibility(viewModelApplyToAllEquipmentsViewGONEViewGONE);
		}
		if ((dirtyFlags & 0x181L) != 0) {

			this.layoutAnswers.setVisibility(viewModelIsSingleEquipmentViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x184L) != 0) {

			this.layoutOptions.setVisibility(viewModelHasMultipleEquipmentsViewVISIBLEViewGONE);
			this.surveyView.setVisibility(viewModelHasMultipleEquipmentsViewGONEViewVISIBLE1);
			// The adapter only calls setChecked when the switch's current state differs.
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEquipment, viewModelHasMultipleEquipmentsViewModelIsSingleEquipment);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			// The text comes from viewModel.getTitle(), rebound under mask 0x182.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitleShowLoading);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			this.scrollView.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
		}
		if ((dirtyFlags & 0x190L) != 0) {

			this.questionView.setVisibility(viewModelIsDirtyViewGONEViewVISIBLE);
		}
	}
	// Listener Stub Implementations
	public static class FirstClickListener implements android.view.View.OnClickListener{
		/**
		 * A listener is only handed to a view after this has been set to a non-null presenter.
		 */
		private SurveyActions presenter;
		/**
		 * Returning null for a null presenter lets the caller clear the view's listener instead of
		 * installing one with nothing to call.
		 */
		public FirstClickListener setPresenter(SurveyActions presenter) {
			this.presenter = presenter;
			return (presenter == null) ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			// btnNext's clicks arrive here and go to presenter.onHelpClick.
			this.presenter.onHelpClick(view);
		}
	}
	public static class SecondClickListener implements android.view.View.OnClickListener{
		private SurveyActions presenter;
		public SecondClickListener setPresenter(SurveyActions presenter) {
			this.presenter = presenter;
			return (presenter == null) ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			// btnPrevious's clicks arrive here and go to presenter.onSkipClick.
			this.presenter.onSkipClick(view);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel.isSingleEquipment
		flag 1 (0x2L): viewModel.showLoading()
		flag 2 (0x4L): viewModel.hasMultipleEquipments
		flag 3 (0x8L): viewModel.loading
		flag 4 (0x10L): viewModel.isDirty
		flag 5 (0x20L): viewModel.applyToAllEquipments
		flag 6 (0x40L): presenter
		flag 7 (0x80L): viewModel
		flag 8 (0x100L): null
	flag mapping end*/
}
