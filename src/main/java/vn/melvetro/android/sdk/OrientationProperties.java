package vn.melvetro.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

final class OrientationProperties {
	private MelvetroMraidView owner;
	public boolean allowOrientationChange;
	public String forceOrientation;

	public OrientationProperties(MelvetroMraidView owner,
			boolean allowOrientationChange, String forceOrientation) {
		super();
		this.owner = owner;
		this.allowOrientationChange = allowOrientationChange;
		this.forceOrientation = forceOrientation;

	}

	private String buildJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("allowOrientationChange", allowOrientationChange);
			obj.put("forceOrientation", forceOrientation);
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
			if (obj.has("allowOrientationChange")) {
				allowOrientationChange = obj.getBoolean("allowOrientationChange");
			}
			if (obj.has("forceOrientation")) {
				forceOrientation = obj.getString("forceOrientation");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
