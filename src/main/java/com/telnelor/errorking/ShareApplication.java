/*
 * Sets up process-wide statics at startup: it records itself as the singleton, creates a
 * main-thread Handler, and reads the version code and channel from the package metadata. It then
 * picks a ProcessType by comparing the running process name with the package process name plus
 * suffixes, creates and attaches the matching component, and registers the package service. Last
 * it loads the cached game status and runs checkExpiry. isReady and isFeatureEnabled return false
 * until gameState is loaded.
 */
package com.telnelor.errorking;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.telnelor.common.AppGlobals;
import com.telnelor.common.ComponentFactory;
import com.telnelor.common.ProcessNames;
import com.telnelor.common.ProcessState;
import com.telnelor.common.ProcessType;
import com.telnelor.errorking.game.MoreAppStatusTask;
import com.telnelor.game.GameState;
import com.telnelor.service.ServiceId;
import com.telnelor.service.ServiceManager;
import com.telnelor.util.Logger;

public class ShareApplication extends Application {

	private static ShareApplication instance;

	public static int versionCode = 1;
	public static int channel = 100;
	public static int sdkVersion = 0;
	public static Handler mainHandler;
	
	private AppGlobals component;
	public static GameState gameState;
	
	/**
	 * Reads gameState without a null check, so it must run after onCreate has loaded it. When the
	 * state is not ready and the current time is past the fixed cutoff, the status is changed and
	 * persisted through MoreAppStatusTask.
	 */
	public static void checkExpiry() {
        if (gameState.isReady()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now > 1440758552202L) {
            gameState.status = 4104;
            MoreAppStatusTask.saveStatus();
        }
    }
	
	public static boolean isFeatureEnabled(int feature) {
        return (gameState == null) ? false : gameState.isEnabled(feature);
    }
	
	public static boolean isReady() {
        return (gameState == null) ? false : gameState.isReady();
    }
	
	public static ShareApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		lib.sdk.core.init.Bootstrap.install(this);

		// getInstance returns null before this line, and PrefsHelper opens its preferences through
		// it.
		instance = this;

		mainHandler = new Handler();

		// Metadata failures are caught so startup continues, and any value not read keeps its
		// default (versionCode 1, channel 100).
		try {
			sdkVersion = Build.VERSION.SDK_INT;
			versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getInt("apk_chanel");
			Logger.debug("APP", "Version-Code:" + versionCode + ":" + channel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		final String pkgName = getApplicationInfo().processName;
		final String processName = ProcessNames.getCurrent(this);
		ProcessType type = ProcessType.UNKNOWN;
		// onCreate runs in each of the app's processes, so the type decides which component is
		// attached; a name matching no case stays UNKNOWN.
		if (processName.equals(pkgName)) {
			type = ProcessType.UI;
		} else if (processName.equals(pkgName + ":core")) {
			type = ProcessType.CORE;
		} else if (processName.equals(pkgName + "")) {
			type = ProcessType.ASR;
		} else if (processName.equals(pkgName + ":remote")) {
			type = ProcessType.LOCATION;
		} else if (processName.equals(pkgName + ":guessonlinejiumi")) {
			type = ProcessType.JUMI;
		}
		ProcessState.processType = type;
		component = ComponentFactory.create(type);
		// Attach only when the factory returned a component.
		if (component != null) {
			component.attach(this);
		}

		ServiceManager.register(ServiceId.Package);
		
		gameState = MoreAppStatusTask.loadCachedStatus();
        checkExpiry();
	}
}
