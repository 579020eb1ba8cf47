// Stand-in for the maker's ad library (pion.datlt.libads / pion.tech.libads): load state of an ad space.
// pion.tech.libads.utils.StateLoadAd is a typealias of this enum.
package pion.datlt.libads.utils

enum class StateLoadAd { NONE, IDLE, LOADING, SUCCESS, FAILED, LOAD_FAILED, SHOW_FAILED, HAS_BEEN_OPENED }
