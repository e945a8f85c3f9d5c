package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pt.com.calrozo.redydata.constants.ProgrammingItemType;
import pt.edp.edpc.redy.R;
import pt.edp.redy.adapter.WeekDayAdapter;
import pt.edp.redy.models.notification.AlertState;
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity;

/**
 * The rows of a programming form: enable switch with the device name, start and end times (a tap
 * opens the host's time picker), repeat days, power and temperature.
 */
public class EditProgrammingViewAdapter extends RecyclerView.Adapter<EditProgrammingViewAdapter.ViewHolder> {

    private final List<EditProgrammingViewHolderItem> items;

    public EditProgrammingViewAdapter(List<? extends EditProgrammingViewHolderItem> items) {
        this.items = new ArrayList<>(items);
    }

    private int positionOf(ProgrammingItemType type) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type.getValue()) return i;
        }
        return -1;
    }

    private EditProgrammingViewHolderItem itemOf(ProgrammingItemType type) {
        int position = positionOf(type);
        return position == -1 ? null : items.get(position);
    }

    public WeekDayAdapter getWeekDayAdapter() {
        EditProgrammingViewHolderItem item = itemOf(ProgrammingItemType.REPEAT);
        return item == null ? null : item.getAdapter();
    }

    public Boolean getEnabled() {
        EditProgrammingViewHolderItem item = itemOf(ProgrammingItemType.ENABLE);
        return item == null ? null : item.getEnabled();
    }

    public Boolean getRepeatEnabled() {
        return getEnabled();
    }

    public Integer getTemperature() {
        EditProgrammingViewHolderItem item = itemOf(ProgrammingItemType.THERMOSTAT_TEMPERATURE);
        return item == null ? null : item.getTemperature();
    }

    public Integer getPower() {
        EditProgrammingViewHolderItem item = itemOf(ProgrammingItemType.POWER);
        return item == null ? null : item.getPower();
    }

    private void setTime(ProgrammingItemType type, String time) {
        int position = positionOf(type);
        if (position != -1) {
            items.get(position).setTime(time);
            notifyItemChanged(position);
        }
    }

    public void setStartTime(String time) { setTime(ProgrammingItemType.START_TIMER, time); }

    public void setEndTime(String time) { setTime(ProgrammingItemType.END_TIMER, time); }

    public void updateStartTime(String time) { setStartTime(time); }

    public void updateEndTime(String time) { setEndTime(time); }

    /** The end-time row, which carries the next-day tip. */
    public int getTimerItemPosition() { return positionOf(ProgrammingItemType.END_TIMER); }

    public int getTimePosition() { return getTimerItemPosition(); }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        return type == ProgrammingItemType.START_TIMER.getValue() || type == ProgrammingItemType.END_TIMER.getValue() ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_programming, parent, false);
        return viewType == 1 ? new TimerViewHolder(view) : new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView value;
        final SwitchCompat toggle;
        final TextView nextDay;
        final RecyclerView weekDays;

        public ViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.programming_icon);
            title = view.findViewById(R.id.programming_title);
            value = view.findViewById(R.id.programming_value);
            toggle = view.findViewById(R.id.programming_switch);
            nextDay = view.findViewById(R.id.programming_next_day);
            weekDays = view.findViewById(R.id.programming_week_days);
        }

        void bind(EditProgrammingViewHolderItem item) {
            Context context = itemView.getContext();
            int type = item.getType();
            icon.setVisibility(item.getIcon() == null ? View.GONE : View.VISIBLE);
            icon.setImageDrawable(item.getIcon());
            toggle.setVisibility(type == ProgrammingItemType.ENABLE.getValue() ? View.VISIBLE : View.GONE);
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(item.isEnabled());
            toggle.setOnCheckedChangeListener((button, checked) -> item.setEnabled(checked));
            weekDays.setVisibility(item.getAdapter() == null ? View.GONE : View.VISIBLE);
            if (item.getAdapter() != null && weekDays.getAdapter() != item.getAdapter()) {
                weekDays.setLayoutManager(new GridLayoutManager(context, 7));
                weekDays.setAdapter(item.getAdapter());
            }
            value.setText(null);
            itemView.setOnClickListener(null);
            if (type == ProgrammingItemType.ENABLE.getValue()) {
                title.setText(item.getTitle());
            } else if (type == ProgrammingItemType.START_TIMER.getValue() || type == ProgrammingItemType.END_TIMER.getValue()) {
                boolean start = type == ProgrammingItemType.START_TIMER.getValue();
                title.setText(start ? R.string.programming_start_time : R.string.programming_end_time);
                value.setText(item.getTime());
                itemView.setOnClickListener(v -> openPicker(v, start));
            } else if (type == ProgrammingItemType.REPEAT.getValue()) {
                title.setText(R.string.programming_repeat);
                for (AlertState day : item.getAdapter().getDays()) day.setPersistent(true);
            } else if (type == ProgrammingItemType.POWER.getValue()) {
                title.setText(R.string.power_label);
                value.setText(String.valueOf(item.getPower()));
            } else {
                title.setText(R.string.sensor_temperature);
                value.setText(String.valueOf(item.getTemperature()));
            }
        }

        private static void openPicker(View view, boolean start) {
            Context host = view.getContext();
            if (host instanceof BaseEditProgrammingActivity) {
                if (start) ((BaseEditProgrammingActivity) host).setStartTime(view);
                else ((BaseEditProgrammingActivity) host).setEndTime(view);
            } else if (host instanceof NewProgrammingActivity) {
                if (start) ((NewProgrammingActivity) host).setStartTime(view);
                else ((NewProgrammingActivity) host).setEndTime(view);
            }
        }

        public void showNextDayLabel() {
            nextDay.setText(R.string.programming_next_day);
            nextDay.setVisibility(View.VISIBLE);
        }

        public void hideNextDayLabel() {
            nextDay.setVisibility(View.GONE);
        }
    }

    public static class TimerViewHolder extends ViewHolder {
        public TimerViewHolder(@NonNull View view) {
            super(view);
        }

        public void showTipMessage() { showNextDayLabel(); }

        public void hideTipMessage() { hideNextDayLabel(); }
    }
}
