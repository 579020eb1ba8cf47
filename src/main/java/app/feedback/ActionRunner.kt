/*
 * Drives two dialogs from one zero-argument callback: five star-rating handlers for the rate
 * dialog and a password check for a password dialog. Each constructor fills the same four fields
 * with a binding, a context and two untyped slots, and fixes variant. invoke() switches on variant
 * to decide how the slots are cast. For ratings the caller shares a Ref.IntRef with the handler,
 * so the value written on a tap is read back later by whoever holds that cell. A binding, slot or
 * variant that does not match its branch makes the casts in invoke() throw ClassCastException.
 */
package app.feedback

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import pion.tech.hotspot2.R
import androidx.viewbinding.ViewBinding as BaseBinding
import android.content.Context
import app.binding.DualLayoutBinding
import app.extensions.enableView
import pion.tech.hotspot2.databinding.DialogHomeDeviceFoundLimitLayoutBinding as OnboardRatingBinding
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.internal.settings.a_2
import kotlin.jvm.internal.Ref
import pion.tech.hotspot2.framework.presentation.showPassword.WifiPasswordCallback

// The rate dialog's binding names its views ivStar1..5 / tvContent / imgTop; these handlers use
// their own names for the same views. The two low-rating rows are looked up by id (lowRatingView,
// lowRatingDetail).
private val OnboardRatingBinding.imgStar1: ImageView get() = ivStar1
/**
 * Each alias only forwards to the generated binding property, so the handlers below can keep their
 * own view names while the layout keeps its ids.
 */
private val OnboardRatingBinding.imgStar2: ImageView get() = ivStar2
private val OnboardRatingBinding.imgStar3: ImageView get() = ivStar3
private val OnboardRatingBinding.imgStar4: ImageView get() = ivStar4
private val OnboardRatingBinding.imgStar5: ImageView get() = ivStar5
private val OnboardRatingBinding.tvRatingMessage: TextView get() = tvContent
private val OnboardRatingBinding.imgRatingIcon: ImageView get() = imgTop
/**
 * These two rows are found by id on every access instead of through a generated field, so each
 * read searches the view tree from root.
 */
private val OnboardRatingBinding.lowRatingView: View get() = root.findViewById<View>(R.id.lowRatingView)!!
private val OnboardRatingBinding.lowRatingDetail: View get() = root.findViewById<View>(R.id.lowRatingDetail)!!

/**
 * Implements () -> Unit so one instance can be handed wherever a plain callback is expected; which
 * handler runs is fixed when the object is built and never changes.
 */
internal class ActionRunner : () -> Unit {
    // 0..4 select a star rating, any other value validates the password input
    val variant: Int

    /**
     * Typed as the generic ViewBinding so both the rating binding and DualLayoutBinding fit; each
     * branch of invoke() casts it back to the type it needs.
     */
    val binding: BaseBinding
    val context: Context
    /**
     * Holds the shared Ref.IntRef for rating variants, or the Dialog to dismiss for the password
     * variant.
     */
    val ratingOrDialog: Any
    /**
     * Holds the View that scopes the Glide load for rating variants, or the WifiPasswordCallback
     * that receives the password.
     */
    val viewOrCallback: Any

    /**
     * Always yields variant 0, the one-star handler, whatever the current rating is.
     */
    constructor(
        binding: OnboardRatingBinding, settings: a_2, context: Context, rating: Ref.IntRef, view: View
    ) {
        variant = 0
        this.binding = binding
        this.context = context
        this.ratingOrDialog = rating
        viewOrCallback = view
    }

    /**
     * The variant is the tapped star's position minus one, so callers pass 0 to 4 to reach a
     * rating branch.
     */
    constructor(
        binding: OnboardRatingBinding, rating: Ref.IntRef, settings: a_2, context: Context, view: View, variant: Int
    ) {
        this.variant = variant
        this.binding = binding
        this.ratingOrDialog = rating
        this.context = context
        this.viewOrCallback = view
    }

    /**
     * Fixes variant at 5, which matches no rating branch, so invoke() takes the password branch.
     */
    constructor(binding: DualLayoutBinding, dialog: Dialog, callback: WifiPasswordCallback, context: Context) {
        variant = 5
        this.binding = binding
        this.ratingOrDialog = dialog
        this.viewOrCallback = callback
        this.context = context
    }

