/*
 * Main app bar: it inflates the toolbar layout into itself and drives it through a ToolbarData of
 * observable fields bound into that layout, so most setters change fields rather than views. Two
 * styles, chosen by XML attribute, set the colors and decide whether the start button reports a
 * back click or the screen's own option; the style's background is remembered so setMenuMode can
 * restore it. setMenuMode swaps between the menu-open look, with back button and texts hidden on a
 * transparent background, and the normal look, playing one of two frame animations on the menu
 * button.
 */
package pt.edp.redy.view.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.ToolbarMainBinding;

public class RedyToolbar extends Toolbar {

    private ToolbarMainBinding binding;

    /**
     * Holds resource ids for colors and drawables rather than resolved values.
     */
    private ToolbarData data;

    private AnimationDrawable showIcon;

    private AnimationDrawable hideIcon;

    private ToolbarListener listener;

    @ColorRes
    private int backgroundColorRes = 0;

    private boolean menuVisible = false;

    /**
     * Last value passed to setMenuMode; bindViews reads it to choose the first icon.
     */
    private boolean iconHidden = false;

    /**
     * Set by hideSubtitle so setMenuMode leaves tvTitle hidden.
     */
    private boolean subtitleHidden = false;

    /** In the back style the icon button goes back; in the menu style it is the screen's own option. */
    private boolean backStyle = false;

    public RedyToolbar(Context context) {
        super(context);
        bindViews();
    }

