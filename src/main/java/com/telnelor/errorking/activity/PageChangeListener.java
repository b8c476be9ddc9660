package com.telnelor.errorking.activity;

import android.support.v4.view.au;

final class PageChangeListener implements au {

    final GuankaActivity activity;

    PageChangeListener(GuankaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(int arg0) {
        activity.indicator.setSelected(arg0);
    }

    @Override
    public final void a(int arg0, float arg1) {
    }

    @Override
    public final void b(int arg0) {
    }
}
