package app.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter whose pages come from getView, like a list adapter's rows. Each page view is
 * added to the pager when instantiated and removed when destroyed.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * The page view for position. convertView is always null here: pages are not recycled.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, null, container);
        container.addView(view);
        return view;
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
