package com.facebook.appevents

import android.view.View
import androidx.fragment.app.Fragment

/** Extension forms of the g_2 helpers, as some screens call them. */
fun View.x(action: () -> Any?) = g_2.x(this, action)

@JvmName("xOf")
fun x(view: View?, action: () -> Any?) = g_2.x(view, action)

fun Fragment.k(message: String?) = g_2.k(this, message)

fun A(
    fragment: Fragment,
    idKey: String,
    idKey2: String,
    isMediumLayout: Boolean = false,
    layoutRes: Any? = null,
    customView: View? = null,
    adContainer: View? = null,
    containerShimmer: View? = null,
    onImpression: Any? = null,
    onTap: Any? = null,
    onRevenue: ((Any?) -> Unit)? = null,
    mask: Int = 0,
) = g_2.A(fragment, idKey, idKey2, isMediumLayout, layoutRes, customView, adContainer, containerShimmer, onImpression, onTap, onRevenue, mask)

/** Extension form of [g_2.A] with the screens' names: native ad adsId of config nameActionLog. */
fun Fragment.A(
    nameActionLog: String,
    adsId: String,
    shimmerLayout: View? = null,
    adContainer: View? = null,
) = g_2.A(this, nameActionLog, adsId, adContainer = adContainer, containerShimmer = shimmerLayout)
