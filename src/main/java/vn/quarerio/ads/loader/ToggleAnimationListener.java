/*
 * Finishes the hide half of the label toggle started by ToggleClickListener. When the slide
 * animation ends and the host banner is in the HIDING state, the label view is set to GONE and the
 * state moves to HIDDEN. Start and repeat events are ignored, and a debug line is logged each time
 * an animation ends.
 */
package vn.quarerio.ads.loader;

import android.view.View;
import android.view.animation.Animation;

import vn.quarerio.ads.util.LabelState;
import vn.quarerio.ads.util.AdUtils;

class ToggleAnimationListener implements Animation.AnimationListener {

    final ToggleClickListener parent;

    ToggleAnimationListener(ToggleClickListener listener) {
        parent = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        boolean disabled = AdWebView.disabled;
        AdUtils.logDebug(label);

        // Show animations also end here, but they leave the state at SHOWN, so this branch only
        // acts after a hide; a banner whose labelView is null is skipped.
        if (disabled || ToggleClickListener.getHost(parent).state == LabelState.HIDING) {
            if (disabled || (ToggleClickListener.getHost(parent).labelView != null)) {
                ToggleClickListener.getHost(parent).labelView.setVisibility(View.GONE);
                ToggleClickListener.getHost(parent).state = LabelState.HIDDEN;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private static final String label = decode("");

    // XOR-decodes an obfuscated string
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 64; break;
                case 1: key = 20; break;
                case 2: key = 14; break;
                case 3: key = 6; break;
                default: key = 18; break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

}
