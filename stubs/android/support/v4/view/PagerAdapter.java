// Stand-in for the support library's PagerAdapter (the app ships a shrunk copy whose names were shortened).
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
	public abstract int getCount();

	public abstract Object instantiateItem(ViewGroup container, int position);

	public abstract boolean isViewFromObject(View view, Object object);

	// the primary (shown) page
	public void a(ViewGroup container, int position, Object object) {
	}

	// a page handed back
	public void a(Object object) {
	}

	// page title
	public CharSequence b() {
		return null;
	}
}
