/*
 * Splash-screen presenter that keeps a view and repository and only releases the view reference in
 * onDestroyView.
 */
package com.dorlerel.drivemods.ui.presenter

import com.dorlerel.drivemods.ui.contract.fragments.SplashContract

class SplashPresenter(
    private var view: SplashContract.View?,
    private val repository: SplashContract.Repository
) : SplashContract.Presenter {

    override fun onDestroyView() {
        view = null
    }
}
