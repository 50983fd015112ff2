/*
 * Loads settings text for the view. getSettingText reads the text for an index on an I/O thread
 * and hands it to the view on the main thread. onDestroyView drops the view and cancels any read
 * still pending.
 */
package com.dorlerel.drivemods.ui.presenter

import com.dorlerel.drivemods.ui.contract.fragments.SettingsContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingsPresenter(
    private var view: SettingsContract.View?,
    private val repository: SettingsContract.Repository?
) : SettingsContract.Presenter {

    private val cd = CompositeDisposable()

    override fun getSettingText(index: Int) {
        // fromCallable sends any exception thrown inside it, including one from a null repository,
        // to the empty error handler, so failed reads are silently dropped.
        cd.add(
            Single.fromCallable { repository!!.readTextFile(index) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view!!.setSettingsText(it)
                }, {})
        )
    }

    override fun onDestroyView() {
        view = null
        cd.clear()
    }
}
