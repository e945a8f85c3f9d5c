package pt.edp.redy.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The AC operation modes as a row of choices; one is selected at a time, and a tap on a mode
 * selects it and tells the listener.
 */
public class ModesRecyclerViewAdapter extends RecyclerView.Adapter<ModesRecyclerViewAdapter.ModeHolder> {

    private final ModeInteractionListener listener;
    private final List<String> modes = new ArrayList<>();
    private String selectedMode;

    public ModesRecyclerViewAdapter(ModeInteractionListener listener) {
        this.listener = listener;
    }

    /** Each pair is (selected, mode); the last selected one becomes the selected mode. */
    public void setModes(List<Pair<Boolean, String>> values) {
        modes.clear();
        for (Pair<Boolean, String> value : values) {
            modes.add(value.getSecond());
            if (value.getFirst()) selectedMode = value.getSecond();
        }
        notifyDataSetChanged();
    }

    /** The chosen mode also goes to the listener, so a preselected mode counts as chosen. */
    public void setSelectedMode(@NonNull String mode) {
        selectedMode = mode;
        listener.onModeInteraction(mode);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ModeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(pt.edp.edpc.redy.R.drawable.bg_selectable_choice);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ModeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModeHolder holder, int position) {
        String mode = modes.get(position);
        holder.text.setText(mode);
        holder.text.setSelected(mode.equals(selectedMode));
        holder.text.setOnClickListener(v -> setSelectedMode(mode));
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    static class ModeHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ModeHolder(TextView view) {
            super(view);
            text = view;
        }
    }

    public interface ModeInteractionListener {
        void onModeInteraction(String mode);
    }
}
