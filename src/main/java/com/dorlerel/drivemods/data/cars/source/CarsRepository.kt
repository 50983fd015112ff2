/*
 * Serves every screen's repository contract from one object: car lists and settings come from the
 * remote source, saved cars from the local database, and legal texts from raw resources. Before
 * each download, the repository checks that the target file name stays inside the chosen folder
 * and returns an error Observable if it does not. refreshCache keeps an in-memory map of the last
 * list, keyed by title.
 */
package com.dorlerel.drivemods.data.cars.source

import android.content.Context
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.UtilsData
import com.dorlerel.drivemods.data.cars.source.local.LocalDataSource
import com.dorlerel.drivemods.data.cars.source.remote.RemoteDataSource
import com.dorlerel.drivemods.data.cars.source.utils.DownloadProgress
import com.dorlerel.drivemods.ui.contract.fragments.CarsContract
import com.dorlerel.drivemods.ui.contract.fragments.PreviewContract
import com.dorlerel.drivemods.ui.contract.fragments.SettingsContract
import com.dorlerel.drivemods.ui.contract.fragments.SplashContract
import com.dorlerel.drivemods.ui.contract.fragments.TrialContract
import com.dorlerel.drivemods.utils.Utils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class CarsRepository (
    private val appContext: Context,
    private val remoteSrc: RemoteDataSource?,
    private val localSrc: LocalDataSource?) :

    CarsContract.Repository,
    PreviewContract.Repository,
    TrialContract.Repository,
    SplashContract.Repository,
    SettingsContract.Repository {

    private val res = appContext.resources

    companion object {
        @Volatile private var instance: CarsRepository? = null

        /**
         * Creates the repository on the first call only; later calls return that same object and
         * ignore their arguments.
         */
        fun getInstance(appContext: Context,
                        carsRemote: RemoteDataSource?,
                        carsLocal: LocalDataSource?): CarsRepository? {
            if (instance == null) {
                instance = CarsRepository(appContext, carsRemote, carsLocal)
            }
            return instance
        }
    }

    override fun getCarsFromServ(): Single<List<CarsData>> {
        return remoteSrc!!.getCars()
    }
    override fun insertData(data: CarsData): Completable {
        return localSrc!!.insertData(data)
    }

    override fun getCarsFromDB(): Single<List<CarsData>> {
        return localSrc!!.getCars()
    }
    override fun getUtilsFromServ(): Single<UtilsData> {
        return remoteSrc!!.getUtils()
    }

    override var cachedSrc: MutableMap<String, CarsData> = mutableMapOf()

    /**
     * Replaces the whole map with the new list; if two cars share a title, the later one in the
     * list wins.
     */
    override fun refreshCache(data: List<CarsData>) {
        if (cachedSrc.isNotEmpty()) {
            cachedSrc.clear()
        }
        data.forEach {
            cachedSrc[it.title] = it
        }
    }

    /**
     * The title becomes the file name, with spaces turned into underscores: "Audi A4" gives
     * "Audi_A4.zip". A flag containing "Share" saves into folderPath; any other flag saves into
     * mods_cars under the app's files directory.
     */
    override fun downloadCarRes(carsData: CarsData, folderPath: String, flag: String):
            Observable<DownloadProgress<File>> {
        val sanitize = carsData.title.replace(" ", "_") + ".zip"
        val folderFile = if (flag.contains("Share")) {
            File(folderPath)
        } else {
            File("${appContext.filesDir}" + File.separator + "mods_cars")
        }
        val resUri = replaceUri(sanitize)
        if (!isInsideFolder(folderFile, resUri)) {
            return Observable.error(IllegalArgumentException("Invalid file name: $resUri"))
        }
        return remoteSrc!!.getCarResource(resUri, folderFile, carsData.resource)
    }

    override fun downloadCarWall(
        carsData: CarsData,
        folderPath: String,
        flag: String
    ): Observable<DownloadProgress<File>> {
        val folderFile = File("${appContext.filesDir}"+ File.separator + "mods_cars")

        if (!folderFile.exists()) {
            folderFile.mkdirs()
        }

        var wallUri = ""

        // Ends with wallUri set to the first image, or left empty when the list has none.
        carsData.images.apply {
            for (i in 0 until carsData.images.size) {
                if (wallUri.isEmpty()) {
                    wallUri = carsData.images[0]
                }
            }
        }

        // Here the title itself, unchanged, is the wallpaper's file name.
        if (!isInsideFolder(folderFile, carsData.title)) {
            return Observable.error(IllegalArgumentException("Invalid file name: ${carsData.title}"))
        }
        return remoteSrc!!.getWallResource(wallUri, carsData.title, folderFile)
    }

    /**
     * Runs the delete on an IO thread and waits for it, so rows inserted afterwards stay.
     */
    override fun deleteLocalData() {
        localSrc!!.deleteAllData().subscribeOn(Schedulers.io()).blockingAwait()
    }

    override fun readTextFile(type: Int): String {
        // Type 0 gives the subscription form, 2 the terms of use, and any other value, including
        // 1, the privacy policy.
        val source = when (type) {
            0 -> R.raw.subscription_form
            2 -> R.raw.terms_of_use
            else -> R.raw.privacy_policy
        }
        return Utils.readRawRes(res.openRawResource(source))
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first, and the target must lie
     * strictly under the folder. With base /files/mods_cars, "a.zip" passes. "../a.zip" resolves
     * to /files/a.zip and fails, as does an empty name, which resolves to the folder itself.
     */
    private fun isInsideFolder(folder: File, name: String): Boolean {
        val base = folder.canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    private fun replaceUri(rawUri: String): String {
        return rawUri.replace("http://cars-api.example/files/mods/json/", "")
    }

}
