/*
 * Forwards an index change from the level indicator to the pager, so choosing a dot scrolls to
 * that page.
 */
package com.telnelor.errorking.activity;

import com.telnelor.view.IndicatorListener;

final class IndicatorClickHandler implements IndicatorListener {

    final GuankaActivity activity;

    IndicatorClickHandler(GuankaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onIndexChanged(int index) {
        activity.viewPager.setCurrentItem(index);
    }
}
