package pt.edp.redy.view.dashboard.cell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mikephil.charting.utils.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import pt.edp.edpc.redy.R;
import pt.edp.redy.fragment.base.BaseChartFragment;
import pt.edp.redy.ui.cell.CellAutoScreen;
import pt.edp.redy.ui.cell.CellScreen;

/**
 * The control-profile house's cell: its modules as cells on a CellAutoScreen, which cycles the
 * selected module. The cells take touches only while some module is online.
 */
public class ControlCellFragment extends BaseChartFragment {

    @Override
    public float getChartScale() {
        return Utils.convertDpToPixel(20F);
    }

    @Override
    protected CellScreen createChartView() {
        return new CellAutoScreen(getChartScale());
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_cell, container, false);
        setupViews(view);
        return view;
    }

    /** True while at least one module is online. */
    public void setOfflineMode(boolean anyModuleOnline) {
        if (chartView != null) {
            chartView.setInteractive(anyModuleOnline);
        }
    }

    @Override
    public void loadChartData() {
        if (dataSource == null) return;
        chartView.setDevices(dataSource.getModel().getNonProductionModules());
    }

    @Override
    public void clearChart() {
        chartView.setDevices(Collections.emptyList());
    }
}
