// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONObject;

// No networking here: nothing is sent, nothing comes back.
public class HttpClients {
    public static void sendRequest(String url) {
    }

    public static HttpResponse get(String url) {
        return null;
    }

    public static JSONObject parseJson(HttpEntity entity) {
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return false;
    }
}
