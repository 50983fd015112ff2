package com.dorlerel.drivemods

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Its own class, so its own process: the share folder the app fixes on first use is this test's.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.reset()
        // An app on the device that takes shared files.
        val target = ComponentName("com.example.files", "com.example.files.ReceiveActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(target)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            target,
            IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("file/*")
            }
        )
    }

    @After
    fun tearDown() = AppHost.stopServer()

    @Test
    fun shareHandsTheDownloadedZipToAChooser() {
        val activity = AppHost.openCars()
        AppHost.tapCard(activity, 2)

        AppHost.click(activity, R.id.btn_share)
        // Polls until some activity start is queued, then takes it off the queue below.
        AppHost.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The provider path places the zip under car_mods/Green_Rally, which the byte check below
        // reads from filesDir.
        assertEquals(
            "content://com.dorlerel.drivemods.provider/car_mods/Green_Rally/Green_Rally.zip",
            stream.toString()
        )
        // content.dir is the property ContentServer.startDefault also reads for its root, so this
        // is the file that was served.
        val served = File(System.getProperty("content.dir"), "files/mods/res/Green_Rally.zip")
        assertArrayEquals(served.readBytes(), File(app.filesDir, "car_mods/Green_Rally/Green_Rally.zip").readBytes())
    }
}
