package vn.quarerio.ads;

class HideViewRunnable implements Runnable {
    final ViewCloseHandler view;

    HideViewRunnable(ViewCloseHandler view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewCloseHandler.getView(view).setVisibility(8);
    }
}
