/*
 * Secondary bar for inner screens, built on the platform Toolbar: it inflates its own layout,
 * binds a SecondaryToolbarData of observable fields and forwards the start and end button clicks
 * to an optional listener. XML attributes set the title, the start icon and its color, and one of
 * two styles; the start icon values live in fields so applying a style keeps them. In the layout
 * editor preview, found through isInEditMode, the title and styles also write straight to the
 * views.
 */
package pt.edp.redy.view.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toolbar;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.ToolbarSecondaryBinding;

public class SecondaryToolbar extends Toolbar {

    private ToolbarSecondaryBinding binding;

    private SecondaryToolbarData data;

    /**
     * Start button icon; both styles reapply it, so a style applied after it does not reset it.
     */
    @DrawableRes
    private int backIconRes = R.drawable.ic_arrow_back;

    /**
     * Copied into backIconColor by both styles; 0 until a color attribute is read.
     */
    @DrawableRes
    private int backIconColorRes = 0;

    private SecondaryToolbarListener listener = null;

    public SecondaryToolbar(Context context) {
        super(context);
        initViews();
    }

    public SecondaryToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_secondary, this, true);

        data = new SecondaryToolbarData();
        // Normal style is applied before binding so first values are in place even without a style
        // attribute.
        applyNormalStyle();
        binding.setToolbar(data);
        binding.btnStart.setOnClickListener(this::onBackClicked);
        binding.btnEnd.setOnClickListener(this::onActionClicked);

        // Drops the Toolbar's default content insets on both sides.
        setContentInsetsAbsolute(0, 0);

        setElevation(4);
    }

    private void onBackClicked(View view) {
        // listener starts as null, so clicks are ignored until setListener is called.
        if (listener != null) {
            listener.onBackClicked();
        }
    }

    /**
     * Same null check as the back button.
     */
    private void onActionClicked(View view) {
        if (listener != null) {
            listener.onActionClicked();
        }
    }

    /**
     * Whatever order the attributes arrive in, a style keeps a back icon already read, because
     * both styles reapply backIconRes and backIconColorRes from the fields.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RedySecondaryToolbar);
        final int count = array.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int type = array.getIndex(i);
            switch (type) {
                case R.styleable.RedySecondaryToolbar_secondaryTitle:
                    data.setTitle(array.getString(type));

                    if (isInEditMode()) {
                        binding.tvTitle.setText(array.getString(type));
                    }
                    break;
                case R.styleable.RedySecondaryToolbar_secondaryBackIcon:
                    // Falls back to the arrow icon when the id cannot be read.
                    backIconRes = array.getResourceId(type, R.drawable.ic_arrow_back);
                    data.setBackIconRes(backIconRes);
                    break;
                case R.styleable.RedySecondaryToolbar_secondaryStyle:
                    // Any value other than 0 or 1, including the -1 default, keeps the current
                    // style.
                    int style = array.getInt(type, -1);
                    switch (style) {
                        case 0:
                            applyNormalStyle();
                            break;
                        case 1:
                            applyTransparentStyle();
                            break;
                    }
                    break;
                case R.styleable.RedySecondaryToolbar_secondaryBackIconColor:
                    backIconColorRes = array.getResourceId(type, 0);
                    data.setBackIconColor(backIconColorRes);
                    break;
                default:
                    // Unknown attributes are only logged; the loop keeps going.
                    timber.log.Timber.w("Unsupported attribute");
            }
        }
        array.recycle();
    }

    /**
     * Writes the shared start icon values plus this style's title color and action icon values.
     */
    private void applyNormalStyle() {
        data.setBackIconRes(backIconRes);
        data.setBackIconColor(backIconColorRes);
        data.setTitleColor(R.color.toolbar_background_default);
        data.setActionIconColor(R.color.icon_color_default);
        data.setActionIconRes(R.color.toolbar_text_default);

        // Only in the editor preview are the views set directly; the end button gets the
        // backIconColorRes drawable when that id is nonzero.
        if(isInEditMode()) {
            binding.btnStart.setImageDrawable(ContextCompat.getDrawable(getContext(), backIconRes));
            if (backIconColorRes != 0) {
                binding.btnEnd.setImageDrawable(ContextCompat.getDrawable(getContext(), backIconColorRes));
            }
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.toolbar_text_default));
        }
    }

    /**
     * Differs from the normal style only in the action icon and title color values.
     */
    private void applyTransparentStyle() {
        data.setBackIconRes(backIconRes);
        data.setBackIconColor(backIconColorRes);
        data.setActionIconColor(R.color.icon_color_default);
        data.setActionIconRes(R.color.toolbar_text_red);
        data.setTitleColor(R.color.toolbar_background_transparent);

        if(isInEditMode()) {
            binding.btnStart.setImageDrawable(ContextCompat.getDrawable(getContext(), backIconRes));
            if (backIconColorRes != 0) {
                binding.btnEnd.setImageDrawable(ContextCompat.getDrawable(getContext(), backIconColorRes));
            }
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.toolbar_text_default));
        }
    }

    /**
     * Passing null turns click forwarding off again.
     */
    public void setListener(SecondaryToolbarListener listener) {
        this.listener = listener;
    }

    public static class SecondaryToolbarData {

        public final ObservableInt backIconRes = new ObservableInt();

        public final ObservableInt backIconColor = new ObservableInt();

        public final ObservableBoolean visible = new ObservableBoolean(false);

        public final ObservableField<String> title = new ObservableField<>();

        public final ObservableInt titleColor = new ObservableInt();

        public final ObservableInt actionIconRes = new ObservableInt();

        public final ObservableInt actionIconColor = new ObservableInt();

        protected void setTitle(String title) {
            this.title.set(title);
        }

        void setTitleColor(@ColorRes int colorRes) {
            titleColor.set(colorRes);
        }

        void setBackIconRes(@DrawableRes int iconRes) {
            backIconRes.set(iconRes);
        }

        void setBackIconColor(@DrawableRes int iconColorRes) {
            backIconColor.set(iconColorRes);
        }

        void setActionIconColor(@ColorRes int actionIconColor) {
            this.actionIconColor.set(actionIconColor);
        }

        void setActionIconRes(@ColorRes int actionIconRes) {
            this.actionIconRes.set(actionIconRes);
        }

    }

    /**
     * Both callbacks run only while setListener has supplied a non-null listener.
     */
    public interface SecondaryToolbarListener {

        void onBackClicked();

        void onActionClicked();
    }
}
