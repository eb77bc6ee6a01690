// Stand-in for the ad network's SDK part (not in this repo).
package vn.quarerio.ads;

public enum ErrorCode { INVALID_REQUEST, NETWORK_ERROR, NO_FILL }
