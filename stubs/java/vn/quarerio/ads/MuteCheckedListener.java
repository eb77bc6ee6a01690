// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

import android.widget.CompoundButton;

public class MuteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public MuteCheckedListener(VideoAds ads) {
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
