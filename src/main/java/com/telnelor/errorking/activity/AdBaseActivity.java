/*
 * Activity base that owns one AdHelper per instance. The helper is created in onCreate, attached
 * to the layout's ad container when content is set, and told of pause, resume and destroy.
 * Subclasses must call setContentView only after super.onCreate, or adManager is still null.
 */
package com.telnelor.errorking.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telnelor.ad.AdHelper;
import com.telnelor.errorking.R;

public class AdBaseActivity extends BaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout must contain ad_container as a RelativeLayout, or this cast fails.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ad_container);
        adManager.attach(layout);
    }

    public AdHelper adManager;

    public final void refreshAd() {
        adManager.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new AdHelper(this);
        AdHelper.init();
    }

    @Override
    protected void onDestroy() {
        AdHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resume();
    }
}
