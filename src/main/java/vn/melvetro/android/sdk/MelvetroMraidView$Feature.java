package vn.melvetro.android.sdk;

public enum MelvetroMraidView$Feature {
        SMS, Tel, Calendar, StorePicture, InlineVideo;
		private MelvetroMraidView$Feature() {
	        
        }
}
