package com.ixlalia.crackdef.data;

/**
 * 一道词语题
 */
public class CiYuInfo {

	// 词语的每个字（错字在原位）
	public String[] ciyu;

	// 错字所在位置
	public int[] errorIndexs;

	// 正确的字
	public String rightChar;
}
