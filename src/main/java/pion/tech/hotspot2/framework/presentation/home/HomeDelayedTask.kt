/*
 * Either defers a home action (kind 0) or builds and shows the rate dialog (any other kind). The
 * rate path marks the rate prompt as shown on MainActivity, obtains the shared RateHelper, and
 * inflates the layout. It then verifies every required child and wraps them in a binding that the
 * star helpers and timed tasks all read. Once the dialog is shown, the stars and plus images
 * animate and two RateResultTask runnables are queued on the main thread. The five star listeners
 * share one IntRef, which the rate button listener also holds, and the cancel icon and the rate
 * button each receive the dialog.
 */
package pion.tech.hotspot2.framework.presentation.home

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.DialogCallback
import app.ui.dialogs.DeferredAction
import clicks.ClickExt
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.internal.common.v_2
import kotlin.jvm.internal.Ref
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.databinding.DialogHomeDeviceFoundLimitLayoutBinding
import ratestate.RateHelper
import rating.RateButtonListener
import app.feedback.DialogDismissObserver as RateDialogObserver
import rating.RateResultTask
import app.feedback.ActionRunner as StarClickListener
import viewlookup.ViewLookup

/**
 * Home screen task selected by [kind]:
 * - 0: runs a home action after a 1000 ms delay
 * - otherwise: shows the rate dialog with animated stars
 */
