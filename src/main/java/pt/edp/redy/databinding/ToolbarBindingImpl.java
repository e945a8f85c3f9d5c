/*
 * Concrete toolbar binding that copies a SecondaryToolbarData's observable fields onto the start
 * and end buttons, the title text and the layout background. setToolbar and each observable
 * callback only OR a bit into dirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears the bits, reads only the fields whose masks match, and
 * re-registers observers on the current object. It then writes only the affected views. Integer
 * fields hold resource ids resolved through the root view's context; an id of 0 skips the lookup
 * and yields colour 0 or no drawable.
 */
package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import pt.edp.redy.view.utils.ColorDrawableBindingAdapter;
import pt.edp.redy.view.widget.toolbar.SecondaryToolbar.SecondaryToolbarData;

/**
 * Binds a SecondaryToolbarData to the toolbar views. The dirtyFlags bits are 0x1 tint, 0x2
 * textColor, 0x4 backgroundColor, 0x8 endIcon, 0x10 title, 0x20 startIcon, 0x40 a new toolbar
 * object and 0x80 a full refresh. Bits from 0x100 up are set only inside executeBindings.
 * SecondaryToolbar's styles fill the data as: actionIconColor = tint, actionIconRes = text colour,
 * titleColor = background, backIconColor = end icon, backIconRes = start icon.
 */
