/*
 * Keeps the level indicator in step with the pager: each newly selected page index is passed to
 * the indicator, while scroll progress and state changes are ignored.
 */
package com.telnelor.errorking.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final GuankaActivity activity;

    PageChangeListener(GuankaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.indicator.setSelected(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
