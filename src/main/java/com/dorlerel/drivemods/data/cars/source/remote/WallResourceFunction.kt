/*
 * Rx function that saves a streamed wallpaper response as a PNG and reports on it: first the
 * body's byte length, then the written File, with no per-chunk progress in between.
 */
package com.dorlerel.drivemods.data.cars.source.remote

import com.dorlerel.drivemods.data.cars.source.utils.DownloadProgress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.File
import java.io.IOException

class WallResourceFunction(private val path : File, private val name: String) :
    Function<Response<ResponseBody>, ObservableSource<out DownloadProgress<File>>> {

    override fun apply(response: Response<ResponseBody>):
            ObservableSource<out DownloadProgress<File>> {

        return Observable.create { emitter ->
            val responseBody = response.body()
            if (responseBody == null) {
                // An error status has no body: the download fails.
                emitter.onError(IOException("HTTP ${response.code()}"))
                return@create
            }

            val contentLength = responseBody.contentLength()

            // OkHttp reports -1 here when the length is unknown, and the value is sent as it is,
            // not as a percentage.
            emitter.onNext(DownloadProgress(contentLength))

            emitter.setCancellable { responseBody.close() }

            try {
                // Spaces become underscores and .png is appended, so "Red Car" becomes Red_Car.png
                // inside path.
                val file = File(path.absolutePath, name.replace(" ", "_") + ".png")
                val source = responseBody.source()
                file.sink().buffer().use { it.writeAll(source) }
                emitter.onNext(DownloadProgress(file))
                emitter.onComplete()
            } catch (e: IOException) {
                // Reached when the write fails or the cancellable closed the body mid-copy;
                // tryOnError skips delivery once the subscriber is disposed.
                emitter.tryOnError(e)
            }
        }
    }
}
