/*
 * Custom view hosting the navigation menu: it inflates the menu layout into itself, tags the item
 * buttons with screen ids and fades the menu root in and out. toggleMenu, and onPause through the
 * lifecycle, drive openMenu and closeMenu, which share the animating and menuOpen flags so a
 * request during a fade is dropped. The navigator from setNavigator receives item clicks through
 * the binding and supplies the item to mark activated after each fade, so it must be set before
 * the first fade ends; the state listener hears onOpen and onClose.
 */
package pt.edp.redy.view.widget.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pt.edp.edpc.redy.R;
import pt.edp.redy.callbacks.Trigger;
import pt.edp.redy.databinding.RedyMenuBinding;

public class RedyMenu extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * True while a fade runs; openMenu and closeMenu skip their animation while it is set, and
     * only onAnimationEnd clears it.
     */
    private boolean animating = false;
    /**
     * Flipped when a fade starts, not when it ends, so isMenuOpen reports the target state during
     * the animation.
     */
    private boolean menuOpen = false;
    private int animDuration = 0;
    private RedyMenuBinding binding;
    /**
     * Set by setNavigator; read when each fade ends to restore the activated item.
     */
    private MenuActionListener navigator;
    private MenuStateListener menuListener;

    /**
     * Built from code, no attributes are applied, so the menu root keeps whatever visibility the
     * layout declares.
     */
    public RedyMenu(@NonNull Context context) {
        super(context);
        init();
    }

    public RedyMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        applyAttributes(attrs);
    }

    /**
     * Stores the listener told on each open and close request; with null those calls are skipped.
     */
    public void setMenuActionListener(MenuStateListener listener) {
        this.menuListener = listener;
    }

    private void init() {
        // Inflated with attachToRoot true, so the menu views become children of this FrameLayout;
        // the title shows a placeholder until setUserName replaces it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_menu, this, true);
        binding.setTitle(getContext().getString(R.string.no_content));
        // The items carry the ids that the screens report as their active menu item.
        binding.option1Button.setId(R.id.goto_dashboard);
        binding.option2Button.setId(R.id.goto_energia);
        binding.option3Button.setId(R.id.goto_efficiency_tips);
        binding.option4Button.setId(R.id.goto_devices);
        binding.option5Button.setId(R.id.goto_routines);
        binding.option6Button.setId(R.id.goto_programming);
        binding.option7Button.setId(R.id.goto_alerts);
        // Both fades last the platform's short animation time.
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The value is in pixels.
        setElevation(6);
    }

    /**
     * Only the message counter changes visibility; the menu itself is untouched.
     */
    public void hideContent() {
        binding.messageCounter.setVisibility(View.GONE);
    }

    public void showContent() {
        binding.messageCounter.setVisibility(View.VISIBLE);
    }

    /**
     * The loop visits only attributes set in the XML, so without menuHidden the menu root keeps
     * the layout's visibility.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RedyMenu);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.RedyMenu_menuHidden:
                    boolean hidden = a.getBoolean(attr, true);
                    binding.menuRoot.setVisibility(hidden ? GONE : VISIBLE);
                    break;
            }
        }
        // The TypedArray goes back to the pool and must not be read after this.
        a.recycle();
    }

    private ViewGroup getMenu() {
        return binding.menuRoot;
    }

    public void setUserName(@NonNull String userName) {
        binding.setTitle(userName);
    }

    /**
     * Item clicks reach the navigator through the binding's listener variable; the info button
     * gets its click listener here directly.
     */
    public void setNavigator(@NonNull MenuActionListener navigator) {
        this.navigator = navigator;
        binding.setListener(navigator);
        binding.gotoInfo.setOnClickListener(navigator::onInfoClicked);
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * Leaving the screen fades the menu out with no trigger; this also runs when the menu is
     * already closed, and onClose is still reported then.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        closeMenuWithoutCallback();
    }

    /**
     * Example: closed and idle, a call opens; a second call during that fade sees menuOpen true
     * and calls close, which reports onClose but does not animate because animating is still set.
     */
    public void toggleMenu() {
        if (menuOpen) {
            closeMenuWithoutCallback();
        } else {
            openMenu();
        }
    }

    private void openMenu() {
        MenuStateListener menuListener = this.menuListener;
        // The listener is told before the animating check, so it hears onOpen even when the fade
        // is skipped.
        if (menuListener != null) {
            this.menuListener.onOpen();
        }

        if (!animating) {
            animating = true;
            menuOpen = true;
            // Alpha is set to 0 before the root becomes visible so it does not appear at full
            // opacity for a frame.
            getMenu().setAlpha(0);
            getMenu().setVisibility(View.VISIBLE);

            getMenu().animate()
                    .alpha(1)
                    .setDuration(animDuration)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            logMenuShowing();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clearing the flag here is what lets the next open or close animate.
                            animating = false;
                            restoreActivatedItem();
                        }
                    })
                    .start();
        }
    }

    private void closeMenu(Trigger trigger) {
        MenuStateListener menuListener = this.menuListener;
        if (menuListener != null) {
            this.menuListener.onClose();
        }

        if (!animating) {
            animating = true;
            // menuOpen is cleared at once, so toggleMenu during this fade tries to open, and that
            // open is skipped until the fade ends.
            menuOpen = false;

            getMenu().animate()
                    .alpha(0)
                    .setDuration(animDuration)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            logMenuClosed();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                            // The root leaves the layout only after the fade, and the trigger runs
                            // after that, so its action follows a fully closed menu.
                            getMenu().setVisibility(View.GONE);
                            if (trigger != null) {
                                trigger.onTrigger();
                            }
                            restoreActivatedItemOnClose();
                        }
                    })
                    .start();
        }
    }

    /**
     * Close with no follow-up action; used by toggleMenu and onPause.
     */
    private void closeMenuWithoutCallback() {
        closeMenu(null);
    }

    private void logMenuShowing() {
        timber.log.Timber.i("Menu showing");
    }

    private void logMenuClosed() {
        timber.log.Timber.i("Menu closed");
    }

    /**
     * An id of 0 means no item; any other id must belong to a view inside this menu or
     * findViewById returns null. The Integer is unboxed, so it must not be null.
     */
    private void restoreActivatedItem() {
        int id = navigator.getActivatedItemId();
        if (id != 0) {
            findViewById(id).setActivated(true);
        }
    }

    /**
     * Same lookup as restoreActivatedItem, run after the close fade instead of the open fade.
     */
    private void restoreActivatedItemOnClose() {
        int id = navigator.getActivatedItemId();
        if (id != 0) {
            findViewById(id).setActivated(true);
        }
    }

    public interface MenuActionListener {

        /**
         * Id of the item for the current screen, or 0 for none; it must not be null because
         * RedyMenu unboxes it.
         */
        @IdRes
        Integer getActivatedItemId();

        void onHomeClicked(View view);

        void onEnergyClicked(View view);

        void onTipsClicked(View view);

        void onDevicesClicked(View view);

        void onRoutinesClicked(View view);

        void onProgrammingClicked(View view);

        void onAccountClicked(View view);

        void onAlertsClicked(View view);

        void onInfoClicked(View view);

        void openMedalliaForm(View view);
    }
}
