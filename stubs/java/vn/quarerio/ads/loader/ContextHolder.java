// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.loader;

// The network's icons are not in the repo: no image data.
public class ContextHolder {
    public static class ImageResourceD {
        public static String getImageData() { return ""; }
    }

    public static class BitmapSource {
        public static String getImageData() { return ""; }
    }

    public static class ImageResourceE {
        public static String getImageData() { return ""; }
    }
}
