/*
 * Decides whether a stored rank result is older than ten minutes and should be refetched.
 */
package com.ixlalia.rank;

import com.ixlalia.rank.model.RankResult;

public final class ResultValidator {

	// 排行结果的有效时间
	static final long MAX_AGE = 10 * 60 * 1000L;

	/**
	 * 结果是否已过期，需要重新获取
	 */
	public static boolean isExpired(RankResult result) {
		return System.currentTimeMillis() - result.time > MAX_AGE;
	}
}
