/*
 * Gathers unrelated helpers under one companion: a byte-feeding base class whose overloads all end
 * in e, Wi-Fi QR text building and ZXing rendering, PNG saving to the public Pictures folder,
 * filling the password result screen, and small checks for colors, states and Hilt components.
 * populateWifiInfo drives the main path: it reads name, password and security from the fragment's
 * wifiScanModel and passes them to generateQrCode, which escapes fields through escapeQrField and
 * returns a bitmap to show. saveQrImage writes such a bitmap out later. The mutable companion
 * fields are static state that any caller shares.
 */
package wifi.qr

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.passwordResult.PasswordResultFragment

/** A hasher base: every input is fed as bytes through e(offset, length, bytes). */
abstract class WifiQrBase {

    abstract fun putChar(c: Char): WifiQrBase

    /**
     * The only abstract byte sink; c, d, h and hashWholeArray all reach it with offset 0 and the
     * full array length.
     */
    abstract fun e(offset: Int, length: Int, bytes: ByteArray): WifiQrBase

    fun c(input: ByteArray): WifiQrBase {
        return hashWholeArray(input)
    }

    fun d(input: CharSequence, charset: Charset): WifiQrBase {
        return h(input, charset)
    }

    fun h(input: CharSequence, charset: Charset): WifiQrBase {
        // The charset changes the bytes fed in: "é" gives 2 bytes in UTF-8 but 1 in ISO-8859-1.
        return hashWholeArray(input.toString().toByteArray(charset))
    }

    fun hashWholeArray(bytes: ByteArray): WifiQrBase {
        return e(0, bytes.size, bytes)
    }

    companion object {
        @JvmField
        var sharedValue: Any? = null
        @JvmField
        var retryCount: Int = 10
        @JvmField
        var maxRetries = 10
        @JvmField
        var TIMEOUT_SECONDS = 10
        @JvmField
        var BACKOFF_SECONDS = 10

        @JvmStatic
        fun createStackTraceElement(e: Exception, it: String): StackTraceElement {
            // Copies the file name and line of the exception's top frame; an exception with an
            // empty stack trace makes this index throw.
            val previousElement = e.stackTrace[0]
            // For it = "load", the frame reads as class "_COROUTINE.load" with method "_".
            return StackTraceElement(
                "_COROUTINE.${it}",
                "_",
                previousElement.fileName,
                previousElement.lineNumber,
            )
        }


        @JvmStatic
        fun showBackInterstitial(fragment: PasswordResultFragment): Unit = with(fragment) {
            // The tap is logged before the call below, whatever that call then does.
            logger.logEvent("wifipass_back_tap")
            com.bumptech.glide.c_2.w(
                this,
                "passwordresult-back",
                "passwordresult-1ID_Interstitial",
                0L,
                false,
                R.id.passwordResultFragment,
                false,
                false,
                {},
                {
                    // Because it runs inside with(fragment), this closeActivity belongs to the
                    // fragment passed in.
                    closeActivity()
                },
                null,
                1260
            )
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
            return if (!expression) {
                // For example, checkState(false, "count %d", 3) throws
                // IllegalStateException("count 3"); a true expression returns without formatting
                // anything.
                throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
            }
            else Unit
        }

        @JvmStatic
        fun generateQrCode(wifiName: String, password: String?, encryption: String = "WPA"): Bitmap? {
            val qrCodeString = StringBuilder()
            // Builds WIFI:S:<ssid>;T:<type>;P:<password>;H:false;; — for "Home;1", "abc" and WPA
            // this is WIFI:S:Home\;1;T:WPA;P:abc;H:false;;.
            qrCodeString.append("WIFI:")
            qrCodeString.append("S:${escapeQrField(wifiName)};")
            // An empty encryption string marks the network as open with "nopass"; callers that
            // omit the argument get "WPA".
            qrCodeString.append("T:${if (encryption.isEmpty()) "nopass" else encryption};")
            // A null or empty password leaves the P field out entirely.
            if (!password.isNullOrEmpty()) {
                qrCodeString.append("P:${escapeQrField(password)};")
            }

            qrCodeString.append(StringBuilder().run {
                append("H:")
                append("false")
                append(";")
                toString()
            }).append(";")

            // The UTF-8 hint keeps non-ASCII SSIDs and passwords intact in the encoded payload.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            var qrCodeBitmap: Bitmap? = null

            try {
                // The 800 requested here must match width and height below, because the loop reads
                // the matrix at every coordinate up to those bounds.
                val bitMatrix: BitMatrix =
                    QRCodeWriter().encode(qrCodeString.toString(), BarcodeFormat.QR_CODE, 800, 800, hints)
                val width = 800
                val height = 800
                qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Fills all 640,000 pixels one call at a time, with set modules in black
                        // and the rest in white.
                        qrCodeBitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                    }
                }
            } catch (e: WriterException) {
                e.printStackTrace()
                // Encoding failures yield null, which is why callers wrap the result in
                // bitmap?.let.
                return null
            }

