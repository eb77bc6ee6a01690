/*
 * Holds an AdWebView reference, which DeferredTask reads when it runs.
 */
package vn.quarerio.ads.loader;

class OwnerHolder {

    final AdWebView owner;

    OwnerHolder(AdWebView owner) {
        this.owner = owner;
    }

}
