package vn.melvetro.android.sdk;

import android.graphics.Bitmap;

final class StorePictureHandler implements ImageRequest.Handler {
	MelvetroMraidView owner;

	StorePictureHandler(MelvetroMraidView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void imageFailed(ImageRequest request, Exception e) {
		owner.sendErrorEvent("Network error connecting to url.", "storepicture");
	}

	@Override
	public final void imageReceived(ImageRequest request, Object result) {
		Bitmap bitmap = (Bitmap) result;
		owner.runOnUiThread(new StorePictureTask(this, bitmap));
	}

	
}