            return qrCodeBitmap
        }

        private fun escapeQrField(value: String): String {
            val sb = StringBuilder()
            for (ch in value) {
                // Backslash, semicolon, comma, colon and double quote get a backslash prefix, so
                // a"b becomes a\"b and cannot end a field early.
                if (ch == '\\' || ch == ';' || ch == ',' || ch == ':' || ch == '"') sb.append('\\')
                sb.append(ch)
            }
            return sb.toString()
        }

        @JvmStatic
        fun <T> unwrapComponent(componentClass: Class<T>, target: Any): T {
            return when (target) {
                is GeneratedComponent -> {
                    componentClass.cast(target)
                }
                is GeneratedComponentManager<*> -> {
                    // This recurses until the target is a GeneratedComponent. The cast throws
                    // ClassCastException if that object is not a componentClass.
                    unwrapComponent(componentClass, target.generatedComponent()!!)
                }
                else -> throw IllegalStateException(
                    "Given component holder ${target::class.java} does not implement" +
                            " ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}"
                )
            }
        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable becomes a single-color list; on API 29 and later a
            // ColorStateListDrawable returns its own list; any other drawable, or null, gives
            // null.
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.color)
            } else if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                drawable.colorStateList
            } else {
                null
            }
        }

        /**
         * Returns `true` for -1, and for a non-negative [color] whose lowest byte
         * is 0 or 0xFF or whose second byte is 0; negative values below -1 are rejected.
         */
        @JvmStatic
        fun isValidColorInt(color: Int): Boolean {
            if (color < -1) {
                return false
            }
            if (color == -1) {
                return true
            }
            // Worked cases: 0x1234 has low byte 0x34 and 0x1234 and 0xff00 is 0x1200, so it
            // returns false; 0x0034 returns true.
            val lowByte = color and 0xff
            if (lowByte != 0 && lowByte != 255) {
                return (color and 0xff00) == 0
            }
            return true
        }

        @JvmStatic
        fun saveQrImage(
            fragment: PasswordResultFragment,
            bitmap: Bitmap,
            onSuccess:(path: String) -> Unit,
            onFailure: () -> Unit
        ): Unit = with(fragment) {
            val state = Environment.getExternalStorageState()
            // When storage is not mounted, only a message is printed and neither callback runs.
            if (Environment.MEDIA_MOUNTED == state) {
                val picturesDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES)
                // If the folder cannot be created, the FileOutputStream below throws
                // FileNotFoundException, an IOException, so onFailure runs.
                picturesDirectory.mkdirs()
                // The millisecond timestamp makes each file name differ between saves.
                val qrCodeFile = File(picturesDirectory, "qrcode_image" + System.currentTimeMillis() + ".png")

                try {
                    // use closes the stream even if compress or flush throws, and onSuccess runs
                    // only after the stream is closed.
                    FileOutputStream(qrCodeFile).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                    }
                    onSuccess(qrCodeFile.absolutePath)
                    println("File saved at: ${qrCodeFile.absolutePath}")
                } catch (e: IOException) {
                    onFailure()
                    e.printStackTrace()
                }
            } else {
                println("External storage is not available or mounted.")
            }
        }

        @JvmStatic
        fun populateWifiInfo(fragment: PasswordResultFragment): Unit = with(fragment) {
            // Both blocks can run; when customScanResult is also set, the second block overwrites
            // the name, QR image and password that this one set.
            if (wifiScanModel?.scanResult != null) {
                binding.tvWifiName.text = wifiScanModel!!.scanResult?.SSID ?: ""
                // The QR names the network's own security: WPA, WEP, or none (nopass) for an open one.
                val capabilities = wifiScanModel!!.scanResult?.capabilities.orEmpty()
                val bitmap = generateQrCode(
                    wifiScanModel!!.scanResult?.SSID ?: "",
                    wifiScanModel?.passwordUnlock,
                    if (capabilities.contains("WPA")) "WPA" else if (capabilities.contains("WEP")) "WEP" else ""
                )
                bitmap?.let {
                    binding.ivQrCode.setImageBitmap(it)
                }
                when {
                    // A network that mentions WEP or WPA shows the unlocked password; any other is
                    // treated as open, and the copy and password views give way to the connect
                    // prompt.
                    wifiScanModel?.scanResult!!.capabilities!!.contains("WEP") ||
                            wifiScanModel?.scanResult!!.capabilities!!.contains("WPA") ||
                            wifiScanModel?.scanResult!!.capabilities!!.contains("WPA2") -> {
                        binding.tvPassword.text = wifiScanModel?.passwordUnlock
                    }

                    else -> {
                        binding.btnCopy.visibility = View.GONE
                        binding.groupInvisibleWifiNoPassword.visibility = View.GONE
                        binding.tvConnect.visibility = View.VISIBLE
                        binding.tvPassword.text = getString(R.string.open_network_no_password)
                    }
                }
            }
            if (wifiScanModel?.customScanResult != null) {
                binding.tvWifiName.text = wifiScanModel!!.customScanResult?.name ?: ""
                // No encryption is passed here, so the QR always uses the default "WPA" type for
                // custom results.
                val bitmap = generateQrCode(
                    wifiScanModel!!.customScanResult?.name ?: "",
                    wifiScanModel?.passwordUnlock
                )
                bitmap?.let {
                    binding.ivQrCode.setImageBitmap(it)
                }
                binding.tvPassword.text = wifiScanModel?.passwordUnlock
            }

        }
    }

}
