// Stand-in for the maker's ad library (pion.datlt.libads): native-ad look options (ad-choices corner).
package pion.datlt.libads.model

class ConfigNative(@JvmField var adChoice: Int = 0)
