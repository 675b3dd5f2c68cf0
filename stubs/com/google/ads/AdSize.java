// Stand-in for the old AdMob SDK's com.google.ads.AdSize: the two sizes the screens ask for.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize IAB_MRECT = new AdSize();
}
