// Stand-in for StartApp (com.startapp.android.publish): the load callbacks (a: received, b: failed).
package com.startapp.android.publish;

public interface h_2 {
	void a(a_2 ad);

	void b(a_2 ad);
}
