/*
 * Supplies one data-bound page per tip to a ViewPager. Each page inflates the tip details layout,
 * takes a view model from the shared factory with the loading flag attached, and starts an image
 * load that feeds that view model. The tip list can be replaced through setTips. getItemPosition
 * reports where a page's tagged object sits in the current list, or POSITION_NONE so the pager
 * drops the page.
 */
package pt.edp.redy.view.efficiency.house;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.LayoutTipDetailsBinding;
import pt.edp.redy.domain.model.filter.Tip;
import pt.edp.redy.view.utils.DrawableLoader;

public class TipDetailsAdapter extends PagerAdapter {

    private final TipDetailsViewModelFactory factory;

    private List<Tip> tips;

    private ObservableBoolean loading;

    TipDetailsAdapter(@NonNull TipDetailsViewModelFactory factory, @NonNull List<Tip> tips, ObservableBoolean loading) {
        this.factory = factory;
        this.tips = tips;
        this.loading = loading;
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the caller must
     * notify the adapter before ViewPager sees the new count or items.
     */
    void setTips(List<Tip> tips) {
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Allocate binding for inflation
        LayoutTipDetailsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.layout_tip_details, container, false);

        // Create a view model from the factory
        TipDetailsViewModel viewModel = factory.withLoading(loading)
                .createViewModelFrom(tips.get(position));
        // Bind the view model to the allocated binding

        binding.setViewModel(viewModel);

        // Extract view from binding and load its image
        View root = binding.getRoot();
        // The loader gets the setter of the view model's imageDrawable field, so the drawable
        // reaches the page through data binding whenever the load delivers it.
        DrawableLoader.loadImage(container.getContext(),
                tips.get(position).getImageUrl(), viewModel.imageDrawable::set);

        // Inflate the view by adding it to the container
        container.addView(root);

        // The root view itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem can cast the object back to a View.
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        View view = (View) object;
        Tip tip = (Tip) view.getTag();
        int index = tips.indexOf(tip);
        // indexOf compares with equals, and a result of -1 becomes POSITION_NONE, which makes
        // ViewPager destroy and re-create that page on the next data change.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
