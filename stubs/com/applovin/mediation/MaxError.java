// Stand-in for an AppLovin MAX error: the stand-in never fails, so none is made.
package com.applovin.mediation;

public interface MaxError {}
