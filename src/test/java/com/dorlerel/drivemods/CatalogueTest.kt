/*
 * Covers the car catalogue end to end: the list as the server orders it, Room's row replacement
 * keyed by title, the fallback to stored rows when the server is gone, and navigation from the
 * list to the details, settings and trial screens. Each test resets the app's singletons and
 * starts the content server's replacement first. Stored rows are read through the DAO on an IO
 * thread and blocked on.
 */
package com.dorlerel.drivemods

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.source.CarsRepository
import com.dorlerel.drivemods.data.cars.source.local.CarsDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * A getter, because AppHost.reset closes and clears the database singleton, so each access
     * must fetch the current instance.
     */
    private val dao get() = CarsDatabase.getInstance(RuntimeEnvironment.getApplication())!!.carsDao()
    /**
     * The titles the content server lists, in its order. The later assertions compare against this
     * list.
     */
    private val serverCars = listOf("Red Coupe", "Blue Truck", "Green Rally")

    /** Room refuses the main thread, which the tests run on. */
    private fun stored() = dao.getCars().subscribeOn(Schedulers.io()).blockingGet()

    @Before
    fun setUp() = AppHost.reset()

    @After
    fun tearDown() = AppHost.stopServer()

    @Test
    fun listShowsServerCarsInOrderAndReplacesTheStoredRows() {
        // A row the server does not list. The check further down shows that loading the list
        // removes it.
        dao.insertCarsData(CarsData("p", "Old Car", "gone", mutableListOf("i"), "r"))
            .subscribeOn(Schedulers.io()).blockingAwait()

        val activity = AppHost.openCars()

        assertEquals(serverCars, AppHost.cards(activity))
        // Each card's spinner goes once its preview has come from the server through Glide.
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_cars)
        AppHost.waitUntil {
            (0 until recycler.childCount).all {
                recycler.getChildAt(it).findViewById<View>(R.id.progress)?.visibility != View.VISIBLE
            }
        }
        assertTrue((0 until recycler.childCount).all {
            recycler.getChildAt(it).findViewById<ImageView>(R.id.item_image).drawable != null
        })
        // The stored titles must equal the server's set exactly, so the "Old Car" row inserted at
        // the start has to be gone.
        AppHost.waitUntil { stored().map { it.title }.toSet() == serverCars.toSet() }
        // Images are stored as full URLs in the server's order. Two here, which is also the page
        // count that the details pager shows for this car.
        val stored = dao.getCarsById("Blue Truck").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(
            listOf(
                "https://cars-api.example/files/mods/images/blue_truck.png",
                "https://cars-api.example/files/mods/images/garage.png"
            ),
            stored.images
        )
    }

    @Test
    fun storingACarWhoseTitleIsStoredReplacesItsRow() {
        // Both cars share the title "Red Coupe". The second insert has to replace the first rather
        // than add a row.
        for (car in listOf(
            CarsData("p", "Red Coupe", "old", mutableListOf("a", "b"), "r"),
            CarsData("p", "Red Coupe", "new", mutableListOf("c"), "r")
        )) {
            dao.insertCarsData(car).subscribeOn(Schedulers.io()).blockingAwait()
        }

        val rows = stored()
        // One row holding the second car's description and images shows that the row was replaced
        // as a whole and not merged.
        assertEquals(1, rows.size)
        assertEquals("new", rows[0].description)
        assertEquals(listOf("c"), rows[0].images)
    }

    @Test
    fun withTheServerDownTheListComesFromTheDatabase() {
        AppHost.openCars()
        // Waits until all three server cars are stored before the server goes away, or the
        // fallback would have fewer rows to show.
        AppHost.waitUntil { stored().size == 3 }
        // A new process: no cached listing, and nothing answers behind the proxy.
        AppHost.setStatic(CarsRepository::class.java, "instance", null)
        AppHost.stopServer()

        val activity = AppHost.openCars()

        // Compared as sets, because only the contents of the stored rows are asserted, not their
        // order.
        assertEquals(serverCars.toSet(), AppHost.cards(activity).toSet())
    }

    @Test
    fun cardTapOpensTheDetailsAndBackReturnsToTheList() {
        val activity = AppHost.openCars()

        AppHost.tapCard(activity, 1)

        assertEquals("Blue Truck", activity.findViewById<TextView>(R.id.car_title).text.toString())
        assertEquals(
            "A heavy pickup truck for off-road maps.",
            activity.findViewById<TextView>(R.id.text_description).text.toString()
        )
        // Blue Truck has two stored images, so the pager holds two pages.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        AppHost.back(activity)
        assertEquals("main", AppHost.destination(activity))
    }

    @Test
    fun settingsAndPremiumButtonsOpenTheirScreens() {
        val activity = AppHost.openCars()

        AppHost.click(activity, R.id.btn_settings)
        assertEquals("settings", AppHost.destination(activity))
        AppHost.back(activity)
        assertEquals("main", AppHost.destination(activity))

        // An unpaid user sees the premium button; AdsTest checks that a paid user does not.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_premium).visibility)
        AppHost.click(activity, R.id.btn_premium)
        assertEquals("trial", AppHost.destination(activity))
        // Entered from the list, the offer opens on its last page.
        assertEquals(2, activity.findViewById<ViewPager>(R.id.trial_pager).currentItem)
    }
}
