/*
 * Base for serializable models built from JSON text. create needs a public no-argument
 * constructor, and bad JSON or a failed construction surfaces as an exception.
 */
package com.telnelor.common.model;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class JsonModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 从Json文本创建对象
	 */
	public static <T extends JsonModel> T create(Class<T> type, String json) throws Exception {
		T t = type.newInstance();
		t.fromJson(new JSONObject(json));
		return t;
	}

	protected abstract void fromJson(JSONObject json);
}