public class ToolbarBindingImpl extends ToolbarSecondaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root layout from bindingViews[0]; it receives the background colour resolved from the
     * toolbar data's titleColor field.
     */
    @NonNull
    private final ConstraintLayout toolbarLayout;
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with the full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects the 4 tagged views. With no include or id tables, only the tags are
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindingViews) {
        // There are 6 observer slots, one per observable field of the toolbar data. The array
        // slots are: 0 layout, 1 start button, 2 end button, 3 title.
        super(bindingComponent, root, 6
                , (ImageButton) bindingViews[1]
                , (ImageButton) bindingViews[2]
                , (TextView) bindingViews[3]
        );
        this.btnStart.setTag(null);
        this.btnEnd.setTag(null);
        this.toolbarLayout = (ConstraintLayout) bindingViews[0];
        this.toolbarLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Links this binding to the root view so that binding lookups on it return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so the next pass reads all six fields
            // and writes all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays non-zero until executeBindings takes the pending bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the binding id of the toolbar variable
        if (11 == variableId) {
            setToolbar((SecondaryToolbarData) variable);
        } else {
            // Other ids are rejected with false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbar(@Nullable SecondaryToolbarData Toolbar) {
        this.mToolbar = Toolbar;
        synchronized (this) {
            // 0x40 is in every mask. Swapping the toolbar object re-registers all six observers on
            // the new object and refreshes every view; a null toolbar makes each read fall back to
            // 0 or null.
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the toolbar variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 equal the slots passed to updateRegistration below. A true return makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTint((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTextColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelBackground((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelEndIcon((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelStartIcon((ObservableInt) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelTint(ObservableInt ViewModelTint,
            int fieldId) {
        // Any other field id is ignored and requests no rebind; the other five handlers follow the
        // same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(
            ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackground(
            ObservableInt ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndIcon(
            ObservableInt ViewModelEndIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // An end-icon change sets 0x8, which drives both the end button's image and its
                // visibility.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartIcon(
            ObservableInt ViewModelStartIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SecondaryToolbarData Toolbar = this.mToolbar;
        int tintValue;
        boolean tintIsZero;
        int textColor;
        int backgroundColor;
        int endIconValue;
        boolean endIconIsZero;
        int endIconVisibility;
        String titleValue;
        int startIconValue;
        boolean startIconIsZero;

        // 0xff spans every bit that setters and callbacks can store. When nothing is dirty, all
        // locals take their defaults and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 means tint, new object or full refresh. For example, dirtyFlags 0x1
            // matches it but none of 0xc2 to 0xe0, so only the buttons' tint is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt ViewModelTint = null;
                if (Toolbar != null) {
                    ViewModelTint = Toolbar.actionIconColor;
                }
                // Moves observer slot 0 to the current object's field; a null toolbar or field
                // leaves the slot unobserved.
                updateRegistration(0, ViewModelTint);

                if (ViewModelTint != null) {
                    tintValue = ViewModelTint.get();
                } else {
                    tintValue = 0;
                }
                // Records whether a tint id exists; the 0x400 bit set below allows the colour to
                // be resolved only for a non-zero id.
                tintIsZero = (tintValue == 0);

                if ((dirtyFlags & 0xc1L) != 0) {
                    if (tintIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                // These defaults satisfy Java's definite-assignment rule. Each local is read only
                // under the same mask that assigned it.
                tintValue = 0;
                tintIsZero = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt ViewModelTextColor = null;
                if (Toolbar != null) {
                    ViewModelTextColor = Toolbar.actionIconRes;
                }
                updateRegistration(1, ViewModelTextColor);

                int textColorRes = ViewModelTextColor != null ? ViewModelTextColor.get() : 0;
                // Resolves the id against the root view's context. An id of 0 skips the lookup and
                // yields colour 0.
                textColor = textColorRes != 0
                        ? ContextCompat.getColor(getRoot().getContext(), textColorRes) : 0;
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt ViewModelBackground = null;
                if (Toolbar != null) {
                    ViewModelBackground = Toolbar.titleColor;
                }
                updateRegistration(2, ViewModelBackground);

                int backgroundColorRes = ViewModelBackground != null ? ViewModelBackground.get() : 0;
                // Same rule as the text colour: a zero id gives colour 0. The value is then passed
                // to ColorDrawableBindingAdapter.toColorDrawable for the layout background.
                backgroundColor = backgroundColorRes != 0
                        ? ContextCompat.getColor(getRoot().getContext(), backgroundColorRes) : 0;
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt ViewModelEndIcon = null;
                if (Toolbar != null) {
                    // The end button's image id is read from the field named backIconColor and is
                    // resolved as a drawable resource, not as a colour.
                    ViewModelEndIcon = Toolbar.backIconColor;
                }
                updateRegistration(3, ViewModelEndIcon);

                if (ViewModelEndIcon != null) {
                    endIconValue = ViewModelEndIcon.get();
                } else {
                    endIconValue = 0;
                }
                endIconIsZero = (endIconValue == 0);

                if ((dirtyFlags & 0xc8L) != 0) {
                    if (endIconIsZero) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                    }
                }
                // A zero id hides the end button with GONE; any other id shows it.
                if (endIconIsZero) {
                    endIconVisibility = View.GONE;
                } else {
                    endIconVisibility = View.VISIBLE;
                }
            } else {
                endIconValue = 0;
                endIconIsZero = false;
                endIconVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> ViewModelTitle = null;
                if (Toolbar != null) {
                    ViewModelTitle = Toolbar.title;
                }
                updateRegistration(4, ViewModelTitle);

                if (ViewModelTitle != null) {
                    titleValue = ViewModelTitle.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableInt ViewModelStartIcon = null;
                if (Toolbar != null) {
                    // The start image id comes from backIconRes. The start button's visibility is
                    // never changed here, so a zero id only clears its image.
                    ViewModelStartIcon = Toolbar.backIconRes;
                }
                updateRegistration(5, ViewModelStartIcon);

                if (ViewModelStartIcon != null) {
                    startIconValue = ViewModelStartIcon.get();
                } else {
                    startIconValue = 0;
                }
                startIconIsZero = (startIconValue == 0);

                if ((dirtyFlags & 0xe0L) != 0) {
                    if (startIconIsZero) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                startIconValue = 0;
                startIconIsZero = false;
            }
        } else {
            titleValue = null;
            startIconValue = 0;
            tintValue = 0;
            tintIsZero = false;
            endIconVisibility = 0;
            backgroundColor = 0;
            textColor = 0;
            endIconValue = 0;
            endIconIsZero = false;
            startIconIsZero = false;
        }

        // Each lookup runs only when its derived bit shows a non-zero id, so id 0 never reaches
        // ContextCompat. For example, tint id 0 sets 0x800, leaves 0x400 clear, and tintColor
        // stays 0.
        int tintColor = (dirtyFlags & 0x400L) != 0
                ? ContextCompat.getColor(getRoot().getContext(), tintValue) : 0;
        Drawable startIconDrawable = (dirtyFlags & 0x4000L) != 0
                ? ContextCompat.getDrawable(getRoot().getContext(), startIconValue) : null;
        Drawable endIconDrawable = (dirtyFlags & 0x1000L) != 0
                ? ContextCompat.getDrawable(getRoot().getContext(), endIconValue) : null;

        int iconTint;
        if ((dirtyFlags & 0xc1L) != 0) {
            // Both buttons share this tint; with no tint id, colour 0 is applied.
            iconTint = tintIsZero ? 0 : tintColor;
        } else {
            iconTint = 0;
        }

        // Keeps endIconDrawable null when the end icon is clean or its id is 0, so the image write
        // below never uses a value from outside this pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            if (endIconIsZero) {
                endIconDrawable = null;
            }
        } else {
            endIconDrawable = null;
        }

        // Null when the start icon is clean or its id is 0. It is applied only under mask 0xe0,
        // where null clears the image.
        Drawable startIcon = (dirtyFlags & 0xe0L) != 0 ? (startIconIsZero ? null : startIconDrawable) : null;

        if ((dirtyFlags & 0xe0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnStart
                    , startIcon
            );
        }
        // setImageTintList is only available from API 21
        if ((dirtyFlags & 0xc1L) != 0 && getBuildSdkInt() >= 21) {
            this.btnStart.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            // The end button gets the same tint list as the start button.
            this.btnEnd.setImageTintList(Converters.convertColorToColorStateList(iconTint));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnEnd
                    , endIconDrawable
            );
            // Visibility is written together with the image, so a zero id both clears the drawable
            // and hides the button.
            this.btnEnd.setVisibility(endIconVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(toolbarLayout
                    , ColorDrawableBindingAdapter.toColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Title text and title colour use separate masks, so a title change does not resolve
            // the text colour again.
            TextViewBindingAdapter.setText(this.tvTitle
                    , titleValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // A zero colour id sets colour 0 on the title text.
            this.tvTitle.setTextColor(textColor);
        }
    }

}
