package com.dorvero.android.ads.common.vast;

import java.util.List;

public final class Wrapper {

	public String			id;
	public String			adSystem;
	public String			adTagUri;
	public List<Creative>	creatives;
}
