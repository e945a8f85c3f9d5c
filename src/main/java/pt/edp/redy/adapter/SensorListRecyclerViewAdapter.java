/*
 * Turns a flat list of sensor devices into a sectioned RecyclerView list. setSensors sorts the
 * devices into six kinds, then fills two parallel lists, items and viewTypes, giving each
 * non-empty kind a header entry followed by its devices. onCreateViewHolder maps each view type to
 * a layout and a holder, and onBindViewHolder hands the row's sensor or header title to that
 * holder. updateSensor swaps one device in place and refreshes only its row, while row clicks and
 * thermostat switch changes go to the callbacks given at construction.
 */
package pt.edp.redy.adapter;

import timber.log.Timber;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;
import pt.edp.redy.ui.views.SensorOnlineView;
import pt.edp.redy.ui.views.SensorTemperatureIconView;
import pt.edp.redy.utils.AlertLevel;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.equipments.detail.sensor.SensorListFragment;

public class SensorListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids stored in viewTypes and switched on in onCreateViewHolder. Each sensor kind
     * has its own row layout and holder, and all headers share id 0.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_THERMOSTAT = 1;
    private static final int VIEW_TYPE_TEMPERATURE = 2;
    private static final int VIEW_TYPE_MOVEMENT = 3;
    private static final int VIEW_TYPE_DOOR_WINDOW = 4;
    private static final int VIEW_TYPE_SMOKE = 5;
    private static final int VIEW_TYPE_FLOOD = 6;
    /**
     * items and viewTypes are parallel: index i in both describes the same row. Every add to one
     * is paired with an add to the other, and both are cleared together.
     */
    private List<ListItem> items = new ArrayList<>();
    private List<Integer> viewTypes = new ArrayList<>();

    /**
     * May be null; the click and toggle handlers check it before calling.
     */
    private SensorListFragment.SensorListFragmentCallbacks listener;

    public SensorListRecyclerViewAdapter(SensorListFragment.SensorListFragmentCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Empties both lists and redraws the whole list.
     */
    public void clear() {
        items.clear();
        viewTypes.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from scratch, dropping the old contents before sorting. Example: two
     * motion sensors and one flood sensor give five rows: the movement header, the two motion
     * sensors in input order, the flood header, then the flood sensor.
     */
    public void setSensors(List<Device> sensors) {
        items.clear();
        viewTypes.clear();

        List<Device> thermostats = new ArrayList<>();
        List<Device> temperatures = new ArrayList<>();
        List<Device> movements = new ArrayList<>();
        List<Device> doorsWindows = new ArrayList<>();
        List<Device> smoke = new ArrayList<>();
        List<Device> flood = new ArrayList<>();

        // Each device goes to the first kind whose check matches, tested in this order. A device
        // that is both a thermostat and a temperature device therefore appears only as a
        // thermostat, and a device matching none of the checks is left out.
        for (Device sensor : sensors) {
            if (sensor.isThermostat()) {
                thermostats.add(sensor);
            } else if (sensor.isTemperatureDevice()) {
                temperatures.add(sensor);
            } else if (sensor.isMotionSensor()) {
                movements.add(sensor);
            } else if (sensor.isDoorWindowSensor()) {
                doorsWindows.add(sensor);
            } else if (sensor.isSmokeSensor()) {
                smoke.add(sensor);
            } else if (sensor.isFloodSensor()) {
                flood.add(sensor);
            }
        }

        // Sections come out in this fixed order whatever the input order, and a kind with no
        // devices gets no header.
        if (thermostats.size() > 0) {
            items.add(new ListItem(R.string.sensor_thermostat));
            viewTypes.add(VIEW_TYPE_HEADER);
            for (Device thermostat : thermostats) {
                items.add(new ListItem(thermostat));
                viewTypes.add(VIEW_TYPE_THERMOSTAT);
            }
        }

        if (temperatures.size() > 0) {
            items.add(new ListItem(R.string.sensor_temperature));
            viewTypes.add(VIEW_TYPE_HEADER);
            for (Device temperature : temperatures) {
                items.add(new ListItem(temperature));
                viewTypes.add(VIEW_TYPE_TEMPERATURE);
            }
        }

        if (movements.size() > 0) {
            items.add(new ListItem(R.string.sensor_movement));
            viewTypes.add(VIEW_TYPE_HEADER);
            for (Device thermostat : movements) {
                items.add(new ListItem(thermostat));
                viewTypes.add(VIEW_TYPE_MOVEMENT);
            }
        }

        if (doorsWindows.size() > 0) {
            items.add(new ListItem(R.string.sensor_doors_windows));
            viewTypes.add(VIEW_TYPE_HEADER);
            for (Device doorWindow : doorsWindows) {
                items.add(new ListItem(doorWindow));
                viewTypes.add(VIEW_TYPE_DOOR_WINDOW);
            }
        }

        if (smoke.size() > 0) {
            items.add(new ListItem(R.string.sensor_smoke));
            viewTypes.add(VIEW_TYPE_HEADER);
            for (Device thermostat : smoke) {
                items.add(new ListItem(thermostat));
                viewTypes.add(VIEW_TYPE_SMOKE);
            }
        }

        if (flood.size() > 0) {
            items.add(new ListItem(R.string.sensor_flood));
            viewTypes.add(VIEW_TYPE_HEADER);
            for (Device doorWindow : flood) {
                items.add(new ListItem(doorWindow));
                viewTypes.add(VIEW_TYPE_FLOOD);
            }
        }

        // A single full refresh after both lists are rebuilt, since the row count and every row
        // type may have changed.
        notifyDataSetChanged();
    }

    /**
     * Finds the first row whose device equals the given one by Device.equals, replaces it with the
     * new object so later binds read the fresh state, and redraws only that row. A device that is
     * not in the list is ignored, and header rows are skipped because their sensor is null.
     */
    public void updateSensor(Device sensor) {
        for (int i = 0; i < items.size(); i++) {
            Device s = items.get(i).sensor;
            if (s != null && s.equals(sensor)) {
                items.get(i).sensor = sensor;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout without attaching it to the parent, since
        // RecyclerView attaches the row itself.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_header, parent, false);
            return new HeaderViewHolder(view);
        }

        if (viewType == VIEW_TYPE_THERMOSTAT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_thermostat, parent, false);
            return new ThermostatViewHolder(view);
        }

        if (viewType == VIEW_TYPE_TEMPERATURE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_temperature, parent, false);
            return new TemperatureViewHolder(view);
        }

        if (viewType == VIEW_TYPE_MOVEMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_movement, parent, false);
            return new MovementViewHolder(view);
        }

        if (viewType == VIEW_TYPE_DOOR_WINDOW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_doors_windows, parent, false);
            return new DoorWindowViewHolder(view);
        }

        if (viewType == VIEW_TYPE_SMOKE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_smoke, parent, false);
            return new SmokeViewHolder(view);
        }

        if (viewType == VIEW_TYPE_FLOOD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sensor_flood, parent, false);
            return new FloodViewHolder(view);
        }

        // Reached only for a type outside 0 to 6. getItemViewType never returns such a type,
        // because viewTypes only ever receives the constants.
        throw new RuntimeException("Invalid viewType.");
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull RecyclerView.ViewHolder holder, int position) {
        // Five sensor holders extend BaseViewHolder and take the first branch, where each kind
        // overrides bind. ThermostatViewHolder has its own bind, and headers only get their title.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(items.get(position).sensor);
        } else if (holder instanceof ThermostatViewHolder) {
            ((ThermostatViewHolder) holder).bind(items.get(position).sensor);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setTitle(items.get(position).titleResId);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type stored next to the item when setSensors ran, so the device is not
        // inspected here.
        return viewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps a sensor to its icon level. A device whose relay is off is NEUTRAL whatever it detects;
     * a detecting device is DANGER when alertDanger is true and ALERT otherwise; anything else is
     * SAFE. Door and window rows pass false, so an open door shows ALERT.
     */
    private AlertLevel getSensorStatus(Device sensor, boolean alertDanger) {
        if (sensor.isRelayOff()) {
            return AlertLevel.NEUTRAL;
        } else if (sensor.isDetecting()) {
            return alertDanger ? AlertLevel.DANGER : AlertLevel.ALERT;
        } else {
            return AlertLevel.SAFE;
        }
    }

    // Holds either a section header title or a sensor
    private class ListItem {
        /**
         * Null for header items; onBindViewHolder and updateSensor rely on that.
         */
        private Device sensor;
        /**
         * Stays zero for sensor items and is read only for header rows.
         */
        private int titleResId;

        private ListItem(int titleResId) {
            this.titleResId = titleResId;
        }

        private ListItem(Device sensor) {
            this.sensor = sensor;
        }
    }

    /**
     * Shared holder for the five non-thermostat rows. It binds the name and online views, keeps
     * the label parser, and reports row clicks with the device bound most recently.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected Device sensor;

        @BindView(R.id.module_name)
        TextView moduleName;

        @BindView(R.id.module_online)
        SensorOnlineView moduleOnline;

        /**
         * Parser for the device label, made once per holder and reused by each subclass's bind.
         */
        SimpleDateFormat dateFormat;

        BaseViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            dateFormat = FormatUtils.isoMillisUtcFormat();

            // The listener reads the sensor field at click time, so a recycled holder reports the
            // device bound last, not the one present when the holder was created.
            view.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            if (listener != null) {
                listener.onSensorOpened(sensor);
            }
        }

        public void bind(Device sensor) {
            this.sensor = sensor;
            moduleName.setText(sensor.getName());

            // Online means the relay is not off. Subclasses call this first and then draw their
            // own views.
            moduleOnline.setOnline(!sensor.isRelayOff());
        }
    }

    /**
     * Thermostat row. It is not a BaseViewHolder; it has a switch that sets the relay and reports
     * the toggle, with a progress view shown while the change is pending.
     */
    class ThermostatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.module_name)
        TextView moduleName;
        @BindView(R.id.switch_device)
        SwitchCompat mIsON;
        @BindView(R.id.module_icon)
        View icon;
        @BindView(R.id.switch_device_progress)
        View deviceSwitchProgress;
        @BindView(R.id.switch_device_out_of_order)
        View deviceSwitchOutOfOrder;
        @BindView(R.id.module_temperature)
        TextView moduleTemperature;
        protected Device sensor;
        CompoundButton.OnCheckedChangeListener checkedListener;

        ThermostatViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> onItemClick(v));
            // Created once and re-attached on each bind, so bind can detach it while it sets the
            // switch in code.
            checkedListener = (buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked);
        }

        private void onItemClick(View v) {
            if (listener != null) {
                listener.onSensorOpened(sensor);
            }
        }

        /**
         * Applies the user's choice locally before reporting it: the relay state is set, the
         * switch is swapped for the progress view, and the device is marked active, so a rebind
         * before the result arrives keeps showing progress.
         */
        private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (sensor != null) {
                Timber.d("device switch: %s", sensor.getName());
                sensor.setRelayState(isChecked);
                showProgress(true);
                sensor.setActive(true);

                if (listener != null) {
                    listener.onSensorToggled(sensor, isChecked);
                }
            }
        }

        public void bind(Device sensor) {
            this.sensor = sensor;
            moduleName.setText(sensor.getName());
            moduleTemperature.setText(moduleTemperature.getContext().getString(R.string.sensor_temperature_value, sensor.getSetpoint()));

            boolean rangeLocked = sensor.isLocked();
            // The switch is checked only when the operation mode is exactly HEAT, and the icon's
            // enabled state follows the same value.
            boolean checkedValue = sensor.getOperationMode().equals("HEAT");

            // Detached before the setChecked below, so the change made in code does not run
            // onCheckedChanged and report a toggle the user never made.
            mIsON.setOnCheckedChangeListener(null);

            // A thermostat whose relay is off shows only the out-of-order view, and the switch
            // listener stays detached in this branch.
            if (sensor.isRelayOff()) {
                mIsON.setVisibility(View.GONE);
                deviceSwitchProgress.setVisibility(View.GONE);
                deviceSwitchOutOfOrder.setVisibility(View.VISIBLE);
            } else {
                deviceSwitchOutOfOrder.setVisibility(View.GONE);
                mIsON.setVisibility(View.VISIBLE);
                // A locked thermostat shows its state but cannot be toggled.
                mIsON.setEnabled(!rangeLocked && !sensor.isRelayOff());
                icon.setEnabled(checkedValue);
                mIsON.setChecked(checkedValue);
                mIsON.setOnCheckedChangeListener(checkedListener);
                // Keep the progress shown while a switch change is still pending
                showProgress(sensor.isActive() && mIsON.isEnabled());
            }
        }

        /**
         * Shows exactly one of the switch and the progress view; the out-of-order view is left as
         * it is.
         */
        void showProgress(boolean showProgress) {
            if (showProgress) {
                mIsON.setVisibility(View.GONE);
                deviceSwitchProgress.setVisibility(View.VISIBLE);
            } else {
                deviceSwitchProgress.setVisibility(View.GONE);
                mIsON.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Section header row; its only data is the string resource id of the title.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTitle(int titleResId) {
            tvTitle.setText(titleResId);
        }
    }

    /**
     * Temperature row. When the relay is off it shows the OFF icon and the off image instead of
     * the setpoint; otherwise it shows the ON icon and the setpoint text.
     */
    class TemperatureViewHolder extends BaseViewHolder {
        @BindView(R.id.module_icon)
        SensorTemperatureIconView moduleIcon;
        @BindView(R.id.module_temperature)
        TextView moduleTemperature;
        @BindView(R.id.module_temperature_off)
        ImageView moduleTemperatureOff;

        TemperatureViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Device sensor) {
            super.bind(sensor);

            moduleIcon.setStatus(sensor.isRelayOff() ? SensorTemperatureIconView.IconState.OFF : SensorTemperatureIconView.IconState.ON);
            moduleTemperature.setText(moduleTemperature.getContext().getString(R.string.sensor_temperature_value, sensor.getSetpoint()));
            moduleTemperature.setVisibility(sensor.isRelayOff() ? View.GONE : View.VISIBLE);
            moduleTemperatureOff.setVisibility(sensor.isRelayOff() ? View.VISIBLE : View.GONE);
        }
    }

    class MovementViewHolder extends BaseViewHolder {
        @BindView(R.id.module_icon)
        SensorIconView moduleIcon;
        @BindView(R.id.module_date)
        TextView moduleDate;

        MovementViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Device sensor) {
            super.bind(sensor);

            // Passing true makes a detecting motion sensor DANGER, which replaces the date with
            // the detecting message in the danger colour.
            AlertLevel sensorStatus = getSensorStatus(sensor, true);

            moduleIcon.setStatus(sensorStatus);

            if (sensorStatus == AlertLevel.DANGER) {
                moduleDate.setTextColor(ContextCompat.getColor(moduleDate.getContext(), R.color.sensor_icon_danger));
                moduleDate.setText(R.string.sensor_movement_detecting);
            } else {
                // The colour is reset on every non-danger bind because a recycled holder may still
                // carry the danger colour from a previous device.
                moduleDate.setTextColor(ContextCompat.getColor(moduleDate.getContext(), R.color.sensor_date));

                try {
                    // The label is parsed as the time shown in the last-detected text. A label
                    // that fails to parse leaves the date blank instead of failing the bind.
                    Date parse = dateFormat.parse(sensor.getLabel());
                    // The parsed time is reformatted with this display format and inserted into
                    // the last-detected string.
                    SimpleDateFormat sdf2 = FormatUtils.weekdayDateTimeFormat();

                    String statusSmiley = sdf2.format(parse);
                    moduleDate.setText(moduleDate.getContext().getString(R.string.sensor_movement_last_detected, statusSmiley));
                } catch (ParseException e) {
                    moduleDate.setText("");
                }
            }
        }
    }

    class DoorWindowViewHolder extends BaseViewHolder {
        @BindView(R.id.module_icon)
        SensorIconView moduleIcon;
        @BindView(R.id.module_status)
        TextView moduleStatus;
        @BindView(R.id.module_date)
        TextView moduleDate;

        DoorWindowViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Device sensor) {
            super.bind(sensor);

            // For door and window sensors, detecting means open. The same open or closed text
            // feeds both the status view and the date line.
            int status = sensor.isDetecting() ? R.string.sensor_doors_windows_open : R.string.sensor_doors_windows_closed;
            // Passing false gives ALERT rather than DANGER for an open door or window.
            moduleIcon.setStatus(getSensorStatus(sensor, false));

            moduleStatus.setText(status);
            // The status text is hidden when the relay is off, while the icon and the date line
            // still update.
            moduleStatus.setVisibility(sensor.isRelayOff() ? View.GONE : View.VISIBLE);


            try {
                Date parse = dateFormat.parse(sensor.getLabel());
                SimpleDateFormat sdf = FormatUtils.weekdayDateTimeFormat();
                String sdfString = sdf.format(parse);

                // The date line combines the status word with the formatted time, whereas the
                // other rows replace the date with a message in the danger state.
                moduleDate.setText(moduleDate.getContext().getString(R.string.sensor_doors_windows_date, moduleDate.getContext().getString(status), sdfString));
            } catch (ParseException e) {
                moduleDate.setText("");
            }
        }
    }

    /**
     * Smoke row, with the same flow as the motion row but smoke strings: DANGER shows the
     * detecting message in the danger colour, and otherwise the parsed last-detected time is
     * shown.
     */
    class SmokeViewHolder extends BaseViewHolder {
        @BindView(R.id.module_icon)
        SensorIconView moduleIcon;
        @BindView(R.id.module_date)
        TextView moduleDate;

        SmokeViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Device sensor) {
            super.bind(sensor);

            AlertLevel sensorStatus = getSensorStatus(sensor, true);
            moduleIcon.setStatus(sensorStatus);

            if (sensorStatus == AlertLevel.DANGER) {
                moduleDate.setTextColor(ContextCompat.getColor(moduleDate.getContext(), R.color.sensor_icon_danger));
                moduleDate.setText(R.string.sensor_smoke_detecting);
            } else {
                // Reset here because a recycled holder may keep the danger colour from an earlier
                // bind.
                moduleDate.setTextColor(ContextCompat.getColor(moduleDate.getContext(), R.color.sensor_date));

                try {
                    Date parse = dateFormat.parse(sensor.getLabel());
                    SimpleDateFormat sdf2 = FormatUtils.weekdayDateTimeFormat();

                    String statusSmiley = sdf2.format(parse);
                    moduleDate.setText(moduleDate.getContext().getString(R.string.sensor_smoke_last_detected, statusSmiley));
                } catch (ParseException e) {
                    // An unparseable label leaves the date empty instead of stopping the bind.
                    moduleDate.setText("");
                }
            }

        }
    }

    /**
     * Flood row, with the same flow as the smoke and motion rows but using the flood strings.
     */
    class FloodViewHolder extends BaseViewHolder {
        @BindView(R.id.module_icon)
        SensorIconView moduleIcon;
        @BindView(R.id.module_date)
        TextView moduleDate;

        FloodViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Device sensor) {
            super.bind(sensor);

            // true makes a detecting flood sensor DANGER, unless its relay is off, in which case
            // it is NEUTRAL.
            AlertLevel sensorStatus = getSensorStatus(sensor, true);
            moduleIcon.setStatus(sensorStatus);

            if (sensorStatus == AlertLevel.DANGER) {
                moduleDate.setTextColor(ContextCompat.getColor(moduleDate.getContext(), R.color.sensor_icon_danger));
                moduleDate.setText(R.string.sensor_flood_detecting);
            } else {
                moduleDate.setTextColor(ContextCompat.getColor(moduleDate.getContext(), R.color.sensor_date));

                try {
                    Date parse = dateFormat.parse(sensor.getLabel());
                    SimpleDateFormat sdf2 = FormatUtils.weekdayDateTimeFormat();

                    String statusSmiley = sdf2.format(parse);
                    moduleDate.setText(moduleDate.getContext().getString(R.string.sensor_flood_last_detected, statusSmiley));
                } catch (ParseException e) {
                    // An unparseable label leaves the date empty.
                    moduleDate.setText("");
                }
            }

        }
    }

}
