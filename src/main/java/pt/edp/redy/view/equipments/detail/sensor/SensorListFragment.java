/*
 * Shows a device list in a RecyclerView with swipe-to-refresh and an empty-state message, and
 * passes row, refresh and scroll events up to its host. The host must implement
 * SensorListFragmentCallbacks; onAttach enforces this, and the same callbacks object goes to the
 * adapter in onCreateView. The host pushes a full list with showSensors and a single changed
 * device with updateSensor, and both need the view to exist already because they use recyclerView
 * and swipeRefresh.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;
import pt.edp.redy.adapter.SensorListRecyclerViewAdapter;

public class SensorListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * Set in onAttach and cleared in onDetach; since onAttach runs before onCreateView, the
     * adapter receives a non-null reference.
     */
    private SensorListFragmentCallbacks callbacks;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * This fragment's own list, separate from the caller's and refilled on every showSensors call.
     */
    List<Device> sensors = new ArrayList<>();

    public static SensorListFragment newInstance() {
        return new SensorListFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sensor_list, container, false);

        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SensorListRecyclerViewAdapter(callbacks));

        emptyView = root.findViewById(R.id.empty_list_view);
        ((TextView) emptyView.findViewById(R.id.empty_list_view_text)).setText(R.string.no_devices);

        swipeRefresh = root.findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(this);
        // The same color is given four times, so the refresh spinner never changes color while it
        // turns.
        swipeRefresh.setColorSchemeResources(R.color.red_selected_pressed, R.color.red_selected_pressed, R.color.red_selected_pressed, R.color.red_selected_pressed);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll deltas reach the host only while the fragment is attached.
                if(callbacks != null) callbacks.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SensorListFragmentCallbacks) {
            callbacks = (SensorListFragmentCallbacks) context;
        } else {
            // A host without the callbacks interface stops here with a RuntimeException.
            throw new RuntimeException(context.toString() + " must implement SensorListFragmentCallbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onRefresh() {
        // The indicator stays on until the host answers by calling showSensors, which switches it
        // off.
        swipeRefresh.setRefreshing(true);
        if(callbacks != null) callbacks.acceptedPrivatePolicy();
    }

    /**
     * Null counts as empty. When the list is empty, the recycler is hidden and the "no devices"
     * view is shown, and the adapter keeps its previous items while hidden.
     */
    public void showSensors(List<Device> sensors) {
        swipeRefresh.setRefreshing(false);
        this.sensors.clear();
        if (sensors != null) {
            this.sensors.addAll(sensors);
        }

        if (this.sensors.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            getAdapter().setSensors(this.sensors);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    public void updateSensor(Device device) {
        getAdapter().updateSensor(device);
    }

    /**
     * The cast relies on the adapter set in onCreateView; before the view exists recyclerView is
     * null and this throws NullPointerException.
     */
    SensorListRecyclerViewAdapter getAdapter() {
        return (SensorListRecyclerViewAdapter) recyclerView.getAdapter();
    }

    /**
     * Host contract: the whole object goes to the adapter, while this fragment itself calls
     * acceptedPrivatePolicy on refresh and onScrolled on every scroll.
     */
    public interface SensorListFragmentCallbacks {
        void onSensorToggled(Device module, boolean isConnecting);

        void onSensorOpened(Device module);

        void acceptedPrivatePolicy();

        void onScrolled(RecyclerView view, int dx, int dy);
    }
}
