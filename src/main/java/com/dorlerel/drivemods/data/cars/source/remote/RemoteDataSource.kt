/*
 * Network layer over CarsApi: catalogue calls pass straight through, while the two download
 * methods turn a streamed HTTP response into an Observable of DownloadProgress values that ends
 * with the saved File. Wall images go through WallResourceFunction. Car archives are written
 * inline, with ProgressForwardingSource emitting percentages while the body is copied. One shared
 * instance comes from getInstance.
 */
package com.dorlerel.drivemods.data.cars.source.remote

import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.UtilsData
import com.dorlerel.drivemods.data.cars.source.utils.DownloadProgress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

class RemoteDataSource(private val carsApi: CarsApi) {
    
    fun getCars(): Single<List<CarsData>> {
        return carsApi.getCars()
    }

    fun getUtils(): Single<UtilsData> {
        return carsApi.getUtils()
    }

    fun getWallResource(uri : String, name: String,
                        path : File) : Observable<DownloadProgress<File>>{

        // switchMap hands the single Response to WallResourceFunction, whose inner Observable does
        // the reading and writing.
        return carsApi.getCarResources(uri).switchMap(WallResourceFunction(path, name))
    }

    fun getCarResource(fileName: String, folderPath: File, resUri: String):
            Observable<DownloadProgress<File>> {
        return carsApi.getCarResources(resUri).switchMap(
            { response ->
                Observable.create<DownloadProgress<File>> { emitter ->

                    val body = response.body()
                    // A response that is not okay has no body: the download fails.
                    if (body == null) {
                        emitter.onError(IOException("HTTP ${response.code()}"))
                        return@create
                    }

                    val contentLength = body.contentLength()
                    val source = body.source()

                    val progressSource = ProgressForwardingSource(contentLength, emitter, source)

                    // Closing the body on dispose makes a blocked read throw, which ends the copy.
                    emitter.setCancellable { body.close() }

                    try {
                        // The archive lands in a folder named after itself: fileName "audi.zip"
                        // under /data gives /data/audi/audi.zip, and every ".zip" in the name is
                        // stripped for the folder part.
                        val file = File(folderPath.absolutePath+ File.separator +
                                fileName.replace(".zip",""), fileName)
                        file.parentFile?.mkdirs()
                        // writeAll drains progressSource to the end, so percentage events arrive
                        // before the File and onComplete.
                        file.sink().buffer().use { it.writeAll(progressSource) }
                        emitter.onNext(DownloadProgress(file))
                        emitter.onComplete()
                    } catch (e: IOException) {
                        // tryOnError drops the error if the subscriber has already disposed, as
                        // happens when the cancellable above closed the body.
                        emitter.tryOnError(e)
                    }
                }
            })
    }

    companion object {
        @Volatile
        private var INSTANCE: RemoteDataSource? = null

        fun getInstance(carsApi: CarsApi): RemoteDataSource {
            if (INSTANCE == null) {
                synchronized(RemoteDataSource::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = RemoteDataSource(carsApi)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
