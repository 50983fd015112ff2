/*
 * Robolectric tests of the settings screen and the offer pager. Each test drives the app through
 * AppHost from a reset state and stops its server afterwards. The settings test presses three text
 * buttons in turn, waits for the shown text to equal a raw resource, then checks that back returns
 * to the button list. The offer tests track the pager index and the destination across presses,
 * before and after the user is made paid.
 */
package com.dorlerel.drivemods

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorlerel.drivemods.utils.billing.BillingManager
import com.dorlerel.drivemods.utils.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTrialTest {
    /**
     * A getter, so every use reads the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.reset()

    @After
    fun tearDown() = AppHost.stopServer()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Reads the whole raw resource and decodes it as UTF-8, Kotlin's default for
     * String(ByteArray), so it can be compared with the text shown on screen.
     */
    private fun raw(id: Int) = app.resources.openRawResource(id).use { String(it.readBytes()) }

    @Test
    fun settingsShowTheirTextsAndBackClosesTheTextBeforeLeaving() {
        val activity = AppHost.openCars()
        AppHost.click(activity, R.id.btn_settings)

        for ((button, textId) in listOf(
            R.id.btn_privacy to R.raw.privacy_policy,
            R.id.btn_subscription to R.raw.subscription_form,
            R.id.btn_terms to R.raw.terms_of_use
        )) {
            AppHost.click(activity, button)
            // Polls until the text area holds exactly this button's raw file.
            AppHost.waitUntil { text(activity, R.id.text_settings) == raw(textId) }
            assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.text_settings))
            assertEquals(View.GONE, AppHost.visibility(activity, R.id.btns_linear))
            // The title copies the pressed button's own label, so this holds whatever that label
            // reads.
            assertEquals(text(activity, button), text(activity, R.id.settings_title))

            AppHost.back(activity)
            assertEquals("settings", AppHost.destination(activity))
            assertEquals(View.GONE, AppHost.visibility(activity, R.id.text_settings))
            assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.btns_linear))
            // Back from a text stays on settings and restores the fixed title; only the back after
            // the loop reaches main.
            assertEquals("Settings", text(activity, R.id.settings_title))
        }
        AppHost.back(activity)
        assertEquals("main", AppHost.destination(activity))
    }

    @Test
    fun offerWalksItsPagesThenSubscribesFromTheThirdPress() {
        val activity = AppHost.passSplash(AppHost.launch())
        assertEquals("trial", AppHost.destination(activity))
        // Waits for the stored premium text before reading the pager; the same string is expected
        // later on the last page.
        AppHost.waitUntil { PreferenceManager(app).utils?.textPremium == "Start free trial" }
        val pager = activity.findViewById<ViewPager>(R.id.trial_pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.INVISIBLE, AppHost.visibility(activity, R.id.menu_linear))

        AppHost.click(activity, R.id.btn_subscription)
        // One press from the first page moves to index 1, the second of three pages, whose text is
        // position_2.
        assertEquals(1, pager.currentItem)
        assertEquals(app.getString(R.string.position_2), text(activity, R.id.settings_text))

        // Paid from here on: a press that subscribed would now leave the offer.
        AppHost.makePaid()
        AppHost.click(activity, R.id.btn_subscription)
        assertEquals("trial", AppHost.destination(activity))
        // Even paid, the second press only advances, to index 2, the last page, and the
        // destination stays trial.
        assertEquals(2, pager.currentItem)
        assertEquals("Start free trial", text(activity, R.id.txt_premium))
        assertEquals("3 days free, then 4.99 a week", text(activity, R.id.txt_sub_premium))
        assertEquals("Cancel anytime", text(activity, R.id.text_sub))
        assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.menu_linear))
        AppHost.waitUntil { text(activity, R.id.settings_text) == raw(R.raw.subscription_form) }
        // On the last page the text area first shows the subscription form, and the terms button
        // swaps in the terms of use.
        AppHost.click(activity, R.id.btn_setting_terms)
        AppHost.waitUntil { text(activity, R.id.settings_text) == raw(R.raw.terms_of_use) }

        AppHost.click(activity, R.id.btn_subscription)
        // The third press, made on the last page with the user paid, leaves the offer for main.
        assertEquals("main", AppHost.destination(activity))
    }

    @Test
    fun premiumEntryOpensOnTheLastPageWherePlayAnswersUnpaid() {
        val activity = AppHost.openCars()
        AppHost.click(activity, R.id.btn_premium)
        val pager = activity.findViewById<ViewPager>(R.id.trial_pager)
        // Entering from the premium button starts on index 2 with the page dots hidden and a close
        // button shown.
        assertEquals(2, pager.currentItem)
        assertEquals(View.INVISIBLE, AppHost.visibility(activity, R.id.page_dots))
        assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.btn_close))

        AppHost.click(activity, R.id.btn_subscription)
        assertEquals("trial", AppHost.destination(activity))
        // A fresh BillingManager reads the purchase state after the unpaid press and finds nothing
        // bought.
        assertFalse(BillingManager(activity).isPurchased)

        AppHost.click(activity, R.id.btn_close)
        assertEquals("main", AppHost.destination(activity))
    }
}
