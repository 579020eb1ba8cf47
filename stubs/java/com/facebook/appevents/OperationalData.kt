// Stand-in for Facebook SDK (com.facebook.appevents.OperationalData): per-kind operational event parameters.
package com.facebook.appevents

class OperationalData {
    val operationalData: MutableMap<OperationalDataEnum, MutableMap<String, Any>> = mutableMapOf()

    fun addParameter(type: OperationalDataEnum, key: String, value: Any) {
        operationalData.getOrPut(type) { mutableMapOf() }[key] = value
    }

    companion object {
        /** Per kind: (operational-only keys, keys that are both operational and custom). */
        @JvmStatic
        val parameterKeys: Map<OperationalDataEnum, Pair<Set<String>, Set<String>>> = mapOf(
            OperationalDataEnum.IAPParameters to Pair(emptySet(), emptySet())
        )
    }
}
