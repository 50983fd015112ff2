/*
 * Builds argument-free NavDirections for each action leaving the cars screen. CarsFragment itself
 * navigates by action id with its own bundles.
 */
package com.dorlerel.drivemods.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlerel.drivemods.R

class CarsFragmentDirections private constructor() {
  companion object {
    fun actionCarsToDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_cars_to_details)

    fun actionCarsToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_cars_to_settings)

    fun actionCarsToTrial(): NavDirections = ActionOnlyNavDirections(R.id.action_cars_to_trial)
  }
}
