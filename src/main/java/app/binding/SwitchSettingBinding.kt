/*
 * Binds an icon, two resource strings, a switch, a container's opacity and four text views to six
 * values held in the base binding. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and touches only the
 * views whose bits are set. Bit 0x40 is the full-refresh bit included in every mask, so
 * construction and invalidateAll refresh everything. The active value chooses among paired
 * drawables and strings, and the switch value sets both the switch and the container's opacity.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import pion.tech.hotspot2.customview.SwitchButtonCustom
import androidx.appcompat.content.res.AppCompatResources

/**
 * Casts the mapped views to the types the base binding expects, so a layout with another view type
 * throws ClassCastException here.
 */
class SwitchSettingBinding private constructor(root: View, bindings: Array<Any?>)
    : FragmentHotSpotBinding(
    root,
    bindings[19] as FrameLayout,
    bindings[13] as FrameLayout,
    bindings[11] as ImageView,
    bindings[17] as ConstraintLayout,
    bindings[16] as ConstraintLayout,
    bindings[15] as LinearLayout,
    bindings[14] as LinearLayout,
    bindings[5] as TableLayout,
    bindings[1] as ImageView,
    bindings[18] as FrameLayout,
    bindings[12] as FrameLayout,
    bindings[4] as SwitchButtonCustom,
    bindings[2] as TextView,
    bindings[9] as TextView,
    bindings[7] as TextView
) {
    /**
     * Holds -1 until init sets the full-refresh bit 0x40. The other bits are 0x1 status, 0x2
     * active, 0x4 switch, 0x8 footer, 0x10 header and 0x20 detail.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * This view and the two below are updated only by this subclass; they are taken from slots 3,
     * 6 and 8.
     */
    @JvmField
    val tvActiveTitle: TextView

    @JvmField
    val tvDetailValue: TextView

    @JvmField
    val tvStatusValue: TextView

    /**
     * mapBindings fills a 20-slot array; slots 10 to 19 hold views found by id through
     * sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 20, null, sViewsWithIds))

    init {
        // Clears the tags on the root and every bound view once mapping is done.
        configContainer.tag = null
        ivToggleHotspot.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        tvActiveTitle = bindings[3] as TextView
        tvActiveTitle.tag = null
        tvDetailValue = bindings[6] as TextView
        tvDetailValue.tag = null
        tvStatusValue = bindings[8] as TextView
        tvStatusValue.tag = null
        swLimitConfig.tag = null
        tvHotspotDetail.tag = null
        txvConfigTime.tag = null
        txvUsage.tag = null
        setRootTag(root)
        // The initial full-refresh bit makes the first executeBindings populate every view.
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    /**
     * Returns true while any bit, including the full-refresh bit, still awaits executeBindings.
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
     * Each setter stores its value, marks its bit under the lock, notifies its property id, then
     * schedules a rebind. This one feeds tvDetailValue.
     */
    override fun setRemainingData(detailValue: String?) {
        this.detailValue = detailValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Feeds tvStatusValue through bit 0x1.
     */
    override fun setRemainingTime(statusValue: String?) {
        this.statusValue = statusValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Drives both swLimitConfig and configContainer's alpha through bit 0x4.
     */
    override fun setConfigOn(switchChecked: Boolean?) {
        this.switchChecked = switchChecked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Drives the icon and both strings through bit 0x2.
     */
    override fun setHotspotEnabled(active: Boolean?) {
        this.active = active
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Feeds txvUsage through bit 0x8.
     */
    override fun setDataUsage(footerText: String?) {
        this.footerText = footerText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Feeds txvConfigTime through bit 0x10.
     */
    override fun setTimeLimit(headerText: String?) {
        this.headerText = headerText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Snapshots and clears the flags in one locked step, so a setter called during binding
        // gets its own later pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val statusValue = this.statusValue
        val active = this.active
        val switchChecked = this.switchChecked
        val footerText = this.footerText
        val headerText = this.headerText
        val detailValue = this.detailValue
        val activeFlags = dirtyFlags and 0x42L
        val iconDrawable: Drawable?
        val activeTitle: String?
        val activeDetail: String?
        if (activeFlags != 0L) {
            // safeUnbox turns null into false, so an unset active value shows the inactive icon
            // and strings.
            val isActive = ViewDataBinding.safeUnbox(active)
            if (activeFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isActive) 5376L else 2688L
            }
            // All three resources are chosen from pairs by the same isActive value, which keeps
            // the icon, title and detail consistent.
            iconDrawable = AppCompatResources.getDrawable(ivToggleHotspot.context, if (isActive) 2131231120 else 2131231119)
            activeTitle = tvActiveTitle.resources.getString(if (isActive) 2132017939 else 2132017938)
            activeDetail = tvHotspotDetail.resources.getString(if (isActive) 2132017941 else 2132017940)
        } else {
            // These stay null when the active bit is clear, and the block that applies them uses
            // the same mask, so the nulls are never written to views.
            iconDrawable = null
            activeDetail = null
            activeTitle = null
        }
        val switchFlags = dirtyFlags and 0x44L
        // A null value unboxes to false, so the switch shows unchecked.
        val switchOn = if (switchFlags != 0L) ViewDataBinding.safeUnbox(switchChecked) else false
        val footerFlags = dirtyFlags and 0x48L
        val headerFlags = dirtyFlags and 0x50L
        val detailFlags = dirtyFlags and 0x60L
        if (switchFlags != 0L) {
            // The table is dimmed unless the switch is checked
            if (switchChecked != null) {
                // A null value leaves the alpha unchanged even though the switch is still set
                // unchecked; true gives 1.0 and false gives 0.3.
                configContainer.alpha = if (switchChecked) 1.0f else 0.3f
            }
            swLimitConfig.setChecked(switchOn)
        }
        // Uses the same mask as activeFlags, so the icon and both strings are always written
        // together.
        if ((dirtyFlags and 0x42L) != 0L) {
            ivToggleHotspot.setImageDrawable(iconDrawable)
            TextViewBindingAdapter.setText(tvActiveTitle, activeTitle)
            TextViewBindingAdapter.setText(tvHotspotDetail, activeDetail)
        }
        if (detailFlags != 0L) {
            TextViewBindingAdapter.setText(tvDetailValue, detailValue)
        }
        // Status text refreshes on its own bit 0x1 or on a full refresh.
        if ((dirtyFlags and 0x41L) != 0L) {
            TextViewBindingAdapter.setText(tvStatusValue, statusValue)
        }
        if (headerFlags != 0L) {
            TextViewBindingAdapter.setText(txvConfigTime, headerText)
        }
        if (footerFlags != 0L) {
            TextViewBindingAdapter.setText(txvUsage, footerText)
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
            sViewsWithIds.put(2131362807, 10)
            sViewsWithIds.put(2131361957, 11)
            sViewsWithIds.put(2131362268, 12)
            sViewsWithIds.put(2131361896, 13)
            sViewsWithIds.put(2131361991, 14)
            sViewsWithIds.put(2131361975, 15)
            sViewsWithIds.put(2131361964, 16)
            sViewsWithIds.put(2131361963, 17)
            sViewsWithIds.put(2131362267, 18)
            sViewsWithIds.put(2131361895, 19)
        }
    }
}
