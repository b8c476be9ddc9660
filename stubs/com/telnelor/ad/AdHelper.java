// Stand-in for the ad service (ads are not rebuilt): it shows no ads and lets the screens run.
package com.telnelor.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdHelper {
	RelativeLayout layout;

	public AdHelper(Activity activity) {
	}

	public void attach(RelativeLayout layout) {
		this.layout = layout;
	}

	public void show() {
	}

	public void refresh() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public static void init() {
	}

	public static void release() {
	}

	public static void preload() {
	}
}
