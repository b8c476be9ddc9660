/*
 * Keeps the three text views of one leaderboard row so RankAdapter can fill them without looking
 * them up again.
 */
package com.ixlalia.rank.app;

import android.widget.TextView;

final class ViewHolder {

	final RankAdapter adapter;

	ViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}

	TextView rankText;
	TextView scoreText;
	TextView nameText;
}
