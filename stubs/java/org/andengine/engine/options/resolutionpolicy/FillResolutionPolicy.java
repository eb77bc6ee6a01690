// Stand-in for AndEngine (org.andengine): the fill-the-screen resolution policy (the view fills its parent).
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
