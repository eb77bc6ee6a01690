// Stand-in for StartApp (com.startapp.android.publish): the 3D banner view; serves no ad.
package com.startapp.android.publish.banner.banner3d;

import android.app.Activity;
import android.view.View;

public class Banner3D extends View {
	public Banner3D(Activity activity) {
		super(activity);
	}
}
