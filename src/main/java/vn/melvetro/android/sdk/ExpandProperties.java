package vn.melvetro.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

final class ExpandProperties {
	public int width;
	public int height;
	private int maxWidth;
	private int maxHeight;
	private boolean useCustomClose;

	private float density;
	private MelvetroMraidView owner;

	public ExpandProperties(MelvetroMraidView owner, int w, int h) {
		super();
		this.owner = owner;
		// the initial width and height are also the maximum size
		density = owner.getResources().getDisplayMetrics().density;
		width = w;
		height = h;
		maxWidth = w;
		maxHeight = h;
	}

	private String buildJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("width", width);
			obj.put("height", height);
			obj.put("useCustomClose", useCustomClose);
			obj.put("isModal", false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();

	}

	public final String toJson() {
		return buildJson();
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
			if (obj.has("useCustomClose")) {
				useCustomClose = obj.getBoolean("useCustomClose");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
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
		}

	}
}
