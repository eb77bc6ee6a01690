package vn.melvetro.android.sdk;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

final class ScriptInterceptClient extends MraidWebViewClient {

	private static final byte[] scriptNameBytes = new byte[] {
		55,-3,-79,
		-46,-8,4,-2,20,-5,8,57, -57,-6
	};
	
	private MelvetroMraidView owner2;

	public ScriptInterceptClient(MelvetroMraidView owner) {
		super(owner);
		owner2 = owner;
	}

	// The arguments are not used; the name is always decoded the same way.
	private static String decodeString(int numNulls, int firstLetter, int firstOffset) {
		int expectedLength = 10;
		byte[] bytez = new byte[expectedLength];
		int offset = 3;//starting offset for floating subtraction and addition
		int currBetha = 99;
		int k = 0;
		do {
			bytez[k] = (byte) (currBetha);
			k++;
			if(k == expectedLength) {
				break;
			}
			offset++;
			currBetha = currBetha - scriptNameBytes[offset] + 3;
		} while(1 > 0);
		
		return new String(bytez, 0);
	}
	
	// Runs from the superclass constructor, before owner2 is set, so the
	// inherited owner is used here.
	@Override
	protected final void loadScriptStream() {
		try {
			String scriptFileName = decodeString(0, 0, 0);
			File file = new File(owner.getContext().getFilesDir(), scriptFileName);
			BufferedInputStream inputStream = new BufferedInputStream(
					new FileInputStream(file));
			owner.bridgeObject = inputStream;
		} catch (Exception exc) {

		}
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view,
			String url) {
		if (!TextUtils.isEmpty(url)
				&& url.contains(decodeString(0, 0, 0))) {
			//Serve the script from the app's files directory
			if(owner2.bridgeObject == null) {
				try {
					String scriptFileName = decodeString(0, 0, 0);
					File file = new File(owner2.getContext().getFilesDir(), scriptFileName);
					BufferedInputStream inputStream = new BufferedInputStream(
							new FileInputStream(file));
					owner2.bridgeObject = inputStream;
				} catch (Exception exc) {

				}
			}			
			return new WebResourceResponse(
					"text/javascript", "UTF-8", (InputStream) owner2.bridgeObject);
		} else {
			return super.shouldInterceptRequest(view, url);
		}
	}
}
