// Stand-in for Facebook SDK (com.facebook.appevents.OperationalDataEnum): kinds of operational event data.
package com.facebook.appevents

enum class OperationalDataEnum {
    IAPParameters
}
