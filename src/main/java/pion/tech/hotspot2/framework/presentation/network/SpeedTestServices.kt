/*
 * Retrofit calls for speed-test configuration and public or premium server lists, each returning
 * the raw body for the caller to parse.
 */
package pion.tech.hotspot2.framework.presentation.network

import retrofit2.Response
import retrofit2.http.GET

import okhttp3.ResponseBody

/**
 * Because each call returns Response, non-2xx replies come back rather than throw, so callers must
 * check them.
 */
interface SpeedTestServices {
    @GET("speedtest-config.php")
    suspend fun getProvider(): Response<ResponseBody>

    @GET("api/android/config.php")
    suspend fun getServersPremium(): Response<ResponseBody>

    @GET("speedtest-servers-static.php")
    suspend fun getServersPublic(): Response<ResponseBody>
}
