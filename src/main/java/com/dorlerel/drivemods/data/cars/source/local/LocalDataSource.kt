/*
 * Thin local layer that forwards reads, inserts and the full wipe straight to CarsDao and returns
 * the DAO's Rx types unchanged; one shared instance comes from getInstance.
 */
package com.dorlerel.drivemods.data.cars.source.local

import com.dorlerel.drivemods.data.cars.CarsData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class LocalDataSource(private val carsDao: CarsDao) {

    fun getCars(): Single<List<CarsData>> {
        return carsDao.getCars()
    }

    fun insertData(data: CarsData): Completable {
        return carsDao.insertCarsData(data)
    }

    fun deleteAllData(): Completable {
        return carsDao.deleteCarsData()
    }

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked first check see a fully
         * built instance, and only the first caller's carsDao is ever kept.
         */
        fun getInstance(carsDao: CarsDao): LocalDataSource {
            if (INSTANCE == null) {
                synchronized(LocalDataSource::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = LocalDataSource(carsDao)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
