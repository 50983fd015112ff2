/*
 * Drives the car details screen through the launched app and checks its downloads. It covers the
 * rewarded gate before a mod download, which is skipped for cars already earned. It also covers
 * the unzipped files, the folder hand-off to a file manager, and setting the wallpaper. Failure
 * cases are checked too: a server that has stopped, a missing server file and an archive whose
 * entries point outside the target folder. Most tests open the list and tap a card. The last two
 * call the repository or the presenter directly, with their own fake view and repository.
 */
package com.dorlerel.drivemods

import android.app.Activity
import android.app.WallpaperManager
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.source.utils.DownloadProgress
import com.dorlerel.drivemods.ui.contract.fragments.PreviewContract
import com.dorlerel.drivemods.ui.dialog.ProgressDialog
import com.dorlerel.drivemods.ui.dialog.ProgressDownloadDialog
import com.dorlerel.drivemods.ui.dialog.ShowAdsDialog
import com.dorlerel.drivemods.ui.presenter.PreviewPresenter
import com.dorlerel.drivemods.utils.Constants
import com.dorlerel.drivemods.utils.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preference key whose list holds the titles of cars that no longer need the rewarded ad.
     */
    private val earnedKey = "dorlerel.mods.KEY_DOWN"

    @Before
    fun setUp() = AppHost.reset()

    @After
    fun tearDown() = AppHost.stopServer()

    /**
     * Goes through the splash and the list to the details of the card at position, waiting for
     * each screen in turn.
     */
    private fun openDetails(position: Int): Activity {
        val activity = AppHost.openCars()
        AppHost.tapCard(activity, position)
        return activity
    }

    /**
     * Returns every watch-an-ad dialog shown so far in the test, including ones already dismissed.
     */
    private fun watchDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<ShowAdsDialog>()

    @Test
    fun downloadAfterTheRewardedAdUnzipsTheModAndRemembersTheCar() {
        val activity = openDetails(0)
        // The reward icon marks a car that still needs the ad before it can be downloaded.
        assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.ic_reward_download))

        AppHost.click(activity, R.id.btn_download)
        // single() also asserts that the download tap opened exactly one watch dialog.
        val watch = watchDialogs().single()
        assertTrue(watch.isShowing)
        watch.findViewById<View>(R.id.btn_watch).performClick()
        AppHost.waitForFolderDialog()
        // The watch dialog must be dismissed once the ad has been watched and the download has
        // run.
        assertFalse(watch.isShowing)
        // Both progress dialogs must have been shown at least once and must all be closed by the
        // time the folder dialog appears.
        for (type in listOf(ProgressDialog::class.java, ProgressDownloadDialog::class.java)) {
            val opened = ShadowDialog.getShownDialogs().filter { type.isInstance(it) }
            assertTrue(opened.isNotEmpty() && opened.none { it.isShowing })
        }

        // The title "Red Coupe" gives the folder name "Red_Coupe". The archive's own red_coupe
        // directory is unpacked inside it.
        val folder = File(Constants.PACKAGE_DOWNLOAD_PATH, "Red_Coupe")
        assertTrue(File(folder, "red_coupe/info.json").isFile)
        assertTrue(File(folder, "red_coupe/readme.txt").isFile)
        // After the ad, the car's title is saved under the earned key, and the icon below hides to
        // match.
        assertEquals(listOf("Red Coupe"), PreferenceManager(app).getList(earnedKey))
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.ic_reward_download))

        // Open hands the folder to a file manager as the storage provider's document.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        val document = DocumentsContract.getDocumentId(opened.data)
        // Document ids of the primary storage volume start with "primary:" followed by the path on
        // that volume, so the end of the path names the car's download folder.
        assertTrue(document.startsWith("primary:") && document.endsWith("Download/car_mods/Red_Coupe"))
    }

    @Test
    fun anEarnedCarDownloadsWithoutTheAdAndOthersStillAskForIt() {
        // The car is marked as earned before the screen opens, so the details must treat it as
        // free from the start.
        PreferenceManager(app).setList(arrayListOf("Red Coupe"), earnedKey)
        val activity = openDetails(0)
        assertEquals(View.GONE, AppHost.visibility(activity, R.id.ic_reward_download))

        AppHost.click(activity, R.id.btn_download)
        AppHost.waitForFolderDialog()
        assertTrue(watchDialogs().isEmpty())
        assertTrue(File(Constants.PACKAGE_DOWNLOAD_PATH, "Red_Coupe/red_coupe/info.json").isFile)

        activity.onBackPressed()
        AppHost.waitUntil { AppHost.cards(activity).isNotEmpty() }
        AppHost.tapCard(activity, 1)
        assertEquals(View.VISIBLE, AppHost.visibility(activity, R.id.ic_reward_download))
        AppHost.click(activity, R.id.btn_download)
        // The second car is not in the earned list, so its download tap still opens one watch
        // dialog.
        assertEquals(1, watchDialogs().size)
    }

    @Test
    fun wallpaperIsTheCarsFirstImage() {
        val activity = openDetails(0)

        AppHost.click(activity, R.id.btn_wall)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("New wallpaper is set on your home screen", ShadowToast.getTextOfLatestToast())
        val saved = File(app.filesDir, "mods_cars/Red_Coupe.png")
        assertTrue(saved.isFile)
        // Robolectric's wallpaper shadow keeps the bitmap that was set for the system flag, so the
        // test can read back what the app applied.
        val wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull(wallpaper)
        assertEquals(64, wallpaper!!.width)
    }

    @Test
    fun aFailedWallpaperDownloadHidesItsProgressAndClaimsNothing() {
        // A paid user gets no ad dialog, so the wallpaper tap goes straight to the download.
        AppHost.makePaid()
        val activity = openDetails(0)
        // The server stops after the details have loaded, so only the wallpaper image request
        // fails.
        AppHost.stopServer()

        AppHost.click(activity, R.id.btn_wall)
        AppHost.waitUntil {
            val progress = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>()
            progress.isNotEmpty() && progress.none { it.isShowing }
        }
        // No toast means the failure was not reported as a wallpaper being set.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileMissingOnTheServerFailsItsDownloadInsteadOfWaiting() {
        // The repository is called directly, with a car whose image and archive are not on the
        // server.
        val repository = AppProvider.getRepositoryManager(app)!!.carsRepository
        val missing = CarsData(
            "", "Gone Car", "", mutableListOf("https://cars-api.example/files/mods/images/gone.png"),
            "https://cars-api.example/files/mods/res/Gone_Car.zip"
        )
        val folder = app.filesDir.path
        for (download in listOf(
            repository.downloadCarRes(missing, folder, "Share"),
            repository.downloadCarWall(missing, folder, "Wall")
        )) {
            // Each download has to end in an IOException within five seconds. A stream that never
            // completes fails the wait.
            download.test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException::class.java)
        }
    }

    @Test
    fun anArchiveWhoseEntriesLeaveTheTargetFolderIsRefused() {
        val work = File(app.cacheDir, "slip").apply { mkdirs() }
        val archive = File(work, "evil.zip")
        ZipOutputStream(FileOutputStream(archive)).use {
            // Relative to work/target, this entry resolves to work/escaped.txt. That is the file
            // checked for at the end.
            it.putNextEntry(ZipEntry("../escaped.txt"))
            it.write("outside".toByteArray())
            it.closeEntry()
        }
        // Records !show for each call to showDownloadProgress, so a call that hides the progress
        // adds true.
        val hidden = mutableListOf<Boolean>()
        val view = object : PreviewContract.View {
            override fun showProgress(show: Boolean) {}
            // Only the progress calls are recorded. The other view callbacks would mean the
            // archive was accepted, and they do nothing here.
            override fun showDownloadProgress(show: Boolean, progress: Long) { hidden += !show }
            override fun setWall(path: String) {}
            override fun openDownload(file: File) {}
            override fun openShare(path: String) {}
            override fun openApp() {}
        }
        // unZipCar is the only path under test, so the download methods are not used: one throws
        // and the other is empty.
        val repository = object : PreviewContract.Repository {
            override fun downloadCarRes(carsData: CarsData, folderPath: String, flag: String) =
                throw UnsupportedOperationException()
            override fun downloadCarWall(carsData: CarsData, folderPath: String, flag: String) =
                io.reactivex.rxjava3.core.Observable.empty<DownloadProgress<File>>()
        }

        PreviewPresenter(view, repository).unZipCar("Download", archive, File(work, "target").path)
        // The archive is checked off the main thread: nothing is decided while the call returns.
        assertTrue(hidden.isEmpty())
        AppHost.waitUntil { hidden.isNotEmpty() }

        // Neither the escaped file nor the target folder may exist, so the archive was refused
        // before anything was written.
        assertFalse(File(work, "escaped.txt").exists())
        assertFalse(File(work, "target").exists())
        // Exactly one call, which hid the progress, is the presenter's whole response to the
        // refused archive.
        assertEquals(listOf(true), hidden)
    }
}
