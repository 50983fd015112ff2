/*
 * Builds navigation directions for the settings-to-cars action; they carry only the action id, no
 * arguments.
 */
package com.dorlerel.drivemods.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlerel.drivemods.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsToCars(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_to_cars)
    }
}
