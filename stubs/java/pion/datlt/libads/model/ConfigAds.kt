// Stand-in for the maker's ad library (pion.datlt.libads / pion.tech.libads): the remote ad config of one ad space.
// One class serves both package names (pion.tech.libads.model.ConfigAds is a typealias of this one).
package pion.datlt.libads.model

import android.content.Context

class ConfigAds(
    @JvmField var isOn: Boolean = false,
    @JvmField var type: String? = null,
    @JvmField var network: String? = null,
    @JvmField var layoutTemplate: String? = null,
    @JvmField var timeDelayShowInter: Long = 10L,
    @JvmField var isPreloadAfterShow: Boolean = false,
    @JvmField var ctaColor: String? = null,
    @JvmField var textCTAColor: String? = null,
    @JvmField var backGroundColor: String? = null,
    @JvmField var textContentColor: String? = null,
    @JvmField var ctaGradientListColor: List<String>? = null,
    @JvmField var ctaConnerRadius: Float? = null,
    @JvmField var ctaRatio: String? = null,
) {
    fun isOn(): Boolean = isOn

    /** The library derives a native layout from layoutTemplate; the stand-in has none, so the default is kept. */
    fun getConfigNative(context: Context?, defaultConfig: pion.tech.libads.model.ConfigNative): pion.tech.libads.model.ConfigNative =
        defaultConfig

    fun getConfigNative(context: Context?, isMedium: Boolean, defaultConfig: ConfigNative): ConfigNative = defaultConfig
}
