package vn.quarerio.ads.loader;

/**
 * Two operations a view owner exposes: dismissing it and restoring it.
 */
interface ViewActions {

    void dismiss();

    void restoreView();


}
