// Stand-in for the support library's ViewPager (the app ships a shrunk copy whose names were shortened).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
	PagerAdapter adapter;
	au listener;
	Object page;
	int current = -1;
	float downX;
	boolean dragging;
	final int slop;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void a(PagerAdapter adapter) {
		removeAllViews();
		this.adapter = adapter;
		page = null;
		current = -1;
		a(0);
	}

	public void a(au listener) {
		this.listener = listener;
	}

	public void a(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount() || position == current)
			return;
		if (page != null)
			adapter.a(page);
		current = position;
		page = adapter.instantiateItem(this, position);
		adapter.a(this, position, page);
		if (listener != null)
			listener.a(position);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			dragging = false;
		} else if (action == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop)
			dragging = true;
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
			downX = ev.getX();
		else if (action == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			dragging = false;
			if (Math.abs(dx) > Math.max(slop, getWidth() / 4))
				a(dx < 0 ? current + 1 : current - 1);
		} else if (action == MotionEvent.ACTION_CANCEL)
			dragging = false;
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(0, 0, r - l, b - t);
	}
}
