/*
 * Binds a status item's three text views and a rotating needle image to values held in the base
 * binding, redrawing only what changed. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Bit 0x40 is a full-refresh bit that every mask
 * includes, so construction and invalidateAll update all views. Needle rotations start from
 * MainActivity.lastRotation and write their end angle back there, so every instance of this
 * binding shares that angle.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import pion.tech.hotspot2.framework.MainActivity

/**
 * Casts the mapped views to the types the base binding expects, so a layout with a different view
 * type throws ClassCastException during construction.
 */
class SignalGaugeBinding private constructor(root: View, bindings: Array<Any?>)
    : StatusItemBinding(
    root,
    bindings[13] as FrameLayout,
    bindings[6] as ImageView,
    bindings[11] as TextView,
    bindings[12] as FrameLayout,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[8] as TextView
) {
    /**
     * Starts at -1, with all bits set, until init narrows it to the full-refresh bit 0x40.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val ivGaugeNeedle: ImageView

    /**
     * mapBindings fills a 14-slot array; slots 5 to 13 hold views found by id through
     * sViewsWithIds, and the lower slots hold the root and the tagged views.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds))

    init {
        // Views mapped by id but not bound here; cast to verify their layout types
        bindings[9] as ConstraintLayout
        bindings[10] as ImageView
        bindings[7] as LinearLayout
        bindings[5] as ConstraintLayout
        (bindings[0] as ConstraintLayout).setTag(null)
        ivGaugeNeedle = bindings[4] as ImageView
        ivGaugeNeedle.setTag(null)
        tvSubtitle.setTag(null)
        tvValue.setTag(null)
        tvMin.setTag(null)
        setRootTag(root)
        // The initial full-refresh bit makes the first executeBindings set every view.
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    /**
     * Returns true while any bit, including the full-refresh bit, is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, notify
     * observers of its property id, then schedule a rebind. The bits are 0x2 title, 0x1 subtitle,
     * 0x10 current value and 0x4 value text.
     */
    override fun setTitleText(titleText: String?) {
        this.titleText = titleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setSubtitleText(subtitleText: String?) {
        this.subtitleText = subtitleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setCurrentValue(currentValue: Int?) {
        this.currentValue = currentValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun setValueText(valueText: String?) {
        this.valueText = valueText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a setter called while views are
        // updating marks a fresh bit and gets its own pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val subtitleText = this.subtitleText
        val titleText = this.titleText
        val valueText = this.valueText
        val minValue = this.minValue
        val currentValue = this.currentValue
        val maxValue = this.maxValue
        val subtitleFlags = dirtyFlags and 0x41L
        val titleFlags = dirtyFlags and 0x42L
        val valueFlags = dirtyFlags and 0x44L
        // The gauge mask also covers bits 0x08 and 0x20, which no setter in this class sets, so
        // here it fires for a new current value or a full refresh.
        val gaugeFlags = dirtyFlags and 0x78L
        var min = 0
        var max = 0
        if (gaugeFlags != 0L) {
            // A null limit counts as 0.
            min = minValue ?: 0
            max = maxValue ?: 0
        }
        if (gaugeFlags != 0L) {
            // A null current value leaves the needle where it is, and equal limits are skipped so
            // the arc is never divided by zero. Example with min 0 and max 100: a value of 50
            // gives 2.7 × (50 − 100) + 135 = 0°, a value of 0 gives −135°, and 150 is clamped to
            // 100, giving 135°.
            if (currentValue != null && max != min) {
                // Maps the value onto a 270° arc: min at -135°, max at 135°; values above max are clamped
                val angle = 270.0f / (max - min) * ((if (currentValue > max) max else currentValue) - max) + 135
                // Pivots at the image's horizontal centre and 85.5% of its height. Each sweep
                // starts from the previous end angle, so the needle does not jump back to 0°
                // first.
                val animation: Animation = RotateAnimation(
                    MainActivity.lastRotation, angle,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.855f
                )
                animation.interpolator = LinearInterpolator()
                animation.duration = 50L
                // fillAfter holds the needle at the end angle after the 50 ms sweep ends.
                animation.fillAfter = true
                ivGaugeNeedle.startAnimation(animation)
                // Saves the end angle so the next animation starts where this one stopped.
                MainActivity.lastRotation = angle
            }
        }
        if (titleFlags != 0L) {
            // Title text goes to tvSubtitle, subtitle text to tvValue and value text to tvMin.
            TextViewBindingAdapter.setText(tvSubtitle, titleText)
        }
        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(tvValue, subtitleText)
        }
        if (valueFlags != 0L) {
            TextViewBindingAdapter.setText(tvMin, valueText)
        }
    }

    /**
     * Resets to the full-refresh bit alone, because 0x40 already covers every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * No variable can be set by id through this method, so callers must use the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Table from view id to bindings slot, read by mapBindings and filled once when the class
         * loads.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362807, 5)
            sViewsWithIds.put(2131361957, 6)
            sViewsWithIds.put(2131362278, 7)
            sViewsWithIds.put(2131362959, 8)
            sViewsWithIds.put(2131362081, 9)
            sViewsWithIds.put(2131362208, 10)
            sViewsWithIds.put(2131361994, 11)
            sViewsWithIds.put(2131362267, 12)
            sViewsWithIds.put(2131361895, 13)
        }
    }
}
