/*
 * Loads and shows a single app-open ad whenever the whole app returns to the foreground. The
 * constructor registers the instance for activity callbacks, which keep currentActivity pointing
 * at the activity most recently started or resumed. It also registers for process lifecycle
 * events, and their ON_START triggers showAdIfAvailable. fetchAd keeps at most one loaded ad along
 * with its load time. Showing an ad clears that reference, and the dismiss or failure callbacks
 * fetch the next one. A purchase flag held in the companion object blocks both loading and showing
 * for every instance.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dorlerel.drivemods.App
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenManager(private val application: App) : Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {
    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch millis from Date().time when the current ad loaded; only the four-hour freshness check
     * reads it.
     */
    private var loadTime: Long = 0
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    /**
     * Time the last ad went full screen. Because it starts at 0, the first gap equals the whole
     * current epoch time.
     */
    private var lastTime: Long = 0
    fun setPurchased(purchased: Boolean) {
        isPurchased = purchased
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Returns without a request while purchased or while a fresh ad is held. The ad arrives
     * asynchronously, and a failed load leaves appOpenAd as it was.
     */
    fun fetchAd() {
        if (isPurchased) return
        if (isAdAvailable) {
            return
        }
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                this@AppOpenManager.appOpenAd = ad
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application,
            application.getString(R.string.key_ad_mob_app_open),
            request,
            loadCallback
        )
    }

    /**
     * Both started and resumed overwrite the reference, so it tracks the activity that came to the
     * front last.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Any destroyed activity clears the reference, even one that was not current, so showing waits
     * until another activity starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        lastTime = System.currentTimeMillis()
                    }
                }
            // The callback is attached before the activity and interval checks, so it is set again
            // on each call even when nothing is shown.
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            if (currentActivity != null) {
                // Example: with lastTime 10,000 and now 70,001, changeTime is 60,001, and the ad
                // shows only if that exceeds Constants.SHOW_TIME.
                val changeTime = System.currentTimeMillis() - lastTime
                if (changeTime > Constants.SHOW_TIME) {
                    appOpenAd!!.show(currentActivity!!)
                }
            }
        } else {
            // Either no fresh ad exists or one is already showing, so a load starts here. fetchAd
            // itself skips the request while a fresh ad is held.
            fetchAd()
        }
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 × 3,600,000 =
     * 14,400,000, so it is still usable. At 5 hours it is not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000L
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Process-level ON_START fires when the app as a whole comes to the foreground, not on
        // each switch between activities.
        if (event == Lifecycle.Event.ON_START) {
            if (isPurchased) return
            showAdIfAvailable()
        }
    }

    companion object {
        private var isPurchased = false
    }
}
