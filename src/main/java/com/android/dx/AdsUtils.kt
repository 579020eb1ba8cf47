/*
 * Provides static helpers for an ad flow, plus unrelated platform utilities: converting camera
 * images to bitmaps, checking permissions and app ops, tethering and hotspot calls through
 * reflection, finding the dex path and cache directories, and reading streams. The ad helpers
 * share state held in AdsCache (premium flag, per-type switches, per-placement configs) and the
 * single timestamp AdFlowHelper.lastTimeShowInter. shouldShowAds combines those flags with
 * isOverTimeDelay. setLastTimeShowInter restarts the delay clock after an interstitial is shown.
 * loadAds first checks the load state reported by AdFlowHelper.instance and only starts a new load
 * when none is loaded, loading or, for splash, already opened.
 */
package com.android.dx

import p6.AdFlowHelper
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.Image
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import app.config.AdsCache
import listener.AdLoadCallback
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Objects
import java.util.concurrent.TimeUnit
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.model.ConfigNative
import pion.datlt.libads.utils.StateLoadAd

object AdsUtils {
    @JvmStatic
    fun imageToBitmap(image: Image): Bitmap? {
        // Only plane 0 is read, as 32-bit ints. The bulk get needs at least width*height ints in
        // the buffer, or it throws, and pixels are laid out correctly only when rows carry no
        // padding.
        val planes: Array<Image.Plane> = image.planes
        val argb = IntArray(image.width * image.height)
        val buf = planes[0].buffer.asIntBuffer()
        buf[argb]

        // Reorder the color channels of each pixel and pass it through the sRGB color space.
        for (i in argb.indices) {
            // Swaps the lowest and third bytes and keeps the other two, e.g. 0x11223344 becomes
            // 0x11443322.
            val pixel = argb[i]
            argb[i] = (pixel and 0xff shl 16) or (pixel shr 24 and 0xff shl 24) or
                    (pixel shr 8 and 0xff shl 8) or (pixel shr 16 and 0xff)
        }
        return Bitmap.createBitmap(
            argb,
            image.width,
            image.height,
            Bitmap.Config.ARGB_8888
        )
    }

    @JvmStatic
    fun isAdTypeEnabled(spaceNameAds: String): Boolean {
        // Premium users get false before any placement lookup.
        if (AdsCache.isPremiumUser) return false

        // A name with no AdsChild, or an AdsChild with no type, gives null here and falls to the
        // else branch, so the type counts as disabled.
        val adType: String? = run {
            val ads: AdsChild? = AdFlowHelper.instance.b(spaceNameAds)
            ads?.adsType
        }

        return when (adType) {
            "native" -> AdsCache.isNativeOn
            "open_app" -> AdsCache.isOpenAppOn
            "interstitial" -> AdsCache.isInterstitialOn
            "banner" -> AdsCache.isBannerOn
            "native_full_screen" -> AdsCache.isNativeFullScreenOn
            "reward_video" -> AdsCache.isRewardVideoOn
            "banner_inline" -> AdsCache.isBannerInlineOn
            "reward_interstitial" -> AdsCache.isRewardInterstitialOn
            "banner_large" -> AdsCache.isBannerLargeOn
            "banner_adaptive" -> AdsCache.isBannerAdaptiveOn
            "banner_collapsible" -> AdsCache.isBannerCollapsibleOn

            else -> false
        }
    }


    /**
     * A placement shows only with a non-null context, a non-premium user, ads enabled globally and
     * not blocked, its config present and switched on, and its interstitial delay passed.
     */
    @JvmStatic
    fun shouldShowAds(context: Context?, spaceNameConfig: String): Boolean {
        if (context == null) return false

        val adsConfig = AdsCache.configs[spaceNameConfig]

        // Each of these two logs calls isOverTimeDelay, which may log again, and both run before
        // the premium check.
        Log.d(
            "CHECKCONDITION",
            "checkConditionShowAds: ${AdsCache.showAdsEnabled} ${!AdsCache.showAdsBlocked} ${adsConfig?.isOn ?: false} ${
                isOverTimeDelay(
                    spaceNameConfig
                )
            }"
        )

