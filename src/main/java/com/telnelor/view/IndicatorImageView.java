/*
 * Draws count icons in a row with spacing, the selected index using its own bitmap, and reports
 * taps by index. Setters store a value and request layout or a redraw. setIcons must run before
 * the first measure, because measuring and hit testing read the normal icon's size.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 页码指示：每页一个图标，当前页的图标不同，点击图标通知其序号
 */
public class IndicatorImageView extends View {

	private Bitmap selectedIcon;
	private Bitmap normalIcon;
	private int count;
	private int spacing;
	private int selected;
	private IndicatorListener listener;

	public IndicatorImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIcons(Bitmap selectedIcon, Bitmap normalIcon) {
		this.selectedIcon = selectedIcon;
		this.normalIcon = normalIcon;
		requestLayout();
	}

	public void setCount(int count) {
		this.count = count;
		requestLayout();
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
		requestLayout();
	}

	public void setIndicatorListener(IndicatorListener listener) {
		this.listener = listener;
	}

	public void setSelected(int index) {
		selected = index;
		invalidate();
	}

	private int step() {
		return normalIcon.getWidth() + spacing;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With icon width 20 and spacing 10 the step is 30, so three icons need 3*30-10 = 80
		// pixels and there is no trailing gap.
		int width = count > 0 ? count * step() - spacing : 0;
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(normalIcon.getHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < count; i++) {
			Bitmap icon = i == selected ? selectedIcon : normalIcon;
			canvas.drawBitmap(icon, getPaddingLeft() + i * step(), getPaddingTop(), null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			// The cast applies to the offset before integer division, so at step 30 an offset of
			// 45 maps to 1, a tap in the gap after the first icon maps to 0, and division
			// truncating toward zero also maps offsets down to -29 to 0.
			int index = (int) (event.getX() - getPaddingLeft()) / step();
			if (index >= 0 && index < count) {
				listener.onIndexChanged(index);
			}
		}
		// Consuming every event, ACTION_DOWN included, is what lets the view receive the ACTION_UP
		// it acts on.
		return true;
	}
}
