/*
 * Retrofit endpoints: two JSON catalogues fetched as Singles, plus a streamed download of any
 * resource URL.
 */
package com.dorlerel.drivemods.data.cars.source.remote

import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.data.cars.UtilsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface  CarsApi {

    @GET("beamcars.json")
    fun getCars(): Single<List<CarsData>>

    @GET("beamcars_utils.json")
    fun getUtils(): Single<UtilsData>

    @Streaming
    @GET
    fun getCarResources(@Url resURI: String): Observable<Response<ResponseBody>>
}
