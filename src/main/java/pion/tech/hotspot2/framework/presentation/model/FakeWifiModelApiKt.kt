/*
 * Builds a FakeWifiLocal from an API entry, trimming only the id; nested fields pass unchanged.
 */
package pion.tech.hotspot2.framework.presentation.model

fun FakeWifiModelApi.mapToFakeWifiLocal(): FakeWifiLocal {
    return FakeWifiLocal(
        id.trim(),
        customField.name,
        customField.password,
        customField.countryCode
    )
}
