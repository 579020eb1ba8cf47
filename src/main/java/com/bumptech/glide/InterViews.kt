package com.bumptech.glide

import androidx.fragment.app.Fragment

/**
 * Extension form of [c_2.w] as screens call it under the short name w: shows the loaded interstitial of
 * spaceName (remote config spaceNameConfig) for destination idRes, then runs action (the screen's next step).
 */
fun Fragment.w(
    spaceNameConfig: String,
    spaceName: String,
    idRes: Int? = null,
    action: () -> Any?,
) = c_2.w(this, spaceNameConfig, spaceName, navigationId = idRes, onDismiss = action)
