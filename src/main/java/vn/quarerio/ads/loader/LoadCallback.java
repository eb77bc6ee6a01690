/*
 * Reports a load result: onDone on success, or onFail with an ErrorCode.
 */
package vn.quarerio.ads.loader;

import vn.quarerio.ads.ErrorCode;

public interface LoadCallback {

    void onDone();

    void onFail(ErrorCode errorCode);

}
