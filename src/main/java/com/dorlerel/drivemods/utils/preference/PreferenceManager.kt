/*
 * Persists app values in one private SharedPreferences file. Primitives are stored directly, while
 * string lists and UtilsData are written as JSON through one lenient Gson instance and come back
 * as a new empty object when nothing is stored. Every write uses apply(), which updates memory at
 * once and writes to disk in the background.
 */
package com.dorlerel.drivemods.utils.preference

import android.content.Context
import android.content.SharedPreferences
import com.dorlerel.drivemods.data.cars.UtilsData
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class PreferenceManager(context: Context) {

    private val sharedPref: SharedPreferences = context.getSharedPreferences(
        "dorlerel.mods.PREF_NAME",
        Context.MODE_PRIVATE
    )
    private val gson: Gson = GsonBuilder().setLenient().create()

    var context: Context? = null

    /**
     * Reads back an empty string, not null, until a value is written.
     */
    var string: String?
        get() = sharedPref.getString("dorlerel.mods.KEY_STRING", "")
        set(value) {
            sharedPref.edit().putString("dorlerel.mods.KEY_STRING", value).apply()
        }

    var count: Int
        get() = sharedPref.getInt("dorlerel.mods.KEY_COUNT", 0)
        set(value) {
            sharedPref.edit().putInt("dorlerel.mods.KEY_COUNT", value).apply()
        }

    fun setList(list: ArrayList<String>?, key: String?) {
        val json = gson.toJson(list)
        sharedPref.edit().putString(key, json).apply()
    }

    fun getList(key: String?): ArrayList<String> {
        val json = sharedPref.getString(key, null)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // A missing key gives null JSON, which Gson parses to null, so an empty list is returned;
        // a stored null list reads back the same way.
        return gson.fromJson(json, type) ?: ArrayList()
    }

    var utils: UtilsData?
        get() {
            val json = sharedPref.getString("com.car.crash.KEY_UTILS", null)
            val type = object : TypeToken<UtilsData>() {}.type
            // A missing key yields a default-constructed UtilsData rather than null.
            return gson.fromJson(json, type) ?: UtilsData()
        }
        set(value) {
            val json: String = gson.toJson(value)
            sharedPref.edit().putString("com.car.crash.KEY_UTILS", json).apply()
        }

    var time: Long
        get() = sharedPref.getLong("dorlerel.mods.KEY_TIME", 0L)
        set(value) {
            sharedPref.edit().putLong("dorlerel.mods.KEY_TIME", value).apply()
        }
}
