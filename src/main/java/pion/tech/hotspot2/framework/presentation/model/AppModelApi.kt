package pion.tech.hotspot2.framework.presentation.model

import t4.b_2

/**
 * Each b_2 key string matches its property name exactly.
 */
data class AppModelApi(
    @b_2 ("id") val id:String,
    @b_2 ("name") val name:String
)
