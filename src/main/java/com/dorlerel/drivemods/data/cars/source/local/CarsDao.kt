/*
 * Room DAO over the cars_data table: reads come back as RxJava Singles, and inserts and the full
 * wipe as Completables, so nothing runs until a caller subscribes.
 */
package com.dorlerel.drivemods.data.cars.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorlerel.drivemods.data.cars.CarsData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface CarsDao {
    @Query("SELECT * FROM cars_data")
    fun getCars(): Single<List<CarsData>>

    /**
     * Room signals an error on this Single when the table is empty, whereas getCars emits an empty
     * list.
     */
    @Query("SELECT * FROM cars_data LIMIT 1")
    fun getOneCar(): Single<CarsData>

    @Query("SELECT * FROM cars_data WHERE key = (:id)")
    fun getCarsById(id: String): Single<CarsData>


    /**
     * A row whose primary key already exists is replaced rather than kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarsData(car: CarsData): Completable

    @Query("DELETE FROM cars_data WHERE `key` = (:id)")
    fun deleteCarById(id: String): Int

    @Query("DELETE FROM cars_data")
    fun deleteCarsData(): Completable


}
