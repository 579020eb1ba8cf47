// Stand-in for the maker's ad library (pion.tech.libads): same class as pion.datlt.libads.model.ConfigAds.
package pion.tech.libads.model

typealias ConfigAds = pion.datlt.libads.model.ConfigAds
