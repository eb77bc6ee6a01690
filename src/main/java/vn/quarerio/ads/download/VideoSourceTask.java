package vn.quarerio.ads.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.HttpClientFactory;
import vn.quarerio.ads.util.Reporter;

public class VideoSourceTask extends BaseTask {

	public final static String TAG;
	private static final String[] lookupStrings;

	// the strings are stored XOR-encoded with a five-character key
	static {
		String[] stringArrayV = new String[16];
		String tagValue = null;
		int stringArrayIndex = 0;
		String lookupString = "";
		int stringArrayStatus = 15;
	lb0: while (true) {
		char[] charArray = lookupString.toCharArray();
		int byteLen = charArray.length;
		for (int byteIndex = 0; byteIndex < byteLen; byteIndex++) {
			int key;
			switch (byteIndex % 5) {
			case 0: key = 98; break;
			case 1: key = 85; break;
			case 2: key = 65; break;
			case 3: key = 37; break;
			default: key = 117; break;
			}
			charArray[byteIndex] = (char) (key ^ charArray[byteIndex]);
		}
		String internedString = new String(charArray).intern();
		switch (stringArrayStatus) {
		case 0: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 2;
				lookupString = "";
				stringArrayStatus = 1;
				continue lb0;
		case 1: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 3;
				lookupString = "";
				stringArrayStatus = 2;
				continue lb0;
		case 2: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 4;
				lookupString = "";
				stringArrayStatus = 3;
				continue lb0;
		case 3: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 5;
				lookupString = "";
				stringArrayStatus = 4;
				continue lb0;
		case 4: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 6;
				lookupString = "";
				stringArrayStatus = 5;
				continue lb0;
		case 5: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 7;
				lookupString = "";
				stringArrayStatus = 6;
				continue lb0;
		case 6: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 8;
				lookupString = "";
				stringArrayStatus = 7;
				continue lb0;
		case 7: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 9;
				lookupString = "";
				stringArrayStatus = 8;
				continue lb0;
		case 8: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 10;
				lookupString = "";
				stringArrayStatus = 9;
				continue lb0;
		case 9: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 11;
				lookupString = "";
				stringArrayStatus = 10;
				continue lb0;
		case 10: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 12;
				lookupString = "";
				stringArrayStatus = 11;
				continue lb0;
		case 11: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 13;
				lookupString = "";
				stringArrayStatus = 12;
				continue lb0;
		case 12: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 14;
				lookupString = "";
				stringArrayStatus = 13;
				continue lb0;
		case 13: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 15;
				lookupString = "";
				stringArrayStatus = 14;
				continue lb0;
		case 14: stringArrayV[stringArrayIndex] = internedString;
				break lb0;
		case 15: tagValue = internedString;
				lookupString = "";
				stringArrayStatus = -1;
				continue lb0;
		default: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 1;
				lookupString = "";
				stringArrayStatus = 0;
				continue lb0;
		}
		}
		TAG = tagValue;
		lookupStrings = stringArrayV;
	}


	SharedPreferences prefs;
	private DownloadManager downloadManager;
	private Long downloadId = Long.valueOf(-1L);
	private final BroadcastReceiver completeReceiver;

	public VideoSourceTask(String url, String regex, String savePath, Context context) {
		super(url, regex, savePath, context);
		this.prefs = context.getSharedPreferences(lookupStrings[14],
    			Context.MODE_PRIVATE);
		this.downloadManager = (DownloadManager) context.getSystemService(lookupStrings[15]);
		this.completeReceiver = new DownloadCompleteReceiver(this, context);
	}

	static Long getDownloadId(VideoSourceTask task) {
		return task.downloadId;
	}

	static DownloadManager getDownloadManager(VideoSourceTask task) {
		return task.downloadManager;
	}

	static BroadcastReceiver getCompleteReceiver(VideoSourceTask task) {
		return task.completeReceiver;
	}

	private void startDownload(String url) throws Exception {
		String savedFileTitle = toFileName(title) + lookupStrings[0];
		File saveDir = new File(downloadDir);
		try {
			if (!saveDir.exists()) {
				try {
					saveDir.mkdirs();
				} catch (Exception ex) { }
			}
			if (saveDir.exists()) {
				outputFile = new File(downloadDir, savedFileTitle);
			} else {
				int titleLen = savedFileTitle.length();
				int titleLenBeforeExtension = titleLen - 4;
				String fileName = savedFileTitle.substring(0, titleLenBeforeExtension);
				outputFile = File.createTempFile(fileName, lookupStrings[2], context.getCacheDir());
			}
		} catch (Exception e) {
			throw e;
		}
		try {
			if (outputFile.exists()) {
				outputFile.delete();
			}
		} catch (Exception e) {
			throw e;
		}
		Uri downloadPath = Uri.parse(url);

		DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadPath)
			    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
			    .setAllowedOverRoaming(false).setDescription(title)
			    .setDestinationUri(Uri.parse(lookupStrings[1] + outputFile.toString()));
		
