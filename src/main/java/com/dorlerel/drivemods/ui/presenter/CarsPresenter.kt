package com.dorlerel.drivemods.ui.presenter

import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.source.CarsRepository
import com.dorlerel.drivemods.ui.contract.fragments.CarsContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CarsPresenter(
        private val mCarsRepository: CarsRepository,
        private var mCarsView: CarsContract.View?
) : CarsContract.Presenter {

    private var cachedSource: Map<String, CarsData>? = null
    private var cacheIsDirty: Boolean = false
    private var isFirstLoad = true
    private val cd = CompositeDisposable()

    /**
     * Start the presenter.
     */
    override fun start() {
        loadData()
        // Later start() calls skip refreshItems, so cachedSource keeps what was read on the first
        // start and cacheIsDirty stays true.
        isFirstLoad = false
    }

    /**
     * On the first load the cache is marked dirty and the cached listing is read from the repository,
     * then the cars are shown either from the cached listing or from the server.
     */
    private fun loadData() {
        if (isFirstLoad) {
            refreshItems() //if its the 1st load, mark the cache dirty and read the cached listing
        }
        getCars()
    }

    /**
     * Shows the cached listing when it is available; otherwise, if the cache is dirty, loads the data from the server
     * and falls back to the local db when that fails.
     */
    fun getCars() {
        // An empty cached map counts as no cache and falls through to the server path. If the
        // cache is empty and not dirty, nothing is shown.
        if (cachedSource != null && cachedSource!!.isNotEmpty()) {
            //if the cache isnt null and not empty, get data from it.
            val carsData: List<CarsData> = ArrayList(cachedSource!!.values)
            mCarsView!!.showCars(carsData)
        } else if (cacheIsDirty) { //if the cache is dirty, get needed data from server
            cd.add(mCarsRepository.getCarsFromServ()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ carsData ->
                        //update cache and insert to db and show data
                        mCarsRepository.refreshCache(carsData)
                        refreshLocalSrc(carsData)
                        mCarsView!!.showCars(carsData)
                    }, {
                        //if getting from serv fails, get from db
                        getCarsFromDb()
                    }))
        }
    }

    private fun getCarsFromDb() {
        cd.add(mCarsRepository.getCarsFromDB()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    //update cache and show data
                    mCarsRepository.refreshCache(data)
                    mCarsView!!.showCars(data)
                }, {
                    //if getting from db fails, fall back to the cached listing and show it
                    cachedSource = mCarsRepository.cachedSrc
                    if (!cachedSource.isNullOrEmpty()) getCars()
                }))
    }

    private fun refreshLocalSrc(carsData: List<CarsData>) {
        // Local rows are cleared first, then each car is inserted through its own subscription
        // held in cd.
        mCarsRepository.deleteLocalData()
        for (data: CarsData in carsData) {
            insertData(data)//insert data to db
        }
    }

    /**
     * Insert the data to a local database.
     *
     * @param data Data to be cached in the local db.
     */
    private fun insertData(data: CarsData) {
        cd.add(mCarsRepository.insertData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
    }

    /**
     * The dirty flag is set before reading the cache, so a null or empty cached listing leads
     * getCars to the server.
     */
    private fun refreshItems() {
        cacheIsDirty = true
        cachedSource = mCarsRepository.cachedSrc
    }

    override fun onDestroyView() {
        mCarsView = null
        // Clearing disposes pending loads, so their callbacks do not reach the nulled view. cd
        // stays usable afterwards.
        cd.clear()
    }
}
