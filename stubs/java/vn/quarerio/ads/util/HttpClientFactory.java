// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads.util;

import org.apache.http.client.HttpClient;

public class HttpClientFactory {
    public static HttpClient create() {
        return null;
    }
}
