/*
 * Declares one callback for when an interstitial ad is dismissed.
 */
package com.dorlerel.drivemods.utils.adsListeners

interface InterstitialListener {
    fun onAdsDismiss()
}
