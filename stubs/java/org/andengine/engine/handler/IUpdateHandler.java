// Stand-in for AndEngine (org.andengine): something updated every tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
