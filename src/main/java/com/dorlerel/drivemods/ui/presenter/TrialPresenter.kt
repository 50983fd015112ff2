/*
 * Drives the trial screen. Building the presenter starts a server fetch of utils through preLoad,
 * and getSettingText loads a text by index. Both run on an I/O thread and pass their results to
 * the view on the main thread. They share one CompositeDisposable, which onDestroyView clears
 * after nulling the view.
 */
package com.dorlerel.drivemods.ui.presenter

import com.dorlerel.drivemods.ui.contract.fragments.TrialContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TrialPresenter(
    private var view: TrialContract.View?,
    private val repository: TrialContract.Repository
) : TrialContract.Presenter {

    private val cd = CompositeDisposable()

    init {
        // Runs from init, so the fetch starts as soon as the presenter is constructed, before any
        // other call from the view.
        preLoad()
    }

    override fun getSettingText(index: Int) {
        cd.add(
            Single.fromCallable { repository.readTextFile(index) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view!!.setSettingsText(it)
                }, {})
        )
    }

    private fun preLoad() {
        cd.add(
            repository.getUtilsFromServ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view!!.setUtils(it)
                }, {})
        )
    }

    override fun onDestroyView() {
        view = null
        cd.clear()
    }
}
