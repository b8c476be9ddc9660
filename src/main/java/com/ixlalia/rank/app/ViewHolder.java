package com.ixlalia.rank.app;

import android.widget.TextView;

final class ViewHolder {

	final RankAdapter adapter;

	ViewHolder(RankAdapter psAdapter) {
		this.adapter = psAdapter;
	}

	TextView rankText;
	TextView scoreText;
	TextView nameText;
}
