// Stand-in for the ad network's SDK part: the SDK file is missing from the repo.
package vn.melvetro.android.sdk;

final class MelvetroViewHolder {
	MelvetroView melvetroView;
}
