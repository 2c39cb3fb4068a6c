/*
 * Supplies MagicIndicator's CommonNavigator with one text tab per title, plus a line indicator in
 * the accent colour. A tab shows text_dark normally and colorAccent when selected. Clicking a tab
 * moves the ViewPager2 to that tab's index, so titles and pager pages are matched by position.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Text tabs for a MagicIndicator over a ViewPager2: tapping a title shows its page.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    public final List<String> titles;
    public final ViewPager2 viewPager;

    public TitleNavigatorAdapter(List<String> titles, ViewPager2 viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs. getTitleView reads titles without this check, so it
        // depends on the count being zero in that case.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // titles.get(index) throws if the list has shrunk below getCount without the navigator
        // being notified.
        titleView.setText(titles.get(index));
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_dark));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured for each view, so every tab targets its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The indicator line uses the same colour as a selected title.
        indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
        return indicator;
    }
}
