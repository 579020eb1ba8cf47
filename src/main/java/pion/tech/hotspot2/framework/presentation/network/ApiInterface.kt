/*
 * Retrofit endpoints that return wrapped lists: fake Wi-Fi items filtered by category, and app
 * categories; both suspend, so they must be called from a coroutine.
 */
package pion.tech.hotspot2.framework.presentation.network

import retrofit2.http.GET
import retrofit2.http.Query

import pion.tech.hotspot2.framework.presentation.model.AppModelApi
import pion.tech.hotspot2.framework.presentation.model.FakeWifiModelApi

interface ApiInterface {

    /**
     * The fixed query text is part of the path, and Retrofit appends category_id after it.
     */
    @GET("items/get-all?region_code=%7Bregion_code%7D")
    suspend fun getAllFakeWifi(
        @Query("category_id") categoryId: String
    ): ApiObjectResponse<List<FakeWifiModelApi>>

    @GET("categories?app_id=00000000-0000-0000-0000-000000000000")
    suspend fun getAppId(): ApiObjectResponse<List<AppModelApi>>

}
