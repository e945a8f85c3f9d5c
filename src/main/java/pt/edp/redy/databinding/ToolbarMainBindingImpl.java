/*
 * Binds a RedyToolbar.ToolbarData to the toolbar_main views: the back button's icon and tint, the
 * background, and the title and subtitle with their colours. setToolbar sets the 0x80 bit. Each
 * observable member, once registered in executeBindings, reports changes through onFieldChange,
 * which sets that member's own bit. executeBindings takes the flags under the lock, re-reads and
 * re-registers only the members whose bit, the toolbar bit or the full-pass bit is set, and writes
 * only the matching views. Colour and drawable values are resource ids, resolved against the root
 * view's context.
 */
package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.redy.view.utils.ColorDrawableBindingAdapter;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public class ToolbarMainBindingImpl extends ToolbarMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no bound expressions; their slots 4 to 6 become flContainer,
    // btnMenu and viewDivider in the constructor.
    sViewsWithIds.put(pt.edp.edpc.redy.R.id.frameLayout, 4);
    sViewsWithIds.put(pt.edp.edpc.redy.R.id.menuButton, 5);
    sViewsWithIds.put(pt.edp.edpc.redy.R.id.message_counter, 6);
  }
  /**
   * Bits: 0x1 iconColor, 0x2 menuIconRes, 0x4 subtitleColor, 0x8 backgroundColor, 0x10 textColor,
   * 0x20 title, 0x40 subtitle, 0x80 the toolbar variable, 0x100 full pass. Bits from 0x200 up only
   * exist inside one pass.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ToolbarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven observable slots, numbered 0 to 6, match the updateRegistration calls and the cases in
    // onFieldChange.
    super(bindingComponent, root, 7
        , (ImageButton) bindings[3]
        , (FrameLayout) bindings[4]
        , (ImageButton) bindings[5]
        , (View) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.btnBack.setTag(null);
    // The root ConstraintLayout has no public field, so it is kept here to receive the background
    // colour.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 alone is enough for a full pass, because every group mask in executeBindings
        // includes it.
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
    // Id 11 is the one setToolbar passes to notifyPropertyChanged; any other id returns false,
    // telling the caller this layout has no such variable.
    if (11 == variableId) {
      setToolbar((RedyToolbar.ToolbarData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbar(@Nullable RedyToolbar.ToolbarData Toolbar) {
    this.mToolbar = Toolbar;
    synchronized(this) {
      // Every group mask contains 0x80, so a new toolbar makes the next pass re-read and
      // re-register all seven members from it.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. For example, slot 3 holds
    // backgroundColor, lands in onChangeToolbarCenterTint and sets 0x8. Returning true requests a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLeftVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeToolbarRightVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeToolbarLeftTint((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeToolbarCenterTint((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeToolbarRightTint((androidx.databinding.ObservableInt) object, fieldId);
      case 5 :
        return onChangeToolbarTitle((androidx.databinding.ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeToolbarSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLeftVisibility(androidx.databinding.ObservableInt ToolbarLeftVisibility, int fieldId) {
    // fieldId 0 is the whole-value change that an ObservableInt or ObservableField reports when
    // set; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarRightVisibility(androidx.databinding.ObservableInt ToolbarRightVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarLeftTint(androidx.databinding.ObservableInt ToolbarLeftTint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarCenterTint(androidx.databinding.ObservableInt ToolbarCenterTint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarRightTint(androidx.databinding.ObservableInt ToolbarRightTint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarTitle(androidx.databinding.ObservableField<String> ToolbarTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarSubtitle(androidx.databinding.ObservableField<String> ToolbarSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock is held only for the swap, so observables or setters that fire during the pass set
    // fresh bits for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt toolbarBackIconTint = null;
    androidx.databinding.ObservableInt toolbarBackIcon = null;
    androidx.databinding.ObservableInt toolbarSubtitleColor = null;
    androidx.databinding.ObservableInt toolbarBackgroundColor = null;
    androidx.databinding.ObservableInt toolbarTitleColor = null;
    androidx.databinding.ObservableField<String> toolbarTitle = null;
    androidx.databinding.ObservableField<String> toolbarSubtitle = null;
    int backIconTintRes = 0;
    boolean noBackIconTint = false;
    int backIconRes = 0;
    boolean noBackIcon = false;
    boolean btnBackClickable = false;
    int btnBackVisibility = 0;
    int subtitleTextColor = 0;
    int backgroundColor = 0;
    int titleTextColor = 0;
    String toolbarTitleGet = null;
    String toolbarSubtitleGet = null;
    RedyToolbar.ToolbarData toolbar = mToolbar;

    if ((dirtyFlags & 0x1ffL) != 0) {


      // 0x181 is the icon colour bit plus the toolbar and full-pass bits; each group below is
      // guarded the same way, by its own bit plus 0x180.
      if ((dirtyFlags & 0x181L) != 0) {

        if (toolbar != null) {
          // read toolbar.backIconTint
          toolbarBackIconTint = toolbar.iconColor;
        }
        // Registering slot 0 with the current observable replaces the earlier one, and a null
        // toolbar or member removes the listener, so old objects stop triggering rebinds.
        updateRegistration(0, toolbarBackIconTint);


        if (toolbarBackIconTint != null) {
          // read toolbar.backIconTint.get()
          backIconTintRes = toolbarBackIconTint.get();
        }


        // a tint resource of 0 leaves the back button untinted
        noBackIconTint = backIconTintRes == 0;
        // Example: an iconColor of 0 sets 0x4000, so no colour is looked up and the tint list is
        // cleared below; any other id sets 0x2000 and is resolved to a colour.
        if((dirtyFlags & 0x181L) != 0) {
          if(noBackIconTint) {
              dirtyFlags |= 0x4000L;
          }
          else {
              dirtyFlags |= 0x2000L;
          }
        }
      }

      if ((dirtyFlags & 0x182L) != 0) {

        if (toolbar != null) {
          // read toolbar.backIcon
          toolbarBackIcon = toolbar.menuIconRes;
        }
        updateRegistration(1, toolbarBackIcon);


        if (toolbarBackIcon != null) {
          // read toolbar.backIcon.get()
          backIconRes = toolbarBackIcon.get();
        }


        // a drawable resource of 0 hides the back button
        noBackIcon = backIconRes == 0;
        btnBackClickable = !noBackIcon;
        // Example: a menuIconRes of 0 makes the button GONE (8), not clickable and not focusable,
        // with no drawable. A non-zero id makes it VISIBLE (0) and clickable, and sets 0x200 so
        // the drawable is loaded below.
        if((dirtyFlags & 0x182L) != 0) {
          if(noBackIcon) {
              dirtyFlags |= 0x400L | 0x1000L;
          }
          else {
              dirtyFlags |= 0x200L | 0x800L;
          }
        }
        btnBackVisibility = noBackIcon ? 8 : 0;
      }

      if ((dirtyFlags & 0x184L) != 0) {

        if (toolbar != null) {
          // read toolbar.subtitleColor
          toolbarSubtitleColor = toolbar.subtitleColor;
        }
        updateRegistration(2, toolbarSubtitleColor);


        int subtitleColorRes = toolbarSubtitleColor != null ? toolbarSubtitleColor.get() : 0;
        subtitleTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), subtitleColorRes);
      }

      if ((dirtyFlags & 0x190L) != 0) {

        if (toolbar != null) {
          // read toolbar.titleColor
          toolbarTitleColor = toolbar.textColor;
        }
        updateRegistration(4, toolbarTitleColor);


        int titleColorRes = toolbarTitleColor != null ? toolbarTitleColor.get() : 0;
        titleTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), titleColorRes);
      }

      if ((dirtyFlags & 0x188L) != 0) {

        if (toolbar != null) {
          // read toolbar.backgroundColor
          toolbarBackgroundColor = toolbar.backgroundColor;
        }
        updateRegistration(3, toolbarBackgroundColor);


        int backgroundColorRes = toolbarBackgroundColor != null ? toolbarBackgroundColor.get() : 0;
        backgroundColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), backgroundColorRes);
      }

      if ((dirtyFlags & 0x1a0L) != 0) {

        if (toolbar != null) {
          // read toolbar.title
          toolbarTitle = toolbar.title;
        }
        updateRegistration(5, toolbarTitle);


        // With no toolbar or no title observable the text stays null, and setText then leaves
        // tvTitle empty.
        if (toolbarTitle != null) {
          // read toolbar.title.get()
          toolbarTitleGet = toolbarTitle.get();
        }
      }

      if ((dirtyFlags & 0x1c0L) != 0) {

        if (toolbar != null) {
          // read toolbar.subtitle
          toolbarSubtitle = toolbar.subtitle;
        }
        updateRegistration(6, toolbarSubtitle);


        if (toolbarSubtitle != null) {
          // read toolbar.subtitle.get()
          toolbarSubtitleGet = toolbarSubtitle.get();
        }
      }
    }
    // The drawable and the tint colour are looked up only when this pass set 0x200 or 0x2000, so a
    // resource id of 0 is never resolved here.
    Drawable btnBackDrawable = (dirtyFlags & 0x200L) != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), backIconRes) : null;
    int backIconTintColor = (dirtyFlags & 0x2000L) != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), backIconTintRes) : 0;
    // Forces no drawable when the icon group was not evaluated or the icon is 0; the drawable is
    // applied only under the same 0x182 check.
    if ((dirtyFlags & 0x182L) == 0 || noBackIcon) {
      btnBackDrawable = null;
    }
    Integer btnBackTint = null;
    // A null tint means the tint list is cleared rather than set, leaving the drawable's own
    // colours.
    if ((dirtyFlags & 0x181L) != 0 && !noBackIconTint) {
      btnBackTint = Integer.valueOf(backIconTintColor);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      this.btnBack.setClickable(btnBackClickable);
      this.btnBack.setFocusable(btnBackClickable);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnBack, btnBackDrawable);
      this.btnBack.setVisibility(btnBackVisibility);
    }
    // image tint lists need API 21
    if ((dirtyFlags & 0x181L) != 0 && getBuildSdkInt() >= 21) {

      this.btnBack.setImageTintList(btnBackTint != null ? androidx.databinding.adapters.Converters.convertColorToColorStateList(btnBackTint) : null);
    }
    if ((dirtyFlags & 0x188L) != 0) {

      // ColorDrawableBindingAdapter turns the resolved colour int into a drawable for the root
      // layout's background.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, ColorDrawableBindingAdapter.toColorDrawable(backgroundColor));
    }
    // Text and colour are written under separate masks, so a change to the title colour does not
    // rewrite the title text, and the reverse.
    if ((dirtyFlags & 0x1a0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarTitleGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      this.tvTitle.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, toolbarSubtitleGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      this.tvSubtitle.setTextColor(subtitleTextColor);
    }
  }
}
