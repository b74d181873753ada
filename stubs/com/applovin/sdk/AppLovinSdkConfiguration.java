// Stand-in for the AppLovin ad SDK's configuration: it holds nothing.
package com.applovin.sdk;

/**
 * Has no getters in this stub, unlike the real configuration class.
 */
public class AppLovinSdkConfiguration {}
