/*
 * Shows a bottom sheet that lists schedule groups, which it gets from the hosting activity through
 * SensorAlertListener. The listener is captured in onAttach and released in onDetach. Groups reach
 * the ListAdapter either in onAttach, when the list view already exists, or in onViewCreated,
 * right after the adapter is created. Each row shows the group's weekdays and hour range, plus an
 * icon enabled according to the group's flag. Tapping a row or the add-alarm button reports to the
 * listener and then dismisses the sheet.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import pt.edp.edpc.redy.R;
import pt.edp.redy.models.DTO.macrosgroup.MacrosGroupDTO;

public class SensorAlertListBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.add_alarm_btn)
    View newAlarmBtn;

    /**
     * Host activity, set only when it implements SensorAlertListener and null otherwise, so every
     * use of it is null-checked.
     */
    private SensorAlertListener listener;

    public static SensorAlertListBottomSheetDialogFragment newInstance() {
        return new SensorAlertListBottomSheetDialogFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Hosts that don't implement the interface leave listener null; the sheet still works, but
        // clicks only dismiss it.
        if (activity instanceof SensorAlertListener) {
            listener = (SensorAlertListener) activity;
            // On a first attach the view is not created yet and recyclerView is null, so loading
            // is left to onViewCreated; this branch covers an attach when the view already exists.
            if (recyclerView != null) {
                SensorAlertListBottomSheetDialogFragment.ListAdapter adapter = (SensorAlertListBottomSheetDialogFragment.ListAdapter) recyclerView.getAdapter();
                adapter.setGroups(listener.getGroups());
            }
        }
    }

    @Override
    public void onDetach() {
        if (listener != null) {
            listener = null;
        }

        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_sensor_alert_dialog_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the uses of recyclerView and newAlarmBtn below, which stay null
        // until then.
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ListAdapter());

        // The adapter starts empty, and groups are loaded here only if a listener was attached.
        if (listener != null) {
            ListAdapter listAdapter = (ListAdapter) recyclerView.getAdapter();
            listAdapter.setGroups(listener.getGroups());
        }

        newAlarmBtn.setOnClickListener(this::onNewAlarmClick);
    }

    private void onNewAlarmClick(View view) {

        // The listener is notified first and then dismiss() runs, the same order as a row click.
        if (listener != null) {
            listener.onAddAlarmRequested();
        }

        dismiss();
    }

    public interface SensorAlertListener {

        void onGroupSelected(MacrosGroupDTO group);

        void onAddAlarmRequested();

        List<MacrosGroupDTO> getGroups();
    }

    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        /**
         * Starts as an empty list, so getItemCount() is 0 before setGroups() runs; setGroups()
         * swaps in the caller's list reference.
         */
        List<MacrosGroupDTO> macrosGroups = new ArrayList<>();

        ListAdapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_item_alert_schedule, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MacrosGroupDTO group = macrosGroups.get(position);
            holder.textView.setText(describeSchedule(group, holder.container.getContext()));
            holder.alertIcon.setEnabled(group.isEnabled());

            // The listener is set again on every bind, so a recycled holder reports the group now
            // at its position, not the one it showed before.
            holder.container.setOnClickListener(view -> onItemClick(group, view));
        }

        private void onItemClick(MacrosGroupDTO group, View view) {
            if (listener != null) {
                listener.onGroupSelected(group);
            }

            dismiss();
        }

        /**
         * Builds "days hours". For example, Monday and Wednesday from 7 to 19 gives the two short
         * day names, a space, then "07:00", the until string and "19:00"; minutes are always
         * written as 00. If no weekday is set, days is empty and the result starts with a space.
         */
        private String describeSchedule(MacrosGroupDTO group, Context context) {

            String days = formatWeekDays(group, context);

            String startingHour = String.format("%02d", group.getStartingHour()) + ":" + String.format("%02d", 00);
            String endHour = String.format("%02d", group.getEndingHour()) + ":" + String.format("%02d", 00);

            String hourRange = startingHour + context.getString(R.string.until) + endHour;

            return days + " " + hourRange;
        }

        /**
         * Walks Time.SUNDAY (0) through Time.SATURDAY (6), so names come out in Sunday-first order
         * whatever the set's order, adding each selected day's short name. sameDays counts the
         * hits; because weekDays is a Set, each day counts once, so 7 means every day is set and
         * the whole text becomes the everyday string. An empty set gives an empty string.
         */
        public String formatWeekDays(MacrosGroupDTO group, Context context) {
            StringBuilder builderMany = new StringBuilder();
            Set<Integer> weekDays = group.getWeekDays();
            int sameDays = 0;

            for (int i = Time.SUNDAY; i <= Time.SATURDAY; i++) {
                String day = "";
                switch (i) {
                    case Time.SUNDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_sunday);
                            sameDays++;
                        }
                        break;
                    case Time.MONDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_monday);
                            sameDays++;
                        }
                        break;
                    case Time.TUESDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_tuesday);
                            sameDays++;
                        }
                        break;
                    case Time.WEDNESDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_wednesday);
                            sameDays++;
                        }
                        break;
                    case Time.THURSDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_thursday);
                            sameDays++;
                        }
                        break;
                    case Time.FRIDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_friday);
                            sameDays++;
                        }
                        break;
                    case Time.SATURDAY:
                        if (weekDays.contains(i)) {
                            day = context.getString(R.string.short_saturday);
                            sameDays++;
                        }
                        break;
                }

                // Unselected days leave day empty and add nothing; a single space goes only
                // between names, never before the first one.
                if (day.length() > 0) {
                    if (builderMany.length() > 0) {
                        builderMany.append(" ");
                        builderMany.append(day);
                    } else {
                        builderMany.append(day);
                    }
                }
            }

            // all seven days selected
            if (sameDays == 7) {
                builderMany = new StringBuilder(context.getString(R.string.everyday));
            }

            return builderMany.toString();
        }

        @Override
        public int getItemCount() {
            return macrosGroups.size();
        }

        /**
         * Takes the caller's list as it is and redraws all rows.
         */
        public void setGroups(List<MacrosGroupDTO> groups) {
            macrosGroups = groups;
            notifyDataSetChanged();
        }

        /**
         * Row holder whose three views are bound by id in its constructor, so they are ready
         * before onBindViewHolder uses them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.container)
            View container;
            @BindView(R.id.textView)
            TextView textView;
            @BindView(R.id.alert_icon)
            ImageView alertIcon;

            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
