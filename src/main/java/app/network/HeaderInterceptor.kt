package app.network

import android.support.v4.media.session.a_2
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Every request of the app-store API gets JSON accept and the API key headers.
        val original = chain.request()
        val newRequest = original.newBuilder().apply {
            header("accept", "application/json")
            addHeader("X-API-KEY", a_2.g)
        }.build()
        return chain.proceed(newRequest)
    }
}
