// Stand-in for the maker's ad library (pion.datlt.libads): one ad unit of an ad space.
package pion.datlt.libads.model

class AdsChild(
    @JvmField var spaceName: String = "",
    @JvmField var adsId: String = "",
    @JvmField var adsType: String = "",
)
