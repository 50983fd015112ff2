/*
 * Defines the MVP contract for a car preview. The Repository downloads a car's resource or
 * wallpaper into a folder as an Observable of DownloadProgress. The Presenter runs actions chosen
 * by a string flag and reports earned. The View shows progress and opens a file, a share, a
 * wallpaper path or the app.
 */
package com.dorlerel.drivemods.ui.contract.fragments

import androidx.appcompat.widget.AppCompatImageView

import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.source.utils.DownloadProgress

import io.reactivex.rxjava3.core.Observable

import java.io.File
import java.util.ArrayList

interface PreviewContract {
    interface Repository {
        /**
         * Emits DownloadProgress updates, the last one wrapping the File.
         */
        fun downloadCarRes(carsData: CarsData, folderPath: String, flag: String):
                Observable<DownloadProgress<File>>

        /**
         * Returns the same stream shape as downloadCarRes.
         */
        fun downloadCarWall(carsData: CarsData, folderPath: String, flag: String):
                Observable<DownloadProgress<File>>
    }

    interface Presenter {
        /**
         * Reports its result through callback as a Boolean. earnedList may be null.
         */
        fun showIc(carName: String, earnedList: ArrayList<String>?, ic_rewarded: AppCompatImageView, callback: (Boolean) -> Unit)
        fun carAction(carsData: CarsData, flag: String)
        val earned: Boolean
        fun onDestroyView()
    }

    interface View {
        fun showProgress(show: Boolean)
        fun showDownloadProgress(show: Boolean, progress: Long)
        fun setWall(path: String)
        fun openDownload(file: File)
        fun openShare(path: String)
        fun openApp()
    }
}
