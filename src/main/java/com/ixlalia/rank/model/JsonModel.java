/*
 * Base class for objects that travel as JSON. Subclasses supply toJson and fillFromJson. The
 * static helpers create instances through reflection with the no-argument constructor and then
 * call fillFromJson, so every subclass needs an accessible no-argument constructor. isValid lets a
 * subclass reject a restored object. The array helpers convert lists in both directions and skip
 * entries that fail.
 */
package com.ixlalia.rank.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel implements Serializable {
	private static final long serialVersionUID = -5951264999900393983L;

	/**
	 * 从Json对象恢复一个JsonModel对象
	 * 
	 * @param type
	 *            模版类
	 * @param obj
	 *            JSONObject
	 * @return 返回JsonModel对象
	 */
	public static <T extends JsonModel> T fromJson(Class<T> type,
			JSONObject obj) {
		try {
			// A missing object yields null, not an empty instance.
			if (obj == null)
				return null;
			T t = type.newInstance();
			t.fillFromJson(obj);
			return t;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static <T extends JsonModel> T fromJsonString(Class<T> type,
			String jsonstr) {
		if (jsonstr == null) {
			return null;
		}
		try {
			// Malformed text is logged and the method returns null.
			return fromJson(type, new JSONObject(jsonstr));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 该对象转换成Json对象
	 * 
	 * @return JSONObject
	 * @throws JSONException
	 */
	public abstract JSONObject toJson() throws JSONException;

	/**
	 * 将JSONObject填入对象
	 * 
	 * @param obj
	 *            JSONObject
	 */
	protected abstract void fillFromJson(JSONObject obj);

	/**
	 * 初始化是否成功
	 * 
	 * @return 成功返回true
	 */
	public boolean isValid() {
		return true;
	}

	/***
	 * 将对象数组转成JSONArray
	 * 
	 * @param objArr
	 *            JsonModel对象集合
	 * @return JSONArray
	 */
	public static <K extends JsonModel> JSONArray toJsonArray(
			ArrayList<K> objArr) {

		JSONArray jArr = new JSONArray();

		if (objArr != null && objArr.size() > 0) {
			for (K item : objArr) {
				try {
					// An item whose toJson throws is left out, so the array can end up shorter
					// than the list.
					jArr.put(item.toJson());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return jArr;
	}

	/***
	 * 从Json数组中对象List
	 * 
	 * @param jsonArray
	 *            JSONArray原始数组
	 * @param result
	 *            对象List
	 * @param type
	 *            Class
	 */
	public static <K extends JsonModel> void fillListFromJsonArray(
			JSONArray jsonArray, ArrayList<K> result, Class<K> type) {
		// Null or empty input leaves result untouched; entries already in result are never
		// cleared.
		if (jsonArray == null || jsonArray.length() == 0) {
			return;
		}

		int len = jsonArray.length();
		for (int i = 0; i < len; i++) {
			// Elements that are not objects come back as null and are skipped: [ {..}, 5, {..} ]
			// adds two items.
			K feed = fromJson(type, jsonArray.optJSONObject(i));
			if (feed != null) {
				result.add(feed);
			}
		}
	}
}
