/*
 * Told the index of the indicator icon the user tapped.
 */
package com.telnelor.view;

public interface IndicatorListener {
	void onIndexChanged(int index);
}
