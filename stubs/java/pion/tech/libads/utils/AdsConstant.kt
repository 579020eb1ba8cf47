// Stand-in for the maker's ad library (pion.tech.libads): library-wide premium switch (no ads when true).
package pion.tech.libads.utils

object AdsConstant {
    @JvmField
    var isPremium: Boolean = false

    @JvmStatic
    fun isPremium(): Boolean = isPremium
}
