package com.telnelor.errorking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnelor.common.db.DbHelper;
import com.telnelor.server.GameServerStandIn;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric against the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static GameServerStandIn server;

	@Before
	public void pointAtStandIn() throws Exception {
		if (server == null) {
			server = new GameServerStandIn(0, 1);
		}
		server.latestVersion = 1;
		System.setProperty("errorking.server", server.baseUrl());
	}

	/** The app caches its prefs, progress and database in statics: each test's app starts afresh. */
	@Before
	@After
	public void forgetApp() throws Exception {
		for (Class<?> c : new Class<?>[] { PrefsHelper.class, LevelProgress.class, DbHelper.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c
						|| f.getName().equals("prefs")) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}

	/** Runs the main looper until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
