package vn.melvetro.android.sdk;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;

final class StorePictureTask implements Runnable {
	private StorePictureHandler handler;
	private final Bitmap bitmap;

	StorePictureTask(StorePictureHandler handler, Bitmap bitmap) {
		super();
		this.handler = handler;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		try {
			String url = MediaStore.Images.Media.insertImage(
					handler.owner.getContext().getContentResolver(), bitmap,
					"AdImage", "Image created by rich media ad.");
			if (TextUtils.isEmpty(url)) { // Can't get URL so can't add to media
				// store, so just display error
				handler.owner.sendErrorEvent("Error saving picture to device.",
						"storepicture");
			} else { // Successful, so scan
				MediaScannerConnection.scanFile(
						handler.owner.getContext(),
						new String[] { url },
						// There's only one file
						// for this media
						// scanner scan
						null, null);
			}
		} catch (Exception e) {
			// Problem saving picture
			handler.owner.sendErrorEvent("Error saving picture to device.",
					"storepicture");
		}
	}

}
