/*
 * Runs one of several UI actions picked by kind, casting its three untyped arguments to the types
 * that action needs. Kind 0 pops up a menu over a password row's more icon and wires its open,
 * delete and rename entries to PasswordItemMenuAction, which gets the same popup so it can close
 * it. Kind 1 walks a list of ad space names, stops at the first one whose ad has loaded, and may
 * show a full-screen dialog with a styled native ad. The dialog and its reload callback are kept
 * in DialogDismissHelper's shared fields. Every other kind dismisses a dialog and passes the
 * integer held in a Ref.IntRef to a HotSpotCallbacks.
 */
package app.ui.password

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import p6.AdFlowHelper
import app.binding.LinearGroupBinding
import app.config.AdsCache
import app.config.DialogCloseListener
import app.config.DialogDismissHelper
import app.language.ItemAdapter
import app.viewbinding.OnboardFullBinding
import com.facebook.appevents.g_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.utils.StateLoadAd
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.hotspot.HotSpotCallbacks
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel
import androidx.viewbinding.ViewBindings

/**
 * The meaning and type of each argument depend on kind. A wrong pairing is not caught here; it
 * fails with ClassCastException at the first cast inside invoke.
 */
class DialogActionFunction(
    private val firstArg: Any,
    private val kind: Int,
    private val secondArg: Any,
    private val thirdArg: Any
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is
     * expected.
     */
    public override fun invoke() {
        when (kind) {
            0 -> {
                val holder = secondArg as PasswordViewHolder
                // The more icon is both the anchor for the popup and the source of the Context
                // used to inflate the menu.
                val v = holder.binding.ivMore
                val owner = firstArg as ItemAdapter
                val model = thirdArg as PasswordGeneratedModel
                val inflater = LayoutInflater.from(v.context)
                val binding = LinearGroupBinding.inflate(inflater)
                // The last argument makes the popup focusable, so it takes key events such as back
                // while it is shown.
                val w = PopupWindow(binding.leftPanel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                // Each entry gets its own action with a type code (0 open, 1 delete, 2 rename) and
                // the same window, so the entry can close the popup after acting.
                g_2.x(binding.llOpen, PasswordItemMenuAction(owner, model, w, 0))
                g_2.x(binding.llDelete, PasswordItemMenuAction(owner, model, w, 1))
                g_2.x(binding.llRename, PasswordItemMenuAction(owner, model, w, 2))

                // getLocationOnScreen fills the array with the icon's top-left corner in screen
                // pixels. With NO_GRAVITY these are absolute coordinates, so the popup's top-left
                // lands on the icon's top-left.
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                v.height
                w.showAtLocation(v, Gravity.NO_GRAVITY, x, y)
            }
            1 -> {
                // This cast does not check the element type, so a non-String element fails only
                // when it is read as spaceName.
                val list = firstArg as List<String>
                for (spaceName in list) {
                    val flow = secondArg as AdFlowHelper
                    // Spaces are checked in list order. The loop ends at the first space whose
                    // state is SUCCESS, whether or not a dialog is shown.
                    val state = flow.getAdState(spaceName)
                    val rootView = thirdArg as MainActivity
                    // For a space that has not loaded, a load is requested for the whole list and
                    // the next space is checked. If no space has loaded, one load request is made
                    // per space.
                    if (state != StateLoadAd.SUCCESS) {
                        AdFlowHelper.loadAds(list, rootView)
                        continue
                    }
                    val configs = AdsCache.configs
                    // If this entry is missing or isOn is false, the loop ends without a dialog.
                    val config = configs["afterinterstitial"] as ConfigAds?
                    if (config != null && config.isOn) {
                        DialogDismissHelper.spaceNames.clear()
                        // Closing the dialog loads the listed spaces again.
                        DialogDismissHelper.onDismiss = { AdFlowHelper.loadAds(list, rootView) }
                        val current = DialogDismissHelper.dialog
                        // A dialog that is still showing is not rebuilt, and the loop simply ends.
                        // The onDismiss assigned above still replaces the earlier callback.
                        if (current == null || !current.isShowing) {
                            // The new dialog is stored in the shared helper field, so a later call
                            // finds it and skips rebuilding while it is showing.
                            DialogDismissHelper.dialog = Dialog(rootView)
                            val view = LayoutInflater.from(rootView).inflate(2131558470, null)
                            DialogDismissHelper.dialog?.setContentView(view)
                            // Because the dialog is not cancelable, back presses and outside
                            // touches do not close it, which leaves the close button as the way
                            // out.
                            DialogDismissHelper.dialog?.setCancelable(false)
                            DialogDismissHelper.dialog?.window?.let {
                                // A transparent window background plus a -1, -1 layout
                                // (MATCH_PARENT both ways) makes the dialog fill the screen with
                                // only the inflated layout visible.
                                it.setBackgroundDrawable(ColorDrawable(0))
                            }
                            DialogDismissHelper.dialog?.window?.setLayout(-1, -1)
                            // id of the first view that could not be found, reported below
                            var missingId = 2131361895
                            // Views are looked up in a fixed order: ad layout, close button, then
                            // ad container. missingId is moved forward before each lookup, so it
                            // always names the lookup that failed.
                            val adLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361895)
                            if (adLayout != null) {
                                missingId = 2131361961
                                val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131361961)
                                if (closeButton != null) {
                                    missingId = 2131362267
                                    val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362267)
                                    if (adContainer != null) {
                                        // The binding needs a ConstraintLayout root; any other
                                        // root type fails this cast.
                                        val dialogBinding = OnboardFullBinding(view as ConstraintLayout, adLayout, closeButton, adContainer)
                                        val nativeView = LayoutInflater.from(rootView).inflate(2131558522, null)
                                        // The same config entry is read again, so the styling
                                        // follows the entry that switched the dialog on.
                                        val styleConfig = configs["afterinterstitial"] as ConfigAds?
                                        if (styleConfig != null) {
                                            // Each styling step runs in its own runCatching. A
                                            // missing view or an unparsable color skips only that
                                            // step, so a bad background color still lets the text
                                            // and CTA styling run.
                                            runCatching {
                                                nativeView.findViewById<ConstraintLayout>(2131361897)!!
                                                    .setBackgroundColor(Color.parseColor(styleConfig.backGroundColor))
                                            }
                                            runCatching {
                                                val title = nativeView.findViewById<TextView>(2131361904)!!
                                                val body = nativeView.findViewById<TextView>(2131361901)!!
                                                // Title and body share textContentColor. If that
                                                // color cannot be parsed, the exception leaves the
                                                // block before either text is recolored.
                                                title.setTextColor(Color.parseColor(styleConfig.textContentColor))
                                                body.setTextColor(Color.parseColor(styleConfig.textContentColor))
                                            }
                                            runCatching {
                                                val colors = ArrayList<Int>()
                                                val gradientColors = styleConfig.ctaGradientListColor
                                                if (gradientColors != null) {
                                                    // Unparsable entries are dropped one at a time. For
                                                    // example, ["#FF0000", "bad", "#0000FF"] yields two
                                                    // colors.
                                                    for (colorText in gradientColors) {
                                                        runCatching {
                                                            colors.add(Color.parseColor(colorText))
                                                        }
                                                    }
                                                }
                                                // With no usable colors, the CTA falls back to the
                                                // same resource color twice, which gives a flat
                                                // fill.
                                                if (colors.isEmpty()) {
                                                    runCatching { }
                                                    colors.add(rootView.getColor(2131099744))
                                                    colors.add(rootView.getColor(2131099744))
                                                } else if (colors.size == 1) {
                                                    // a gradient needs at least two colors
                                                    colors.add(colors[0])
                                                }
                                                // LEFT_RIGHT spreads the colors evenly across the
                                                // width, with the first color at the left edge.
                                                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray())
                                                drawable.shape = GradientDrawable.RECTANGLE
                                                // The radius is given in dp and converted with the
                                                // system display metrics; for example, 8 dp at
                                                // density 2.75 gives 22 px. A null ctaConnerRadius
                                                // throws here, which skips the rest of the CTA step,
                                                // including its text color and ratio.
                                                drawable.cornerRadius = TypedValue.applyDimension(
                                                    TypedValue.COMPLEX_UNIT_DIP,
                                                    styleConfig.ctaConnerRadius!!,
                                                    Resources.getSystem().displayMetrics
                                                )
                                                val cta = nativeView.findViewById<TextView>(2131361902)!!
                                                // Clearing the tint stops a theme tint from
                                                // recoloring the gradient background.
                                                cta.backgroundTintList = null
                                                cta.background = drawable
                                                cta.setTextColor(Color.parseColor(styleConfig.textCTAColor))
                                                // dimensionRatio takes ConstraintLayout's ratio
                                                // string and is set only when the config supplies
                                                // one.
                                                if (styleConfig.ctaRatio != null) {
                                                    val layoutParams = cta.layoutParams as ConstraintLayout.LayoutParams?
                                                    if (layoutParams != null) {
                                                        layoutParams.dimensionRatio = styleConfig.ctaRatio
                                                    }
                                                    // Assigning the params back requests a new layout,
                                                    // so the changed ratio takes effect.
                                                    cta.layoutParams = layoutParams
                                                }
                                            }
                                        }
                                        // the last argument marks which parameters keep their default values; the
                                        // failure callback (a lambda class not in the tree) is left out
                                        AdFlowHelper.showNativeAd(
                                            AdFlowHelper.instance, spaceName, null, null, null, null,
                                            dialogBinding.adContainer as FrameLayout, nativeView, 2,
                                            null, null, 6942
                                        )
                                        (dialogBinding.ivMore as ImageView).setOnClickListener(DialogCloseListener())
                                        val shown = DialogDismissHelper.dialog
                                        if (shown != null && !shown.isShowing) {
                                            DialogDismissHelper.dialog?.show()
                                        }
                                        // The loop ends after showing, so the remaining spaces are
                                        // not checked.
                                        break
                                    }
                                }
                            }
                            // This line is reached only when one of the three lookups returned
                            // null. The message names the resource entry of the view that was
                            // missing.
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                    // This line is reached for a loaded space when the config is missing or off,
                    // or when a dialog is already showing.
                    break
                }
                return
            }
            2 -> {
                // Kind 2 and any other value run the same steps: close the dialog first, then
                // report the value.
                val dialog = firstArg as Dialog
                dialog.dismiss()
                // The value is read from the IntRef when the action runs, so any change made to
                // element after construction is what gets passed.
                val widgetRes = thirdArg as Ref.IntRef
                val callback = secondArg as HotSpotCallbacks
                callback.invoke(widgetRes.element)
                return
            }
            else -> {
                val dialog = firstArg as Dialog
                dialog.dismiss()
                val widgetRes = thirdArg as Ref.IntRef
                val callback = secondArg as HotSpotCallbacks
                callback.invoke(widgetRes.element)
                return
            }
        }
    }
}
