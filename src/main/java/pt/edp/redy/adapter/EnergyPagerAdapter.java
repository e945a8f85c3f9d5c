/*
 * Two-page pager. Page 0 is the EnergyChartCallback set as the base page, used as a Fragment. Page
 * 1 is the gas consumption fragment. Both pages arrive through setters, so they must be set before
 * the pager first asks for a page.
 */
package pt.edp.redy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pt.edp.redy.view.energy.GasConsumptionFragment;
import pt.edp.redy.view.energy.base.EnergyChartCallback;

public class EnergyPagerAdapter extends FragmentPagerAdapter{

    private EnergyChartCallback basePage;
    private GasConsumptionFragment gasPage;

    public EnergyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the gas page. The base page object must also be a
        // Fragment, or the cast fails.
        return position == 0 ? (Fragment) basePage : gasPage;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public EnergyChartCallback getBasePage() {
        return basePage;
    }

    public void setBasePage(EnergyChartCallback basePage) {
        this.basePage = basePage;
    }

    public GasConsumptionFragment getGasPage() {
        return gasPage;
    }

    public void setGasPage(GasConsumptionFragment gasPage) {
        this.gasPage = gasPage;
    }

}
