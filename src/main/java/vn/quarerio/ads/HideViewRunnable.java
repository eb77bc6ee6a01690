package vn.quarerio.ads;

class HideViewRunnable implements Runnable {
    final AdsViewHolder view;

    HideViewRunnable(AdsViewHolder view) {
        this.view = view;
    }

    @Override
    public void run() {
        AdsViewHolder.getView(view).setVisibility(8);
    }
}
