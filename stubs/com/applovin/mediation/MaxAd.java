// Stand-in for an AppLovin MAX ad: the stand-in's loads deliver a blank one.
package com.applovin.mediation;

/**
 * Has no methods in this stub, unlike the SDK's MaxAd.
 */
public interface MaxAd {}
