package app.network

import android.support.v4.media.session.a_2
import app.chain.RequestChain
import okhttp3.N_2
import okhttp3.y_2
import okhttp3.z

class HeaderInterceptor : z {
    override fun intercept(chain: y_2): N_2 {
        // Assumes every chain is a RequestChain; any other y_2 implementation throws
        // ClassCastException here.
        val original = (chain as RequestChain).request
        val newRequest = original.b().apply {
            c("accept", "application/json")
            a("X-API-KEY", a_2.g)
        }.b()
        return chain.proceed(newRequest)
    }
}
