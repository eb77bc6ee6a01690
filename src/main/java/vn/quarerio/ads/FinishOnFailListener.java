/*
 * Load callback that finishes its AdsActivity when loading fails and does nothing on success.
 */
package vn.quarerio.ads;

import vn.quarerio.ads.loader.LoadCallback;

class FinishOnFailListener implements LoadCallback {
	
	final AdsActivity activity;
    FinishOnFailListener(AdsActivity activity) {
        this.activity = activity;
    }
	
	@Override public void onDone() {
	}

	@Override public void onFail(ErrorCode code) {
		activity.finish();
	}
}
