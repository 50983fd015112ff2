/*
 * Robolectric tests of where a launch lands after the splash, and of the launch count that
 * PreferenceManager stores, each starting from a reset app.
 */
package com.dorlerel.drivemods

import com.dorlerel.drivemods.utils.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = AppHost.reset()

    @After
    fun tearDown() = AppHost.stopServer()

    @Test
    fun firstRunOfUnpaidUserGoesToTrialThenLaterRunsToCars() {
        val launched = AppHost.launch()
        assertEquals("splash", AppHost.destination(launched.get()))
        val first = AppHost.passSplash(launched)
        assertEquals("trial", AppHost.destination(first))
        // The first run counts one; a second launch in the same test then goes to main instead of
        // the offer.
        assertEquals(1, PreferenceManager(RuntimeEnvironment.getApplication()).count)

        val next = AppHost.passSplash(AppHost.launch())
        assertEquals("main", AppHost.destination(next))
    }

    @Test
    fun leavingAndReturningDuringTheSplashNavigatesAndCountsOnce() {
        val launched = AppHost.launch()
        // The activity is started and resumed twice here, yet the count must stay at one.
        launched.pause().stop()
        launched.start().resume()

        val back = AppHost.passSplash(launched)
        assertEquals("trial", AppHost.destination(back))
        assertEquals(1, PreferenceManager(RuntimeEnvironment.getApplication()).count)
    }
}
