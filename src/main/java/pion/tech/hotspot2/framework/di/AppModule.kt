package pion.tech.hotspot2.framework.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

/** App-wide bindings: the Glide request manager with the app's default options. */
object AppModule {
    fun provideGlide(context: Context): RequestManager =
        Glide.with(context).setDefaultRequestOptions(
            RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig()
        )
}
