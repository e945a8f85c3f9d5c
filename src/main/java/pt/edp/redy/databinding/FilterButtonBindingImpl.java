/*
 * Concrete binding that maps a FilterButton onto the filter button views. The item's icon and
 * label observables drive the icon image and label text, and its pressed flag shows or hides the
 * badge. isSelected() shows or hides the check mark, and clicks on the root are routed back to the
 * item. Setters and observable callbacks only set bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, re-registers observers on
 * the current item, and updates only the views whose mask matches.
 */
package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pt.edp.redy.view.efficiency.house.filter.FilterButton;

public class FilterButtonBindingImpl extends FilterButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout, taken from bindingViews[0]. It has no field in the base class, so it is
     * kept here as the click target.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily and reused for every item; setValue swaps the FilterButton that clicks are
     * forwarded to.
     */
    private OnClickListenerImpl onClickListener;
    /**
     * Bits: 0x1 pressed, 0x2 icon, 0x4 label, 0x8 item, 0x10 full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x10.
     */
    private long dirtyFlags = -1L;

    public FilterButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects the 5 tagged views. Both index tables are null, so no includes or
        // id lookups are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private FilterButtonBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindingViews) {
        // 3 is the number of observables watched: pressed, icon and label. The array slots are
        // fixed by the layout tags: 0 root, 1 check, 2 badge, 3 icon, 4 label.
        super(bindingComponent, root, 3
                , (ImageView) bindingViews[3]
                , (ImageView) bindingViews[2]
                , (ImageView) bindingViews[1]
                , (TextView) bindingViews[4]
        );
        // Drops the tags that identified each view to mapBindings; they are not needed once the
        // views are mapped.
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.checkView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        // Ties this binding to the root view so that later binding lookups on that view find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x10 is in every mask checked by executeBindings, so the
            // next pass rewrites all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the binding id of the item variable
        if (10 == variableId) {
            setItem((FilterButton) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FilterButton Item) {
        this.item = Item;
        synchronized (this) {
            // 0x8 is in every mask. A new item therefore re-reads and re-registers all three
            // observables and re-evaluates both the selection and the click listener.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the item changed; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration in executeBindings. Returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemIcon((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeItemLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole observable
    private boolean onChangeItemVisible(ObservableBoolean ItemVisible,
            int fieldId) {
        // Any other field id is ignored and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIcon(
            ObservableField<Drawable> ItemIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLabel(ObservableField<String> ItemLabel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilterButton Item = this.item;
        int itemVisibleGetValueVISIBLEGONE = 0;
        boolean itemVisibleGetValue = false;
        Drawable itemIconGetValue = null;
        String itemLabelGetValue = null;
        boolean itemSelected = false;
        OnClickListenerImpl itemOnClickListener = null;

        // 0x1f covers every stored bit. For example, after a pressed change dirtyFlags is 0x1: it
        // matches 0x19 (badge) but not 0x1a, 0x1c or 0x18, so only the badge is recomputed and
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean ItemVisible = null;
                if (Item != null) {
                    ItemVisible = Item.pressed;
                }
                // Moves observer slot 0 to the current item's pressed flag. With a null item or
                // flag the slot is left unobserved, so changes to a previous item are no longer
                // heard.
                updateRegistration(0, ItemVisible);


                if (ItemVisible != null) {

                    itemVisibleGetValue = ItemVisible.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (itemVisibleGetValue) {

                        dirtyFlags |= 0x40L;
                    } else {

                        dirtyFlags |= 0x20L;
                    }
                }

                // A null item or null pressed flag leaves the value false, so the badge becomes
                // GONE.
                itemVisibleGetValueVISIBLEGONE = (itemVisibleGetValue) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Drawable> ItemIcon = null;
                if (Item != null) {
                    ItemIcon = Item.iconDrawable;
                }
                updateRegistration(1, ItemIcon);


                if (ItemIcon != null) {
                    itemIconGetValue = ItemIcon.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> ItemLabel = null;
                if (Item != null) {
                    ItemLabel = Item.nameText;
                }
                updateRegistration(2, ItemLabel);


                if (ItemLabel != null) {
                    itemLabelGetValue = ItemLabel.get();
                }
            }
            // isSelected() is not observed. The check mark and the click listener therefore
            // refresh only when the item is set again or all bindings are invalidated.
            if ((dirtyFlags & 0x18L) != 0) {


                if (Item != null) {
                    itemSelected = Item.isSelected();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (itemSelected) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (Item != null) {
                    if (onClickListener == null) {
                        onClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null item, setValue returns the listener itself. With a null item,
                    // itemOnClickListener stays null and the root's click listener is removed
                    // below.
                    itemOnClickListener = onClickListener.setValue(Item);
                }

            }
        }

        // Computed on every pass, but applied only under mask 0x18.
        int itemSelectedViewVISIBLEGONE = itemSelected ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null drawable, from a null item or an empty icon field, clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.iconView
                    , itemIconGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.badgeView.setVisibility(itemVisibleGetValueVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.checkView.setVisibility(itemSelectedViewVISIBLEGONE);
            // Shares mask 0x18 with the check mark because both depend only on the item reference.
            this.rootLayout.setOnClickListener(itemOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.labelView
                    , itemLabelGetValue);
        }
    }

    /**
     * Holds the last item given by setValue and forwards each click, with the clicked view, to
     * that item's setSelected.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FilterButton value;

        public OnClickListenerImpl setValue(FilterButton value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever executeBindings has attached this listener, because it
            // installs the listener only after setValue with a non-null item.
            this.value.setSelected(view);
        }
    }
}
