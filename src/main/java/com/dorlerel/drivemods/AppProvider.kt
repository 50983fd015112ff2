package com.dorlerel.drivemods

import android.content.Context
import com.dorlerel.drivemods.data.RepositoryManager
import com.dorlerel.drivemods.utils.adsGoogle.AppOpenManager
import com.dorlerel.drivemods.utils.preference.PreferenceManager

/**
 * Hands out the App's own instances, made once in App.onCreate, to the activity and fragments.
 */
object AppProvider {

    fun getRepositoryManager(context: Context): RepositoryManager? = app(context).repositoryManager

    fun getPreferenceManager(context: Context): PreferenceManager? = app(context).preferenceManager

    /**
     * Null on the Yandex branch, where App makes no app-open manager.
     */
    fun getAppOpenManager(context: Context): AppOpenManager? = app(context).appOpenManager

    private fun app(context: Context): App = context.applicationContext as App
}
