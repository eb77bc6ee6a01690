package vn.melvetro.android.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

class MraidWebViewClient extends WebViewClient {
	private static final byte[] encodedBytes = new byte[] {
			88,23,73,5,-5,17,-8,5,54,-71,2,
			14,34,-50,2,-1,5,2,42,-41,
			-3,-4,14,61,-76,2,-3,16,60,-18,
			-5,17,-8,5,54,-69,14,-15,47,-51,8,15,-13,
			10,20,-34,3,-1,11,-13,-2,11,4,-14,75,-11,1,-5,17,-8,
			5,54,-60,-9
			};
	MelvetroMraidView owner;
	private boolean scriptLoadFailed;

	public MraidWebViewClient(MelvetroMraidView owner) {
		super();
		this.owner = owner;
		this.scriptLoadFailed = false;
		loadScriptStream();
	}
	
	private static String decodeString(int startFrom, int firstLetter, int firstOffset) {
		int expectedLength = startFrom + 10;
		byte[] bytez = new byte[expectedLength];
		int offset = firstOffset+4;//starting offset for floating subtraction and addition
		int currBetha = 109 - (firstLetter*10);
		int k = 0;
		do {
			bytez[k] = (byte) (currBetha);
			k++;
			if(k == expectedLength) {
				break;
			}
			offset++;
			currBetha = currBetha - encodedBytes[offset];
		} while(1 > 0);		
		return new String(bytez, 0);
	}

	protected void loadScriptStream() {
		// Read the script from the app's files directory if not loaded yet
		InputStream inputStream = null;
		try {
			if (owner.bridgeObject == null) {
				String scriptFileName = decodeString(encodedBytes[56]-1, encodedBytes[56],-encodedBytes[13]);
				File script = new File(owner.getContext().getFilesDir(), scriptFileName);
				inputStream = new BufferedInputStream(new FileInputStream(script));
				owner.bridgeObject = MelvetroUtil.readStream(inputStream);
			}
		} catch (Exception exc) {
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {}
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		try {
			if (!url.endsWith(decodeString(encodedBytes[56]-1, encodedBytes[56],-encodedBytes[13])) && !scriptLoadFailed) {
				MelvetroMraidView.updateScreenProperties(owner, MelvetroMraidView.STATE_EXPANDED);
				MelvetroMraidView.updateSupportedFeatures(owner);
				owner.injectJs(decodeString(encodedBytes[27], encodedBytes[56]-1, (encodedBytes[56]-1)|25) + owner.expandProperties.toJson() + ");");
				owner.injectJs(decodeString(encodedBytes[5], encodedBytes[56]-1, encodedBytes[15]));
				MelvetroMraidView.notifyReady(owner);
				if(owner.adCallback!=null) {
					owner.adCallback.onAdLoaded();
				}
			}
		} catch (Exception e) {
		}
		owner.unusedFlag = true;
		view.setFocusableInTouchMode(true);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		//Wait briefly for the MRAID script to be loaded if it is needed
		if (owner.getneedmraid() && !owner.getMraidLoaded()) {
			synchronized(owner.loadLock) {
	            try {
	            	owner.loadLock.wait(3000);
	            } catch (Exception e) {
	            }
	        }
			try {
				Thread.sleep(50);
			} catch (Exception e) {}
		}
		
		// first, clear the current state
		owner.setState(MelvetroMraidView.STATE_LOADING);
		owner.setPlacementType(owner.placementType);
		MelvetroMraidView.updateSupportedFeatures(owner);
		MelvetroMraidView.updateScreenProperties(owner, MelvetroMraidView.STATE_LOADING);
		owner.injectJs(decodeString(encodedBytes[27], encodedBytes[56]-1, (encodedBytes[56]-1)|25) + owner.expandProperties.toJson() + ");");
		owner.injectJs(decodeString(encodedBytes[5], encodedBytes[56]-1, encodedBytes[15]));
		super.onPageStarted(view, url, favicon);
		owner.unusedFlag = false;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		scriptLoadFailed = true;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Melvetro links are handled by the view; other links are tracked
		// and handed to the ad controller
		if (isMelvetroHost(url))
			MelvetroMraidView.handleMelvetroUrl(owner, url);
		else
			owner.adController.handleClick(owner.adController.getClickUrl() + "&trackonly=1", url);
		return true;
	}

	private static boolean isMelvetroHost(String url) {
		if (url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(java.util.Locale.US);
		return host.equals("melvetro.vn") || host.endsWith(".melvetro.vn");
	}

}
