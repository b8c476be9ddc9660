// Stand-in for the support library's ViewPager page change listener (the app ships a shrunk copy whose names were shortened).
package android.support.v4.view;

public interface au {
	void a(int position); // selected

	void a(int position, float offset); // scrolled

	void b(int state); // scroll state
}
