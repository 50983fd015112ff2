/*
 * Defines an MVP contract where the Presenter requests text by index and the View receives it as a
 * String.
 */
package com.dorlerel.drivemods.ui.contract.fragments

interface SettingsContract {
    interface Repository {
        fun readTextFile(txFile: Int): String
    }

    interface Presenter {
        fun onDestroyView()
        fun getSettingText(index: Int)
    }

    interface View {
        fun setSettingsText(text: String)
    }
}
