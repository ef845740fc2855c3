/*
 * Pages a fixed list of views for a ViewPager. instantiateItem attaches the view at the position
 * and returns that same view as the page key, which is why isViewFromObject compares by identity
 * and destroyItem can cast the key back to a View.
 */
package com.cn.selrorex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每页显示列表中的一个 View
 */
public class MyWelcomePagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public MyWelcomePagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
