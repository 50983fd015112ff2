/*
 * Sets up the process-wide application object: MultiDex is installed before anything else runs,
 * then onCreate publishes this object through the companion instance and builds the repository and
 * preference managers. The app-open manager is created only when Utils.checkOperator returns
 * false. All three managers stay null until onCreate has run.
 */
package com.dorlerel.drivemods

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.dorlerel.drivemods.data.RepositoryManager
import com.dorlerel.drivemods.utils.Utils
import com.dorlerel.drivemods.utils.adsGoogle.AppOpenManager
import com.dorlerel.drivemods.utils.preference.PreferenceManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class App : Application() {

    companion object {
        var instance: App? = null
            private set

        /**
         * Called once from onCreate; other code can read instance through the companion, but only
         * this method writes it.
         */
        private fun init(app: App) {
            instance = app
        }
    }

    var repositoryManager: RepositoryManager? = null
        private set
    var preferenceManager: PreferenceManager? = null
        private set
    var appOpenManager: AppOpenManager? = null
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        init(this)

        // Undeliverable Rx errors are silently ignored
        RxJavaPlugins.setErrorHandler { }

        repositoryManager = RepositoryManager(this)
        preferenceManager = PreferenceManager(this)

        if (!Utils.checkOperator(this)) {
            appOpenManager = AppOpenManager(this)
        }
    }

}
