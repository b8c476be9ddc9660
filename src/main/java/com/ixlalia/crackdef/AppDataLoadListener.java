/*
 * Contract for turning a byte array loaded for an activity into a CiYuInfo.
 */
package com.ixlalia.crackdef;

import android.app.Activity;

import com.ixlalia.crackdef.data.CiYuInfo;

public interface AppDataLoadListener {

	public CiYuInfo loadData(Activity activity, byte[] data);

}
