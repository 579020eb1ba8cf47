// Stand-in for Facebook SDK (com.facebook.appevents.ParameterClassification): where an event parameter goes.
package com.facebook.appevents

enum class ParameterClassification {
    OperationalData,
    CustomData,
    CustomAndOperationalData
}
