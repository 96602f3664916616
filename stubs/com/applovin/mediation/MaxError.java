// Stand-in for the AppLovin MAX ad SDK, which is not served here: no ad network is reached.
package com.applovin.mediation;

/** Why an ad failed to load or to show. */
public class MaxError {
}
