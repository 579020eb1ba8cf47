/*
 * Pulls a PasswordGeneratedModel or a GenerateModel out of a Bundle under fixed string keys, using
 * the class-checked getParcelable overload.
 */
package app.ui.fragment

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import pion.tech.hotspot2.framework.presentation.model.GenerateModel
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel

/** Typed Parcelable lookups (API 33+) of the generator screens' arguments; a wrong type gives null. */
object BundleUtils {
    /**
     * A missing KEY_PASSWORD_GENERATED entry also gives null. Callers on older releases must check
     * SDK_INT first, because this overload does not exist there.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getPasswordGeneratedModel(bundle: Bundle): PasswordGeneratedModel? =
        bundle.getParcelable("KEY_PASSWORD_GENERATED", PasswordGeneratedModel::class.java)

    /**
     * The key must match the one the sender used for the GenerateModel; a different spelling
     * returns null instead of failing.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getGenerateModel(bundle: Bundle): GenerateModel? =
        bundle.getParcelable("KEY_GENERATE_MODEL", GenerateModel::class.java)
}
