// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

public class CloseActionRunnable implements Runnable {
    public CloseActionRunnable(StopLoadingHandler handler) {
    }

    public void run() {
    }
}
