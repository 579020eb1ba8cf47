/*
 * Adapts one captured pair of values to many callback interfaces, so a single object can act as a
 * sink, database function, task continuation, component factory, paid-event listener or consent
 * listener. The constructor fixes [kind], [first] and [second], and each method casts [first] and
 * [second] to the types its own behaviour expects. Methods that serve several behaviours branch on
 * [kind], while the others ignore it, so a caller must pair each kind with the interface method
 * that reads it.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace

import androidx.fragment.app.z0_2

import analytics.PaidEventLogger
import config.ConfigCache
import config.ConfigFetcher
import config.ConfigSnapshot
import consent.ConsentManager
import downloads.DownloadSource
import downloads.DownloadTarget
import eventstore.EventStore
import eventstore.GuardedWork
import eventstore.MetadataEntry
import eventstore.PersistedEvent
import executors.ContinuationExecutor
import app.helpers.MultiTypeHandler
import listeners.ConsentUpdateListener
import platform.VersionEntry
import app.safety.CrashShield
import scheduling.UploadScheduler
import sinks.EventSink
import sinks.SinkEvent
import storage.DatabaseFunction
import tracking.AppEventsTracker
import transport.EventContext
import work.CancellableJob

import com.facebook.K_2
import com.facebook.internal.v_2
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException

import java.io.File
import java.util.Date

import pion.datlt.libads.admob.ads.AdmobInterstitialAds
import pion.datlt.libads.admob.ads.AdmobOpenAppAds
import pion.datlt.libads.admob.ads.AdmobRewardInterstitialAds
import pion.datlt.libads.admob.ads.AdmobRewardVideoAds
import pion.tech.hotspot2.framework.presentation.splash.ConsentResultCallback

/**
 * Shared callback object; [kind] selects which behaviour a multi-purpose method runs,
 * and [first] / [second] hold the captured values for that behaviour.
 */
