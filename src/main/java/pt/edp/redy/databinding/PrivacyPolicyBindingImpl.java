/*
 * Keeps the privacy policy screen's views in step with a PrivacyPolicyViewModel. Six observables
 * on the model (hasPrevious, shouldShow, index, pages, the isPdf LiveData and hasNext) each own a
 * local slot 0 to 5 and a dirty bit 0x1 to 0x20, while 0x40 marks a new view model and 0x80 a full
 * invalidation. Change callbacks and setViewModel only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the flags under the lock, re-reads just the
 * values whose masks meet those bits, re-registers listeners on the current observables and pushes
 * alpha, clickability, visibility and counter text to the views.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.privacypolicy.PrivacyPolicyViewModel;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the container is looked up by view id; mapBindings fills the other indices without this
    // table, and index 5 here is the slot read as bindings[5] below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80 so the
   * first executeBindings refreshes everything.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final Group detailsGroup;

  public PrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-element array: index 0 is the root ConstraintLayout and 1 to 5 are
    // the child views handed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the local field count, one per observable slot handled in onFieldChange.
    super(bindingComponent, root, 6
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[3]
        );
    // Tags are cleared once the views are mapped, and invalidateAll at the end schedules the first
    // full bind.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.detailsGroup = (Group) bindings[4];
    this.detailsGroup.setTag(null);
    this.counterText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x80 is inside every mask tested in executeBindings (0xc2, 0xcc, 0xd1, 0xe0), so a
          // full invalidation re-reads all values and rewrites all views.
          mDirtyFlags = 0x80L;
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
    // Id 10 is the same id setViewModel passes to notifyPropertyChanged; any other id is rejected
    // by returning false.
    if (10 == variableId) {
      setViewModel((PrivacyPolicyViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PrivacyPolicyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x40 is also in every mask, so swapping the model refreshes all views and moves the
      // listener registrations onto the new model's observables.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 hasPrevious, 1
    // shouldShow, 2 index, 3 pages, 4 isPdf, 5 hasNext; each cast matches the type registered for
    // that slot.
    switch (localFieldId) {
      case 0 :
        return onFirstEnabledChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onSecondEnabledChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onFirstCountChanged((ObservableInt) object, fieldId);
      case 3 :
        return onSecondCountChanged((ObservableInt) object, fieldId);
      case 4 :
        return onVisibilityChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onThirdEnabledChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onFirstEnabledChanged(ObservableBoolean viewModelHasPrevious, int fieldId) {
    // Only fieldId 0, the whole-value change an observable reports, marks bit 0x1; returning true
    // tells the base class a rebind is needed. The next five handlers repeat this with bits 0x2,
    // 0x4, 0x8, 0x10 and 0x20.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
    return false;
  }
  private boolean onSecondEnabledChanged(ObservableBoolean viewModelShouldShow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
    return false;
  }
  private boolean onFirstCountChanged(ObservableInt viewModelIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
    return false;
  }
  private boolean onSecondCountChanged(ObservableInt viewModelPages, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
    return false;
  }
  private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<Boolean> isPdf, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }
    return false;
  }
  private boolean onThirdEnabledChanged(ObservableBoolean viewModelShowLoading, int fieldId) {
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
      // Copying and zeroing under the lock means a change that arrives during the rebind sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivacyPolicyViewModel viewModel = this.viewModel;
    int detailsGroupVisibility = 0;
    float shouldShowAlpha = 0f;
    String counterTextValue = null;
    boolean isPdfGet = false;
    boolean viewModelShowLoadingGet = false;
    boolean shouldShowGet = false;
    float viewModelShowLoadingAlpha = 0f;
    boolean hasPreviousGet = false;
    boolean isPdfAndHasPrevious = false;

    // 0xff covers all eight change bits; bits from 0x100 upward are set only on the local copy, to
    // record which way each condition went.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc2 is 0x80 | 0x40 | 0x02: full invalidation, a new view model, or a shouldShow change.
        if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean shouldShow = null;
                if (viewModel != null) {
                    // read viewModel.shouldShow
                    shouldShow = viewModel.getShouldShow();
                }
                updateRegistration(1, shouldShow);

                if (shouldShow != null) {
                    // read viewModel.shouldShow.get()
                    shouldShowGet = shouldShow.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(shouldShowGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read viewModel.shouldShow.get() ? 1.0f : 0.5f
            shouldShowAlpha = ((shouldShowGet) ? (1.0f) : (0.5f));
        }

        // 0xcc joins index (0x4) and pages (0x8) with the two global bits; both are read together
        // because they form one string.
        if ((dirtyFlags & 0xccL) != 0) {
                ObservableInt index = null;
                ObservableInt pages = null;
                int indexGet = 0;
                int pagesGet = 0;
                if (viewModel != null) {
                    // read viewModel.index
                    index = viewModel.getIndex();
                    // read viewModel.pages
                    pages = viewModel.getPages();
                }
                updateRegistration(2, index);
                updateRegistration(3, pages);

                if (index != null) {
                    // read viewModel.index.get()
                    indexGet = index.get();
                }
                if (pages != null) {
                    // read viewModel.pages.get()
                    pagesGet = pages.get();
                }

                // read String.valueOf(viewModel.index.get()) + "/" + String.valueOf(viewModel.pages.get())
                String indexText = String.valueOf(indexGet) + "/";
                // With index 2 and pages 5 the text is "2/5"; with no view model or null fields
                // both stay 0, giving "0/0".
                counterTextValue = indexText + String.valueOf(pagesGet);
        }

        // 0xd1 joins isPdf (0x10) with hasPrevious (0x1), since the details group depends on both.
        if ((dirtyFlags & 0xd1L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> isPdf = null;
                if (viewModel != null) {
                    // read viewModel.isPdf
                    isPdf = viewModel.isPdf();
                }
                // LiveData needs its own registration call; safeUnbox on the next line turns a
                // missing or null value into false.
                updateLiveDataRegistration(4, isPdf);

                // read viewModel.isPdf.getValue()
                isPdfGet = ViewDataBinding.safeUnbox(isPdf != null ? isPdf.getValue() : null);
            if((dirtyFlags & 0xd1L) != 0) {
                if(isPdfGet) {
                        // 0x8000 records isPdf as true and is the only trigger for reading
                        // hasPrevious below.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // 0xe0 covers hasNext (0x20); its value drives the first image, not the second.
        if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean viewModelShowLoading = null;
                if (viewModel != null) {
                    // read viewModel.hasNext
                    viewModelShowLoading = viewModel.getHasNext();
                }
                updateRegistration(5, viewModelShowLoading);

                if (viewModelShowLoading != null) {
                    // read viewModel.hasNext.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelShowLoadingGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read viewModel.hasNext.get() ? 1.0f : 0.5f
            viewModelShowLoadingAlpha = ((viewModelShowLoadingGet) ? (1.0f) : (0.5f));
        }
    }

    // hasPrevious is only read while isPdf is true
    if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean hasPrevious = null;
            if (viewModel != null) {
                // read viewModel.hasPrevious
                hasPrevious = viewModel.getHasPrevious();
            }
            // Slot 0 is re-registered only on this path; when isPdf is false the block is skipped
            // and hasPreviousGet stays false.
            updateRegistration(0, hasPrevious);

            if (hasPrevious != null) {
                // read viewModel.hasPrevious.get()
                hasPreviousGet = hasPrevious.get();
            }
    }

    if ((dirtyFlags & 0xd1L) != 0) {
            // read viewModel.isPdf.getValue() ? viewModel.hasPrevious.get() : false
            isPdfAndHasPrevious = ((isPdfGet) ? (hasPreviousGet) : (false));
        if((dirtyFlags & 0xd1L) != 0) {
            if(isPdfAndHasPrevious) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // isPdf true and hasPrevious true give VISIBLE; isPdf false or null, or hasPrevious false,
        // give GONE.
        detailsGroupVisibility = ((isPdfAndHasPrevious) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0xe0L) != 0) {
        // View.setAlpha needs API 11, so on older devices the alpha stays as it was and only
        // clickability follows hasNext: true gives alpha 1.0 and clickable, false gives 0.5 and
        // not clickable.
        if(getBuildSdkInt() >= 11) {
            this.firstImage.setAlpha(viewModelShowLoadingAlpha);
        }
        this.firstImage.setClickable(viewModelShowLoadingGet);
    }
    // The same rule holds for the second image with shouldShow: true gives alpha 1.0 and
    // clickable, false gives 0.5 and not clickable.
    if ((dirtyFlags & 0xc2L) != 0) {
        if(getBuildSdkInt() >= 11) {
            this.secondImage.setAlpha(shouldShowAlpha);
        }
        this.secondImage.setClickable(shouldShowGet);
    }
    // Views are written only for groups whose mask matched, so a change to index alone leaves both
    // images and the details group untouched.
    if ((dirtyFlags & 0xd1L) != 0) {
        this.detailsGroup.setVisibility(detailsGroupVisibility);
    }
    if ((dirtyFlags & 0xccL) != 0) {
        TextViewBindingAdapter.setText(this.counterText, counterTextValue);
    }
  }
}
