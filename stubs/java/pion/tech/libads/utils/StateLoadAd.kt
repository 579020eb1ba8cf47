// Stand-in for the maker's ad library (pion.tech.libads): same enum as pion.datlt.libads.utils.StateLoadAd.
package pion.tech.libads.utils

typealias StateLoadAd = pion.datlt.libads.utils.StateLoadAd
