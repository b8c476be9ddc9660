/*
 * Draws a random play mode for one round and builds its prompt from the stored wrong and right
 * characters.
 */
package com.ixlalia.crackdef.data;

import java.util.Random;

/**
 * 当前题目的玩法：
 * gameStyle 0 在方框中显示一个字（answerStyle 0 为正确的字，1 为错字），判断它是错还是对；
 * gameStyle 1 在方框中显示“？”，从两个按钮中选出正确的字（answerStyle 0 正确的字在按钮二，1 在按钮一）。
 */
public class CiYuStatus {

	private static final Random random = new Random();

	private final String error;
	private final String right;

	public CiYuInfo ciYuInfo;
	public int gameStyle;
	public int answerStyle;

	public CiYuStatus(String error, String right) {
		this.error = error;
		this.right = right;
	}

	public final void generateGameConfig() {
		// Each nextInt(2) gives 0 or 1, so the four style pairs are equally likely.
		gameStyle = random.nextInt(2);
		answerStyle = random.nextInt(2);
	}

	public final String getTip() {
		if (gameStyle == 0) {
			return "方框中的字是" + error + "还是" + right + "？";
		}
		return "选出方框中" + right + "的字";
	}
}
