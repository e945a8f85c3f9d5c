/*
 * Settings row that inflates its bound layout into itself and takes title, label and type from XML
 * attributes. The type decides which parts stay visible and which listener is attached. Row clicks
 * and switch toggles go to the current ActionHandler; initView installs one that only logs a
 * warning, and setActionHandler replaces it.
 */
package pt.edp.redy.view.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.SettingsCardBinding;
import pt.edp.redy.utils.ResourceHelper;

public class SettingsCard extends FrameLayout {

    private SettingsCardBinding binding;

    private ActionHandler actionHandler = null;

    public SettingsCard(@NonNull Context context) {
        super(context);
        // This constructor reads no attributes, so no type is applied and neither the row nor the
        // switch gets a listener.
        initView();
    }

    public SettingsCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because attribute handling writes into the binding's views.
        initView();
        readAttributes(attrs);
    }

    @Override
    public int getMinimumHeight() {
        // 61dp converted to pixels at the current density; for example, 122 px at density 2.0.
        return (int) ResourceHelper.convertDpToPx(getContext(), 61f);
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_settings_card, this, true);

        setActionHandler(new ActionHandler() {
            @Override
            public void onClick(View view) {
                timber.log.Timber.w("Silent onClick");
            }

            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                timber.log.Timber.w("Silent check");
            }
        });
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsCard);

        int count = ta.getIndexCount();
        // Only attributes actually set in XML are visited; case values are indices into
        // R.styleable.SettingsCard.
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);

            switch (attr) {
                case R.styleable.SettingsCard_settingsTitle:
                    binding.txtTitle.setText(ta.getString(attr));
                    break;

                case R.styleable.SettingsCard_settingsType:
                    // -1 is the fallback value, and applyType rejects it.
                    applyType(ta.getInt(attr, -1));
                    break;

                case R.styleable.SettingsCard_settingsLabel:
                    binding.txtLabel.setText(ta.getString(attr));
                    break;

                default:
                    // Attributes with no matching case are logged and skipped, and inflation
                    // continues.
                    timber.log.Timber.e("Unable to handle attribute %d", attr);
            }
        }

        ta.recycle();
    }

    private void applyType(int type) {
        // -1 throws and so aborts inflation. Values other than 0, 1 and 2 match no case and leave
        // the layout as inflated.
        if (type == -1) {
            throw new RuntimeException("Unsupported type");
        }
        switch (type) {
            case 0:
                // Case 0 hides the state area and leaves an inert row that shows the title and
                // label.
                binding.stateWrapper.setVisibility(GONE);
                binding.root.setClickable(false);
                binding.root.setFocusable(false);
                break;

            case 1:
                binding.stateWrapper.setVisibility(GONE);
                binding.txtLabel.setVisibility(GONE);
                binding.root.setClickable(false);
                binding.root.setFocusable(false);

                // Resolves the theme's selectableItemBackground to a drawable id, giving the row
                // touch feedback.
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                        outValue, true);
                binding.root.setBackgroundResource(outValue.resourceId);

                // setOnClickListener turns clickable back on, so despite the setClickable(false)
                // above, the whole row reports clicks.
                binding.root.setOnClickListener(this::onRowClicked);
                break;

            case 2:
                binding.txtLabel.setVisibility(GONE);
                binding.root.setClickable(false);
                binding.root.setFocusable(false);
                // Only the switch listens here; each toggle reaches the handler with the new
                // checked state.
                binding.switchPush.setOnCheckedChangeListener(this::onSwitchToggled);
                break;
        }
    }

    private void onRowClicked(View v) {
        // The card itself is passed rather than the inner root view, so a handler shared by
        // several cards can tell them apart.
        actionHandler.onClick(SettingsCard.this);
    }

    private void onSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        actionHandler.onCheckedChanged(SettingsCard.this, isChecked);
    }

    public void setActionHandler(ActionHandler actionHandler) {
        // The stored handler is called on every event without a null check.
        this.actionHandler = actionHandler;
    }

    public interface ActionHandler {
        void onClick(View view);

        void onCheckedChanged(View view, boolean isChecked);
    }

}
