/*
 * Implements many callback interfaces in one class, where the constructor's kind number picks
 * which branch a shared method runs and target is cast to whatever type that branch needs. A
 * camera branch hands a future completer to a controller, a task or a holder and returns a text
 * label. A provider branch checks a value under a lock. Other kinds run SQLite transactions on an
 * event store: they read drop counts, delete events older than a cutoff, or clear counters.
 * Smaller methods score codecs, map a time to a sample index, set frame-timing fields, or wrap a
 * stored document.
 */
package app.media.pipeline

import android.view.Display

import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.d0_2

import async.AsyncTransform
import async.ImmediateFuture
import async.TimeoutResolver

import builders.MetricsBuilder

import callbacks.ResultCallback
import callbacks.ValueCallback

import camera.AePreCaptureTask
import camera.CameraController
import camera.CameraTask
import camera.CompleterCallback
import camera.PostCaptureStep
import camera.PrecaptureStep
import camera.PrecaptureTrigger
import camera.ResultListener
import camera.ZslControl

import codec.CodecInfo
import codec.CodecScorer
import codec.CodecSupport

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.d_2
import com.google.firebase.firestore.f_2

import common.MediaLog
import common.Numbers

import core.CompleterAction

import deferred.ProviderHandler
import deferred.ValueProvider

import dispatch.ExecutorDispatcher

import eventstore.EventStore

import extractor.IndexedSupplier
import extractor.SampleIndexMapper
import extractor.StreamInfo

import format.TrackFormat

import functions.IndexedFunction

import futures.FutureCompleter
import futures.FutureResolver

import handlers.CursorHandler

import imaging.FrameImage

import io.realm.kotlin.internal.interop.DataInitializationCallback

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import metrics.ClientMetrics
import metrics.DropReason

import model.StoredDocument

import providers.ProviderHolder
import providers.ProviderLock

import scope.DispatcherHandle

import still.StillCaptureRequest

import support.NamedThreadFactory

import sync.GuardedSection

import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation

import transport.TransportTarget

import util.CameraLog
import util.FutureHelper

