/*
 * Defines the MVP contract for the car list. The Repository returns car lists as RxJava Singles
 * from the database or the server, inserts entries through a nullable Completable and keeps a
 * String-keyed cache. The View receives lists to show.
 */
package com.dorlerel.drivemods.ui.contract.fragments

import com.dorlerel.drivemods.data.cars.CarsData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CarsContract {
    /**
     * Cars come as Singles from the local database or the server.
     */
    interface Repository {
        fun getCarsFromDB(): Single<List<CarsData>>
        fun getCarsFromServ(): Single<List<CarsData>>
        fun insertData(data: CarsData): Completable?
        fun deleteLocalData()
        val cachedSrc: Map<String, CarsData>?
        fun refreshCache(data: List<CarsData>)
    }

    interface Presenter {
        fun start()
        fun onDestroyView()
    }

    interface View {
        fun showCars(carsData: List<CarsData>)
    }
}
