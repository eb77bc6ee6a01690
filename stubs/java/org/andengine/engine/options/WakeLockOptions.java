// Stand-in for AndEngine (org.andengine): wake lock options.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
