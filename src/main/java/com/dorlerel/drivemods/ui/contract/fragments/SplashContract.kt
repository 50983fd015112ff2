/*
 * Defines a marker MVP contract whose only method is the Presenter's onDestroyView.
 */
package com.dorlerel.drivemods.ui.contract.fragments

interface SplashContract {
    interface Repository
    interface Presenter {
        fun onDestroyView()
    }

    interface View
}
