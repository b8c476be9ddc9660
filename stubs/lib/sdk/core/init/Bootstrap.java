// Stand-in for an outside SDK's start-up call (the SDK is not rebuilt): it does nothing.
package lib.sdk.core.init;

import android.app.Application;

public class Bootstrap {
	public static void install(Application app) {
	}
}
