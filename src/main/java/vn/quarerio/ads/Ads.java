package vn.quarerio.ads;

public interface Ads {

	/**
	 * Stops loading ads.
	 */
	public void stopLoading();

	/**
	 * Starts loading an ad.
	 *
	 * @param req The {@code AdsRequest} with the targeting information for the ad.
	 */
	public void loadAds(AdsRequest req);

	/**
	 * Sets the {@link AdsListener} that receives the events of this ad.
	 *
	 * @param listener The AdsListener to register.
	 */
	public void setAdsListener(AdsListener listener);

	/**
	 * Whether an ad is ready.
	 */
	public boolean isReady();
}