import video.FrameReleaseTimer

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * and [target] holds the captured object it acts on.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) :
    GuardedSection,
    TaskContinuation,
    CodecScorer,
    SuccessListener,
    DataInitializationCallback,
    ProviderHandler,
    SampleIndexMapper,
    FutureResolver,
    AsyncTransform,
    c0_2 {

    /**
     * Holds the ProviderLock's monitor while checking. A non-null provider value ends in
     * ClassCastException, and a null one returns normally.
     */
    private fun checkLocked(provider: ValueProvider) {
        synchronized(target as ProviderLock) {
            if (provider.get() != null) {
                throw ClassCastException()
            }
        }
    }

    /**
     * Each branch gives the completer to the object in target and returns a fixed label. Any kind
     * not listed, including 17 and 21, falls to the else branch.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        return when (kind) {
            16 -> {
                val controller = target as CameraController
                // The completer is not completed here. It is passed on inside a runnable that runs
                // on the controller's executor.
                controller.executor.execute(CallbackRunnable(25, controller, completer))
                "updateSessionConfigAsync"
            }
            18 -> {
                val task = target as AePreCaptureTask
                task.control.focusControl.trigger(completer)
                // The triggered flag is set only after the trigger call returns, so an exception
                // from trigger leaves it false.
                task.state.triggered = true
                "AePreCapture"
            }
            19 -> {
                (target as PostCaptureStep).control.helper.onPostCapture()
                // Kind 19 is the only branch that completes the future before returning, with a
                // null value.
                completer.set(null)
                "invokePostCaptureFuture"
            }
            20 -> {
                (target as StillCaptureRequest).submit(CompleterCallback(completer, 0))
                "submitStillCapture"
            }
            22 -> {
                (target as ResultListener).completer = completer
                "waitFor3AResult"
            }
            23 -> {
                (target as AtomicReference<Any?>).set(CompleterAction(1, completer))
                "OnScreenFlashUiApplied"
            }
            else -> {
                val trigger = target as PrecaptureTrigger
                // Kind 24, or any other kind not listed, is sent to the trigger's executor as a
                // CameraTask built with 3.
                trigger.executor.execute(CameraTask(3, trigger, completer))
                "triggerAePrecapture"
            }
        }
    }

    /**
     * Every path except kind 11 ends in an exception. A null provider first calls
     * onMissingProvider and then throws NullPointerException, and a non-null one throws
     * ClassCastException.
     */
    override fun handle(provider: ValueProvider) {
        when (kind) {
            11 -> checkLocked(provider)
            else -> {
                val holder = target as ProviderHolder
                synchronized(holder) {
                    if (provider.get() == null) {
                        holder.onMissingProvider()
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
        }
    }

    /**
     * Only a Boolean true input sets up a wait. False or null returns ImmediateFuture.EMPTY and
     * registers no listener.
     */
    override fun apply(input: Any?): ListenableFuture<*> {
        val step = target as PrecaptureStep
        val flag = input as Boolean?
        if (true == flag) {
            val timeoutNanos = step.timeoutNanos
            val scheduler = step.scheduler
            val controller = step.controller
            val check = IndexedFunction(26)
            // The step stores nanoseconds, but TimeoutResolver gets milliseconds. For example,
            // 1_500_000_000 ns becomes 1500 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = ResultListener(check)
            controller.addResultListener(listener)
            val removal = CameraTask(2, controller, listener)
            val executor = controller.executor
            val future = listener.future
            // When the listener's future completes, the CameraTask built from controller and
            // listener runs on the controller's executor.
            future.delegate.addListener(removal, executor)
            return FutureHelper.toFuture(TimeoutResolver(future, scheduler, timeoutMillis, 1))
        }
        return ImmediateFuture.EMPTY
    }

    /**
     * A null image is skipped. An IllegalStateException from acquiring the image is logged and not
     * rethrown, so the caller keeps running.
     */
    override fun b(imageReader: d0_2) {
        val zslControl = target as ZslControl
        try {
            val image: FrameImage? = imageReader.a()
            if (image != null) {
                zslControl.ringBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Returns 0 when the codec's MIME type matches neither the format's sample type nor its
     * alternative type. Returns 1 only when the type matches and isFormatSupported(format, false)
     * accepts it.
     */
    override fun score(item: Any?): Int {
        val trackFormat = target as TrackFormat
        val codecInfo = item as CodecInfo
        val mimeType = codecInfo.mimeType
        if (mimeType != trackFormat.sampleMimeType && mimeType != CodecSupport.alternativeMimeType(trackFormat)) {
            return 0
        }
        if (codecInfo.isFormatSupported(trackFormat, false)) {
            return 1
        }
        return 0
    }

    override fun sampleIndexAt(timeUs: Long): Long {
        val info = target as StreamInfo
        // For example, timeUs 500_000 at a sampleRate of 44_100 gives 22_050, which is then
        // clamped to the range 0 to totalSamples - 1.
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val store = target as EventStore
                val defaultValue = ClientMetrics.defaultValue
                val builder = MetricsBuilder(17, false)
                builder.window = null
                builder.entries = ArrayList()
                builder.globalState = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // The commit happens only if the cursor handler returns without throwing.
                // endTransaction in finally rolls back otherwise.
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    // CursorHandler fills the map and the builder from each row, and its result is
                    // cast to ClientMetrics.
                    metrics = EventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        CursorHandler(store, map, builder, 8),
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            1 -> {
                val store = target as EventStore
                // Events stamped before now minus the maximum age are expired. For example, a
                // clock of 1000 and a maxEventAgeMs of 400 give a cutoff of 600.
                val cutoff = store.clock.getTime() - store.config.maxEventAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args,
                    )
                    try {
                        // The rows are counted per transport before the delete, so each
                        // transport's drop count is recorded while the rows still exist.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The delete reuses the same cutoff argument, so it removes exactly the rows
                    // counted above. It returns how many rows it deleted.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            2 -> {
                val store = (target as MetricsUploader).store as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the drop counts and stamping the upload time share one transaction,
                    // so either both are applied or neither is.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val rescheduler = target as UploadRescheduler
                for (transport in (rescheduler.store as EventStore).inTransaction(IndexedFunction(7)) as Iterable<TransportTarget>) {
                    // Each transport returned by the store's inTransaction call is rescheduled
                    // with the arguments 1 and false.
                    rescheduler.scheduler.schedule(transport, 1, false)
                }
                return null
            }
        }
    }

    fun newDispatcherHandle(): DispatcherHandle {
        // The target string becomes the thread-factory name for a new single-thread executor. Each
        // call creates a new executor.
        val id = target as String
        val service = Executors.newSingleThreadExecutor(NamedThreadFactory(id, 2))
        val dispatcher = ExecutorDispatcher(service)
        return IndexedSupplier(14, dispatcher)
    }

    fun updateRefreshRate(display: Display?) {
        val timer = target as FrameReleaseTimer
        if (display != null) {
            // For example, a 60 Hz display gives 1e9 / 60 = 16_666_666 ns, and the offset is 80
            // percent of that, 13_333_332 ns.
            timer.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            timer.vsyncOffsetNs = timer.vsyncDurationNs * 80L / 100L
            return
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display, both fields are set to the same fixed value after the warning is
        // logged.
        timer.vsyncDurationNs = -9223372036854775807L
        timer.vsyncOffsetNs = -9223372036854775807L
    }

    override fun invoke() {
        (target as Ref.BooleanRef).element = true
    }

    override fun then(task: PendingTask): Any? {
        val reference = target as d_2
        // hasPendingWrites is false when the task produced no document.
        val document = task.getResult() as StoredDocument?
        val hasPendingWrites = document != null && document.hasLocalMutations()
        return f_2(reference.b, reference.a, document, true, hasPendingWrites)
    }

    // Moved out as TaskSuccessAdapter.
    override fun onSuccess(result: Any?) = TaskSuccessAdapter(kind, target).onSuccess(result)

    /**
     * The step argument is ignored. This builds kind 20, so attachCompleter submits the
     * still-capture request.
     */
    constructor(step: PrecaptureStep, request: StillCaptureRequest) : this(20, request)
}
