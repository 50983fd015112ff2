/*
 * Reports whether a rewarded ad ended with a reward or with an error.
 */
package com.dorlerel.drivemods.utils.adsListeners

interface RewardedListener {
    fun onSuccess()
    fun onError()
}
