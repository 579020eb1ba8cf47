package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.h
import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.k_2
import kotlinx.coroutines.H_2

object b_2 {
    // Builds the future by hand: the completer gets a cancellation future, the future and a tag,
    // then the deferred completes it when it finishes.
    @JvmStatic
    fun H_2.a(): j_2 {
        val completer = h()
        completer.c = k_2()
        val future = j_2(completer)
        completer.b = future
        completer.a = a_2::class.java
        try {
            k(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, this))
            completer.a = "Deferred.asListenableFuture"
        } catch (exception: Exception) {
            // If registering the completion handler throws, the future fails with that exception
            // instead of staying pending forever.
            future.b.k(exception)
        }
        return future
    }
}
