/*
 * Binds one Alert to a victory list row and sends the row's two button clicks to a handler.
 * Setting the item or the handler records a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes the flags and zeroes them under the lock, then touches only the
 * views whose bits were set. Clicks go through two PositionClickListener instances, which call
 * back into onPositionClick with their source id, and that method reads the current handler at
 * click time.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import pt.com.calrozo.redydata.alert.Alert;
import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.click.PositionClickListener;
import pt.edp.redy.view.efficiency.achievements.victories.ListItemVictoryActionHandler;
import pt.edp.redy.view.utils.ColorDrawableBindingAdapter;

public class ListItemVictoryBindingImpl extends ListItemVictoryBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(pt.edp.edpc.redy.R.id.layout_buttons, 7);
    sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_victory, 8);
    sViewsWithIds.put(pt.edp.edpc.redy.R.id.view, 9);
  }
  /**
   * Bits: 0x1 item, 0x2 handler, 0x4 full pass. Starting at -1 marks everything dirty until
   * invalidateAll in the constructor narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ListItemVictoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemVictoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root SwipeLayout, indexes 1 to 6 are the views with bound expressions, and 7
    // to 9 come from sViewsWithIds.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[7]
        , (SwipeLayout) bindings[0]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[9]
        );
    // mapBindings has already found these views through their tags, so the tags are cleared.
    this.ivEdit.setTag(null);
    this.ivShare.setTag(null);
    this.swipeLayout.setTag(null);
    this.layoutItem.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvDate.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full pass sets only 0x4, but the 0x5 checks in executeBindings also match it, so the
        // item texts and background are refreshed as well.
        mDirtyFlags = 0x4L;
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
    // Each id checked here is the same one the matching setter passes to notifyPropertyChanged.
    // Any other id returns false, telling the caller this layout has no such variable.
    if (3 == variableId) {
      setItem((Alert) variable);
    }
    else if (12 == variableId) {
      setVictory((ListItemVictoryActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Alert Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setVictory(@Nullable ListItemVictoryActionHandler Victory) {
    this.mVictory = Victory;
    synchronized(this) {
      // No view reads the handler, so a pass with only this bit set writes nothing; clicks pick up
      // the new handler directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, because localFieldCount is 0, so there is never a field change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during the pass
    // queues another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String stringMessageDate = null;
    Alert Item = mItem;
    int backgroundColor = 0;
    String stringMessage = null;
    String stringTitle = null;
    ListItemVictoryActionHandler Victory = mVictory;
    java.lang.Boolean itemIsRead = null;

    // 0x5 matches a new item or a full pass. With a null item every string stays null and
    // safeUnbox turns the null isRead into false, so the row shows empty texts on the white
    // background.
    if ((dirtyFlags & 0x5L) != 0) {



        if (Item != null) {
          // read Item.getMessageDate()
          stringMessageDate = Item.getMessageDate();
          // read Item.getMessage()
          stringMessage = Item.getMessage();
          // read Item.getIsRead()
          itemIsRead = Item.getIsRead();
          // read Item.getTitle()
          stringTitle = Item.getTitle();
        }
      // read safeUnbox(Item.getIsRead())
      boolean aItemIsRead = safeUnbox(itemIsRead);
        if((dirtyFlags & 0x5L) != 0) {
          if(aItemIsRead) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }


        // read items use the lighter background, unread ones the white background
        backgroundColor = aItemIsRead ? getColorFromResource(layoutItem, R.color.background_lighter) : getColorFromResource(layoutItem, R.color.background_white);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Listeners are set only on a full pass, because both callbacks are final and never change.
      this.ivEdit.setOnClickListener(mCallback1);
      this.ivShare.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem, ColorDrawableBindingAdapter.toColorDrawable(backgroundColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stringTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, stringMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, stringMessageDate);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int sourceId, View view) {
    // localize variables for thread safety
    // Item
    Alert Item = mItem;
    // Victory != null
    boolean victoryNotNull = false;
    // Victory
    ListItemVictoryActionHandler Victory = mVictory;



    // Source 1 comes from ivEdit and calls pressedDeleteVictory; source 2 comes from ivShare and
    // calls pressedShareVictory. With no handler set the click does nothing; a null item is passed
    // through unchanged.
    switch(sourceId) {
      case 1: {
        // Victory != null
        victoryNotNull = (Victory) != (null);
        // Victory != null
        if (victoryNotNull) {



          Victory.pressedDeleteVictory(Item);
        }
        break;
      }
      case 2: {
        // Victory != null
        victoryNotNull = (Victory) != (null);
        // Victory != null
        if (victoryNotNull) {



          Victory.pressedShareVictory(Item);
        }
        break;
      }
    }
  }
}
