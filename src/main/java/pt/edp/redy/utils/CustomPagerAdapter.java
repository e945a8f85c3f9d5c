package pt.edp.redy.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import pt.com.calrozo.redydata.model.HouseInfo;

/**
 * One empty page per house, so the dashboard can be swiped from house to house. Each page is the
 * container, with the house's sortIndex as its id, that the dashboard commits the house's cell and
 * flow fragments into.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<HouseInfo> houses;

    public CustomPagerAdapter(Context context, List<HouseInfo> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getCount() {
        return houses.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        page.setId(houses.get(position).sortIndex);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
