/*
 * Toggles a banner's label on click by sliding its content view 100 pixels along x. From HIDDEN it
 * shows the label and slides the content from -100 to 0; otherwise it sets HIDING and slides from
 * 0 to -100, leaving ToggleAnimationListener to hide the label when that ends.
 */
package vn.quarerio.ads.loader;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import vn.quarerio.ads.util.LabelState;

class ToggleClickListener implements View.OnClickListener {

    final BannerView host;

    ToggleClickListener(BannerView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        boolean disabled = AdWebView.disabled;
        Animation animation = null;
        if (disabled || host.state == LabelState.HIDDEN) {
            if (!disabled) host.state = LabelState.SHOWN;
            host.labelView.setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(-100, 0, 0, 0);
            animation.setDuration(700);
            animation.setFillAfter(true);
        } else {
            // A click during the 700 ms hide lands here again, since HIDING is not HIDDEN, and
            // restarts the slide out; setFillAfter keeps the content at the final offset once the
            // animation stops.
            animation = new TranslateAnimation(0, -100, 0, 0);
            animation.setDuration(700);
            animation.setFillAfter(true);
            host.state = LabelState.HIDING;
        }

        if (disabled || animation != null) {
            animation.setAnimationListener(new ToggleAnimationListener(this));
            host.contentView.startAnimation(animation);
        }
    }

    /**
     * Static accessor that ToggleAnimationListener uses to reach the banner.
     */
    static BannerView getHost(ToggleClickListener listener) {
        return listener.host;
    }

}
