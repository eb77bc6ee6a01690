package vn.quarerio.ads;

public interface AdsListener {


    void onAdsOpened(Ads ad);

    /**
     * Called when an ad fails to load.
     *
     * @param error     The type of error that occurred.
     */
    void onAdsFailedToLoad(Ads ad, ErrorCode error);


    /**
     * Called when an ad leaves the application.
     */
    void onLeaveApplication(Ads ad);

    /**
     * Called when an ad is closed.
     */
    void onAdsClosed(Ads ads);
    /**
     * Called when an ad has been successfully loaded.
     */
    public void onAdsLoaded(Ads ads);
}
