// Stand-in for the old AdMob SDK's com.google.ads.Ad: there is no ad network here.
package com.google.ads;

public interface Ad {
}
