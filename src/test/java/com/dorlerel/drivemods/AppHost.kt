package com.dorlerel.drivemods

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlerel.drivemods.data.cars.source.CarsRepository
import com.dorlerel.drivemods.data.cars.source.local.CarsDatabase
import com.dorlerel.drivemods.data.cars.source.local.LocalDataSource
import com.dorlerel.drivemods.data.cars.source.remote.RemoteDataSource
import com.dorlerel.drivemods.utils.adsGoogle.AppOpenManager
import com.dorlerel.drivemods.utils.billing.BillingManager
import com.dorlerel.drivemods.utils.preference.PreferenceManager
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part in the tests: the content server's replacement as the JVM's HTTPS proxy, the
 * launcher activity started as Android starts it, and the main looper driven until a condition
 * holds.
 */
object AppHost {
    private var server: ContentServer? = null

    /**
     * Forgets what an earlier test left in the app's process-wide singletons, as a new process
     * would, and starts the content server's replacement.
     */
    fun reset() {
        CarsDatabase.INSTANCE?.close()
        CarsDatabase.INSTANCE = null
        setStatic(CarsRepository::class.java, "instance", null)
        setStatic(LocalDataSource::class.java, "INSTANCE", null)
        setStatic(RemoteDataSource::class.java, "INSTANCE", null)
        setStatic(BillingManager::class.java, "purchased", false)
        setStatic(AppOpenManager::class.java, "isPurchased", false)
        startServer()
    }

    /** Makes the user paid, as a completed Play purchase would. */
    fun makePaid() = setStatic(BillingManager::class.java, "purchased", true)

    fun setStatic(type: Class<*>, name: String, value: Any?) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    fun getField(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    fun startServer() {
        server = ContentServer.startDefault().also { it.useAsProxy() }
    }

    /** Stops the server: the app's requests then find nothing listening behind the proxy. */
    fun stopServer() {
        server?.stop()
        server = null
    }

    /**
     * Starts the launcher activity that the manifest names, with the launcher intent, up to
     * resumed: the splash is on screen. Making it visible lets its animations run.
     */
    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        startProviders(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
    }

    private var providersStartedFor: Application? = null

    /**
     * Creates the content providers that the manifest declares, as Android does when the process
     * starts (Robolectric makes them only on first use): lifecycle-process's starts the
     * ProcessLifecycleOwner.
     */
    private fun startProviders(app: Application) {
        if (providersStartedFor === app) return
        providersStartedFor = app
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        for (provider in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(provider)
        }
    }

    /** Shows the launched activity, idles past the splash and waits for the next screen. */
    fun passSplash(controller: ActivityController<out Activity>): Activity {
        val activity = controller.visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        waitUntil { destination(activity) != "splash" }
        return activity
    }

    /** A later launch (the trial was seen once) through to the cars list with its cards. */
    fun openCars(): Activity {
        PreferenceManager(RuntimeEnvironment.getApplication()).count = 1
        val activity = passSplash(launch())
        waitUntil { cards(activity).isNotEmpty() }
        return activity
    }

    /** The titles of the cards the list shows, in order. */
    fun cards(activity: Activity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_cars) ?: return emptyList()
        return (0 until recycler.childCount).mapNotNull {
            recycler.getChildAt(it).findViewById<TextView>(R.id.item_title)?.text?.toString()
        }
    }

    /** Taps the card at position and waits for the screen it leads to. */
    fun tapCard(activity: Activity, position: Int) {
        pressCard(activity, position)
        waitUntil { destination(activity) == "details" }
    }

    /** Taps the card at position and returns at once. */
    fun pressCard(activity: Activity, position: Int) {
        activity.findViewById<RecyclerView>(R.id.recycler_cars)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun visibility(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility

    /** Waits for the dialog that offers to open the folder of a finished download. */
    fun waitForFolderDialog() =
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun back(activity: Activity) {
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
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