    /**
     * Each rating branch writes the star count (variant + 1) into the shared cell, lights that
     * many stars and turns off the rest, then sets the message and reloads the top image. Example:
     * variant 2 stores 3 and sets stars 1 to 3 on, 4 and 5 off. Every branch sets all five stars,
     * so tapping a lower star after a higher one clears the extra stars.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                val btnRate = (binding as OnboardRatingBinding).btnRate
                // The button goes through enableView and ends at alpha 1 on every star tap,
                // whatever state it started in.
                enableView(btnRate)
                btnRate.text = context.getString(R.string.rate_button)
                (ratingOrDialog as Ref.IntRef).element = 1
                (binding as OnboardRatingBinding).imgStar1.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar2.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).imgStar3.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).imgStar4.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).imgStar5.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).lowRatingView.visibility = View.VISIBLE
                (binding as OnboardRatingBinding).lowRatingDetail.visibility = View.VISIBLE
                btnRate.alpha = 1f
                (binding as OnboardRatingBinding).tvRatingMessage.text = context.getString(R.string.rate_low_message)
                // Glide ties this load to the lifecycle of the given view's host; every rating
                // branch loads the same top image.
                Glide.with(viewOrCallback as View).load(R.drawable.img_rate_top).into((binding as OnboardRatingBinding).imgRatingIcon)
            }
            // Two stars: stores 2 and keeps the low-rating rows and low message.
            1 -> {
                val btnRate = (binding as OnboardRatingBinding).btnRate
                enableView(btnRate)
                btnRate.text = context.getString(R.string.rate_button)
                (ratingOrDialog as Ref.IntRef).element = 2
                (binding as OnboardRatingBinding).imgStar1.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar2.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar3.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).imgStar4.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).imgStar5.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).lowRatingView.visibility = View.VISIBLE
                (binding as OnboardRatingBinding).lowRatingDetail.visibility = View.VISIBLE
                btnRate.alpha = 1f
                (binding as OnboardRatingBinding).tvRatingMessage.text = context.getString(R.string.rate_low_message)
                Glide.with(viewOrCallback as View).load(R.drawable.img_rate_top).into((binding as OnboardRatingBinding).imgRatingIcon)
            }
            // Three stars: stores 3; still the low message with the low-rating rows shown.
            2 -> {
                val btnRate = (binding as OnboardRatingBinding).btnRate
                enableView(btnRate)
                btnRate.text = context.getString(R.string.rate_button)
                (ratingOrDialog as Ref.IntRef).element = 3
                (binding as OnboardRatingBinding).imgStar1.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar2.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar3.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar4.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).imgStar5.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).lowRatingView.visibility = View.VISIBLE
                (binding as OnboardRatingBinding).lowRatingDetail.visibility = View.VISIBLE
                btnRate.alpha = 1f
                (binding as OnboardRatingBinding).tvRatingMessage.text = context.getString(R.string.rate_low_message)
                Glide.with(viewOrCallback as View).load(R.drawable.img_rate_top).into((binding as OnboardRatingBinding).imgRatingIcon)
            }
            // Four stars switch to the high message but keep the low-rating rows visible; only the
            // five-star branch hides them.
            3 -> {
                val btnRate = (binding as OnboardRatingBinding).btnRate
                enableView(btnRate)
                btnRate.text = context.getString(R.string.rate_button)
                (ratingOrDialog as Ref.IntRef).element = 4
                (binding as OnboardRatingBinding).imgStar1.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar2.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar3.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar4.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar5.setImageResource(R.drawable.ic_star_off)
                (binding as OnboardRatingBinding).lowRatingView.visibility = View.VISIBLE
                (binding as OnboardRatingBinding).lowRatingDetail.visibility = View.VISIBLE
                btnRate.alpha = 1f
                (binding as OnboardRatingBinding).tvRatingMessage.text = context.getString(R.string.rate_high_message)
                Glide.with(viewOrCallback as View).load(R.drawable.img_rate_top).into((binding as OnboardRatingBinding).imgRatingIcon)
            }
            // Five stars use their own button text and hide the low-rating views.
            4 -> {
                // Stores 5, the highest value any branch writes to the shared cell.
                val btnRate = (binding as OnboardRatingBinding).btnRate
                enableView(btnRate)
                btnRate.text = context.getString(R.string.rate_button_five_stars)
                (ratingOrDialog as Ref.IntRef).element = 5
                (binding as OnboardRatingBinding).imgStar1.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar2.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar3.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar4.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).imgStar5.setImageResource(R.drawable.ic_star_on)
                (binding as OnboardRatingBinding).lowRatingView.visibility = View.GONE
                (binding as OnboardRatingBinding).lowRatingDetail.visibility = View.GONE
                // Full alpha here too, so the button looks the same at five stars as at any other
                // rating.
                btnRate.alpha = 1f
                (binding as OnboardRatingBinding).tvRatingMessage.text = context.getString(R.string.rate_high_message)
                Glide.with(viewOrCallback as View).load(R.drawable.img_rate_top).into((binding as OnboardRatingBinding).imgRatingIcon)
            }
            else -> {
                // The content view of the dual layout is cast to EditText; the password is read
                // from it as typed, without trimming.
                val passwordInput = (binding as DualLayoutBinding).contentView as EditText
                // A null text and a too-short text both end in the same toast.
                if (passwordInput.text != null) {
                    val s3 = passwordInput.text.toString()
                    // Accepts eight or more characters: "abc12345" (8) passes, "abc" (3) shows the
                    // toast. On success the dialog is dismissed before the callback receives the
                    // text, so the callback runs with the dialog already closing.
                    if (s3.length > 0 && s3.length >= 8) {
                        (ratingOrDialog as Dialog).dismiss()
                        (viewOrCallback as WifiPasswordCallback).invoke(s3)
                    } else {
                        // On failure the dialog stays open, so the user can type again.
                        Toast.makeText(context, "password error", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "password error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
