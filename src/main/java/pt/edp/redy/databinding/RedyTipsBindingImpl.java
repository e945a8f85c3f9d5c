/*
 * Drives the tips screen's visibility from two ObservableBoolean values on the view model,
 * hasRedyTips and loading. Setting the model, invalidating, or either observable firing ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, reads both observables, and re-registers them as local fields 0 and 1 so that later
 * changes reach onFieldChange. It then writes the visibility of the content group and the scroll
 * view, treating a null model or a null observable as false.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.redy.RedyTipsViewModel;
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCard;

public class RedyTipsBindingImpl extends RedyTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts ids at array slots 3 to 10. Slots 1 and 2, the scroll view and the content group,
        // are absent here, so mapBindings finds them by their binding tags; that is why those tags
        // are cleared after mapping.
        sViewsWithIds.put(R.id.card_tariff, 3);
        sViewsWithIds.put(R.id.card_power, 4);
        sViewsWithIds.put(R.id.empty_title, 5);
        sViewsWithIds.put(R.id.empty_subtitle, 6);
        sViewsWithIds.put(R.id.empty_body, 7);
        sViewsWithIds.put(R.id.empty_icon, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.progress_img, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Bit 0x1: hasRedyTips changed, 0x2: loading changed, 0x4: viewModel set, 0x8: invalidate all.
    private long dirtyFlags = -1L;

    public RedyTipsBindingImpl(@Nullable DataBindingComponent bindings,
                               @NonNull View root) {
        // 11 is the array length, for slots 0 through 10.
        this(bindings, root, mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));
    }
    private RedyTipsBindingImpl(DataBindingComponent bindings,
                                View root, Object[] bindingViews) {
        // Two local fields: slot 0 watches hasRedyTips and slot 1 watches loading, matching the
        // ids used in updateRegistration and onFieldChange.
        super(bindings, root, 2
            , (RedyTipCard) bindingViews[4]
            , (RedyTipCard) bindingViews[3]
            , (TextView) bindingViews[7]
            , (ImageView) bindingViews[8]
            , (TextView) bindingViews[6]
            , (TextView) bindingViews[5]
            , (androidx.constraintlayout.widget.Group) bindingViews[2]
            , (ScrollView) bindingViews[1]
            , (FrameLayout) bindingViews[9]
            , (ImageView) bindingViews[10]
        );
        // Clears the binding tags on the tag-mapped views now that they are resolved.
        this.contentGroup.setTag(null);
        this.scrollView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindingViews[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every dependency marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both masks, 0xd and 0xf, so the next pass recomputes both the
            // content group and the scroll view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the field to zero.
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean isVariableSet = true;
        // Only id 10 is accepted and any other id returns false; a value of the wrong type fails
        // the cast.
        if(10 == variableId) {
            setViewModel((RedyTipsViewModel) variableValue);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    public void setViewModel(@Nullable RedyTipsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in mask 0xd, so a new model makes the next pass re-read hasRedyTips as well
            // as loading.
            dirtyFlags |= 0x4L;
        }
        // Reports the variable change to listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones passed to updateRegistration, 0 for hasRedyTips and 1 for
        // loading. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onPrimaryObservableChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondaryObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryObservableChanged(ObservableBoolean androidxDatabindingObservableObservableBoolean, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryObservableChanged(ObservableBoolean androidxDatabindingObservableObservableBoolean, int fieldId) {
        // 0x2 lies outside 0xd, so a loading-only change leaves the content group untouched and
        // recomputes only the scroll view.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock: a change that arrives during this pass sets new bits
            // in the field and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RedyTipsViewModel viewModel = this.viewModel;
        // 0 equals View.VISIBLE, so the scroll view is shown unless a later step sets GONE.
        int scrollViewVisibility = 0;
        ObservableBoolean viewModelHasRedyTips;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsBGroneVISIBLEVISIBLE;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the hasRedyTips, model-set and invalidate-all bits; a loading-only change
            // (0x2) skips this read.
            long hasRedyTipsFlags = dirtyFlags & 0xdL;
            if (hasRedyTipsFlags != 0) {
                if (viewModel != null) {
                    viewModelHasRedyTips = viewModel.getHasRedyTips();
                } else {
                    viewModelHasRedyTips = null;
                }
                // Re-registering moves the listener to the current observable, or drops it when
                // the value is null, so an observable from a replaced model no longer triggers
                // rebinds here.
                updateRegistration(0, viewModelHasRedyTips);

                if (viewModelHasRedyTips != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB = viewModelHasRedyTips.get();
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB = false;
                }
                if(hasRedyTipsFlags != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // The content group is shown only when there are no tips: true gives GONE, while
                // false or a null model gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsBGroneVISIBLEVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            } else {
                // The content group is not written on this path, because 0xd is clear.
                viewModelHasRedyTips = null;
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB = false;
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsBGroneVISIBLEVISIBLE = 0;
            }

            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                // loading is read as a field directly, not through a getter.
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            updateRegistration(1, viewModelLoading);

            if (viewModelLoading != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = viewModelLoading.get();
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
            }
            // 0x10 marks "not loading", which requires reading hasRedyTips below.
            if((dirtyFlags & 0xfL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            viewModelHasRedyTips = null;
            androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsBGroneVISIBLEVISIBLE = 0;
        }
        boolean hideScrollView;
        // The 0x10 bit set above means not loading; only then does hasRedyTips decide the scroll
        // view.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModel != null) {
                // With a null model, the value from the earlier branch (possibly null, which reads
                // as false) is kept.
                viewModelHasRedyTips = viewModel.getHasRedyTips();
            }
            updateRegistration(0, viewModelHasRedyTips);

            if (viewModelHasRedyTips != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB = viewModelHasRedyTips.get();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: loading false and hasRedyTips true give hideScrollView false, so the scroll
            // view stays VISIBLE.
            hideScrollView = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsB;
        } else {
            hideScrollView = false;
        }
        long scrollViewFlags = dirtyFlags & 0xfL;
        if (scrollViewFlags != 0) {
            // Loading overrides the tips flag. Example: loading true and hasRedyTips true still
            // give GONE.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                hideScrollView = true;
            }
            if (scrollViewFlags != 0) {
                if (hideScrollView) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (hideScrollView) {
                scrollViewVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written only when a hasRedyTips-related bit was dirty, so a loading-only change
            // leaves the group as it was.
            this.contentGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasRedyTipsBGroneVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Net rule: the scroll view is visible only when loading is false and hasRedyTips is
            // true.
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }
}
