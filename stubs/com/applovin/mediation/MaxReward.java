// Stand-in for the AppLovin MAX ad SDK, which is not served here: no ad network is reached.
package com.applovin.mediation;

/** What the user earned by watching a rewarded ad. */
public class MaxReward {
}
