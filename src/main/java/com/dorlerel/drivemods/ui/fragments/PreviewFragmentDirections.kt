/*
 * Builds argument-free navigation directions for the action leading from this screen to the main
 * screen.
 */
package com.dorlerel.drivemods.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlerel.drivemods.R

class PreviewFragmentDirections private constructor() {
  companion object {
    fun actionDetailsToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_details_to_main)
  }
}
