// Stand-in for StartApp (com.startapp.android.publish): the full-page ad; serves no ad, a load ends in the failed callback.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class m_2 {
	public m_2(Activity activity) {
	}

	public void a(p mode, final h_2 listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.b(new a_2("no fill"));
			}
		});
	}

	public void m() {
	}
}
