/*
 * Connects the message detail views to a MessageDetailActions presenter and a
 * MessageDetailViewModel. Setting either variable ORs a bit into mDirtyFlags and requests a
 * rebind. Changes to four observable fields of the view model reach onFieldChange and set their
 * own bits. executeBindings takes and clears the flags under the lock and reads only the values
 * whose bits are set. It then registers the current observables so later changes keep arriving,
 * and writes text, a drawable or click listeners to the affected views. Two small listener classes
 * forward clicks on back and replyButton to the presenter.
 */
package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blissapplications.android.views.ButtonPlus;
import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.mailbox.detail.MessageDetailActions;
import pt.edp.redy.view.mailbox.detail.MessageDetailViewModel;

/**
 * The view fields, together with the presenter and viewModel fields, are inherited from
 * ActivityMessageDetailNewBinding. This class sets those variables, tracks what changed and pushes
 * the values into the views.
 */
public class MessageDetailBinding extends ActivityMessageDetailNewBinding {

    /**
     * With no included layouts, mapBindings resolves every slot from this hierarchy alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 7-14 of the bindings array. Slot 0 is the root, and slots 1-6 are the
     * tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.activity_name, 9);
        sViewsWithIds.put(R.id.activitySubName, 10);
        sViewsWithIds.put(R.id.delete_wrapper, 11);
        sViewsWithIds.put(R.id.shadow_view, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.upper, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Created on the first pass that has a presenter and reused afterwards; each pass only
     * re-points them at the current presenter.
     */
    private FirstClickListener mFirstListener;
    private SecondClickListener mSecondListener;
    // 0x1-0x8: observed view model fields, 0x10: presenter, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1L;


    /**
     * The array size of 15 is the highest slot index, 14, plus one.
     */
    public MessageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the count of observed local fields, ids 0-3, which matches the cases in
        // onFieldChange and the updateRegistration calls. Each cast takes its view from the slot
        // that the layout or sViewsWithIds assigned.
        super(bindingComponent, root, 4
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (AppBarLayout) bindings[7]
                , (ImageButton) bindings[1]
                , (ButtonPlus) bindings[2]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[13]
                , (ImageView) bindings[12]
                , (TextView) bindings[6]
                , (Toolbar) bindings[8]
                , (LinearLayout) bindings[14]
        );
        // Clears the tags that mapBindings used to find the bound views, leaving those tags free
        // for other uses.
        this.back.setTag(null);
        this.replyButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.body.setTag(null);
        this.attachmentIcon.setTag(null);
        this.attachmentName.setTag(null);
        this.recipients.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs the flags, because 0x40 is part of every mask in
            // executeBindings and already covers any bits that were pending. For example, 0x40 &
            // 0x50 and 0x40 & 0x61 are both non-zero.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id, so a caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 1 is the presenter variable id, 10 the view model's
        if (1 == variableId) {
            setPresenter((MessageDetailActions) variable);
        } else if (10 == variableId) {
            setViewModel((pt.edp.redy.view.mailbox.detail.MessageDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MessageDetailActions Presenter) {
        // presenter
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x10 falls only inside mask 0x50, so a new presenter rebuilds the click
            // listeners and does not re-read the view model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks registered on this binding that variable 1 changed. requestRebind
        // then schedules executeBindings instead of running it right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MessageDetailViewModel ViewModel) {
        // viewModel
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is inside masks 0x61, 0x62, 0x64 and 0x68, so all four observables are
            // re-read from the new view model. 0x20 & 0x50 is 0, so the listeners stay as they
            // are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 title, 1 icon, 2 date and 3 body.
        // Returning false for any other id means nothing was marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelFooter((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // An ObservableField reports set() as a change of property 0, and any other property id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFooter(ObservableField<String> ViewModelFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        String viewModelFooterGet = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        // presenter
        MessageDetailActions presenter = this.presenter;
        pt.edp.redy.view.mailbox.detail.MessageDetailViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelFooter = null;

        FirstClickListener presenterJavaLangObjectNullMPresenterOnCloseClickViewAndroidViewViewJavaLangObjectNull = null;
        SecondClickListener presenterOnDeleteClickListener = null;

        // Mask 0x50 means the presenter changed or a full rebind is due. With a null presenter
        // both locals stay null, and the buttons' listeners are cleared further down.
        if ((dirtyFlags & 0x50L) != 0) {
            if (presenter != null) {
                if (mFirstListener == null) {
                    mFirstListener = new FirstClickListener();
                }
                // setListener returns the instance only for a non-null presenter.
                presenterJavaLangObjectNullMPresenterOnCloseClickViewAndroidViewViewJavaLangObjectNull = mFirstListener.setListener(presenter);

                if (mSecondListener == null) {
                    mSecondListener = new SecondClickListener();
                }
                presenterOnDeleteClickListener = mSecondListener.setListener(presenter);
            }
        }
        // Mask 0x6f is the union of the four field masks below. When only the presenter changed,
        // 0x10 & 0x6f is 0 and the view model is not touched.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Mask 0x61 means the title changed, the view model was replaced, or a full rebind is
            // due.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // This runs even when viewModelTitle is null, which drops the observer on a
                // previous view model's field. A non-null field is observed under id 0 from here
                // on.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // Same pattern as the title, under id 1, so a new drawable set on viewModel.icon
                // sets bit 0x2.
                updateRegistration(1, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.date;
                }
                updateRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }


            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelFooter = viewModel.body;
                }
                updateRegistration(3, viewModelFooter);


                if (viewModelFooter != null) {
                    // read viewModel.footer.get()
                    viewModelFooterGet = viewModelFooter.get();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.back.setOnClickListener(presenterJavaLangObjectNullMPresenterOnCloseClickViewAndroidViewViewJavaLangObjectNull);
            // replyButton receives the listener that calls onDeleteClick, and back receives the
            // one that calls onCloseClick.
            this.replyButton.setOnClickListener(presenterOnDeleteClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view write is guarded by the same mask as its read, so a value is only pushed
            // when it was freshly read in this pass.
            TextViewBindingAdapter.setText(this.body, viewModelFooterGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.attachmentIcon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.attachmentName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.recipients, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations


    public static class FirstClickListener implements View.OnClickListener {
        /**
         * Holds the presenter that clicks are forwarded to. It is replaced on each executeBindings
         * that has a presenter.
         */
        private MessageDetailActions listener;

        public FirstClickListener setListener(MessageDetailActions listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller clear the view's click listener
            // instead of attaching a forwarder with nothing behind it.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through to the presenter unchanged.
            this.listener.onCloseClick(arg0);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private MessageDetailActions listener;

        public SecondClickListener setListener(MessageDetailActions listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onDeleteClick; this instance is attached to replyButton.
            this.listener.onDeleteClick(arg0);
        }
    }
}
