/*
 * Wires the cars data layer: the carsRepository getter builds a Retrofit API for the remote source
 * and a Room DAO for the local source, then passes both to CarsRepository.getInstance. getInstance
 * keeps the first repository it creates, so it ignores the sources built on later reads. Each read
 * still builds a new API client.
 */
package com.dorlerel.drivemods.data

import android.content.Context
import com.dorlerel.drivemods.data.cars.source.CarsRepository
import com.dorlerel.drivemods.data.cars.source.local.CarsDatabase
import com.dorlerel.drivemods.data.cars.source.local.LocalDataSource
import com.dorlerel.drivemods.data.cars.source.remote.CarsApi
import com.dorlerel.drivemods.data.cars.source.remote.RemoteDataSource
import com.google.gson.GsonBuilder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RepositoryManager(private val appContext: Context) {

    val carsRepository: CarsRepository
        get() = CarsRepository.getInstance(
            appContext,
            getRemoteDataSource(),
            getLocalSource()
        )!!

    private fun getRemoteDataSource() : RemoteDataSource {
        return RemoteDataSource.getInstance(getApi())
    }

    private fun getLocalSource(): LocalDataSource {
        return LocalDataSource.getInstance(
            CarsDatabase.getInstance(appContext)!!.carsDao()!!
        )
    }

    /**
     * Lenient Gson accepts loosely formed JSON. A timeout of zero means OkHttp never times out
     * while connecting or reading, while a write that stalls for more than one second fails.
     * Responses come back as RxJava 3 types.
     */
    private fun getApi(): CarsApi {
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val client = OkHttpClient.Builder()
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://cars-api.example/files/mods/json/")
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(CarsApi::class.java)
    }

    private fun getExecutor(): Executor {
        return Executors.newFixedThreadPool(2)
    }

}
