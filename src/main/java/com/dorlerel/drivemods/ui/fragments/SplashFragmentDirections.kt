/*
 * Factories for argument-free navigation directions for the two splash actions, to trial and to
 * cars; the private constructor leaves only these.
 */
package com.dorlerel.drivemods.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlerel.drivemods.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashToTrial(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splash_to_trial)

        fun actionSplashToCars(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splash_to_cars)
    }
}
