// Stand-in for StartApp (com.startapp.android.publish): ad modes.
package com.startapp.android.publish;

public enum p {
	FULLPAGE
}
