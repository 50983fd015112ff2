package com.dorlerel.drivemods

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the content server's replacement and the app as Android
 * starts it, idles past the splash and prints the screen it reaches. Kept out of the default test
 * run by its name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun start() {
        AppHost.reset()
        val activity = AppHost.passSplash(AppHost.launch())
        AppHost.waitUntil { AppHost.visibleTexts(activity.window.decorView).size > 3 }
        println("Screen: " + AppHost.destination(activity))
        AppHost.visibleTexts(activity.window.decorView).forEach { println("  " + it) }
    }
}
