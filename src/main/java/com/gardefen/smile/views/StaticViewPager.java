/*
 * Makes the views declared inside the pager in the layout its pages and links the pager to a
 * TabLayout. On attach it counts its children, keeps them all alive offscreen, and installs an
 * adapter that hands back those same children.
 */
package com.gardefen.smile.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.gardefen.smile.R;

public class StaticViewPager extends ViewPager {

    public StaticViewPager(Context context) {
        super(context);
    }

    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final int childrenCount = getChildCount();
        // With n children a limit of n - 1 keeps every page in reach of any position, so no page
        // is ever destroyed; 3 children give a limit of 2.
        setOffscreenPageLimit(childrenCount - 1);

        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return childrenCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the existing child instead of adding one, since the pages already sit in
                // the container.
                return container.getChildAt(position);
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                // pages are the pager's own static children, so nothing is removed
            }
        });

        // The same root must hold a view with id static_tab_layout, and it is cast to TabLayout.
        TabLayout layout = (TabLayout) getRootView().findViewById(R.id.static_tab_layout);
        layout.setupWithViewPager(this, true);
    }
}
