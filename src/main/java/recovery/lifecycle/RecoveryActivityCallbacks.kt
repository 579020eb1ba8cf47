/*
 * Implements activity lifecycle callbacks whose behaviour depends on kind. Kind 0 logs each event
 * with the activity's simple class name. Any other kind tracks activities for crash recovery. On
 * start, that mode reflectively re-registers the recovery proxy for relaunched activities and
 * posts a TargetRunnable for activities not yet held in the weak-reference list from f_2.a().a. On
 * destroy, it drops the activity's entry from that same list.
 */
package recovery.lifecycle

import logging.AppLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.zxy.recovery.core.Recovery
import com.zxy.recovery.core.RecoveryActivity
import com.zxy.recovery.core.f_2
import com.zxy.recovery.exception.ReflectException
import com.zxy.recovery.tools.c_2
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import runnables.TargetRunnable

/**
 * Only 0 selects logging; every other value selects the recovery tracking in onActivityStarted and
 * onActivityDestroyed.
 */
class RecoveryActivityCallbacks(val kind: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivityCreated")
            else -> Unit
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivityStarted")
            else -> {
                // Skipped activity classes and RecoveryActivity instances return before the
                // recovery check and the tracking scan, so nothing is posted for them.
                if (Recovery.getInstance().getSkipActivities().contains(activity.javaClass) || RecoveryActivity::class.java.isInstance(activity)) {
                    return
                }
                // An activity relaunched in recovery mode registers the recovery proxy again
                if (activity.getIntent().getBooleanExtra("recovery_mode_active", false)) {
                    val reflect = c_2.d(Recovery::class.java)
                    if (TextUtils.isEmpty("registerRecoveryProxy")) {
                        throw ReflectException("MethodName can not be empty!")
                    }
                    val recoveryClass = reflect.a as Class<*>
                    var methodReflect: c_2
                    try {
                        // getDeclaredMethod finds only a method declared on Recovery itself. If it
                        // is missing, the method stays null and no call is made.
                        val methodResults: Method = recoveryClass.getDeclaredMethod("registerRecoveryProxy")
                        methodResults.isAccessible = true
                        methodReflect = c_2()
                        methodReflect.a = methodResults
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                        methodReflect = c_2()
                        methodReflect.a = null
                    }
                    val invoker = Recovery.getInstance()
                    val methods = methodReflect.a as Method?
                    if (methods != null) {
                        // A null Recovery instance is allowed only for a static method. Otherwise
                        // ReflectException propagates out of onActivityStarted, while errors from
                        // the invoke itself are only printed.
                        if (invoker != null || (methods.modifiers and Modifier.STATIC) != 0) {
                            try {
                                methods.invoke(invoker)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                            }
                        } else {
                            val exception = "Invoker can not be null!"
                            throw ReflectException(exception)
                        }
                    }
                }
                // Activities that are already tracked are not posted again
                val mCallbacks = f_2.a().a
                val mCallbacksSize = mCallbacks.size
                // The scan compares by identity and skips null and cleared references. For
                // example, with [cleared, A] and activity A, it returns at index 1 and nothing is
                // posted.
                for (index in 0 until mCallbacksSize) {
                    val weak = mCallbacks[index] as WeakReference<*>?
                    if (weak != null) {
                        val ref = weak.get() as Activity?
                        if (ref != null && activity === ref) return
                        continue
                    } else continue
                }
                val window = activity.window
                if (window != null) {
                    val decorView = window.decorView
                    // The runnable is posted to the decor view, so it runs later from the view's
                    // message queue rather than inside this callback.
                    decorView?.post(TargetRunnable(activity, 21))
                }

            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivityResumed")
            else -> Unit
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivityPaused")
            else -> Unit
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivitySaveInstanceState")
            else -> Unit
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivityStopped")
            else -> Unit
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> AppLogger.instance.log("${activity.javaClass.simpleName} onActivityDestroyed")
            else -> {
                val runningActivities = f_2.a().a
                val iterator = runningActivities.iterator()
                while (iterator.hasNext()) {
                    // Null references are skipped, and cleared ones are neither matched nor
                    // removed.
                    val reference = iterator.next() as WeakReference<*>? ?: continue
                    val ref = reference.get() as Activity?
                    if (ref != null && ref === activity) {
                        // Only the first entry for this activity is removed. The loop then breaks
                        // because the list was changed directly rather than through the iterator.
                        runningActivities.remove(reference)
                        break
                    }
                }
            }
        }
    }
}
