/*
 * Supplies the pages of an onboarding pager as a RecyclerView adapter. The page list is fixed in
 * init from AdsCache flags. Each position's view type is its index into that list, so
 * onCreateViewHolder looks up the page kind by position and builds one holder per page. Most pages
 * are bound by hand: views are found by id, and a missing one raises a NullPointerException naming
 * the resource. The tracker and fragment are handed to each holder when it is created, so they
 * need to be set before the pager first creates its pages.
 */
package onboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnboardFullBinding
import app.binding.OnboardingBinding
import app.config.AdsCache
import app.binding.OnboardIapBinding
import app.onboard.OnboardFullPage1ViewHolder
import app.onboard.OnboardFullPage2ViewHolder
import app.onboard.OnboardPage1ViewHolder
import app.onboard.OnboardPagesViewHolder
import analytics.AnalyticsLogger
import androidx.viewbinding.ViewBindings
import pion.tech.hotspot2.R
import pion.tech.hotspot2.customview.LoadingViewOnboard
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment

class OnboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Page kinds in display order. Positions and view types both index this list, so its size is
     * the page count.
     */
    @JvmField
    val viewTypes = arrayListOf<String>()

    /**
     * Runs once at construction, so AdsCache flags that change later do not affect this adapter.
     * Example: with onboardfull1.1 on and onboardfull2.1 off, the list is 1, 2, FULL1, 3, IAP,
     * which makes five pages, and position 2 is FULL1.
     */
    init {
        viewTypes.add("ONBOARD_VIEW_HOLDER_1")
        viewTypes.add("ONBOARD_VIEW_HOLDER_2")
        // A missing config entry, or one whose isOn is not true, leaves the full page out, because
        // ?. followed by == true treats a null entry as off.
        if(AdsCache.configs["onboardfull1.1"]?.isOn == true) {
            viewTypes.add("ONBOARD_VIEW_HOLDER_FULL1")
        }
        viewTypes.add("ONBOARD_VIEW_HOLDER_3")
        if(AdsCache.configs["onboardfull2.1"]?.isOn == true) {
            viewTypes.add("ONBOARD_VIEW_HOLDER_FULL2")
        }
        viewTypes.add("ONBOARD_VIEW_HOLDER_IAP")
    }
    /**
     * Read only when a holder is created, so a holder built while this is null keeps null.
     */
    @JvmField
    var tracker: AnalyticsLogger? = null
    @JvmField
    var fragment : OnboardFragment? = null

    /**
     * Each holder is built for exactly one page, so bind needs no position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OnboardViewHolder).bind()
    }

    /**
     * Returning the position gives every page its own view type, so RecyclerView never reuses one
     * page's holder for another page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    // onboard_full's root wraps its content (it is also the password history's row); a pager page must fill the pager.
    private fun fullPage(binding: OnboardFullBinding): OnboardFullBinding =
        binding.also { it.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }

    /**
     * viewType comes from getItemViewType, so it is a position and viewTypes[viewType] names the
     * page kind for that slot.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewTypes[viewType]) {
            "ONBOARD_VIEW_HOLDER_FULL1" -> OnboardFullPage1ViewHolder(
                binding = fullPage(OnboardFullBinding.inflate(inflater, parent, false)),
                fragment = fragment,
                analytics = tracker
            )

            "ONBOARD_VIEW_HOLDER_FULL2" -> OnboardFullPage2ViewHolder(
                binding = fullPage(OnboardFullBinding.inflate(inflater, parent, false)),
                fragment = fragment,
                analytics = tracker
            )

            "ONBOARD_VIEW_HOLDER_1" -> {
                val view = inflater.inflate(R.layout.onboarding, parent, false)
                // Variant 0 marks the first page. The second and third pages pass 1 and 2 to the
                // same binder.
                val binding = bindOnboarding(view, 0)
                OnboardPage1ViewHolder(
                    binding = binding,
                    fragment = fragment,
                    analytics = tracker
                )
            }

            "ONBOARD_VIEW_HOLDER_2" -> {
                val view = inflater.inflate(R.layout.onboarding_2, parent, false)
                val binding = bindOnboarding(view, 1)

                OnboardPagesViewHolder(
                    binding = binding,
                    fragment = fragment,
                    analytics = tracker
                )
            }

            "ONBOARD_VIEW_HOLDER_3" -> {
                val view = inflater.inflate(R.layout.onboarding_3, parent, false)
                val binding = bindOnboarding(view, 2)
                OnboardPagesViewHolder(
                    binding = binding,
                    fragment = fragment,
                    analytics = tracker,
                    0.toByte()
                )
            }

            else -> {
                // Only ONBOARD_VIEW_HOLDER_IAP reaches this branch, since it is the one kind added
                // in init that no earlier branch matches.
                val view = inflater.inflate(2131558679, parent, false)
                // Every lookup stops on the first absent id by throwing the exception from
                // missingView, so the holder never receives a partly bound page.
                ViewBindings.findChildViewById<View>(view, 2131362055) as ConstraintLayout?
                    ?: throw missingView(view, 2131362055)
                val firstImage = ViewBindings.findChildViewById<View>(view, 2131362225) as ImageView?
                    ?: throw missingView(view, 2131362225)
                val secondImage = ViewBindings.findChildViewById<View>(view, 2131362229) as ImageView?
                    ?: throw missingView(view, 2131362229)
                val frame = ViewBindings.findChildViewById<View>(view, 2131362806) as FrameLayout?
                    ?: throw missingView(view, 2131362806)
                val firstText = ViewBindings.findChildViewById<View>(view, 2131362825) as TextView?
                    ?: throw missingView(view, 2131362825)
                val secondText = ViewBindings.findChildViewById<View>(view, 2131362826) as TextView?
                    ?: throw missingView(view, 2131362826)
                ViewBindings.findChildViewById<View>(view, 2131362828) as TextView?
                    ?: throw missingView(view, 2131362828)
                val thirdText = ViewBindings.findChildViewById<View>(view, 2131362830) as TextView?
                    ?: throw missingView(view, 2131362830)
                val fourthText = ViewBindings.findChildViewById<View>(view, 2131362831) as TextView?
                    ?: throw missingView(view, 2131362831)
                val fifthText = ViewBindings.findChildViewById<View>(view, 2131362834) as TextView?
                    ?: throw missingView(view, 2131362834)
                // The inflated root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val binding = OnboardIapBinding(
                    view as ConstraintLayout,
                    firstImage,
                    secondImage,
                    frame,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    fifthText
                )
                OnboardPagesViewHolder(
                    binding = binding,
                    fragment = fragment,
                    analytics = tracker
                )
            }
        }
    }

    // Binds the shared onboarding page layout; variant tells the pages apart.
    private fun bindOnboarding(view: View, variant: Int): OnboardingBinding {
        // The same stop-on-missing rule applies here. Each id must exist in whichever of the three
        // onboarding layouts was inflated, or creating that page throws.
        val firstFrame = ViewBindings.findChildViewById<View>(view, 2131361895) as FrameLayout?
            ?: throw missingView(view, 2131361895)
        val secondFrame = ViewBindings.findChildViewById<View>(view, 2131362161) as FrameLayout?
            ?: throw missingView(view, 2131362161)
        val imageView = ViewBindings.findChildViewById<View>(view, 2131362229) as ImageView?
            ?: throw missingView(view, 2131362229)
        val thirdFrame = ViewBindings.findChildViewById<View>(view, 2131362267) as FrameLayout?
            ?: throw missingView(view, 2131362267)
        val loadingView = ViewBindings.findChildViewById<View>(view, 2131362648) as LoadingViewOnboard?
            ?: throw missingView(view, 2131362648)
        ViewBindings.findChildViewById<View>(view, 2131362824) as TextView?
            ?: throw missingView(view, 2131362824)
        val textView = ViewBindings.findChildViewById<View>(view, 2131362827) as TextView?
            ?: throw missingView(view, 2131362827)
        ViewBindings.findChildViewById<View>(view, 2131362833) as TextView?
            ?: throw missingView(view, 2131362833)
        // The root must be a ConstraintLayout. The variant number goes into the binding for the
        // holder to read.
        return OnboardingBinding(
            view as ConstraintLayout,
            firstFrame,
            secondFrame,
            imageView,
            thirdFrame,
            loadingView,
            textView,
            variant
        )
    }

    /**
     * Returns the exception rather than throwing it, so callers can throw it after ?: and the
     * message names the resource instead of a bare id.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        // If the id is unknown, getResourceName throws Resources.NotFoundException, and that is
        // thrown in place of the message built here.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
