package vn.quarerio.ads.download;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.quarerio.ads.util.AdUtils;
import vn.quarerio.ads.util.Reporter;

public class FileDownloadTask extends BaseTask {

	private static final String[] lookupStrings;

	// the strings are stored XOR-encoded with a five-character key
	static {
		String[] stringArrayV = new String[14];
		int stringArrayIndex = 0;
		String lookupString = "";
		int stringArrayStatus = -1;
	lb0: while (true) {
		char[] charArray = lookupString.toCharArray();
		int byteLen = charArray.length;
		for (int byteIndex = 0; byteIndex < byteLen; byteIndex++) {
			int key;
			switch (byteIndex % 5) {
			case 0: key = 83; break;
			case 1: key = 35; break;
			case 2: key = 88; break;
			case 3: key = 7; break;
			default: key = 123; break;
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
				break lb0;
		default: stringArrayV[stringArrayIndex] = internedString;
				stringArrayIndex = 1;
				lookupString = "";
				stringArrayStatus = 0;
				continue lb0;
		}
		}
		lookupStrings = stringArrayV;
	}


	public FileDownloadTask(String url, String regex, String savePath, Context context) {
		super(url, regex, savePath, context);
	}

	private void readPage(HttpURLConnection conn) throws Exception {
		InputStream is = null;
		OutputStream os = null;
		String str = null;
		StringBuilder builder = new StringBuilder();
		try {
			is = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is));
			str = reader.readLine();
			while (true) {
				if (str == null)
					break;
				builder.append(str).append(lookupStrings[5]);
				str = reader.readLine();
			}
			str = builder.toString();
			Pattern pattern = Pattern.compile(lookupStrings[8]);
			Matcher matcher = pattern.matcher(str);
			if (matcher.find()) {
				String tmp = matcher.group(0);
				pattern = Pattern.compile(lookupStrings[6], Pattern.CASE_INSENSITIVE);
				matcher = pattern.matcher(tmp);
				if (matcher.find()) {
					String downloadUrl = matcher.group(1);
					URL url = new URL(downloadUrl);
					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(60000);
					conn.setReadTimeout(60000);
					conn.addRequestProperty(lookupStrings[4], System.getProperty(lookupStrings[3]));
					conn.setRequestMethod(lookupStrings[7]);
					conn.setDoOutput(true);
					conn.connect();
					saveFile(conn);
				} else {
					Reporter.report(context, url);
				}
			} else {
				Reporter.report(context, url);
			}

		} catch (Exception e) {
			throw e;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (Exception ex) {
				AdUtils.logError(ex.getMessage());
			}
		}
	}


	private void saveFile(HttpURLConnection conn) throws Exception {
		boolean bypass = BaseTask.bypass;

		OutputStream os = null;
		InputStream is = null;
		long processedBytes = 0L;
		long notifiedBytes = 0L;

		try {
			String savedFileTitle = toFileName(title) + lookupStrings[1];
			long fileLength = conn.getContentLength();

			if (fileLength <= 0L) {
				try {
					throw new Exception(lookupStrings[2]);
				} catch (Exception e) {
					throw e;
				}
			}

			File saveDir = new File(downloadDir);
			boolean dirExists = false;
			try {
				dirExists = saveDir.exists();
			} catch (Exception e) {
				throw e;
			}
			if (!bypass) {
				if (!dirExists) {
					try {
						saveDir.mkdirs();
					} catch (Exception e) {
					}
				}
				dirExists = saveDir.exists();
			}

			if (dirExists) {
				try {
					outputFile = new File(saveDir, savedFileTitle);
				} catch (Exception e) {
					throw e;
				}
			}
			if (bypass || (!dirExists)) {
				int titleLen = savedFileTitle.length();
				int titleLenBeforeExtension = titleLen - 4;
				String fileName = savedFileTitle.substring(0, titleLenBeforeExtension);
				outputFile = File.createTempFile(fileName, lookupStrings[0], context.getCacheDir());
			}
			try {
				if (!bypass && outputFile.exists()) {
					outputFile.delete();
				}
			} catch (Exception e) {
				throw e;
			}

			is = conn.getInputStream();
			os = new FileOutputStream(outputFile);

			byte[] buffer = new byte[4096];
			int bytesRead;

			while (true) {
				bytesRead = is.read(buffer);
				if (bytesRead != -1) {
					// writing to file
					processedBytes += bytesRead;
					os.write(buffer, 0, bytesRead);
				} else {
					onComplete();
					if (!bypass)
						return;
				}

				// the progress notification is updated after every further 3% of the file
				long bytesSinceNotified = processedBytes - notifiedBytes;
				long threePercent = 3L * fileLength / 100L;
				if (bytesSinceNotified < threePercent)
					continue;

				long percent = 100L * processedBytes / fileLength;
				showNotification(title, String.valueOf(percent));
				notifiedBytes = processedBytes;
			}
		} finally {
			try {
				if (bypass || is != null)
					is.close();
				if (bypass || os != null)
					os.close();
			} catch (Exception ex) {
				AdUtils.logError(ex.getMessage());
			}
		}
	}

	protected void showNotification(String title, String text) {
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);

        notification.setLatestEventInfo(context, lookupStrings[13] + title,
        		text, contentIntent);

        // Send the notification.
        notificationManager.notify(notificationId.intValue(), notification);
    }

	@Override
	public void run() {
		try {
			HttpURLConnection conn = null;
			HttpURLConnection.setFollowRedirects(true);
			URL pageUrl = new URL(url);

			conn = (HttpURLConnection) pageUrl.openConnection();
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.addRequestProperty(lookupStrings[12], System.getProperty(lookupStrings[11]));
			conn.setRequestMethod(lookupStrings[10]);
			conn.setDoOutput(true);
			conn.connect();

			String contentType = conn.getContentType();

			try {
				if (lookupStrings[9].equals(contentType)) {
					saveFile(conn);
				} else {
					readPage(conn);
				}
			} catch (Exception e) {
				throw e;
			}

		} catch (Exception ex) {
			error = ex;
			onError();
		}
	}

	
}
