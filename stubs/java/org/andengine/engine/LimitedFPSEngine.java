// Stand-in for AndEngine (org.andengine): an engine ticking at a fixed frame rate.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFrameMillis = 1000 / pFramesPerSecond;
	}
}
