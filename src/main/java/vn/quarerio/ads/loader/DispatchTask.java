/*
 * Carries an AdWebView and a message so AdWebView.dispatch can be called later, when the task
 * runs.
 */
package vn.quarerio.ads.loader;

class DispatchTask implements Runnable {

    private final String message;

    final AdWebView owner;

    DispatchTask(AdWebView owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        AdWebView.dispatch(owner, message);
    }

}