class TaggedCallback(val kind: Int, val first: Any?, val second: Any?) : EventSink, DatabaseFunction, GuardedWork,
  OnCompleteListener<Any?>, Continuation<Any?, Any?>, com.facebook.appevents.internal.j_2, ComponentFactory,
  OnPaidEventListener, androidx.core.os.e_2, SuccessContinuation<Any?, ConfigSnapshot>, ConsentUpdateListener {

  /**
   * Binds the captured source and the given file into the target, then runs the target's ready
   * hook only if one is set.
   */
  override fun a(file: File) {
    val target = first as DownloadTarget
    target.source = second as DownloadSource
    target.file = file
    val obj = target.onReady
    if (obj != null) {
      obj.run()
    }
  }

  /**
   * Builds one upload batch, starting with events of the context's own priority up to the batch
   * size, then attaching each event's stored metadata.
   */
  override fun apply(obj: Any?): Any? {
    val database = obj as SQLiteDatabase
    val store = first as EventStore
    val configuration = store.config
    val context = second as EventContext
    val list = store.loadEvents(database, context, configuration.maxBatchSize)
    // Fill the remaining batch space with events of the other priorities
    for (priority in Priority.values()) {
      // Priorities are visited in enum order, skipping the one already loaded. For example, with
      // maxBatchSize 100 and 60 events loaded first, the next priority may add up to 40, and the
      // loop stops as soon as the batch is full.
      if (priority != context.priority) {
        val remaining = configuration.maxBatchSize - list.size
        if (remaining <= 0) {
          break
        }
        list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
      }
    }
    val hashMap = HashMap<Long, MutableSet<MetadataEntry>>()
    // For events with ids 4, 7 and 9 this produces the selection "event_id IN (4,7,9)", with no
    // comma after the last id.
    val sb = StringBuilder("event_id IN (")
    for (i2 in list.indices) {
      sb.append((list.get(i2) as PersistedEvent).id)
      if (i2 < list.size - 1) {
        sb.append(',')
      }
    }
    sb.append(')')
    val cursor = database.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
    try {
      // Groups metadata rows by event id, so one query serves the whole batch instead of one query
      // per event.
      while (cursor.moveToNext()) {
        val l = cursor.getLong(0)
        var set = hashMap.get(l)
        if (set == null) {
          set = HashSet<MetadataEntry>()
          hashMap.put(l, set)
        }
        set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
      }
    } finally {
      // Closing in finally releases the cursor even if reading a row throws.
      cursor.close()
    }
    // Attach the loaded metadata to each event that has any
    val iterator = list.listIterator()
    while (iterator.hasNext()) {
      val next = iterator.next() as PersistedEvent
      if (!hashMap.containsKey(next.id)) {
        continue
      }
      // Events are rebuilt from a builder, and iterator.set swaps each one in place, so batch
      // order and each event's id and context stay unchanged.
      val builder = next.event.toBuilder()
      val eventId = next.id
      for (entry in hashMap.get(eventId)!!) {
        builder.addMetadata(entry.name, entry.value)
      }
      iterator.set(PersistedEvent(eventId, next.context, builder.build()))
    }
    return list
  }

  /**
   * Kind 10 computes a version entry from the app and device. Any other kind delegates to the
   * wrapped factory inside a trace section.
   */
  override fun resolve(lookup: ComponentLookup): Any? {
    when (kind) {
      10 -> {
        val obj = lookup.get(Context::class.java) as Context
        val multiTypeHandler = second as MultiTypeHandler
        val type = multiTypeHandler.type
        var value: String
        // Handler type 0 yields the target SDK and 1 yields the minimum SDK, while 2 yields a
        // device form factor. Any other type yields the installer package name passed through
        // FirebaseCommonRegistrar.a. A missing application info or installer gives an empty
        // string.
        if (type == 0) {
          val application = obj.getApplicationInfo()
          value = if (application != null) application.targetSdkVersion.toString() else ""
        }
        else if (type == 1) {
          val application2 = obj.getApplicationInfo()
          value = if (application2 != null) application2.minSdkVersion.toString() else ""
        }
        else if (type != 2) {
          val installerPackageName = obj.getPackageManager().getInstallerPackageName(obj.getPackageName())
          value = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
        }
        else if (obj.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
          value = "tv"
        }
        else if (obj.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
          value = "watch"
        }
        else if (obj.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
          value = "auto"
        }
        else if (obj.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
          value = "embedded"
        }
        else {
          value = ""
        }
        // The entry pairs the captured string in [first] with the computed value.
        return VersionEntry(first as String, value)
      }

      else -> {
        val s = first as String
        val entry = second as ComponentEntry
        try {
          Trace.beginSection(s)
          // The finally block ends the section even when the factory throws, keeping trace begin
          // and end calls balanced.
          return entry.factory.resolve(lookup)
        } finally {
          Trace.endSection()
        }
      }
    }
  }

  /**
   * Cancels the job first and only then runs the second object, so that object never runs while
   * the job is still active.
   */
  override fun c() {
    (first as CancellableJob).cancel()
    (second as z0_2).run()
  }

  /**
   * Every step is guarded by CrashShield: it returns early while a class or instance is shielded,
   * and any throwable is reported to the shield instead of being thrown to the caller.
   */
  fun startAppEventsTracking() {
    if (CrashShield.isShielded(AppEventsTracker::class.java)) {
      return
    }
    try {
      val appId = second as String
      val settings = first as v_2?
      val flag = settings != null && settings.g
      var autoLogEnabled = false
      if (!CrashShield.isShielded(K_2::class.java)) {
        try {
          K_2.a.e()
          autoLogEnabled = K_2.g.a()
        } catch (th: Throwable) {
          CrashShield.report(K_2::class.java, th)
        }
      }
      // Tracking starts only when both the settings flag and the result of K_2.g.a() are true. If
      // that call throws, the result stays false.
      if (flag && autoLogEnabled) {
        val tracker = AppEventsTracker.instance
        if (CrashShield.isShielded(tracker)) {
          return
        }
        try {
          // Start only once
          if (AppEventsTracker.started) {
            return
          }
          // The flag is set before the task is submitted, so even if execute throws, later calls
          // still return early.
          AppEventsTracker.started = true
          com.facebook.t_2.c().execute(com.facebook.appevents.r_2(appId, 1))
        } catch (th2: Throwable) {
          CrashShield.report(tracker, th2)
        }
      }
    } catch (th3: Throwable) {
      CrashShield.report(AppEventsTracker::class.java, th3)
    }
  }

  /**
   * Forwards the event to [first] and then to [second]. If the first sink throws, the second never
   * receives the event.
   */
  override fun accept(event: SinkEvent) {
    (first as EventSink).accept(event)
    (second as EventSink).accept(event)
  }

  /**
   * Kind 1 deletes the given event ids, and any other kind records per-key drop counts. Both
   * return null.
   */
  override fun execute(): Any? {
    when (kind) {
      1 -> {
        val store = (first as UploadScheduler).eventStore as EventStore
        val ids = second as Iterable<*>
        // An empty id collection skips the statement entirely.
        if (ids.iterator().hasNext()) {
          val s = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
          store.database().compileStatement(s).execute()
        }
        return null
      }

      else -> {
        val scheduler = first as UploadScheduler
        for ((key, value) in second as HashMap<*, *>) {
          // Each map entry is a string key with an Int count, widened to Long and recorded with
          // the invalid-payload reason.
          val l = (value as Int).toLong()
          (scheduler.droppedEventStore as EventStore).recordDropped(l, LogEventDropped.Reason.INVALID_PAYLOD, key as String)
        }
        return null
      }
    }
  }

  /**
   * The task's outcome is ignored; completion alone forwards the captured intent.
   */
  override fun onComplete(task: Task<Any?>) {
    (first as com.google.firebase.messaging.g_2).a(second as Intent)
  }

  /**
   * Passes the callback two values: whether consent was obtained and whether a consent form is
   * available.
   */
  override fun onConsentInfoUpdateSuccess() {
    val information = (first as ConsentManager).consentInformation
    information.getConsentStatus()
    // Consent counts as obtained only when the status equals 3.
    val obtained: Boolean = information.getConsentStatus() == 3
    val formAvailable: Boolean = information.isConsentFormAvailable()
    (second as ConsentResultCallback).invoke(obtained, formAvailable)
  }

  /**
   * Kind selects the ad format label: 11 is interstitial, 12 open_app, 13 reward_interstitial, and
   * any other kind reward_video. All four build the same bundle keys from the ad object and the
   * paid value.
   */
  override fun onPaidEvent(value: AdValue) {
    when (kind) {
      11 -> {
        val bundle = Bundle()
        val ads = second as AdmobInterstitialAds
        bundle.putString("ad_unit_id", ads.adUnitId)
        bundle.putInt("precision_type", value.getPrecisionType())
        // Revenue is in micros of the currency unit, so a value of 0.0025 is logged as 2500.
        bundle.putLong("revenue_micros", value.getValueMicros())
        bundle.putString("ad_source_id", ads.adSourceId)
        bundle.putString("ad_source_name", ads.adSourceName)
        bundle.putString("ad_type", "interstitial")
        bundle.putString("currency_code", value.getCurrencyCode())
        // The bundle is still built when no logger is set, but nothing is logged.
        val logger = first as PaidEventLogger?
        if (logger != null) {
          logger.log(bundle)
        }
      }

      12 -> {
        val bundle = Bundle()
        val ads = second as AdmobOpenAppAds
        bundle.putString("ad_unit_id", ads.adUnitId)
        bundle.putInt("precision_type", value.getPrecisionType())
        bundle.putLong("revenue_micros", value.getValueMicros())
        bundle.putString("ad_source_id", ads.adSourceId)
        bundle.putString("ad_source_name", ads.adSourceName)
        bundle.putString("ad_type", "open_app")
        bundle.putString("currency_code", value.getCurrencyCode())
        val logger = first as PaidEventLogger?
        if (logger != null) {
          logger.log(bundle)
        }
      }

      13 -> {
        val bundle = Bundle()
        val ads = second as AdmobRewardInterstitialAds
        bundle.putString("ad_unit_id", ads.adUnitId)
        bundle.putInt("precision_type", value.getPrecisionType())
        bundle.putLong("revenue_micros", value.getValueMicros())
        bundle.putString("ad_source_id", ads.adSourceId)
        bundle.putString("ad_source_name", ads.adSourceName)
        bundle.putString("ad_type", "reward_interstitial")
        bundle.putString("currency_code", value.getCurrencyCode())
        val logger = first as PaidEventLogger?
        if (logger != null) {
          logger.log(bundle)
        }
      }

      else -> {
        val bundle = Bundle()
        val ads = second as AdmobRewardVideoAds
        bundle.putString("ad_unit_id", ads.adUnitId)
        bundle.putInt("precision_type", value.getPrecisionType())
        bundle.putLong("revenue_micros", value.getValueMicros())
        bundle.putString("ad_source_id", ads.adSourceId)
        bundle.putString("ad_source_name", ads.adSourceName)
        bundle.putString("ad_type", "reward_video")
        bundle.putString("currency_code", value.getCurrencyCode())
        val logger = first as PaidEventLogger?
        if (logger != null) {
          logger.log(bundle)
        }
      }
    }
  }

  /**
   * Ignores its argument and caches an already completed task holding the snapshot, locking on the
   * cache. It then returns a separate completed task with the same snapshot.
   */
  override fun then(obj: Any?): Task<ConfigSnapshot> {
    val cache = first as ConfigCache
    val snapshot = second as ConfigSnapshot
    synchronized(cache) {
      cache.cachedTask = Tasks.forResult(snapshot)
    }
    return Tasks.forResult(snapshot)
  }

  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      6 -> {
        // Kind 6 chains another task only on API 26 or later when the result is 402. Otherwise it
        // passes the task through unchanged.
        return if (PlatformVersion.isAtLeastO() && (task.getResult() as Int) == 402)
          com.google.firebase.messaging.h.a(first as Context, second as Intent)
            .continueWith(ContinuationExecutor(0), com.facebook.appevents.j_2(21))
        else task
      }

      7 -> {
        val messaging = first as com.google.firebase.messaging.h
        val key = second as String
        // Kind 7 removes the key from the map while holding the object's monitor, then passes the
        // task through.
        synchronized(messaging) {
          (messaging.b as androidx.collection.f_2<String, Any?>).remove(key)
          return task
        }
      }

      else -> {
        val fetcher = first as ConfigFetcher
        val date = second as Date
        // A success stores status -1 with the captured date, a throttling exception stores 2, and
        // any other exception stores 1. A failed task with no exception writes nothing.
        if (task.isSuccessful()) {
          val metadata = fetcher.metadata
          synchronized(metadata.lock) {
            // The time recorded is the captured date, not the time the task completed.
            metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply()
          }
        }
        else {
          val exception = task.exception
          if (exception != null) {
            if (exception is FirebaseRemoteConfigFetchThrottledException) {
              val metadata2 = fetcher.metadata
              synchronized(metadata2.lock) {
                metadata2.prefs.edit().putInt("last_fetch_status", 2).apply()
              }
            }
            else {
              val metadata3 = fetcher.metadata
              synchronized(metadata3.lock) {
                metadata3.prefs.edit().putInt("last_fetch_status", 1).apply()
              }
            }
          }
        }
        // The original task is returned, so later steps in the chain see the same outcome.
        return task
      }
    }
  }
}
