// Stand-in for the AppLovin MAX ad SDK, which is not served here: no ad network is reached.
package com.applovin.mediation;

/** An ad that was loaded; the stand-in's ads are blank. */
public class MaxAd {
}
