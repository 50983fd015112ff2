/*
 * Runs the preview screen's car actions and picks what happens next by a flag string. Each action
 * makes a target folder and downloads through the repository on an IO thread. Back on the main
 * thread, the result is either shared, set as wallpaper, or checked and extracted before the
 * folder or the app is opened. dstPath is shared state, set by carAction and downloadRes and read
 * later by unzipTypes. Every subscription joins one CompositeDisposable, which onDestroyView
 * clears after nulling the view.
 */
package com.dorlerel.drivemods.ui.presenter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.ui.contract.fragments.PreviewContract
import com.dorlerel.drivemods.utils.Constants
import com.dorlerel.drivemods.utils.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ir.mahdi.mzip.zip.ZipArchive
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipFile

class PreviewPresenter(
    var view: PreviewContract.View?, private val repository: PreviewContract.Repository
) : PreviewContract.Presenter {
    private val cd = CompositeDisposable()
    override var earned = false
        private set
    private var dstPath: String? = null

    override fun carAction(
        carsData: CarsData,
        flag: String
    ) {
        // Any other flag, such as "Install", does nothing here and leaves dstPath unchanged.
        when (flag) {
            "Share" -> {
                val dir = File(Constants.PACKAGE_SHARE_PATH)
                if (!dir.exists()) dir.mkdirs()

                dstPath = dir.absolutePath
                downloadRes(carsData, dstPath!!, flag)
            }
            "Wall" -> {
                val dir = File(Constants.PACKAGE_WALL_PATH)
                if (!dir.exists()) dir.mkdirs()

                dstPath = dir.absolutePath
                downloadWallRes(carsData, dstPath!!, flag)
            }
            "Download" -> {
                val dir = File(Constants.PACKAGE_DOWNLOAD_PATH)
                if (!dir.exists()) dir.mkdirs()

                dstPath = dir.absolutePath
                downloadRes(carsData, dstPath!!, flag)
            }
        }
    }

    private fun downloadRes(
        carsData: CarsData,
        dstPath: String,
        flag: String
    ) {
        this.dstPath = dstPath
        // Each progress event updates the dialog, but only the finished event passes the filter
        // and has its file unwrapped; a finished event with null data throws inside map and
        // reaches the error handler.
        cd.add(repository.downloadCarRes(carsData, dstPath, flag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view!!.showDownloadProgress(true, it.progress) }
            .filter { it.isDone }
            .map { it.data!! }
            .subscribe({
                when {
                    flag.contains("Share") -> {
                        view!!.showDownloadProgress(false, 0)
                        view!!.openShare(it.absolutePath)
                    }
                    else -> {
                        // The folder is named after the archive with every ".zip" removed, so
                        // "car.zip" is extracted into "<dstPath>/car".
                        unZipCar(flag, it, "$dstPath${File.separator}${it.name.replace(".zip", "")}")
                    }
                }
            }, {
                // A failed download hides its progress dialog.
                view?.showDownloadProgress(false, 0)
            }))
    }

    /**
     * The return statements leave unzipTypes itself, not just the loop. After recursing into the
     * first subdirectory it meets, later siblings are skipped, and the first name containing
     * ".zip" ends this level; files before either case are copied to a path under dstPath.
     */
    private fun unzipTypes(context: Context, file: File, folderName: String, flag: String) {
        file.listFiles()!!.forEach {
            if (it.isDirectory) {
                unzipTypes(context, it, folderName, flag)
                return
            } else {
                val fileName: String
                // Names with a dot target dstPath plus this folder's absolute path minus the fixed
                // app-files prefix; names without a dot go directly under dstPath.
                fileName = if (it.name.contains(".")) {
                    "$dstPath${File.separator}${file.absolutePath.replace("/data/user/0/com.dorlerel.drivemods/files/mods_cars/", "")}"
                } else {
                    "$dstPath${File.separator}${it.name}"
                }
                if (!it.name.contains(".zip")) {
                    Utils.copyApi32(context, FileInputStream(it), it.name, fileName)
                } else {
                    return
                }
            }
        }
    }

    private fun downloadWallRes(
        carsData: CarsData,
        dirString: String,
        flag: String
    ) {
        // On success the file path goes to setWall; only the error handler calls
        // showProgress(false).
        view!!.showProgress(true)
        cd.add(repository.downloadCarWall(carsData, dirString, flag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isDone }
            .map { it.data!! }
            .subscribe({
                it?.let { file ->
                    view!!.setWall(file.absolutePath)
                }
            }, {
                // A failed download hides the progress shown above.
                view?.showProgress(false)
            }))
    }

    /**
     * Returns true only if every entry, resolved against the canonical target folder, stays inside
     * it. For base /a/b, the entry "../c" resolves to /a/c, so the whole archive is rejected. An
     * archive with no entries passes, because all() on an empty sequence is true.
     */
    private fun entriesStayInside(archive: File, path: String): Boolean {
        val base = File(path).canonicalFile
        ZipFile(archive).use { zip ->
            return zip.entries().asSequence().all {
                File(base, it.name).canonicalFile.toPath().startsWith(base.toPath())
            }
        }
    }

    fun unZipCar(flag: String, car: File, path: String) {
        // The archive is checked before anything is extracted, both on an IO thread. A rejected
        // archive only hides the progress bar.
        cd.add(Single.fromCallable {
            // Extraction runs only after the check passes; the Boolean is passed on so the main
            // thread knows which case happened.
            entriesStayInside(car, path).also { if (it) ZipArchive.unzip(car.absolutePath, path, "") }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ inside ->
                if (!inside) {
                    view?.showDownloadProgress(false, 0)
                    return@subscribe
                }
                Utils.deleteMacosx(File(path))
                // "Download" opens the extracted folder and "Install" opens the app; any other
                // flag opens nothing, and the progress dialog is hidden in every case.
                if (flag == "Download") {
                    view!!.openDownload(File(path))
                } else if (flag == "Install") {
                    view!!.openApp()
                }
                view!!.showDownloadProgress(false, 0)
            }, {
                // A failed extraction hides the progress dialog too.
                view?.showDownloadProgress(false, 0)
            }))
    }

    override fun showIc(
        carName: String,
        earnedList: ArrayList<String>?,
        ic_rewarded: AppCompatImageView,
        callback: (Boolean) -> Unit
    ) {
        // The callback fires once for each entry checked before a match. For the list [A, B] and
        // car name B, it is called with false, then with true. A null or empty list calls nothing
        // and leaves the icon as it was.
        earnedList?.forEach {
            if (it == carName) {
                ic_rewarded.visibility = View.GONE
                callback(true)
                return
            } else {
                ic_rewarded.visibility = View.VISIBLE
                callback(false)
            }
        }
    }

    override fun onDestroyView() {
        view = null
        // Clearing disposes the running downloads and extractions, so their handlers never run
        // against the nulled view.
        cd.clear()
    }
}
