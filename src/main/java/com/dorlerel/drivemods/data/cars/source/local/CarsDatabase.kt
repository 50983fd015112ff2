/*
 * Room database holding the single CarsData entity, with PreviewConverter registered for field
 * conversion, and one process-wide instance built lazily under a lock.
 */
package com.dorlerel.drivemods.data.cars.source.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.source.utils.PreviewConverter

@Database(entities = arrayOf(CarsData::class), version = 1, exportSchema = false)
@TypeConverters(PreviewConverter::class)
abstract class CarsDatabase : RoomDatabase(){
    abstract fun carsDao(): CarsDao

    companion object {
        var INSTANCE: CarsDatabase? = null

        private val lock = Any()

        /**
         * The first call must pass a non-null context or the !! throws; once the instance is
         * built, the context is ignored and every caller gets the same database object for
         * mods_c.db.
         */
        fun getInstance(context: Context?): CarsDatabase?{
            synchronized(lock){
                if (INSTANCE == null){
                    // Create or get sqlite db.
                    INSTANCE = Room.databaseBuilder(context!!, CarsDatabase::class.java, "mods_c.db")
                        .build()
                }
                return INSTANCE
            }
        }
    }
}
