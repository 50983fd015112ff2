/*
 * Okio source wrapper that counts bytes as they pass through and pushes a download percentage to
 * an Rx emitter on each read, so copying the body to disk drives the progress events.
 */
package com.dorlerel.drivemods.data.cars.source.remote

import com.dorlerel.drivemods.data.cars.source.utils.DownloadProgress
import io.reactivex.rxjava3.core.ObservableEmitter
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import java.io.File
import java.io.IOException

class ProgressForwardingSource(private val contentLength: Long,
                               private val emitter: ObservableEmitter<DownloadProgress<File>>,
                               source: BufferedSource
) : ForwardingSource(source){

    /**
     * Running total across read calls, which makes the wrapper stateful: each download needs a new
     * instance.
     */
    private var totalBytesRead : Long = 0

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        val done = bytesRead == -1L

        if (!done) totalBytesRead += bytesRead

        // Integer percentage of contentLength read so far. For example, 512 of 2048 bytes gives
        // 25, and the end of the stream 100.
        val progress = if (done) 100L else 100 * totalBytesRead / contentLength

        // Emitted on every read, including the final -1 read that reports 100, on whichever thread
        // drains the source.
        emitter.onNext(DownloadProgress(progress))

        return bytesRead
    }

}
