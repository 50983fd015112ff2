package com.dorlerel.drivemods

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part in the tests: the content server's replacement as the JVM's HTTP proxy, the
 * launcher activity started as Android starts it, and the main looper driven until a condition
 * holds.
 */
object AppHost {
    private var server: ContentServer? = null

    fun startServer() {
        server = ContentServer.startDefault().also { it.useAsProxy() }
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** Starts the launcher activity that the manifest names, with the launcher intent. */
    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Idles past the splash (3.1 s) and waits until a screen other than the splash shows. */
    fun passSplash(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        waitUntil { destination(activity) != "splash" }
    }

    /** Runs the main looper, letting background work go on, until done() holds (10 s at most). */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "Timed out waiting" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** The id name of the navigation destination on screen. */
    fun destination(activity: Activity): String {
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val id = host.navController.currentDestination!!.id
        return activity.resources.getResourceEntryName(id)
    }

    /** The texts of the visible text views under view, in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        if (view !is android.view.ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    }
}
