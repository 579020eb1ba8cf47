// Stand-in for the maker's ad library (pion.tech.libads): native-ad layout choice (ratio, ad-choices corner, view).
package pion.tech.libads.model

import android.view.View

class ConfigNative(
    @JvmField var ratio: String? = null,
    @JvmField var adChoice: Int? = null,
    @JvmField var viewAds: View,
)
