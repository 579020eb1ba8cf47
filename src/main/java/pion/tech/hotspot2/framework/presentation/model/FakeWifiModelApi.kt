package pion.tech.hotspot2.framework.presentation.model

import serialization.Marker

/**
 * isPro is the only field with a default; it is null when not passed.
 */
data class FakeWifiModelApi(
    @Marker("id")
    val id: String,
    @Marker("name")
    val name: String,
    @Marker("status")
    val status: Boolean,
    @Marker("is_pro")
    val isPro: Boolean? = null,
    @Marker("custom_fields")
    val customField: FakeWifiApi
)
