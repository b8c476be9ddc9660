package com.telnelor.errorking.activity;

import android.app.Activity;

/**
 * 应用基础Activity
 */
public class BaseActivity extends Activity {
}
