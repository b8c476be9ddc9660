package com.ixlalia.rank.app;

import com.ixlalia.rank.model.RankItem;

import java.util.Comparator;

final class ScoreComparator implements Comparator {

	final RankActivity activity;

	ScoreComparator(RankActivity psActivity) {
		this.activity = psActivity;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {

		RankItem data1 = (RankItem) arg0;
		RankItem data2 = (RankItem) arg1;
		return data1.score > data2.score ? -1
				: (data1.score == data2.score ? 0 : 1);
	}
}
