/*
 * Orders rank items from highest to lowest score. Equal scores compare as 0, and Collections.sort
 * is stable, so tied items keep the order they arrived in.
 */
package com.ixlalia.rank.app;

import com.ixlalia.rank.model.RankItem;

import java.util.Comparator;

final class ScoreComparator implements Comparator<RankItem> {

	final RankActivity activity;

	ScoreComparator(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(RankItem data1, RankItem data2) {
		return data1.score > data2.score ? -1
				: (data1.score == data2.score ? 0 : 1);
	}
}
