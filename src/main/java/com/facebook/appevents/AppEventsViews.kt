package com.facebook.appevents

import android.view.View
import androidx.fragment.app.Fragment

/** Extension forms of the g_2 helpers, as some screens call them. */
fun View.x(action: () -> Any?) = g_2.x(this, action)

/** Extension form of [g_2.A] with the screens' names: native ad adsId of config nameActionLog. */
fun Fragment.A(
    nameActionLog: String,
    adsId: String,
    shimmerLayout: View? = null,
    adContainer: View? = null,
) = g_2.A(this, nameActionLog, adsId, adContainer = adContainer, containerShimmer = shimmerLayout)
