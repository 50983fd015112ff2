/*
 * Defines an MVP contract with text lookup by index, plus a Repository Single that fetches
 * UtilsData from the server for the View's setUtils.
 */
package com.dorlerel.drivemods.ui.contract.fragments

import com.dorlerel.drivemods.data.cars.UtilsData

import io.reactivex.rxjava3.core.Single

interface TrialContract {
    interface Repository {
        fun readTextFile(index: Int): String
        fun getUtilsFromServ(): Single<UtilsData>
    }

    interface Presenter {
        fun onDestroyView()
        fun getSettingText(index: Int)
    }

    interface View {
        fun setSettingsText(text: String)
        fun setUtils(data: UtilsData)
    }
}
