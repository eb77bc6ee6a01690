package vn.quarerio.ads.util;

import vn.quarerio.ads.client.AdClient;

class BackgroundTask implements Runnable {

    private final DeviceInfo info;

    BackgroundTask(DeviceInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        AdClient.getInstance().send(info.getPayload());
    }
}
