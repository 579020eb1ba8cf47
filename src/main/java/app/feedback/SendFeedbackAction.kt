/*
 * Sends feedback by email when invoked. It picks the body from the chosen reason or the typed text
 * and rejects an empty one. It then closes the dialog and builds an intent whose text appends
 * device details. Delivery tries the intent directly, then through a chooser, and drops any
 * failure.
 */
package app.feedback

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.widget.Toast
import com.google.firebase.crashlytics.internal.common.v_2
import android.content.Context
import kotlin.jvm.internal.Ref
import java.util.Locale
import java.util.TimeZone

internal class SendFeedbackAction(
    private val binding: FeedbackDialogBinding,
    private val bodyRef: Ref.ObjectRef<String>,
    private val context: Context,
    private val dialog: AlertDialog,
    private val presenter: FeedbackPresenter,
    reporter: v_2,
    index: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        // With the free-text option checked, its trimmed text replaces whatever reason label the
        // ref held; input of only whitespace becomes empty.
        if (binding.rbOtherReason.isChecked) {
            bodyRef.element = binding.edtOtherReason.text.toString().trim()
        }
        // An empty body only shows a toast and leaves the dialog open for another try.
        if (bodyRef.element.isEmpty()) {
            Toast.makeText(context, context.getString(2132017643), Toast.LENGTH_SHORT).show()
        } else {
            dialog.dismiss()
            // If the package lookup fails, the version part of the subject is left blank.
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            val subject = "Wifi Manager $version Rate  Feedback"
            val emails = arrayOf("feedback@app.example")
            val text = bodyRef.element
            val mailtoIntent = Intent(Intent.ACTION_SENDTO)
            mailtoIntent.data = Uri.parse("mailto:")
            // This intent carries the address, subject and text, while the mailto selector
            // attached below decides which apps may resolve it.
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            val screenDensity2 = Resources.getSystem().displayMetrics.densityDpi
            // Densities without a case here, such as in-between values, are reported as HDPI.
            val screen = when (screenDensity2) {
                DisplayMetrics.DENSITY_LOW -> "LDPI"
                DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
                DisplayMetrics.DENSITY_HIGH -> "HDPI"
                DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
                DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
                DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
                else -> "HDPI"
            }
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            // Free bytes are block size times available blocks, then divided down to MB. For
            // example, 4096-byte blocks times 262144 free blocks gives 1073741824 bytes, and
            // /1024/1024 gives 1024 MB.
            var freeSpace = blockSize*availableBlocks/1024/1024
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            val locale = Locale.getDefault()
            val os_ver =
                Build.VERSION.RELEASE
            val width = Resources.getSystem().displayMetrics.widthPixels
            val height = Resources.getSystem().displayMetrics.heightPixels
            val timezone =
                java.util.TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            emailIntent.putExtra(
                Intent.EXTRA_TEXT, "$text\n\n\nDEVICE INFORMATION " + "(Device information is useful for application improvement and development)" +
                        "\n\n" +
                        "Manufacturer $manufacturer, Model $model" +
                        ", $locale" +
                        ", osVer $os_ver, Screen ${width}x${height}, $screen, " +
                        "Free space ${freeSpace}MB, TimeZone ${timezone}")
            emailIntent.selector = mailtoIntent
            // If starting the intent throws, a chooser is tried instead; if that also throws, the
            // failure is swallowed and nothing is shown.
            try {
                context.startActivity(emailIntent)
            } catch (e: Exception) {
                try {
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."))
                } catch (e2: Exception) {

                }
            }
        }

    }
}
