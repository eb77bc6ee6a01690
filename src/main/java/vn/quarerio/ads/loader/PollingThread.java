package vn.quarerio.ads.loader;

import vn.quarerio.ads.ErrorCode;
import vn.quarerio.ads.util.HttpClients;
import vn.quarerio.ads.util.AdUtils;

class PollingThread extends Thread {

    final AdWebView loader;
    private final LoadCallback callback;

    PollingThread(AdWebView loader, LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean disabled = AdWebView.disabled;
        long elapsed = 0;
        boolean connected = false;

        try {
            // Short delay before the first check
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) { }

            // Poll every 100 millis until the webview is ready and loaded, or the timeout is reached
            do {
                if (loader.isReady() && loader.isLoaded() && !disabled) break;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) { }
                elapsed += 100;
            } while (elapsed < loader.timeout);

            boolean ready = loader.isReady();

            // While disabled, keep polling without any callback
            while (disabled) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) { }
                ready = loader.isReady();
            }

            // If webview is fully loaded, callback onDone
            // Otherwise check network connectivity
            if (ready && loader.isLoaded()) { callback.onDone(); return; }

            // Check network connectivity
            connected = HttpClients.isNetworkAvailable(loader.getContext());
            if (connected) {
                // Network is OK but the webview is not ready
                if (!loader.isReady()) { callback.onFail(ErrorCode.NETWORK_ERROR); return; }

                // Loaded in the meantime, no callback
                if (loader.isLoaded()) return;

                // Ready but not loaded
                callback.onFail(ErrorCode.NO_FILL);
                return;
            }

            callback.onFail(ErrorCode.NETWORK_ERROR);

        } catch (Exception e) {
            AdUtils.logError(e.getMessage());
        }
    }

}
