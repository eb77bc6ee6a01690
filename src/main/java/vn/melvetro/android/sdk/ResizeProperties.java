package vn.melvetro.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

final class ResizeProperties {
	public int width;
	public int height;
	private String customClosePosition;
	private int offsetX;
	private int offsetY;
	private boolean allowOffscreen;
	private int maxWidth;
	private int maxHeight;
	private float density;
	private MelvetroMraidView owner;

	public ResizeProperties(MelvetroMraidView owner, int width, int height,
			String customClosePosition, int offsetX, int offsetY,
			boolean allowOffscreen) {
		this.owner = owner;
		density = owner.getResources().getDisplayMetrics().density;
		this.width = width;
		this.height = height;
		this.customClosePosition = customClosePosition;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.allowOffscreen = allowOffscreen;
		maxWidth = width;
		maxHeight = height;
	}

	public final void updateFromJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("width")) {
				width = (int) (obj.getInt("width") * density);
			}
			if (obj.has("height")) {
				height = (int) (obj.getInt("height") * density);
			}
			if (obj.has("customClosePosition")) {
				customClosePosition = obj.getString("customClosePosition");
			}
			if (obj.has("offsetX")) {
				offsetX = (int) (obj.getInt("offsetX") * density);
			}
			if (obj.has("offsetY")) {
				offsetY = (int) (obj.getInt("offsetY") * density);
			}
			if (obj.has("allowOffscreen")) {
				allowOffscreen = obj.getBoolean("allowOffscreen");
			}

			//save original width and height to move offset in same proportion in case we
			//need to adjust width or height later
			int oWidth = width;
			int oHeight = height;
			//check if width and height are greater than max and set values accordingly
			if (width > maxWidth || height > maxHeight) {
				float ar = (float) height / (float) width;
				//now scale down maxWidth or maxHeight keepin in mind proportions
				int dWidth = (int) ((width - maxWidth) * ar);
				int dHeight = height - maxHeight;
				if (dWidth > dHeight) {
					width = maxWidth;
					height = (int) (width * ar);
				} else {
					height = maxHeight;
					width = (int) (height / ar);
				}
				// change offset in proportion
				offsetX = width * offsetX / oWidth;
				offsetY = height * offsetY / oHeight;

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