        Log.d(
            "CHECKLOGICSPLASH",
            "checkConditionShowAds: ${AdsCache.showAdsEnabled} ${!AdsCache.showAdsBlocked} ${adsConfig?.isOn ?: false} ${
                isOverTimeDelay(
                    spaceNameConfig
                )
            }"
        )

        if (AdsCache.isPremiumUser) return false


        if (AdsCache.showAdsEnabled
            && !AdsCache.showAdsBlocked &&
            (adsConfig?.isOn == true)
        ) {
            val isOverTime = isOverTimeDelay(spaceNameConfig)
            return isOverTime

        }

        return false

    }

    /**
     * Runs in three stages: the runtime permission check comes first, then a permission with no
     * app op is granted outright, and otherwise the app op mode decides. Any mode other than
     * MODE_ALLOWED gives PERMISSION_DENIED_APP_OP.
     */
    @JvmStatic
    fun checkPermissionAppOp(cxt: Context, permission: String): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var opPackageName: String? = cxt.packageName
        val check_permission = cxt.checkPermission(permission, pid, uid)
        if (check_permission == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED
        }

        val op: String = AppOpsManager.permissionToOp(permission) ?: return PermissionChecker.PERMISSION_GRANTED
        // A null package name falls back to the first package sharing this uid, and denial follows
        // if the uid has none.
        if (opPackageName == null) {
            val uid_packages: Array<String>? = cxt.packageManager.getPackagesForUid(uid)
            if (uid_packages != null && uid_packages.isNotEmpty()) {
                opPackageName = uid_packages[0]
            } else {
                return PermissionChecker.PERMISSION_DENIED
            }
        }

        // The uid always equals myUid here, so the branch turns on whether the package name was
        // replaced above, which sends the call to noteProxyOpNoThrow.
        val check_mode = if ((uid == Process.myUid() && Objects.equals(cxt.packageName, opPackageName))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val mgr = cxt.getSystemService(AppOpsManager::class.java)
                // On Q and later the op is checked for the calling uid first. Only when that
                // allows it is it checked again for this uid with the context's op package name,
                // whose result then decides.
                var old_mode = mgr?.checkOpNoThrow(op, Binder.getCallingUid(), opPackageName)
                    ?: AppOpsManager.MODE_IGNORED
                when (old_mode) {
                    AppOpsManager.MODE_ALLOWED -> {
                        val op_package_name = cxt.opPackageName
                        old_mode = mgr?.checkOpNoThrow(op, uid, op_package_name) ?: AppOpsManager.MODE_IGNORED
                    }
                }
                old_mode
            } else {
                val mgr = cxt.getSystemService(AppOpsManager::class.java)
                mgr!!.noteProxyOpNoThrow(op, opPackageName)
            }
        } else {
            val mgr = cxt.getSystemService(AppOpsManager::class.java)
            mgr!!.noteProxyOpNoThrow(op, opPackageName)
        }
        return if (check_mode != AppOpsManager.MODE_ALLOWED) PermissionChecker.PERMISSION_DENIED_APP_OP
        else PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Looks up the declared stopTethering(int) on ConnectivityManager by reflection and invokes it
     * with 0. Reflection failures are not caught and reach the caller.
     */
    @JvmStatic
    fun stopTethering(context: Context?) {
        if (context == null) return
        val cPMM = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cPMMcP =
            cPMM.javaClass.getDeclaredMethod("stopTethering", Int::class.javaPrimitiveType)
        cPMMcP.invoke(cPMM, 0)
    }


    @JvmStatic
    fun BufferedReader.forEachLine(action: (String) -> Unit) {
        use { it.lineSequence().forEach(action) }
    }

    /**
     * Packs eight bytes big-endian, with b1 the most significant. Only b1 is left unmasked,
     * because shifting by 56 drops its sign-extension bits. Example: b7 = 0x01 and b8 = 0xFF with
     * the rest zero gives 256 + 255 = 511.
     */
    @JvmStatic
    fun bytesToLong(
        b1: Byte,
        b2: Byte,
        b3: Byte,
        b4: Byte,
        b5: Byte,
        b6: Byte,
        b7: Byte,
        b8: Byte,
    ): Long {
        return b8.toLong() and 0xffL or
                (b7.toLong() and 0xffL shl 8) or
                (b6.toLong() and 0xffL shl 16) or
                (b5.toLong() and 0xffL shl 24) or
                (b4.toLong() and 0xffL shl 32) or
                (b3.toLong() and 0xffL shl 40) or
                (b2.toLong() and 0xffL shl 48) or
                (b1.toLong() shl 56)
    }

    // Reads the "path" field, falling back to parsing the class loader's string form.
    @JvmStatic
    fun getDexPath(c: Class<*>, loader: ClassLoader): String? {
        try {
            // The field is read from loader by reflection. Only the three exceptions caught below
            // lead to the string fallback, and a null field value is returned as null.
            val path = c.getDeclaredField("path")
            path.isAccessible = true
            return (path[loader] as String?)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        } catch (e: ClassCastException) {
        }
        var `val` = loader.toString()
        // For the DexPathList form, the text after the marker must run longer than four chars and
        // start with "[[". The entries between "[[" and the first ']' are split on commas, any
        // quoted part is kept, and the results are joined with ':'. Example: rest `[[zip file
        // "/data/app/a.apk"],...` gives /data/app/a.apk. If the rest does not start that way, the
        // whole string is returned.
        if (`val`.contains("DexPathList")) {
            var st = "DexPathList"
            var pos = `val`.indexOf(st)
            val pos2 = pos + st.length
            if (`val`.length > pos2 + 4) { // ...:[[...]]
                val rest = `val`.substring(pos2)
                pos = rest.indexOf(']') + 1
                if ((rest.startsWith("[[") && (pos > 0))) {
                    val s = rest.substring(2, pos - 1).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in s.indices) {
                        val p1 = s[i].indexOf('"')
                        if (p1 > 0) {
                            val p2 = s[i].lastIndexOf('"')
                            if (p1 < p2) s[i] = s[i].substring(p1 + 1, p2)
                        }
                    }
                    `val` = ""
                    for (str in s) {
                        if (`val`.isNotEmpty()) `val` += ':'
                        `val` += str
                    }
                }
            }
        } else {
            // Otherwise keeps the text between the last '[' and the next ']', e.g.
            // "x[/a.apk:/b.apk]" gives "/a.apk:/b.apk".
            var st = "["
            var pos = `val`.lastIndexOf(st)
            if (pos != -1) `val` = `val`.substring(pos + 1)
            st = "]"
            pos = `val`.indexOf(st)
            if (pos != -1) `val` = `val`.substring(0, pos)
        }
        return `val`
    }

    @JvmStatic
    fun getCacheDirsFromDexPath(dexPath: String): Array<File?> {
        var dexPath = dexPath
        val result = ArrayList<File>()
        // A "dexPath=" prefix is stripped, and when a comma follows, the path stops at it. The 8
        // is the prefix length.
        if (dexPath.startsWith("dexPath=")) {
            val pos = dexPath.indexOf(',')
            if (pos == -1) dexPath = dexPath.substring("dexPath=".length)
            else dexPath = dexPath.substring(8, pos)
        }
        for (path in dexPath.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()) {
            // Package names come from /data/app paths only. Example:
            // "/data/app/com.example-1/base.apk" finds its inner slash at 23, its outer slash at 9
            // and the '-' at 21, giving com.example.
            if (path.startsWith("/data/app/")) {
                var pos = path.lastIndexOf(".apk")
                // The path must end in ".apk".
                if (pos != path.length - 4) continue
                var pos2 = path.lastIndexOf("/", pos)
                // Index 9 is the last slash of "/data/app/", so an apk lying directly in that
                // folder has no package folder and is skipped.
                if (pos2 == 9) continue
                pos2--
                pos2 = path.lastIndexOf("/", pos2)
                if (pos2 == -1) continue
                pos = path.indexOf("-", pos2)
                if (pos == -1) continue
                val packageName = path.substring(pos2 + ("/").length, pos)
                // A data directory is accepted only if it is a writable directory. The /data/user
                // path is tried only when /data/data fails.
                var dir: File? = File("/data/data/" + packageName)
                if (!dir!!.isDirectory || !dir.canWrite()) {
                    dir = null
                }
                if (dir == null) {
                    var userHandleManagerUserId: Int? = null
                    try {
                        userHandleManagerUserId = Class.forName("android.os.Process")
                            .getMethod("myUid").invoke(null) as Int
                    } catch (e: Exception) {
                    }
                    if (userHandleManagerUserId != null) {
                        // Dividing the uid by 100000 supplies the user number in the path.
                        dir = File(String.format(
                                "/data/user/%d/%s",
                                userHandleManagerUserId / 100000, packageName
                            ))
                        if (!dir.isDirectory || !dir.canWrite()) dir =
                            null
                    }
                }
                if (dir != null) {
                    val cacheDir = File(dir, "cache")
                    // The cache subfolder is created if missing and kept only if it ends up a
                    // writable directory. Paths that fail any step are left out, so the array may
                    // be empty.
                    if ((cacheDir.exists() || cacheDir.mkdir()) && cacheDir.isDirectory && cacheDir.canWrite()) {
                        result.add(cacheDir)
                    }
                }
            }
        }
        return result.toArray(arrayOfNulls<File>(0))
    }

    @JvmStatic
    fun isWifiApEnabled(context: Context?): Boolean {
        if (context == null) return false
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Any failure of the reflective call, including a non-Boolean result, yields false.
        try {
            val method = wifiManager.javaClass
                .getDeclaredMethod("isWifiApEnabled")
            return method.invoke(wifiManager) as Boolean
        } catch (e: Throwable) {
        }
        return false
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readText(ir: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(DEFAULT_BUFFER_SIZE)
        var n: Int
        n = ir.read(buffer)
        while (n >= 0) {
            writer.write(buffer, 0, n)
            n = ir.read(buffer)
        }
        return writer.toString()
    }

    @JvmStatic
    fun isOverTimeDelay(spaceNameConfig: String): Boolean {
        var adsConfig = AdsCache.configs[spaceNameConfig]
        // A missing config reports false, which also makes shouldShowAds false. A config without a
        // delay reports true.
        if (adsConfig == null) return false
        val timeDelay = adsConfig.timeDelayShowInter
        var isOverTime: Boolean = true
        if (timeDelay != null) {
            // The delay is in seconds and the comparison is strict, e.g. a delay of 30 with the
            // last show 20 s ago gives 20000 > 30000, which is false.
            isOverTime =
                System.currentTimeMillis() - AdFlowHelper.lastTimeShowInter > timeDelay * 1000
            return (isOverTime).also {
                Log.d("CHECKTIMEDELAYINTER", "isOverTimeDelay:$spaceNameConfig $it")
            }
        }

        return true
    }

    @JvmStatic
    fun loadAds(
        activity: Fragment,
        spaceNameConfig: String,
        spaceNameAds: String,
        isSplash: Boolean? = null,
        adChoice: Int? = null,
        callback: AdLoadCallback? = null,
    ) {

        val adsConfig = AdsCache.configs[spaceNameConfig]

        val adConfigStatus: Boolean = adsConfig?.isOn ?: false

        val isAdTypeEnabled = AdsUtils.isAdTypeEnabled(spaceNameAds)

        // The load state is checked before the type and config switches, so an ad already loaded
        // or loading reports success even if it has since been switched off.
        if (AdFlowHelper.instance.a(spaceNameAds) == StateLoadAd.SUCCESS) {
            callback?.onAdsLoaded()
        } else if (AdFlowHelper.instance.a(spaceNameAds) == StateLoadAd.LOADING) {
            // While a load is running, onAdsLoaded is registered through i rather than starting a
            // second load.
            AdFlowHelper.instance.i(spaceNameAds) { callback?.onAdsLoaded() }
        } else if (isSplash == true && AdFlowHelper.instance.a(spaceNameAds) == StateLoadAd.HAS_BEEN_OPENED) {
            callback?.onAdsLoaded()
        } else {

            if (isAdTypeEnabled.not()) {
                callback?.onAdsFailed("remote type off")

            } else if (adConfigStatus) {

                // Without an explicit adChoice, the value comes from the placement's native config
                // with ConfigNative(0) passed as default, and may still be null.
                val adChoiceFinal = adChoice
                    ?: run {
                        adsConfig?.getConfigNative(
                            activity.context,
                            false,
                            ConfigNative(0)
                        )?.adChoice
                    }

                // The last two lambdas forward success and failure to the optional callback.
                AdFlowHelper.instance.f(
                    spaceNameAds,
                    isSplash,
                    null,
                    adChoiceFinal,
                    null,
                    { callback?.onAdsLoaded() },
                    { message -> callback?.onAdsFailed(message) }
                )
            } else {
                Log.e(
                    "TESTERADSEVENT", "load failed ads : ads name $spaceNameAds \n" +
                            " config name $spaceNameConfig \\n id ${AdFlowHelper.instance.b(spaceNameAds)?.adsId ?: "null"}" +
                            "\n error : off by config"
                )

                callback?.onAdsFailed("remote off")
            }

        }
    }


    @JvmStatic
    fun setLastTimeShowInter(spaceNameConfig: String) {
        // A single timestamp shared by every placement is set, so one show delays all placements
        // with a timeDelayShowInter. The name is used only in the log.
        AdFlowHelper.lastTimeShowInter = System.currentTimeMillis()
        Log.d("CHECKTIMEDELAYINTER", "setLastTimeShowInter:$spaceNameConfig ${AdFlowHelper.lastTimeShowInter}")

    }

}
