/*
 * Builds the navigation action from the trial screen to the cars screen, with no arguments
 * attached.
 */
package com.dorlerel.drivemods.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlerel.drivemods.R

class TrialFragmentDirections private constructor() {
  companion object {
    fun actionTrialToCars(): NavDirections = ActionOnlyNavDirections(R.id.action_trial_to_cars)
  }
}
