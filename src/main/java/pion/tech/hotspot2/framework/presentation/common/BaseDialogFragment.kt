/*
 * Inflates a dialog layout, using data binding when it can, and holds the binding only between
 * onCreateView and onDestroyView. Each lifecycle callback writes the class name to AppLogger
 * before handing on to the framework. Once the view exists, onViewCreated makes the window
 * transparent and full screen, then calls initView, initData and setupListeners in that order for
 * subclasses to override. Showing and dismissing go through wrappers that print exceptions instead
 * of throwing them.
 */
package pion.tech.hotspot2.framework.presentation.common

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import logging.AppLogger
import pion.tech.hotspot2.util.PrefUtil

/**
 * layoutId is the layout resource inflated on every onCreateView.
 */
abstract class BaseDialogFragment(private val layoutId: Int) : DialogFragment() {
    /**
     * Holds either a ViewDataBinding or a plain wrapper around the inflated root, and is null
     * outside the view's lifetime.
     */
    private var _binding: ViewBinding? = null
    val binding: ViewBinding
        get() {
            // Throws instead of returning null, so a read outside the view's lifetime fails at the
            // read itself.
            return _binding ?: throw IllegalStateException(
                "DialogFragment " + this::class.simpleName + " binding cannot be accessed before onCreateView() or after onDestroyView()"
            )
        }

    /**
     * Filled by field injection; as with any lateinit, a read before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefUtil: PrefUtil

    @Inject
    lateinit var logger: AnalyticsLogger

    /**
     * Hooks run from onViewCreated after the window is set up; subclasses override only the ones
     * they need.
     */
    open fun initView() {}

    open fun initData(){
        //init data
    }

    open fun setupListeners(){
        //setup listener view
    }

    /**
     * Passes the fragment's own tag, which is null until the fragment has been added with one.
     */
    fun showDialog(manager: FragmentManager){
        this.show(manager, this.tag)
    }

    override fun onAttach(context: Context) {
        AppLogger.instance.log(this::class.simpleName + " onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.instance.log(this::class.simpleName + " onCreate " + savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.instance.log(this::class.simpleName + " onCreateView")
        // attachToRoot is false because the dialog attaches the returned root itself.
        // A layout the data-binding mapper does not know gives null; the plain inflated view is
        // then wrapped, so dialogs whose code reads no binding field (the progress dialog) still work.
        _binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
            ?: inflater.inflate(layoutId, container, false).let { root -> ViewBinding { root } }
        return this.binding.root
    }

    override fun onDestroy() {
        AppLogger.instance.log(this::class.simpleName + " onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        AppLogger.instance.log(this::class.simpleName + " onDestroyView")
        super.onDestroyView()
        (_binding as? ViewDataBinding)?.unbind()
        // Only a real data binding is unbound, since the plain wrapper holds nothing to release;
        // clearing the field makes later binding reads throw.
        _binding = null
    }

    override fun onPause() {
        AppLogger.instance.log(this::class.simpleName + " onPause")
        super.onPause()
    }

    override fun onResume() {
        AppLogger.instance.log(this::class.simpleName + " onResume")
        super.onResume()
    }

    override fun onStart() {
        AppLogger.instance.log(this::class.simpleName + " onStart")
        super.onStart()
    }

    override fun onStop() {
        AppLogger.instance.log(this::class.simpleName + " onStop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.instance.log(this::class.simpleName + " onViewCreated " + savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // With no dialog or window, the styling is skipped but the three init hooks below still
        // run.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
            // Touches that no child view handles are consumed by the decor view, so they never
            // reach the dialog's own touch handling.
            it.decorView.setOnTouchListener { _, _ ->
                true
            }
        }
        initView()
        initData()
        setupListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early when the dialog is already on screen.
        if (isVisible) return
        // The instance is removed from the manager in its own transaction before it is shown
        // again. Failures, such as a transaction after state is saved, are printed and swallowed,
        // so the caller never sees them.
        try {
            val transaction = manager.beginTransaction()
            transaction.remove(this)
            transaction.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Dismiss failures are printed and swallowed in the same way.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