class HomeDelayedTask(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // This path has no context check, so the HomeActionRunner is created even for a
            // detached fragment.
            0 -> com.afollestad.materialdialogs.utils.a_2.S(
                1000L,
                HomeActionRunner(fragment, 12)
            )
            else -> {
                // Set before the context check, so the flag is true even when a detached fragment
                // returns below without showing anything.
                MainActivity.isShowedRate = true
                val context = fragment.context ?: return
                // Creates the shared helper lazily on first use; later calls reuse the same
                // instance, so its state carries across dialogs.
                if (RateHelper.instance == null) {
                    RateHelper.instance = RateHelper(6)
                }
                // Non-null here because the branch above assigns it when absent.
                val rateHelper = RateHelper.instance!!
                // dialogNewInterface is shared by the cancel icon and the rate button listener,
                // and rateCallback by every star listener and the rate button, so all of them work
                // on the same objects.
                val dialogNewInterface = v_2(9)
                val rateCallback = com.google.firebase.crashlytics.internal.settings.a_2(9)
                val onCancel = DialogCallback(11)
                val lifecycle = fragment.lifecycle
                // Selected star count, shared by the star and rate button listeners
                val rating = Ref.IntRef()
                val view = LayoutInflater.from(context)
                    .inflate(2131558475, null)

                // Returns Nothing, so each lookup below yields a non-null view or throws a
                // NullPointerException naming the missing resource.
                fun missingView(id: Int): Nothing =
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

                val btnRate = ViewLookup.findChildViewById(2131361986, view) as TextView?
                    ?: missingView(2131361986)
                val tvRate = ViewLookup.findChildViewById(2131362205, view) as TextView?
                    ?: missingView(2131362205)
                val ivImage = ViewLookup.findChildViewById(2131362209, view) as ImageView?
                    ?: missingView(2131362209)
                val ivCancel = ViewLookup.findChildViewById(2131362226, view) as ImageView?
                    ?: missingView(2131362226)
                val imgTop = ViewLookup.findChildViewById(2131362228, view) as ImageView?
                    ?: missingView(2131362228)
                val ivStar1 = ViewLookup.findChildViewById(2131362230, view) as ImageView?
                    ?: missingView(2131362230)
                val ivStar2 = ViewLookup.findChildViewById(2131362231, view) as ImageView?
                    ?: missingView(2131362231)
                val ivStar3 = ViewLookup.findChildViewById(2131362232, view) as ImageView?
                    ?: missingView(2131362232)
                val ivStar4 = ViewLookup.findChildViewById(2131362233, view) as ImageView?
                    ?: missingView(2131362233)
                val ivStar5 = ViewLookup.findChildViewById(2131362234, view) as ImageView?
                    ?: missingView(2131362234)
                val imgPlus1 = ViewLookup.findChildViewById(2131362235, view) as ImageView?
                    ?: missingView(2131362235)
                val imgPlus2 = ViewLookup.findChildViewById(2131362236, view) as ImageView?
                    ?: missingView(2131362236)
                val imgPlus3 = ViewLookup.findChildViewById(2131362237, view) as ImageView?
                    ?: missingView(2131362237)
                val imgPlus4 = ViewLookup.findChildViewById(2131362238, view) as ImageView?
                    ?: missingView(2131362238)
                val imgPlus5 = ViewLookup.findChildViewById(2131362239, view) as ImageView?
                    ?: missingView(2131362239)
                // These four children, and the one checked further down, are only verified to
                // exist; the binding is built from the rest.
                if ((ViewLookup.findChildViewById(2131362266, view) as ConstraintLayout?) == null) {
                    missingView(2131362266)
                }
                if ((ViewLookup.findChildViewById(2131362269, view) as LinearLayout?) == null) {
                    missingView(2131362269)
                }
                if ((ViewLookup.findChildViewById(2131362270, view) as LinearLayout?) == null) {
                    missingView(2131362270)
                }
                if ((ViewLookup.findChildViewById(2131362785, view) as TextView?) == null) {
                    missingView(2131362785)
                }
                val tvContent = ViewLookup.findChildViewById(2131362823, view) as TextView?
                    ?: missingView(2131362823)
                if ((ViewLookup.findChildViewById(2131362896, view) as TextView?) == null) {
                    missingView(2131362896)
                }
                // The root is cast without a check, so a layout whose root is not a
                // ConstraintLayout throws ClassCastException.
                val root = view as ConstraintLayout
                // Argument order must match the binding constructor: root, rate button and text,
                // the three single images, the five stars, the five plus images, then tvContent.
                val binding = DialogHomeDeviceFoundLimitLayoutBinding(
                    root,
                    btnRate,
                    tvRate,
                    ivImage,
                    ivCancel,
                    imgTop,
                    ivStar1,
                    ivStar2,
                    ivStar3,
                    ivStar4,
                    ivStar5,
                    imgPlus1,
                    imgPlus2,
                    imgPlus3,
                    imgPlus4,
                    imgPlus5,
                    tvContent
                )
                val builder = AlertDialog.Builder(context)
                builder.setView(root)
                val dialog = builder.create()
                // Neither outside touches nor back press dismiss this dialog, so closing it
                // depends on the click handlers set below.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                // The dialog was just created, so this normally holds. The animations and timed
                // tasks run only inside this guard, while the listeners below are attached
                // regardless.
                if (!dialog.isShowing) {
                    dialog.show()
                    RateHelper.bindStars(binding, false)
                    // Each star and each plus image loads its own animation resource instead of
                    // sharing one Animation object, so every view runs its own animation instance.
                    val animStar1 = AnimationUtils.loadAnimation(
                        context,
                        2130771986
                    )
                    val animStar2 = AnimationUtils.loadAnimation(
                        context,
                        2130771987
                    )
                    val animStar3 = AnimationUtils.loadAnimation(
                        context,
                        2130771988
                    )

                    val animStar4 = AnimationUtils.loadAnimation(
                        context,
                        2130771989
                    )
                    val animStar5 = AnimationUtils.loadAnimation(
                        context,
                        2130771990
                    )

                    ivStar1.startAnimation(animStar1)
                    ivStar2.startAnimation(animStar2)
                    ivStar3.startAnimation(animStar3)
                    ivStar4.startAnimation(animStar4)
                    ivStar5.startAnimation(animStar5)
                    // All five stars get the same drawable right after their animations start, so
                    // they show identical images whatever state they had before.
                    ivStar1.setImageResource(2131231077)
                    ivStar2.setImageResource(2131231077)
                    ivStar3.setImageResource(2131231077)
                    ivStar4.setImageResource(2131231077)
                    ivStar5.setImageResource(2131231077)
                    val animPlus1 = AnimationUtils.loadAnimation(
                        context,
                        2130771980
                    )
                    val animPlus2 = AnimationUtils.loadAnimation(
                        context,
                        2130771981
                    )
                    val animPlus3 = AnimationUtils.loadAnimation(
                        context,
                        2130771982
                    )
                    val animPlus4 = AnimationUtils.loadAnimation(
                        context,
                        2130771983
                    )
                    val animPlus5 = AnimationUtils.loadAnimation(
                        context,
                        2130771984
                    )
                    // Plus images are made visible before animating, since an animation on a
                    // hidden view would not be seen.
                    imgPlus1.visibility = View.VISIBLE
                    imgPlus2.visibility = View.VISIBLE
                    imgPlus3.visibility = View.VISIBLE
                    imgPlus4.visibility = View.VISIBLE
                    imgPlus5.visibility = View.VISIBLE
                    imgPlus1.startAnimation(animPlus1)
                    imgPlus2.startAnimation(animPlus2)
                    imgPlus3.startAnimation(animPlus3)
                    imgPlus4.startAnimation(animPlus4)
                    imgPlus5.startAnimation(animPlus5)
                    // Both runnables go to the main looper, at 1700 ms and 4200 ms after show,
                    // each receiving the helper and binding with mode 0 and mode 1 respectively.
                    Handler(Looper.getMainLooper()).postDelayed(
                        RateResultTask(rateHelper, binding, 0),
                        1700L
                    )
                    Handler(Looper.getMainLooper()).postDelayed(
                        RateResultTask(rateHelper, binding, 1),
                        4200L
                    )
                }
                // Registered whether or not the dialog was shown above, tying the dialog to the
                // fragment lifecycle through RateDialogObserver with mode 1.
                lifecycle.addObserver(RateDialogObserver(dialog, 1))
                // Glide.with(view) binds the request to whichever fragment or activity hosts the
                // view.
                Glide.with(view)
                    .load(2131231114)
                    .into(imgTop)
                // A TextView must be selected for marquee scrolling to run, if its layout uses
                // marquee ellipsizing.
                tvRate.isSelected = true
                // The fragment's context (a Hilt FragmentContextWrapper) serves the star handlers.
                val fragmentContext = context
                // The first star uses a different constructor with no index, while stars two to
                // five pass indices 1 to 4, so star N carries index N-1. All five hold the same
                // rating ref.
                ClickExt.setOnDelayClickListener(
                    ivStar1,
                    StarClickListener(binding, rateCallback, fragmentContext, rating, view)
                )
                ClickExt.setOnDelayClickListener(
                    ivStar2,
                    StarClickListener(binding, rating, rateCallback, fragmentContext, view, 1)
                )
                ClickExt.setOnDelayClickListener(
                    ivStar3,
                    StarClickListener(binding, rating, rateCallback, fragmentContext, view, 2)
                )
                ClickExt.setOnDelayClickListener(
                    ivStar4,
                    StarClickListener(binding, rating, rateCallback, fragmentContext, view, 3)
                )
                ClickExt.setOnDelayClickListener(
                    ivStar5,
                    StarClickListener(binding, rating, rateCallback, fragmentContext, view, 4)
                )
                // The cancel icon and the rate button both hold dialogNewInterface, so the same
                // object is involved in either way out.
                ClickExt.setOnDelayClickListener(
                    ivCancel,
                    DeferredAction(dialog, dialogNewInterface)
                )
                // Gets the rating ref rather than its value, so it can read the current count at
                // tap time, along with the lifecycle, dialog and onCancel.
                ClickExt.setOnDelayClickListener(
                    btnRate,
                    RateButtonListener(
                        rating,
                        fragmentContext,
                        rateHelper,
                        dialogNewInterface,
                        rateCallback,
                        lifecycle,
                        dialog,
                        onCancel
                    )
                )
            }
        }
    }
}
