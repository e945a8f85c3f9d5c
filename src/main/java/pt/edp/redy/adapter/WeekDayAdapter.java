/*
 * Shows seven week-day labels, Sunday first, each backed by an AlertState. The dismissed flag
 * drives the label's selected look, and the persistent flag decides whether a tap does anything.
 * Tapping a holder flips that day's dismissed flag in place in the adapter's own list, so callers
 * read the user's choice back through getDays. Either constructor builds the list once. setDays
 * can later replace it and clear can empty it, each followed by a full refresh.
 */
package pt.edp.redy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.models.notification.AlertState;

/**
 * RecyclerView adapter for the week day items.
 */
public class WeekDayAdapter extends RecyclerView.Adapter<WeekDayAdapter.WeekDayHolder> {

  /**
   * Holds one entry per day in display order; getDays hands out this same list, so edits made by
   * taps are visible to callers.
   */
  private List<AlertState> days;

  public WeekDayAdapter(Context parentContext){
    days = createDefaultDays(parentContext);
  }

  /**
   * initDaysSelected becomes the dismissed flag of all seven days, so true starts with every label
   * shown as selected.
   */
  public WeekDayAdapter(Context parentContext, boolean initDaysSelected){
    days = createDaysWithSelection(parentContext,initDaysSelected);
  }

  @NonNull
  @Override
  public WeekDayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // get context
    Context context = parent.getContext();

    // build view from xml
    View view = LayoutInflater.from(context).inflate(R.layout.list_item_repeat_week, parent, false);

    // return new ViewHolder with view
    return new WeekDayHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull WeekDayHolder holder, int position) {
    // get data and bind holder
    AlertState day = days.get(position);
    holder.bind(day);

  }

  @Override
  public int getItemCount() {
    return days.size();
  }

  /** Clear data from adapter */
  public void clear() {
    days.clear();
    notifyDataSetChanged();

  }

  /** Set days of adapter */
  public void setDays(List<AlertState> days) {
    // Copies into the existing list rather than keeping the caller's list, so a reference obtained
    // earlier from getDays stays the one the adapter uses.
    this.days.clear();
    this.days.addAll(days);
    notifyDataSetChanged();
  }

  /** Get days from adapter */
  public List<AlertState> getDays() {
    return days;

  }

  /**
   * This {@link RecyclerView.ViewHolder} class is responsible for object and view
   * binding.
   */
  public class WeekDayHolder extends RecyclerView.ViewHolder {
    /** Day of this holder. */
    public AlertState day;
    /** The label of the day view. */
    public final TextView dayText;


    public WeekDayHolder(View view) {
      super(view);
      dayText = view.findViewById(R.id.week_day);
    }

    @NonNull
    @Override
    public String toString() {
      return super.toString() + " '" + dayText.getText() + "'";
    }

    /** Bind holder to object value. */
    public void bind(final AlertState weekDay) {

      // get view data
      this.day = weekDay;

      dayText.setText(day.getTag());
      // Selected mirrors dismissed and enabled mirrors persistent; a recycled holder has both
      // states reset on each bind.
      dayText.setSelected(day.isDismissed());
      dayText.setEnabled(day.isPersistent());
      // The listener reads the day field at click time, so a recycled holder acts on the day it
      // was last bound to.
      itemView.setOnClickListener(this::onDayClick);
    }

    private void onDayClick(View view){
      // Days that are not persistent ignore taps; otherwise the flag is flipped on the model and
      // only this label is updated, with no adapter notification.
      if(day.isPersistent()) {
        day.setDismissed(!day.isDismissed());
        dayText.setSelected(day.isDismissed());

      }
    }
  }

  private static List<AlertState> createDefaultDays(Context parentContext){
    final List<AlertState> list = new ArrayList<>(7);

    // The numeric ids run from 1 for Sunday to 7 for Saturday, one more than each list position.
    list.add(new AlertState(1,parentContext.getString(R.string.initial_sunday)));
    list.add(new AlertState(2,parentContext.getString(R.string.initial_monday)));
    list.add(new AlertState(3,parentContext.getString(R.string.initial_tuesday)));
    list.add(new AlertState(4,parentContext.getString(R.string.initial_wednesday)));
    list.add(new AlertState(5,parentContext.getString(R.string.initial_thursday)));
    list.add(new AlertState(6,parentContext.getString(R.string.initial_friday)));
    list.add(new AlertState(7,parentContext.getString(R.string.initial_saturday)));

    return list;
  }

  private static List<AlertState> createDaysWithSelection(Context parentContext, boolean isDismissed){
    final List<AlertState> list = new ArrayList<>(7);

    list.add(new AlertState(1,parentContext.getString(R.string.initial_sunday),isDismissed));
    list.add(new AlertState(2,parentContext.getString(R.string.initial_monday),isDismissed));
    list.add(new AlertState(3,parentContext.getString(R.string.initial_tuesday),isDismissed));
    list.add(new AlertState(4,parentContext.getString(R.string.initial_wednesday),isDismissed));
    list.add(new AlertState(5,parentContext.getString(R.string.initial_thursday),isDismissed));
    list.add(new AlertState(6,parentContext.getString(R.string.initial_friday),isDismissed));
    list.add(new AlertState(7,parentContext.getString(R.string.initial_saturday),isDismissed));

    return list;

  }
}
