/*
 * Runnable that makes the video ad's HTML view visible when it runs.
 */
package vn.quarerio.ads;

import android.view.View;

class ShowViewTask implements Runnable {

    final VideoAds ads;

    ShowViewTask(VideoAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        VideoAds.getHtmlView(ads).setVisibility(View.VISIBLE);
    }
}
