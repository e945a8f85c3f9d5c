/*
 * Feeds a RecyclerView a list of devices, each shown as one of three row kinds: a generic
 * switch-and-power row, a thermostat row, or a temperature-sensor row. setItems classifies every
 * device into a parallel viewTypes list. getItemViewType reads that list, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder lets the holder fill it in. Every holder
 * forwards row clicks to the navigator so the device detail can open. Generic rows also report
 * user switch toggles to it and then show a progress indicator. Rows fade in the first time their
 * position is reached.
 */
package pt.edp.redy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType;
import pt.com.calrozo.redydata.constants.StateVarName;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.StateVariable;
import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.ui.views.SensorOnlineView;
import pt.edp.redy.ui.views.SensorTemperatureIconView;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.equipments.menu.list.DeviceListFragmentNavigator;
import pt.edp.redy.view.utils.PowerFormatter;

public class DeviceListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Highest position that has already played the fade-in. It starts at -1 so position 0 animates
     * on first bind. Neither setItems nor clearItems resets it.
     */
    private int lastAnimatedPosition = -1;
    private List<Device> items = new ArrayList<>();

    /**
     * Kept parallel to items: viewTypes.get(i) is the row type for items.get(i). Both lists are
     * cleared and refilled together, so their sizes stay equal.
     */
    private List<Integer> viewTypes = new ArrayList<>();

    /**
     * Row kind codes produced by setItems, returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    private static final int TYPE_DEVICE = 0;
    private static final int TYPE_THERMOSTAT = 1;
    private static final int TYPE_TEMPERATURE = 2;

    /**
     * Receives switch toggles and row clicks. The click handlers check it for null before calling
     * it.
     */
    private DeviceListFragmentNavigator listener;

    public DeviceListRecyclerViewAdapter(DeviceListFragmentNavigator listener) {
        this.listener = listener;
    }

    @Override
    public @org.jetbrains.annotations.NotNull
    RecyclerView.ViewHolder onCreateViewHolder(final @org.jetbrains.annotations.NotNull ViewGroup parent, final int viewType) {

        // Any viewType other than thermostat or temperature falls through to the generic device
        // row, so TYPE_DEVICE needs no branch of its own.
        if (viewType == TYPE_THERMOSTAT) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_sensor_thermostat, parent, false);
            return new ThermostatViewHolder(v);
        }

        if (viewType == TYPE_TEMPERATURE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_sensor_temperature, parent, false);

            return new TemperatureViewHolder(v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_device, parent, false);

        return new DeviceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final @org.jetbrains.annotations.NotNull RecyclerView.ViewHolder holder, int position) {

        final Device item = items.get(position);

        // The holder's class picks the bind path. onCreateViewHolder already chose that class from
        // this position's view type.
        if (holder instanceof ThermostatViewHolder) {
            ((ThermostatViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof TemperatureViewHolder) {
            ((TemperatureViewHolder) holder).bind(items.get(position));
        } else {
            DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            viewHolder.bind(item);
        }

        animateItem(holder.itemView, position);
    }

    private void animateItem(View view, int position) {
        // Only positions beyond any seen so far animate. Scrolling through 0..5 fades in each row,
        // but scrolling back to 3 does not, since 3 ≤ 5.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));

            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties both parallel lists and redraws. The fade-in high-water mark is kept.
     */
    public void clearItems() {
        items.clear();
        viewTypes.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items and viewTypes in lockstep from the given list. Unlike clearItems, it leaves
     * change notification to the caller.
     */
    public void setItems(final List<Device> DEVICEList) {
        items.clear();
        viewTypes.clear();

        for (Device device : DEVICEList) {
            items.add(device);

            // Order matters: the HVAC check comes first, so a device that is HVAC and also passes
            // a later test still gets the generic row with its switch.
            if (device.isHvac()) {
                viewTypes.add(TYPE_DEVICE);
            } else if (device.isThermostat()) {
                viewTypes.add(TYPE_THERMOSTAT);
            } else if (device.isTemperatureDevice()) {
                viewTypes.add(TYPE_TEMPERATURE);
            } else {
                viewTypes.add(TYPE_DEVICE);
            }
        }
    }

    /**
     * Returns the backing list itself. Edits made through it do not touch viewTypes.
     */
    public List<Device> getItems() {
        return items;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final DeviceInitialsView initials;
        final SwitchCompat switchView;
        final View switchProgress;
        /**
         * Device currently shown. It is replaced on every bind because holders are recycled, and
         * the switch and click handlers read it at event time.
         */
        Device device;
        /**
         * Created once per holder so bind can detach it before setChecked and reattach it
         * afterwards. This keeps restored switch states from being reported as user toggles.
         */
        CompoundButton.OnCheckedChangeListener checkedListener;
        final View stateWrapper;
        final TextView activePower;
        final View outOfOrderIcon;
        final TextView moduleType;

        public DeviceViewHolder(View view) {
            super(view);

            initials = (DeviceInitialsView) view.findViewById(R.id.initials);
            name = (TextView) view.findViewById(R.id.module_name);

            stateWrapper = view.findViewById(R.id.state_wrapper);
            switchView = (SwitchCompat) view.findViewById(R.id.switch_device);
            switchProgress = view.findViewById(R.id.switch_device_progress);
            outOfOrderIcon = view.findViewById(R.id.switch_device_out_of_order);
            // The progress indicator starts hidden. It appears only after a user toggle and is
            // hidden again by the next bind of a switch row.
            switchProgress.setVisibility(View.GONE);

            checkedListener = (buttonView, isChecked) -> {

                onSwitchChanged(buttonView, isChecked);
            };

            activePower = (TextView) view.findViewById(R.id.active_power);
            moduleType = (TextView) view.findViewById(R.id.module_type);
        }

        @org.jetbrains.annotations.NotNull
        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }

        private void onSwitchChanged(final CompoundButton buttonView, final boolean isChecked) {

            // The local model is updated first (relay state, power colour, active flag) so the row
            // reflects the choice at once. The listener is then told, and the switch is swapped
            // for progress until the row is bound again.
            if (device != null) {
                device.setRelayState(isChecked);
                setPowerColor(isChecked);


                device.setActive(true);
                listener.onDeviceSwitched(device, isChecked);
                showSwitchProgress();
            }
        }

        private void setPowerColor(boolean isChecked) {
            int color = isChecked ? R.color.red_selected_pressed : R.color.module_list_off;
            activePower.setTextColor(ContextCompat.getColor(activePower.getContext(), color));
        }

        void showSwitchProgress() {
            switchView.setVisibility(View.GONE);
            switchProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Picks one of three layouts. Production meters never show the switch. Devices with the
         * SWITCH capability show it unless they are out of order. All other devices hide it and
         * count as on when hasGeneration is true. The final value of on then drives the power
         * colour and bindPower.
         */
        public void bind(final Device item) {
            this.device = item;

            boolean isProductionMeter = item.hasProductionMeter();
            initials.setText(item.getDescription());
            initials.setIsProduction(isProductionMeter);
            initials.setOffline(item.isOffline());
            name.setText(item.getName());
            moduleType.setText(item.getTypeName());

            // locked disables the switch but keeps it visible.
            boolean locked = device.isLocked();
            boolean on = device.isRelayOn();
            boolean outOfOrder = device.isUnavailable();
            initials.setON(on);

            if (isProductionMeter) { // hide switch
                if (outOfOrder) {
                    activePower.setVisibility(View.GONE);
                    outOfOrderIcon.setVisibility(View.VISIBLE);
                    initials.setEnabled(false);
                    initials.setOffline(true);
                } else {
                    outOfOrderIcon.setVisibility(View.GONE);
                    activePower.setVisibility(View.VISIBLE);
                    initials.setEnabled(true);
                    initials.setOffline(false);
                }

                initials.setHasPower(hasMetering());
                // The listener is cleared here as well, so a recycled holder that last showed a
                // switch cannot fire for this device.
                switchView.setOnCheckedChangeListener(null);
                switchView.setVisibility(View.GONE);

            } else {

                if (device.hasCapability(DeviceType.SWITCH.getValue())) { // show switch
                    // Detached before setChecked so that restoring the saved relay state does not
                    // call onSwitchChanged and send a command.
                    switchView.setOnCheckedChangeListener(null);
                    switchView.setChecked(on);
                    switchView.setEnabled(!locked);

                    if (outOfOrder) {
                        activePower.setVisibility(View.GONE);
                        switchView.setVisibility(View.GONE);
                        switchProgress.setVisibility(View.GONE);
                        outOfOrderIcon.setVisibility(View.VISIBLE);
                    } else {
                        switchView.setVisibility(View.VISIBLE);
                        switchProgress.setVisibility(View.GONE);
                        outOfOrderIcon.setVisibility(View.GONE);
                        activePower.setVisibility(View.VISIBLE);
                        // The listener is attached only when the device is in order. An
                        // out-of-order device gets a hidden switch with no listener.
                        switchView.setOnCheckedChangeListener(checkedListener);
                    }
                    initials.setEnabled(on);
                } else { // hide switch
                    // Without a switch, on is redefined as A+ active power above zero. For
                    // example, 0.0 gives off and disabled initials, while 12.5 gives on.
                    on = hasGeneration();
                    initials.setEnabled(on);
                    initials.setON(on);
                    switchView.setEnabled(on);
                    switchView.setVisibility(View.GONE);
                    switchProgress.setVisibility(View.GONE);

                    if (outOfOrder) {
                        activePower.setVisibility(View.GONE);
                        outOfOrderIcon.setVisibility(View.VISIBLE);
                    } else {
                        outOfOrderIcon.setVisibility(View.GONE);
                        activePower.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Rebound on every bind. The lambda reads the device field at click time, so it opens
            // whatever this row currently shows.
            itemView.setOnClickListener(v -> onItemClick(v));

            setPowerColor(on);

            bindPower(isProductionMeter, on, outOfOrder);
            initials.refreshDrawableState();
        }

        private void onItemClick(View v) {
            if (null != listener) {
                listener.openDeviceDetails(device);
            }
        }

        /**
         * Shows the reading of the power variable that matches the meter role. hasPower is true
         * only when the attribute exists and holds a non-null value. A JsonPrimitive that cannot
         * be read as a float turns it false and hides the text. A non-primitive value keeps it
         * true with value 0, which is formatted and shown.
         */
        private void bindPower(boolean isProduction, boolean on, boolean outOfOrder) {

            if (outOfOrder) {
                activePower.setVisibility(View.GONE);
                // Out-of-order rows always take the off colour, overriding the setPowerColor(on)
                // call made just before in bind.
                setPowerColor(false);
            } else {
                boolean hasPower = false;
                // production meters report exported power (A-), others consumed power (A+)
                String varName = (isProduction ? StateVarName.ACTIVE_POWER_A_MINUS : StateVarName.ACTIVE_POWER_A_PLUS).getValue();

                float value = 0;
                if (device.getAttribute(varName) != null) {

                    StateVariable stateVariable = device.getAttribute(varName);
                    hasPower = stateVariable.getValue() != null;
                    try {
                        if (hasPower && stateVariable.getValue() != null && stateVariable.getValue() instanceof JsonPrimitive) {
                            JsonPrimitive power = (JsonPrimitive) stateVariable.getValue();
                            value = power.getAsFloat();
                        }
                    } catch (NumberFormatException e) {
                        hasPower = false;
                    }
                }

                if (!hasPower) {
                    activePower.setVisibility(View.GONE);
                } else {
                    activePower.setVisibility(View.VISIBLE);
                    activePower.setText(formatPower(value));
                }

                initials.setHasPower(device.hasCapability(DeviceType.METERING.getValue()));
                // Exposes production versus consumption as the activated state and on versus off
                // as the enabled state, so the text can be styled by view state.
                activePower.setActivated(isProduction);
                activePower.setEnabled(on);
            }
        }

        /**
         * True when A+ active power is above zero. It serves as the on state for rows without a
         * switch.
         */
        private boolean hasGeneration() {
            return device.getActivePowerAPlus() > 0;
        }

        /**
         * True when A- active power is above zero. It sets the initials' power flag for production
         * meters.
         */
        private boolean hasMetering() {
            return device.getActivePowerAMinus() > 0;
        }

        private String formatPower(float power) {
            return PowerFormatter.formatPowerOptional(power, true);
        }
    }

    /**
     * Row for thermostats. Its fields are filled by ButterKnife.bind in the constructor, so they
     * are usable only after that call.
     */
    class ThermostatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.module_name)
        TextView moduleName;

        @BindView(R.id.module_temperature)
        TextView moduleTemperature;

        @BindView(R.id.module_off)
        ImageView offlineIcon;

        @BindView(R.id.module_icon)
        ImageView icon;

        @BindView(R.id.module_online)
        SensorOnlineView moduleOnline;

        protected Device device;

        ThermostatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. It reads device at click time, so it follows whatever the
            // latest bind assigned.
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (null != listener) {
                listener.openDeviceDetails(device);
            }
        }


        public void bind(final Device item) {
            this.device = item;

            // Matched by substring, with sleeping tested before online, so a state containing both
            // is shown as sleeping. Any other state gets the offline layout with the temperature
            // hidden.
            String connectivityState = device.getConnectivityState();

            moduleName.setText(device.getName());

            // A process temperature of exactly 0 shows a placeholder dash instead of a formatted
            // value.
            if (device.getProcessTemp() == 0) {
                moduleTemperature.setText("-\u00BA");
            } else {
                moduleTemperature.setText(moduleTemperature.getContext().getString(R.string.sensor_temperature_value, device.getProcessTemp()));
            }

            if (connectivityState.contains("sleeping")) {
                icon.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.sensor_sleeping));
                icon.setEnabled(true);
                moduleOnline.setSleeping();
                moduleOnline.setVisibility(View.VISIBLE);
                offlineIcon.setVisibility(View.GONE);
                moduleTemperature.setVisibility(View.VISIBLE);

            } else if (connectivityState.contains("online")) {
                icon.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.sensor_temperature));
                moduleOnline.setOnline(true);
                moduleOnline.setVisibility(View.VISIBLE);
                icon.setEnabled(true);

                offlineIcon.setVisibility(View.GONE);
                moduleTemperature.setVisibility(View.VISIBLE);

            } else {
                icon.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.sensor_off));
                moduleTemperature.setVisibility(View.GONE);
                moduleOnline.setOnline(false);
                moduleOnline.setVisibility(View.GONE);
                icon.setEnabled(false);

                offlineIcon.setVisibility(View.VISIBLE);
            }
            // Refreshed after the enabled and tint changes so that state-dependent drawables
            // redraw.
            moduleOnline.refreshDrawableState();
            icon.refreshDrawableState();


        }
    }

    /**
     * Row for temperature sensors. Its views are injected by ButterKnife in the constructor.
     */
    class TemperatureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.module_icon)
        SensorTemperatureIconView moduleIcon;
        @BindView(R.id.module_temperature)
        TextView moduleTemperature;
        @BindView(R.id.module_temperature_off)
        ImageView moduleTemperatureOff;
        @BindView(R.id.module_name)
        TextView moduleName;
        @BindView(R.id.module_online)
        SensorOnlineView moduleOnline;

        SimpleDateFormat dateFormat;
        protected Device device;

        TemperatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dateFormat = FormatUtils.isoMillisUtcFormat();
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (null != listener) {
                listener.openDeviceDetails(device);
            }
        }

        public void bind(final Device item) {
            this.device = item;

            // The temperature text is set even when the device is unavailable. The offline branch
            // only hides it, and the off icon takes the place of both the value and the sensor
            // icon.
            float temp = device.getTemperature();
            boolean online = device.isOnline();
            boolean offline = device.isUnavailable();

            moduleName.setText(device.getName());

            // The online indicator follows isOnline, while the layout switch below follows
            // isUnavailable. Both flags are applied independently.
            moduleOnline.setOnline(online);

            moduleTemperature.setText(moduleTemperature.getContext()
                    .getString(R.string.sensor_temperature_value, temp));

            if (offline) {
                moduleTemperatureOff.setVisibility(View.VISIBLE);
                moduleTemperature.setVisibility(View.GONE);
                moduleIcon.setVisibility(View.GONE);

            } else {
                moduleIcon.setVisibility(View.VISIBLE);
                moduleIcon.setStatus(SensorTemperatureIconView.IconState.ON);
                moduleTemperatureOff.setVisibility(View.GONE);
                moduleTemperature.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (null == viewTypes) {
            return TYPE_DEVICE;
        }

        // Relies on viewTypes having the same length as items, which setItems and clearItems
        // maintain.
        return viewTypes.get(position);
    }
}
