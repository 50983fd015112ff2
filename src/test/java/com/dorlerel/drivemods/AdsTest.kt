/*
 * Checks, through the whole launched app, when ads appear. It covers the Google branch's banner
 * and its interstitial limit, the Yandex branch chosen by network country with its rewarded gate
 * on downloads, and a paid user who sees none of these. Each test resets the app's singletons and
 * starts the content server's replacement before it runs, and stops the server after it. Screens
 * are read through AppHost's destination and visibility helpers. The looper is driven with
 * waitUntil wherever an ad or a load has to finish first.
 */
package com.dorlerel.drivemods

import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.dialog.ProgressDialog
import com.dorlerel.drivemods.ui.dialog.ShowAdsDialog
import com.dorlerel.drivemods.utils.Constants
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import com.dorlerel.drivemods.utils.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.reset()

    @After
    fun tearDown() = AppHost.stopServer()

    /** Taps a card and tells the screen right after the tap, before any ad could run. */
    private fun tapCardAtOnce(activity: Activity, position: Int): String {
        AppHost.pressCard(activity, position)
        return AppHost.destination(activity)
    }

    /**
     * Works for both gated and ungated users. When no ShowAdsDialog was shown, the safe calls skip
     * the watch tap, and the wait for the folder dialog still proves that the download finished.
     */
    private fun downloadThroughTheGate(activity: Activity) {
        AppHost.click(activity, R.id.btn_download)
        // Only the most recent dialog is tapped, since dialogs shown earlier in the same test stay
        // in Robolectric's shown list.
        ShadowDialog.getShownDialogs().filterIsInstance<ShowAdsDialog>().lastOrNull()
            ?.findViewById<View>(R.id.btn_watch)?.performClick()
        AppHost.waitForFolderDialog()
    }

    @Test
    fun googleBranchShowsItsBannerOnTheListAndNotOnTheOffer() {
        val activity = AppHost.openCars()
        assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.google_banner))
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.yan_banner))

        AppHost.click(activity, R.id.btn_premium)
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.google_banner))
    }

    @Test
    fun interstitialShowsBeforeTheDetailsAtMostOnceAMinute() {
        val activity = AppHost.openCars()

        // Right after the first tap the list is still on screen. The details come only once the
        // looper runs on, after the interstitial.
        assertEquals("main", tapCardAtOnce(activity, 0))
        AppHost.waitUntil { AppHost.destination(activity) == "details" }

        activity.onBackPressed()
        AppHost.waitUntil { AppHost.cards(activity).isNotEmpty() }
        // The second tap comes within the same minute, so no interstitial is shown and navigation
        // happens at once.
        assertEquals("details", tapCardAtOnce(activity, 1))
    }

    @Test
    fun yandexBranchGatesTheDownloadWithItsRewardedAd() {
        // The country is set before the launch, so the app picks the Yandex branch that the banner
        // checks below confirm.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("ru")
        val activity = AppHost.openCars()
        assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.yan_banner))
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.google_banner))
        AppHost.tapCard(activity, 0)

        downloadThroughTheGate(activity)

        // Exactly one ShowAdsDialog shows that the download asked for the rewarded ad once and,
        // after the watch tap, did not ask again.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<ShowAdsDialog>().size)
        assertTrue(File(Constants.PACKAGE_DOWNLOAD_PATH, "Red_Coupe/red_coupe/info.json").isFile)
    }

    @Test
    fun paidUserSeesNoAdsAndGoesStraightToTheList() {
        AppHost.makePaid()
        val activity = AppHost.passSplash(AppHost.launch())
        assertEquals("main", AppHost.destination(activity))
        // Launched without openCars, the trial counter stays at 0, yet a paid user still lands on
        // the list.
        assertEquals(0, PreferenceManager(app).count)
        AppHost.waitUntil { AppHost.cards(activity).isNotEmpty() }
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.btn_premium))
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.google_banner))

        // For a paid user the tap navigates at once, with no interstitial in between.
        assertEquals("details", tapCardAtOnce(activity, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled so the details screen has applied its paid state before the reward
        // icon is read.
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.ic_reward_download))
        downloadThroughTheGate(activity)

        assertTrue(ShadowDialog.getShownDialogs().none { it is ShowAdsDialog })
        assertTrue(File(Constants.PACKAGE_DOWNLOAD_PATH, "Red_Coupe/red_coupe/info.json").isFile)

        // No rewarded ad is shown to a paid user, so no progress waits for one.
        (activity as MainListener).showRewarded(object : RewardedListener {
            override fun onSuccess() {}
            override fun onError() {}
        })
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().none { it.isShowing })
    }
}