		downloadId = downloadManager.enqueue(downloadRequest);
	}

	protected void parseResponse(HttpGet httpget, HttpResponse response) throws Exception {
		InputStream is = null;
		String str = "";
		StringBuilder builder = new StringBuilder();

		try {
			is = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			str = reader.readLine();

			while (true) {
				if (str == null) {
					str = builder.toString();
					Pattern pattern = Pattern.compile(lookupStrings[12]);
					Matcher matcher = pattern.matcher(str);
					if (matcher.find()) {
						String tmp = matcher.group(0);
						pattern = Pattern.compile(lookupStrings[11], Pattern.CASE_INSENSITIVE);
						matcher = pattern.matcher(tmp);
						if (matcher.find()) {
							String downloadUrl = matcher.group(1);
							startDownload(downloadUrl);
						} else {
							Reporter.report(context, url);
						}
					} else {
						Reporter.report(context, url);
					}
					break;
				} else {
					builder.append(str).append(lookupStrings[13]);
					str = reader.readLine();
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				AdUtils.logError(e.getMessage());
			}
		}
	}

	@Override
	public void run() {
		boolean bypass = BaseTask.bypass;

		// holds the result of the latest check: 0/1 for yes/no, -1/0/1 for the expiry comparison
		int yn = 0;
		boolean skipReceiver = false;
		try {
			sourceUrl = resolveUrl(url);

			String urlKey = Integer.toString(sourceUrl.hashCode());
			JSONObject cachedObj = new JSONObject(prefs.getString(lookupStrings[10], lookupStrings[6]));

			yn = cachedObj.isNull(urlKey) ? 1 : 0;
			if (bypass) {
				skipReceiver = true;
			} else if (yn == 0) {
				JSONObject urlObj = new JSONObject(cachedObj.getString(urlKey));
				yn = urlObj.getBoolean(lookupStrings[9]) ? 1 : 0;
				if (bypass) {
					skipReceiver = true;
				} else if (yn != 0) {
					// a file saved within the last six hours is reused
					long expiredTime = urlObj.getLong(lookupStrings[8]) + 21600000L;
					long currentTime = System.currentTimeMillis();
					yn = Long.compare(expiredTime, currentTime);
					if (bypass) {
						skipReceiver = true;
					} else if (yn > 0) {
						outputFile = new File(urlObj.getString(lookupStrings[3]));
						yn = outputFile.exists() ? 1 : 0;
						if (bypass) {
							skipReceiver = true;
						} else if (yn != 0) {
							onComplete();
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			// failures while reading the cache fall through to a new download; a URL that could not be resolved is an error
			if (sourceUrl == null) {
				error = e;
				onError();
				return;
			}
		}

		boolean downloadDirectly = false;
		if (!skipReceiver) {
			context.registerReceiver(this.completeReceiver, new IntentFilter(lookupStrings[5]));
			if (bypass) {
				downloadDirectly = true;
			} else {
				try {
					yn = sourceUrl.endsWith(lookupStrings[7]) ? 1 : 0;
				} catch (Exception e) {
					error = e;
					onError();
					return;
				}
			}
		}

		if (!downloadDirectly) {
			try {
				if (yn == 0) {
					HttpClient httpclient = HttpClientFactory.create();
					HttpGet httpget = new HttpGet(url);

					HttpResponse response = httpclient.execute(httpget);
					Header contentTypeHeader = response.getEntity().getContentType();
					String contentType = contentTypeHeader == null ? null : contentTypeHeader.getValue();

					if (!bypass && (contentType == null)) {
						Reporter.report(context, url);
						return;
					}

					if (contentType.contains(lookupStrings[4])) {
						startDownload(url);
						if (!bypass) {
							return;
						}
					}
					parseResponse(httpget, response);
					return;
				}
			} catch (Exception e) {
				error = e;
				onError();
				return;
			}
		}

		try {
			startDownload(sourceUrl);
		} catch (Exception e) {
			error = e;
			onError();
		}
	}
	
}
