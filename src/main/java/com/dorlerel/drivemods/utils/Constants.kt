/*
 * Holds shared preference keys, file and folder names, numbers, and storage paths. The const
 * values are fixed. The three path values are computed together when the object is first
 * initialized. The download path is built from the public Downloads folder, and the other two from
 * the app's private files folder, each with car_mods appended.
 */
package com.dorlerel.drivemods.utils

import android.os.Environment

import com.dorlerel.drivemods.App

import java.io.File

object Constants {
    const val PACKAGE_NAME = "com.example.companionapp"
    const val URL = "https://content.example/files/json/"
    const val URL_API = "beamcars.json"
    const val URL_UTILS = "beamcars_utils.json"
    const val SHARE = "Share"
    const val INSTALL = "Install"
    const val DOWNLOAD = "Download"
    const val WALL = "Wall"
    const val FOLDER_NAME = "mods_cars"
    const val APP_NAME = "car_mods"
    const val DB_NAME = "mods_c.db"
    const val PREF_NAME = "dorlerel.mods.PREF_NAME"
    const val KEY_STRING = "dorlerel.mods.KEY_STRING"
    const val KEY_COUNT = "dorlerel.mods.KEY_COUNT"
    const val KEY_DOWNLOAD = "dorlerel.mods.KEY_DOWN"
    const val KEY_INSTALL = "dorlerel.mods.KEY_INST"
    const val KEY_TIME = "dorlerel.mods.KEY_TIME"
    const val KEY_UTILS = "com.car.crash.KEY_UTILS"

    const val POSITION = "position"

    const val SHOW_TIME = 60_000L
    const val NUMBER_OF_ADS = 5
    const val STEP_INDEX = 4
    val PACKAGE_DOWNLOAD_PATH = getExportPath()
    /**
     * App.instance must already be set when any of these paths is first read, because all three
     * are initialized together and a null instance throws.
     */
    val PACKAGE_SHARE_PATH = App.instance!!.filesDir.absolutePath + File.separator + APP_NAME
    /**
     * Same value as PACKAGE_SHARE_PATH.
     */
    val PACKAGE_WALL_PATH = App.instance!!.filesDir.absolutePath + File.separator + APP_NAME

    private fun getExportPath(): String {
        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return downloadDir.absolutePath + File.separator + APP_NAME
    }
}
