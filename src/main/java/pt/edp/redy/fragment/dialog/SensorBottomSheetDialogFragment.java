/*
 * Shows a bottom sheet of actions for one sensor device and reports the tapped action to the
 * attaching activity. newInstance stores the device as a JSON string in the arguments, onCreate
 * parses it back with the application's Gson, and onViewCreated binds the list and installs an
 * adapter with two fixed rows. Each row calls the matching SensorActionListener method with the
 * parsed device and then dismisses the sheet.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;

/**
 * Bottom sheet listing the actions that can be performed on a sensor.
 */

public class SensorBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private static final String EXTRA_ITEM_KEY = "extra_item";

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private SensorActionListener listener;
    private Device selectedSensor;

    /**
     * The empty public constructor lets the system recreate the fragment; the arguments carry the
     * data instead.
     */
    public SensorBottomSheetDialogFragment() {}

    /**
     * The sensor string must be a JSON form of Device, since onCreate parses it as one.
     */
    public static SensorBottomSheetDialogFragment newInstance(final String sensor) {
        final SensorBottomSheetDialogFragment fragment = new SensorBottomSheetDialogFragment();
        final Bundle args = new Bundle();

        args.putString(EXTRA_ITEM_KEY, sensor);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            final String deviceJson = getArguments().getString(EXTRA_ITEM_KEY);
            // Gson returns null for a null string, so a missing entry leaves selectedSensor null
            // and the listener then receives null.
            selectedSensor = EdpRedyApplication.getInstance().getGson().fromJson(deviceJson, Device.class);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // The listener exists only if the activity implements the interface; otherwise taps just
        // dismiss the sheet.
        if (activity instanceof SensorActionListener) {
            listener = (SensorActionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (listener != null) {
            listener = null;
        }

        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog_list, container, false);
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the recyclerView field is used on the next line.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new ListAdapter());
    }

    public interface SensorActionListener {
        void onChangeName(Device sensor);

        void onDetailsRequested(Device sensor);

        void onConfigureAlert(Device sensor);
    }

    /**
     * Rows are fixed rather than data-driven, so adding an action means raising the count and
     * adding a case.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            // Must match the cases in onBindViewHolder; a position without a case would keep
            // whatever a recycled row held.
            return 2;
        }

        @org.jetbrains.annotations.NotNull
        @Override
        public ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull final ViewGroup viewGroup, final int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_dialog_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@org.jetbrains.annotations.NotNull final ViewHolder viewHolder, final int i) {
            switch (i) {
                case 0:
                    viewHolder.imageView.setImageResource(R.drawable.ic_sensor_detail_edit);
                    viewHolder.textView.setText(R.string.change_name);

                    // Click handlers are set on every bind, so a recycled holder never keeps the
                    // other row's action.
                    viewHolder.container.setOnClickListener(this::onChangeNameClicked);
                    break;

                case 1:
                    viewHolder.imageView.setImageResource(R.drawable.ic_sensor_detail_alert);
                    viewHolder.textView.setText(R.string.configure_alert);

                    viewHolder.container.setOnClickListener(this::onConfigureAlertClicked);
                    break;
            }
        }

        private void onChangeNameClicked(final View view) {
            if (listener != null) {
                listener.onChangeName(selectedSensor);
            }

            // Dismissing after the callback closes the sheet whether or not a listener was
            // attached.
            dismiss();
        }

        private void onConfigureAlertClicked(final View view) {
            if (listener != null) {
                listener.onConfigureAlert(selectedSensor);
            }

            dismiss();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.container) View container;
            @BindView(R.id.imageView) ImageView imageView;
            @BindView(R.id.textView) TextView textView;

            public ViewHolder(final View itemView) {
                super(itemView);
                // Binding in the constructor fills the three fields before onBindViewHolder uses
                // them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
