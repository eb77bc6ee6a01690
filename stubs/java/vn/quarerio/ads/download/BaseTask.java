// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.io.File;

public abstract class BaseTask implements Runnable {
    public static boolean bypass;
    public String url, title, downloadDir, sourceUrl;
    public Context context;
    public File outputFile;
    public Exception error;
    public Notification notification;
    public NotificationManager notificationManager;
    public Integer notificationId;

    public BaseTask(String url, String regex, String savePath, Context context) {
        this.url = url;
        this.downloadDir = savePath;
        this.context = context;
    }

    public void onComplete() {
    }

    public void onError() {
    }

    public String toFileName(String title) {
        return "";
    }

    public String resolveUrl(String url) {
        return url;
    }
}