    public RedyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        applyAttributes(attrs);
    }

    private void bindViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_main, this, true);
        data = new ToolbarData();
        // Menu style is applied before binding, so the layout starts with default colors even when
        // no style attribute is given.
        applyMenuStyle(data);
        binding.setToolbar(data);

        // Both drawables must be animation lists, or these casts fail.
        showIcon = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.btn_menu);
        hideIcon = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.btn_menu_reverse);

        // The menu button becomes each drawable's callback so frame changes redraw it.
        showIcon.setCallback(getMenuButton());
        hideIcon.setCallback(getMenuButton());

        getMenuButton().setImageDrawable(iconHidden ? hideIcon : showIcon);

        // Both are stopped so the icon rests on a frame until setMenuMode starts one.
        showIcon.stop();
        hideIcon.stop();

        getMenuButton().setOnClickListener(this::onMenuClicked);
        binding.btnBack.setOnClickListener(this::onBackClicked);

        // Removes the default content insets
        setContentInsetsAbsolute(0, 0);

        setElevation(6);
        binding.btnMenu.setElevation(5);
        binding.btnBack.setElevation(5);
        binding.tvSubtitle.setElevation(5);
        binding.tvTitle.setElevation(5);
    }

    /**
     * listener is not null-checked, so setListener must be called before clicks arrive.
     */
    private void onMenuClicked(View view) {
        listener.onMenuClicked();
    }

    /**
     * In back style the button reports back; otherwise it reports the screen's option, which
     * listeners may leave as the default no-op.
     */
    private void onBackClicked(View view) {
        if (backStyle) {
            listener.onBackClicked();
        } else {
            listener.onSupportOption();
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RedyToolbar);
        final int count = array.getIndexCount();
        // Defaults for absent attributes; they are written after the loop and so override the
        // colors a style attribute set. Example: style 1 sets red text, but without
        // redyToolbarTextColor setTextColor afterwards puts back toolbar_text_default.
        int textColorRes = R.color.toolbar_text_default;
        int backIconRes = 0;
        int iconColor = R.color.icon_color_default;

        int type;
        for (int i = 0; i < count; ++i) {
            type = array.getIndex(i);
            switch (type) {
                case R.styleable.RedyToolbar_redyToolbarIconColor:
                    iconColor = array.getResourceId(type, 0);
                    break;
                case R.styleable.RedyToolbar_redyToolbarTextColor:
                    textColorRes = array.getResourceId(type, R.color.toolbar_text_default);
                    break;
                case R.styleable.RedyToolbar_redyToolbarTitle:
                    data.title.set(array.getString(type));
                    break;
                case R.styleable.RedyToolbar_redyToolbarIcon:
                    backIconRes = array.getResourceId(type, 0);
                    break;
                case R.styleable.RedyToolbar_redyToolbarStyle:
                    // type is reused for the style value; the next iteration reloads it from
                    // getIndex, so the loop is unaffected. Values other than 0 and 1 keep the
                    // current style.
                    type = array.getInt(type, -1);
                    switch (type) {
                        case 0:
                            applyMenuStyle(data);
                            break;
                        case 1:
                            applyBackStyle(data);
                            break;
                    }
                    break;
                default:
            }
        }

        data.setTextColor(textColorRes);
        // With no icon attribute the icon resource becomes 0.
        data.setMenuIconRes(backIconRes);
        data.setIconColor(iconColor);
        array.recycle();
    }

    /**
     * Sets the icon resource, not the title.
     */
    public void setTitleResource(@DrawableRes int iconRes) {
        data.setMenuIconRes(iconRes);
    }

    /**
     * Sets the icon and its color.
     */
    public void setTitleAndSubtitleColor(@DrawableRes int iconRes, @ColorRes int iconColorRes) {
        data.setMenuIconRes(iconRes);
        data.setIconColor(iconColorRes);
    }

    private ImageButton getMenuButton() {
        return binding.btnMenu;
    }

    /**
     * Only the divider's visibility changes; the menu button itself is not touched.
     */
    public void showMenuButton() {
        binding.viewDivider.setVisibility(VISIBLE);
    }

    public void hideMenuButton() {
        binding.viewDivider.setVisibility(GONE);
    }

    public void setTitle(String value) {
        data.title.set(value);
    }

    /**
     * Shows tvTitle and clears the hidden flag, so later setMenuMode calls toggle it again.
     */
    public void setSubtitle(String value) {
        binding.tvTitle.setVisibility(VISIBLE);
        data.subtitle.set(value);
        subtitleHidden = false;
    }

    public void hideSubtitle() {
        subtitleHidden = true;
        binding.tvTitle.setVisibility(GONE);
    }

    public void setSubtitleColor(int colorRes) {
        data.setSubtitleColor(colorRes);
    }

    public void setTitleColor(int colorRes) {
        data.setTextColor(colorRes);
    }

    /**
     * The title goes into ToolbarData instead of the inherited Toolbar title.
     */
    @Override
    public void setTitle(@StringRes int resId) {
        data.title.set(getContext().getString(resId));
    }

    /**
     * Also records backgroundColorRes, which setMenuMode(false) reapplies.
     */
    private void applyMenuStyle(ToolbarData data) {
        backStyle = false;
        backgroundColorRes = R.color.toolbar_background_default;
        data.setBackgroundColor(R.color.toolbar_background_default);
        data.setTextColor(R.color.toolbar_text_default);
        data.setSubtitleColor(R.color.toolbar_text_default);
        data.setIconColor(R.color.icon_color_default);
    }

    private void applyBackStyle(ToolbarData data) {
        backStyle = true;
        backgroundColorRes = R.color.toolbar_background_transparent;
        data.setBackgroundColor(R.color.toolbar_background_transparent);
        data.setTextColor(R.color.toolbar_text_red);
        data.setSubtitleColor(R.color.toolbar_text_red);
        data.setIconColor(R.color.icon_color_default);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * With true the back button, tvSubtitle and, unless hideSubtitle was called, tvTitle become
     * INVISIBLE, keeping their space; the show animation plays and the background turns
     * transparent. With false this is reversed, using the hide animation and the style's
     * background.
     */
    public void setMenuMode(boolean show) {
        iconHidden = show;
        if (iconHidden) {
            binding.btnBack.setVisibility(INVISIBLE);
            binding.tvSubtitle.setVisibility(INVISIBLE);
            if (!subtitleHidden) {
                binding.tvTitle.setVisibility(INVISIBLE);
            }
            getMenuButton().setImageDrawable(showIcon);
            // Stopping first makes start replay from the first frame when the animation already
            // ran.
            showIcon.stop();
            showIcon.start();
            data.setBackgroundColor(android.R.color.transparent);
        } else {
            binding.btnBack.setVisibility(VISIBLE);
            binding.tvSubtitle.setVisibility(VISIBLE);
            if (!subtitleHidden) {
                binding.tvTitle.setVisibility(VISIBLE);
            }
            getMenuButton().setImageDrawable(hideIcon);
            hideIcon.stop();
            hideIcon.start();
            data.setBackgroundColor(backgroundColorRes);
        }
    }

    /**
     * Lets layouts set android:text on this view; the value becomes the title.
     */
    @BindingAdapter("android:text")
    public static void setText(RedyToolbar toolbar, String text) {
        toolbar.data.title.set(text);
    }

    /**
     * Implementers must handle menu and back clicks; the start button's option click is optional.
     */
    public interface ToolbarListener {
        void onMenuClicked();

        void onBackClicked();

        /** The toolbar's icon was clicked (e.g. "+" on the routines list). */
        default void onSupportOption() {
        }
    }

    public static class ToolbarData {

        public final ObservableField<String> title = new ObservableField<>();

        public final ObservableField<String> subtitle = new ObservableField<>();

        public final ObservableInt backgroundColor = new ObservableInt();

        public final ObservableInt textColor = new ObservableInt();

        public final ObservableInt subtitleColor = new ObservableInt();

        /**
         * Stays 0 when no icon attribute or setter supplied one.
         */
        public final ObservableInt menuIconRes = new ObservableInt();

        public final ObservableInt iconColor = new ObservableInt();

        void setBackgroundColor(@ColorRes int resId) {
            backgroundColor.set(resId);
        }

        void setTextColor(@ColorRes int resId) {
            textColor.set(resId);
        }

        void setSubtitleColor(@ColorRes int resId) {
            subtitleColor.set(resId);
        }

        void setMenuIconRes(@DrawableRes int resId) {
            menuIconRes.set(resId);
        }

        void setIconColor(@ColorRes int resId) {
            iconColor.set(resId);
        }
    }
}
