package app.util

import android.content.Context
import com.permissionx.guolindev.PermissionX

/** Permission look-up used by the permission result step (ActionLambda case 2). */
object SplashNavigator {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)
}
