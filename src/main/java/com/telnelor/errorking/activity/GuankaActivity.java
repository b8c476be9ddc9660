/*
 * Level selection screen: a ViewPager of level pages with a dot indicator. The two are kept in
 * step both ways, by IndicatorClickHandler (indicator to pager) and PageChangeListener (pager to
 * indicator).
 */
package com.telnelor.errorking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;

import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.levels.LevelPagerAdapter;
import com.telnelor.common.util.ViewUtil;
import com.telnelor.view.IndicatorImageView;
import com.telnelor.view.IndicatorListener;

/**
 * 关卡
 */
public class GuankaActivity extends BaseActivity implements OnClickListener {

    LevelPagerAdapter pagerAdapter;

    /**
     * indicator and viewPager are package-visible so the two listener classes can reach them.
     */
    IndicatorImageView indicator;

    ViewPager viewPager;

    int pageCount;

    /**
     * Built at field initialisation; it only reads viewPager when fired, by which time onCreate
     * has set it.
     */
    IndicatorListener indicatorListener = new IndicatorClickHandler(GuankaActivity.this);

    /**
     * 启动关卡Activity
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuankaActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stage_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanka);
        ViewUtil.setOnClick(this, R.id.btn_stage_return);
        indicator = (IndicatorImageView) findViewById(R.id.indicator);
        // The same count sizes both the indicator and the adapter, so each dot has a page.
        pageCount = LevelProgress.getPageCount();
        indicator.setIcons(BitmapFactory.decodeResource(getResources(),
                R.drawable.guanka_tag1), BitmapFactory.decodeResource(
                getResources(), R.drawable.guanka_tag2));
        indicator.setCount(pageCount);
        // Converts 10dp to pixels for the current screen, e.g. 20px at a density of 2.
        indicator.setSpacing((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                        .getDisplayMetrics()));
        indicator.setIndicatorListener(indicatorListener);
        // Matches the pager, which shows page 0 first.
        indicator.setSelected(0);
        viewPager = (ViewPager) findViewById(R.id.container);
        pagerAdapter = new LevelPagerAdapter(this, pageCount);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }
}
