/*
 * Holds one integer kind and one untyped payload, and uses them to serve many unrelated callback
 * roles: profile-install results, crash and breadcrumb reporting, cached settings, tag-length byte
 * writing, list-layout bounds, swipe dismissal, sheet insets, fragment results, task forwarding,
 * measurement logging and Data Matrix decoding. Each method casts payload to the one type its role
 * needs, so the caller must build the holder with a matching kind and payload, and a call from
 * another role fails at that cast. The kind-only constructor picks the payload for several kinds
 * up front. registerBreadcrumbHandler is the one listener method that replaces payload after
 * construction. The many CopyBuilder setters do nothing and return this.
 */
package app.camera.support

import accessibility.ViewCommand
import accumulators.IntAccumulator
import analytics.EventReceiver
import android.app.Service
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.profileinstaller.ProfileInstallReceiver
import annotations.AnnotationSet
import asn1.DerStream
import asn1.DlStream
import asn1.Encodable
import asn1.Primitive
import barcode.BitMatrixHolder
import app.datamatrix.ByteReader
import barcode.DecodeResult
import blockgroups.BlockGroup
import blocks.BlockLayout
import breadcrumbs.BreadcrumbSource
import cameraconfig.CameraCallback
import com.google.android.material.behavior.SwipeDismissBehavior
import com.lordazo.features.core.domain.model.UIState
import compat.InsetsListener
import app.ui.util4.ViewOffsetUtil
import compat.WindowInsetsState
import crashlytics.BreadcrumbHandler
import crashlytics.BreadcrumbWriteTask
import crashlytics.CrashController
import crashlytics.IoUtils
import crashlytics.TaskAwaiter
import crashlytics.UncaughtExceptionTask
import data.StoredValue
import datamatrix.BitStreamParser
import datamatrix.CodewordBlock
import datamatrix.EncodationMode
import app.datamatrix.SymbolSize
import definitions.DefinitionRegistry
import descriptorimpl.SimpleFunction
import descriptors.CopyBuilder
import descriptors.DeclarationKind
import descriptors.DeclarationOwner
import descriptors.FunctionDeclaration
import descriptors.ModalityKind
import descriptors.Visibility
import functional.ValueConsumer
import futures.FutureUtils
import handoff.ContinuationHolder
import holders.ValueBox
import listlayout.BoundsCallback
import listlayout.LayoutHolder
import listlayout.TaggedHolder
import app.roster.ui5.AppUtils
import logs.LevelLogger
import app.measurement.ArgHolder
import measurement.LogHolder
import app.measurement.MeasurementApp
import measurement.MeasurementHolder
import media.FormatSource
import media.MediaFormatInfo
import names.Name
import observers.Observer
import org.json.JSONException
import org.json.JSONObject
import parsing.ModuleReader
import profile.DiagnosticsCallback
import readers.ChecksumError
import readers.FormatError
import reedsolomon.GaloisField
import reedsolomon.ReedSolomonFailure
import settings.HomeCallbacks
import settingsfiles.FileStore
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import app.ui.actions.StaffAssignmentsViewModel
import storage.ClearContext
import storage.ValueStore
import storage.WriteContext
import app.util5.StringHelpers
import substitution.Substitution
import suspension.Awaiter
import tasks.CanceledListener
import tasks.Continuation
import tasks.FailureListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskSource
import types.TypeRef
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Scanner
import java.util.concurrent.CountDownLatch

/**
 * Multi-purpose callback object: [kind] selects the role an instance plays and
 * [payload] holds the collaborator that role works on.
 */
class ObjectHolder(
    @JvmField val kind: Int,
    @JvmField var payload: Any?,
) : ResultCallback,
    SuccessListener,
    FailureListener,
    CanceledListener,
    androidx.camera.core.impl.v0_2,
    CopyBuilder,
    EventReceiver,
    BreadcrumbSource,
    DiagnosticsCallback,
    Continuation,
    ViewCommand,
    InsetsListener,
    BoundsCallback,
    Observer,
    ValueStore,
    androidx.camera.core.impl.y_2,
    androidx.camera.core.impl.l0_2 {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 22 keeps the view model's UI state as it is at construction time; later changes to
     * uiState do not reach this holder.
     */
    constructor(viewModel: StaffAssignmentsViewModel) : this(22, null) {
        payload = viewModel.uiState.value as UIState
    }

    /**
     * The kind picks a payload for the roles that need one: kind 4 gets a one-count latch that
     * onSuccess, onFailure and onCanceled release, kind 8 gets the Reed-Solomon helper that decode
     * casts to ArgHolder, kind 10 gets the accumulator for addIfEnabled, and any kind not listed
     * gets a DefinitionRegistry for submitDefinition.
     */
    constructor(kind: Int) : this(kind, null) {
        payload = when (kind) {
            4 -> CountDownLatch(1)
            8 -> ArgHolder(GaloisField.dataMatrix)
            10 -> IntAccumulator(5)
            21 -> HashSet<Any?>()
            23 -> FutureUtils.completed(null)
            24 -> androidx.camera.core.impl.d_2(Any())
            else -> DefinitionRegistry()
        }
    }

    /**
     * Kind 27 points payload at the settings JSON file inside the store's directory, which
     * readCachedSettings later opens.
     */
    constructor(store: FileStore) : this(27, null) {
        payload = File(store.directory as File, "com.crashlytics.settings.json")
    }

    /**
     * Looks up the y_2.u option through a() with a null default and returns normally only when
     * that lookup gives null; any stored value makes it throw ClassCastException.
     */
    fun requireNullMetadata() {
        if ((a() as androidx.camera.core.impl.n0_2).q0(androidx.camera.core.impl.y_2.u, null) != null) {
            throw ClassCastException()
        }
    }

    /**
     * Turns a profile-installer result code into its constant name for the log, then passes the
     * code on to the ProfileInstallReceiver held in payload. Codes outside the listed ones get no
     * name but are still forwarded.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val name = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are the failure results, so they are logged as errors with data cast to
        // the Throwable; every other code is logged at debug level and data is ignored.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", name)
        } else {
            Log.e("ProfileInstaller", name, data as Throwable?)
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Handles a crash by holding the CrashController's lock, so two threads that crash together
     * are handled one after the other, and by blocking until the worker has run the
     * UncaughtExceptionTask.
     */
    fun onUncaughtException(callbacks: HomeCallbacks, thread: Thread, e: Throwable) {
        val controller = payload as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is taken before submission, so the recorded time is when the crash was
            // handled, not when the queued task runs.
            val task = controller.worker.submitTask(UncaughtExceptionTask(controller, currentTimeMillis, e, thread, callbacks))
            try {
                // Any failure while waiting is logged and swallowed, so this method never throws
                // back into the crashing thread's handler.
                TaskAwaiter.await(task)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * This and every other CopyBuilder setter here ignores its argument and returns this
     * unchanged; only build reads payload.
     */
    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder = this

    /**
     * Registers the definition with the DefinitionRegistry payload (the default for the kind-only
     * constructor) and hands the registry's return value to StringHelpers.process.
     */
    fun submitDefinition(definition: com.google.common.base.P_2) {
        StringHelpers.process((payload as DefinitionRegistry).register(definition))
    }

    /**
     * Returns the cached settings as JSON, or null when the file is missing or when reading or
     * parsing throws; errors are logged, never thrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = payload as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            // The finally block runs on every path, including the missing-file return where stream
            // is still null, and it is what closes the file after a parse error.
            stream = FileInputStream(file)
            val scanner = Scanner(stream).useDelimiter("")
            val text = if (scanner.hasNext()) scanner.next() else ""
            return JSONObject(text)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * The parent's start edge is its left padding; getParentEnd pairs with it as width minus right
     * padding.
     */
    override fun getParentStart(): Int = (payload as TaggedHolder).getPaddingLeft()

    /**
     * Like b, i, n, p0, q0, r and s below, this passes itself to a ConfigDefaults helper, so those
     * answers come from whatever a() returns.
     */
    override fun F(option: androidx.camera.core.impl.c_2) = ConfigDefaults.priorities(this, option)

    /**
     * Every byte writer below ends here or in writeBytes, so payload must be the
     * ByteArrayOutputStream that derStream and dlStream also wrap.
     */
    @Throws(IOException::class)
    fun writeByte(value: Int) {
        (payload as ByteArrayOutputStream).write(value)
    }

    /**
     * Stores the value in the ValueBox payload and returns Unit; read returns it and clear sets it
     * back to null.
     */
    override fun write(value: StoredValue, context: WriteContext): Any? {
        (payload as ValueBox).value = value
        return Unit
    }

    @Throws(IOException::class)
    fun writeBytes(source: ByteArray, offset: Int, length: Int) {
        (payload as ByteArrayOutputStream).write(source, offset, length)
    }

    // Writes a length in short form, or in long form with a length-of-length prefix byte
    @Throws(IOException::class)
    fun writeVarint(value: Int) {
        // Values below 128 take one byte, the short form.
        if (value < 128) {
            writeByte(value)
            return
        }
        // Five bytes are enough for a prefix plus the four bytes of an Int.
        val buf = ByteArray(5)
        var unsigned = value
        var pos = 5
        // Fills the buffer from the end, lowest byte first, and stops once no higher bits remain.
        // For 300 (0x012C): buf[4]=0x2C, then buf[3]=0x01, leaving pos at 3.
        while (true) {
            buf[--pos] = unsigned.toByte()
            unsigned = unsigned ushr 8
            if (unsigned == 0) break
        }
        // The prefix byte is 0x80 plus the number of length bytes: for 300, 5 - 2 - 1 = 2 gives
        // 0x82, so the output is 82 01 2C, three bytes, which matches varintLength(300).
        buf[--pos] = (0x80 or (buf.size - pos - 1)).toByte()
        writeBytes(buf, pos, buf.size - pos)
    }

    override fun setOwner(owner: DeclarationOwner): CopyBuilder = this

    /**
     * Each Encodable is first converted to a Primitive, then encodes itself back into this holder
     * with the flag set to true.
     */
    @Throws(IOException::class)
    fun writeMessages(messages: Array<Encodable>) {
        for (message in messages) {
            message.toPrimitive().encode(this, true)
        }
    }

    /**
     * Writes the optional tag, the length of bytes, then the bytes. tagAndLengthSize(bytes.size,
     * present) gives the total this writes.
     */
    @Throws(IOException::class)
    fun writeByteArrayField(tagByte: Int, present: Boolean, bytes: ByteArray) {
        writeOptionalTag(tagByte, present)
        writeVarint(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    override fun setDropOriginalInContainingParts(): CopyBuilder = this

    // Indefinite-length encoding: 0x80 length marker, contents, then two zero bytes
    @Throws(IOException::class)
    fun writeGroupField(present: Boolean, tagByte: Int, messages: Array<Encodable>) {
        // The tag is optional, but the 0x80 marker and the two closing zero bytes are always
        // written, even when messages is empty.
        writeOptionalTag(tagByte, present)
        writeByte(128)
        writeMessages(messages)
        writeByte(0)
        writeByte(0)
    }

    override fun setPreserveSourceElement(): CopyBuilder = this

    // Low tag numbers fit in the identifier byte; higher ones follow in base-128 form
    @Throws(IOException::class)
    fun writeTagAndLength(tagByte: Int, length: Int) {
        // With length 200 and tagByte 0xA0: buf[5]=0x48 (200 and 0x7F), then value becomes 1 and
        // buf[4]=0x81, and the loop stops. buf[3]=0xBF, so BF 81 48 is written.
        // packedVarintLength(200) likewise gives 3.
        if (length < 31) {
            writeByte(tagByte or length)
            return
        }
        val buf = ByteArray(6)
        var pos = 6
        var value = length
        // The last byte is the only one without the 0x80 flag; each earlier byte sets it to show
        // that more bytes follow.
        buf[--pos] = (value and 0x7F).toByte()
        while (value > 0x7F) {
            value = value ushr 7
            buf[--pos] = (0x80 or (value and 0x7F)).toByte()
        }
        buf[--pos] = (tagByte or 0x1F).toByte()
        writeBytes(buf, pos, buf.size - pos)
    }

    /**
     * Forwards each observed value to the ValueConsumer payload; onError only logs and does not
     * reach that consumer.
     */
    override fun onNext(value: Any?) {
        (payload as ValueConsumer).accept(value)
    }

    /**
     * When present is false nothing is written, so the caller must leave the tag out of any size
     * it computed beforehand.
     */
    @Throws(IOException::class)
    fun writeOptionalTag(tagByte: Int, present: Boolean) {
        if (present) {
            writeByte(tagByte)
        }
    }

    @Throws(IOException::class)
    fun writeMessage(message: Primitive) {
        message.encode(this, true)
    }

    @Throws(IOException::class)
    fun writeMessageArray(messages: Array<Primitive>) {
        for (message in messages) {
            message.encode(this, true)
        }
    }

    override fun setSignatureChange(): CopyBuilder = this

    /**
     * Chooses a logger from the measurement log holder by level, then picks the call that matches
     * the number of params.
     */
    fun dispatchEvent(level: Int, msg: String, params: List<*>, parentEnabled: Boolean, debugAppMeasurement: Boolean) {
        val app = (payload as MeasurementHolder).app as MeasurementApp
        val logs = app.logHolder
        MeasurementApp.checkInitialized(logs)
        // Levels 2 and 5 pick one of three loggers: parentEnabled comes first, then
        // debugAppMeasurement. Level 1 and level 4 each have one logger, and every other level,
        // including 3, goes to defaultLog.
        val logger: LevelLogger = when (level) {
            1 -> logs.traceLog
            2 -> if (parentEnabled) {
                logs.warnLog
            } else if (!debugAppMeasurement) {
                logs.warnPlainLog
            } else {
                logs.warnDebugLog
            }
            4 -> logs.infoLog
            5 -> if (parentEnabled) {
                logs.errorLog
            } else if (!debugAppMeasurement) {
                logs.errorPlainLog
            } else {
                logs.errorDebugLog
            }
            else -> logs.defaultLog
        }
        // One, two or three params use the matching overload. An empty list, or a list longer than
        // three, logs only msg and drops the params.
        when (params.size) {
            1 -> logger.logWithArg(params[0], msg)
            2 -> logger.logWithArgs(params[0], msg, params[1])
            3 -> logger.logWithThreeArgs(msg, params[0], params[1], params[2])
            else -> logger.log(msg)
        }
    }

    /**
     * Gets the MeasurementApp for the Service payload, checks its log holder is initialized, and
     * returns the holder.
     */
    fun measurementLog(): LogHolder {
        val logs = MeasurementApp.getInstance(payload as Service, null, null).logHolder
        MeasurementApp.checkInitialized(logs)
        return logs
    }

    override fun setModality(modality: ModalityKind): CopyBuilder = this

    /**
     * Leaves the ValueBox holder in place and only empties it, so a later read gets null.
     */
    override fun clear(context: ClearContext): Any? {
        (payload as ValueBox).value = null
        return Unit
    }

    override fun getParentEnd(): Int {
        val manager = payload as TaggedHolder
        return manager.width - manager.getPaddingRight()
    }

    override fun setHiddenToOvercomeSignatureClash(): CopyBuilder = this

    /**
     * Kind 5 uses payload itself as the config. Every other kind falls back to n0_2.c, which makes
     * every ConfigDefaults-based method read that shared config.
     */
    override fun a(): androidx.camera.core.impl.P_2? =
        when (kind) {
            5 -> payload as androidx.camera.core.impl.n0_2?
            else -> androidx.camera.core.impl.n0_2.c
        }

    /**
     * onCanceled, onFailure and onSuccess each count the kind-4 latch down once, so a waiter is
     * released by whichever outcome comes first.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    override fun b(option: androidx.camera.core.impl.c_2): Boolean = ConfigDefaults.contains(this, option)

    override fun setName(name: Name): CopyBuilder = this

    /**
     * Returns the SimpleFunction payload as is; none of the setters above changes it.
     */
    override fun build(): FunctionDeclaration? = payload as SimpleFunction?

    override fun perform(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val behavior = payload as SwipeDismissBehavior<View>
        // Nothing happens unless behavior.r(view) returns true; in that case the view is moved a
        // full width off screen, made fully transparent and reported dismissed.
        val canSwipe = behavior.r(view)
        var rtl = false
        if (canSwipe) {
            if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                rtl = true
            }
            val direction = behavior.c
            // Moves left by the width when behavior.c is 0 in a right-to-left layout or 1 in a
            // left-to-right one. In every other case it moves right, for example c = 0 with a
            // 200-pixel view in left-to-right gives +200.
            ViewOffsetUtil.offsetHorizontally(if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width, view)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Returns whatever write last stored, or null after clear.
     */
    override fun read(awaiter: Awaiter): Any? = (payload as ValueBox).value as StoredValue?

    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        // Rebuilds the sheet's edge-to-edge callback from the latest insets and returns the insets
        // unchanged.
        val dialog = payload as SheetDialog
        // The old callback is removed first, so repeated inset passes leave at most one such
        // callback on the behavior rather than stacking them.
        val previous = dialog.insetsCallback
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous)
        }
        val callback = EdgeToEdgeCallback(dialog.sheetView, insets)
        dialog.insetsCallback = callback
        val callbacks = dialog.behavior.callbacks
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    override fun setReturnType(type: TypeRef): CopyBuilder = this

    override fun setSubstitution(substitution: Substitution): CopyBuilder = this

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): CopyBuilder = this

    override fun setValueParameters(list: List<*>): CopyBuilder = this

    /**
     * After this call payload is the handler, so onEvent starts forwarding events; until then
     * payload is whatever the constructor set.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        payload = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Delivers an activity result to the fragment that started the most recent launch still
     * waiting.
     */
    override fun onActivityResult(value: Any?) {
        val result = value as ActivityResult?
        val host = payload as FragmentManagerWrapper
        // pollLast removes the newest pending launch, so launches are matched last-in first-out.
        // The launch is used up even if its fragment is no longer found.
        val launch = host.launchedFragments.pollLast() as PendingLaunch?
        if (launch == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = launch.who
        val requestCode = launch.requestCode
        val fragment = host.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        // The fragment gets the request code saved at launch time together with the result code
        // and data from this result.
        fragment.onActivityResult(requestCode, result!!.resultCode, result.data)
    }

    /**
     * Child lookup is passed straight to the TaggedHolder payload.
     */
    override fun getChildAt(index: Int): View? = (payload as TaggedHolder).getChildAt(index)

    override fun i(option: androidx.camera.core.impl.c_2, priority: androidx.camera.core.impl.O_2) =
        ConfigDefaults.retrieveWithPriority(this, option, priority)

    override fun setVisibility(visibility: Visibility): CopyBuilder = this

    /**
     * Copies the finished task's outcome into the TaskSource: its result on success, its exception
     * otherwise.
     */
    override fun then(task: PendingTask): Any? {
        val holder = payload as ContinuationHolder
        if (task.isSuccessful()) {
            (holder.source as TaskSource).setResult(task.getResult())
        } else {
            (holder.source as TaskSource).setException(task.getException())
        }
        return null
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as LayoutHolder
        // The end edge takes in the decor inset and margin: right 300, decor right 8 and margin 4
        // give 312. getChildStart mirrors this on the left.
        return view.right + (view.layoutParams as LayoutHolder).decorInsets.right + layoutParams.rightMargin
    }

    override fun setKind(kind: DeclarationKind): CopyBuilder = this

    override fun n(callback: CameraCallback) {
        ConfigDefaults.visitOptions(this, callback)
    }

    override fun onFailure(e: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as LayoutHolder
        // With left 100, decor left 8 and margin 4 the start edge is 88.
        return view.left - (view.layoutParams as LayoutHolder).decorInsets.left - layoutParams.leftMargin
    }

    /**
     * Errors are only logged here; nothing is passed on to the consumer.
     */
    override fun onError(e: Throwable) {
        AppUtils.logError("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    /**
     * Turns an analytics event into a breadcrumb line and queues it on the crash controller's
     * worker. While no handler is registered the event is dropped.
     */
    override fun onEvent(name: String, params: Bundle) {
        val handler = payload as BreadcrumbHandler?
        if (handler != null) {
            try {
                val message = "" + bundleToJson(name, params)
                val core = handler.core
                // The breadcrumb time is milliseconds since the core's start time, not wall-clock
                // time.
                val offset = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                controller.worker.submit(BreadcrumbWriteTask(controller, offset, message))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun onSuccess(value: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun p0(option: androidx.camera.core.impl.c_2) = ConfigDefaults.optionPriority(this, option)

    override fun q0(option: androidx.camera.core.impl.c_2, defaultValue: Any?): Any? =
        ConfigDefaults.retrieveOrDefault(this, option, defaultValue)

    override fun r(option: androidx.camera.core.impl.c_2): Any? = ConfigDefaults.retrieve(this, option)

    override fun setJustForTypeSubstitution(): CopyBuilder = this

    override fun s() =
        when (kind) {
            5 -> ConfigDefaults.listOptions(this)
            else -> ConfigDefaults.listOptions(this)
        }

    /**
     * Adds value to the accumulator only when enabled is true; otherwise the call does nothing.
     */
    fun addIfEnabled(value: Int, enabled: Boolean) {
        val accumulator = payload as IntAccumulator
        if (enabled) {
            accumulator.add(value)
            return
        }
    }

    /**
     * Asks the FormatSource payload for its current format each time; nothing is cached.
     */
    fun currentFormat(): MediaFormatInfo = (payload as FormatSource).currentFormat()

    // Data Matrix codeword extraction, error correction and bit-stream decoding
    @Throws(ChecksumError::class, FormatError::class)
    fun decode(bits: BitMatrixHolder): DecodeResult {
        // Decoding runs in three steps: place codewords by walking the module grid, split them
        // into blocks and correct each block with the ArgHolder payload, then read the data bytes
        // as a sequence of encodation modes. Failures raise FormatError or ChecksumError.
        val parser = ModuleReader(bits)
        val version = parser.version as SymbolSize
        val mappingBits = parser.mappingBits as BitMatrixHolder
        val totalCodewords = version.totalCodewords
        val codewords = ByteArray(totalCodewords)
        val mappingMatrix = parser.readMappingMatrix as BitMatrixHolder
        val numRows = mappingMatrix.height
        val numColumns = mappingMatrix.width
        // The walk starts at row 4, column 0. Each pass either reads one corner codeword or does
        // one pair of diagonal sweeps, and it ends once both row and column are past the grid.
        var row = 4
        var column = 0
        var corner1Read = false
        var resultOffset = 0
        var corner2Read = false
        var corner3Read = false
        var corner4Read = false
        do {
            // Corner 1 is read once, when the walk reaches the bottom edge at column 0. It packs
            // eight modules from the bottom-left and top-right corners, first one read becoming
            // bit 7, into a single codeword.
            if (row == numRows && column == 0 && !corner1Read) {
                var value = (if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0) shl 1
                if (parser.readModule(numRows - 1, 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(numRows - 1, 2, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) value = value or 1
                codewords[resultOffset] = value.toByte()
                resultOffset++
                row -= 2
                column += 2
                corner1Read = true
            } else if (row == numRows - 2 && column == 0 && (numColumns and 3) != 0 && !corner2Read) {
                // Corner 2 applies only when the column count is not a multiple of 4, and corner 4
                // only when it leaves 4 after dividing by 8. Each is read at most once, at row
                // numRows - 2.
                var value = if (parser.readModule(numRows - 3, 0, numRows, numColumns)) 1 else 0
                value = value shl 1
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 4, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) value = value or 1
                codewords[resultOffset] = value.toByte()
                resultOffset++
                row -= 2
                column += 2
                corner2Read = true
            } else if (row == numRows + 4 && column == 2 && (numColumns and 7) == 0 && !corner3Read) {
                // Corner 3 applies only when the column count is a multiple of 8, and it is read
                // when the walk reaches row numRows + 4 at column 2.
                var value = (if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0) shl 1
                if (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(1, numColumns - 3, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(1, numColumns - 2, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) value = value or 1
                codewords[resultOffset] = value.toByte()
                resultOffset++
                row -= 2
                column += 2
                corner3Read = true
            } else if (row == numRows - 2 && column == 0 && (numColumns and 7) == 4 && !corner4Read) {
                var value = if (parser.readModule(numRows - 3, 0, numRows, numColumns)) 1 else 0
                value = value shl 1
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) value = value or 1
                value = value shl 1
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) value = value or 1
                codewords[resultOffset] = value.toByte()
                resultOffset++
                row -= 2
                column += 2
                corner4Read = true
            } else {
                // Sweep upward-right, then downward-left along the diagonal
                while (true) {
                    // A position is read only if it is inside the grid and not yet marked in
                    // mappingMatrix, so modules already taken by a corner are not read twice.
                    if (row < numRows && column >= 0 && !mappingMatrix.get(column, row)) {
                        codewords[resultOffset] = parser.readUtah(row, column, numRows, numColumns).toByte()
                        resultOffset++
                    }
                    // The next step is checked before moving, so row and column stay on the last
                    // in-range diagonal position when the sweep stops.
                    val nextRow = row - 2
                    val nextColumn = column + 2
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // From the last position this is a net move of one row down and five columns right
                // from where a further step would have gone, which starts the downward sweep.
                row--
                column += 5
                while (true) {
                    if (row >= 0 && column < numColumns && !mappingMatrix.get(column, row)) {
                        codewords[resultOffset] = parser.readUtah(row, column, numRows, numColumns).toByte()
                        resultOffset++
                    }
                    val nextRow = row + 2
                    val nextColumn = column - 2
                    if (nextRow >= numRows || nextColumn < 0) {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // From the last downward position, five rows down and one column left starts the
                // next upward sweep.
                row += 5
                column--
            }
        } while (row < numRows || column < numColumns)
        // The walk must yield exactly the number of codewords the symbol size calls for; a
        // shortfall means the grid did not match the size.
        if (resultOffset != version.totalCodewords) {
            throw FormatError.instance()
        }

        // Makes one empty CodewordBlock per block in each group, each with room for that group's
        // data codewords plus the shared number of error-correction codewords.
        val layout: BlockLayout = version.blockLayout
        @Suppress("UNCHECKED_CAST")
        val groups = layout.groups as Array<BlockGroup>
        val ecCodewords = layout.ecCodewords
        var totalBlocks = 0
        for (group in groups) {
            totalBlocks += group.count
        }
        val blocks = arrayOfNulls<CodewordBlock>(totalBlocks)
        var blockCount = 0
        for (group in groups) {
            var i = 0
            while (i < group.count) {
                val dataCodewords = group.dataCodewords
                val blockCodewords = ByteArray(ecCodewords + dataCodewords)
                blocks[blockCount] = CodewordBlock(dataCodewords, blockCodewords)
                i++
                blockCount++
            }
        }
        // Block 0's data count sets the layout. Every block gets its first count - 1 data
        // codewords in turn, so raw codeword k goes to block k % blockCount at position k /
        // blockCount; with two blocks, blocks 0 and 1 get d0 and d1, then d2 and d3.
        var codewordIndex = blocks[0]!!.codewords.size - ecCodewords
        val shorterBlocksDataCodewords = codewordIndex - 1
        var rawOffset = 0
        for (i in 0 until shorterBlocksDataCodewords) {
            var j = 0
            while (j < blockCount) {
                blocks[j]!!.codewords[i] = codewords[rawOffset]
                j++
                rawOffset++
            }
        }
        // Symbol version 24 interleaves its last eight blocks differently
        val specialVersion = version.versionNumber == 24
        // The last data position is filled in every block, except in size 24, where only blocks 0
        // to 7 get one.
        val longerBlocks = if (specialVersion) 8 else blockCount
        var longerIndex = 0
        while (longerIndex < longerBlocks) {
            blocks[longerIndex]!!.codewords[shorterBlocksDataCodewords] = codewords[rawOffset]
            longerIndex++
            rawOffset++
        }
        val maxLength = blocks[0]!!.codewords.size
        while (codewordIndex < maxLength) {
            var j = 0
            while (j < blockCount) {
                // The error-correction part is spread the same round-robin way, starting from
                // block 0's data count. In size 24 each round starts at block 8, and blocks above
                // 7 write one position earlier.
                val blockIndex = if (specialVersion) (j + 8) % blockCount else j
                val targetIndex = if (specialVersion && blockIndex > 7) codewordIndex - 1 else codewordIndex
                blocks[blockIndex]!!.codewords[targetIndex] = codewords[rawOffset]
                j++
                rawOffset++
            }
            codewordIndex++
        }
        // After spreading, every raw codeword must have been used.
        if (rawOffset != totalCodewords) {
            throw IllegalArgumentException()
        }

        // The output holds only data codewords, summed over all blocks.
        var totalBytes = 0
        for (i in 0 until totalBlocks) {
            totalBytes += blocks[i]!!.numDataCodewords
        }
        val resultBytes = ByteArray(totalBytes)
        for (blockIndex in 0 until totalBlocks) {
            val block = blocks[blockIndex]!!
            val blockCodewords = block.codewords
            val numDataCodewords = block.numDataCodewords
            val length = blockCodewords.size
            // Codewords are widened to unsigned ints so the corrector sees values from 0 to 255
            // instead of negative bytes.
            val codewordsInts = IntArray(length)
            for (i in 0 until length) {
                codewordsInts[i] = blockCodewords[i].toInt() and 0xff
            }
            // Corrects the block in place, using the block length minus its data count as the
            // error-correction count. A failure becomes a ChecksumError, and only the corrected
            // data part is copied back.
            try {
                (payload as ArgHolder).correct(blockCodewords.size - numDataCodewords, codewordsInts)
            } catch (e: ReedSolomonFailure) {
                throw ChecksumError.instance()
            }
            for (i in 0 until numDataCodewords) {
                blockCodewords[i] = codewordsInts[i].toByte()
            }
            for (i in 0 until numDataCodewords) {
                // Puts the data back in reading order: byte i of block b goes to i * totalBlocks +
                // b, which reverses the round-robin split.
                resultBytes[i * totalBlocks + blockIndex] = blockCodewords[i]
            }
        }

        val bitSource = ByteReader(resultBytes)
        val result = StringBuilder(100)
        val resultTrailer = StringBuilder(0)
        val byteSegments = ArrayList<ByteArray>(1)
        // The stream starts in ASCII mode. Each non-ASCII mode goes back to ASCII when it ends,
        // and decoding stops at a pad codeword or when no bits remain.
        var mode = EncodationMode.ASCII_ENCODE
        outer@ do {
            if (mode == EncodationMode.ASCII_ENCODE) {
                var upperShift = false
                do {
                    // A zero codeword is never valid in ASCII mode.
                    var oneByte = bitSource.readBits(8)
                    if (oneByte == 0) {
                        throw FormatError.instance()
                    }
                    // Values 1 to 128 stand for the character one below them, 128 higher after an
                    // upper shift: 66 gives 'A'. After one character the outer loop runs again,
                    // which also clears the upper shift.
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128
                        }
                        oneByte--
                        result.append(oneByte.toChar())
                        mode = EncodationMode.ASCII_ENCODE
                        continue@outer
                    }
                    // 129 switches to pad mode, which ends the outer loop.
                    if (oneByte == 129) {
                        mode = EncodationMode.PAD_ENCODE
                        continue@outer
                    }
                    // Values 130 to 229 stand for two digits, with a leading zero below ten: 142
                    // gives "12" and 131 gives "01".
                    if (oneByte <= 229) {
                        oneByte -= 130
                        if (oneByte < 10) {
                            result.append('0')
                        }
                        result.append(oneByte)
                    } else {
                        // 230, 231, 238, 239 and 240 switch to another mode and 232 adds a group
                        // separator. 235 sets the upper shift for the next codeword, and 233, 234
                        // and 241 are skipped. Of the other values, only 254 at the very end of
                        // the stream is accepted; any other throws FormatError.
                        when (oneByte) {
                            230 -> {
                                mode = EncodationMode.C40_ENCODE
                                continue@outer
                            }
                            231 -> {
                                mode = EncodationMode.BASE256_ENCODE
                                continue@outer
                            }
                            232 -> result.append('\u001d')
                            233, 234, 241 -> {}
                            235 -> upperShift = true
                            236 -> {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            237 -> {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            238 -> {
                                mode = EncodationMode.ANSIX12_ENCODE
                                continue@outer
                            }
                            239 -> {
                                mode = EncodationMode.TEXT_ENCODE
                                continue@outer
                            }
                            240 -> {
                                mode = EncodationMode.EDIFACT_ENCODE
                                continue@outer
                            }
                            else -> if (oneByte != 254 || bitSource.available() != 0) {
                                throw FormatError.instance()
                            }
                        }
                    }
                } while (bitSource.available() > 0)
                // The ASCII loop ran out of bits, so the outer loop condition ends decoding.
                mode = EncodationMode.ASCII_ENCODE
            } else {
                when (mode) {
                    // In C40 mode each pair of bytes gives three values. A value below 3 picks the
                    // shift set for the next value, values 3 to 39 map through the basic table,
                    // and 40 or above is an error.
                    EncodationMode.C40_ENCODE -> {
                        val cValues = IntArray(3)
                        var upperShift = false
                        var shift = 0
                        do {
                            // The mode stops when exactly one byte is left or on a 254 unlatch
                            // byte, and the outer loop then goes back to ASCII.
                            if (bitSource.available() == 8) {
                                break
                            }
                            val firstByte = bitSource.readBits(8)
                            if (firstByte == 254) {
                                break
                            }
                            BitStreamParser.parseTwoBytes(cValues, firstByte, bitSource.readBits(8))
                            for (i in 0 until 3) {
                                var cValue = cValues[i]
                                // Shift 1 uses the value as the character code. Shift 2 uses the
                                // table below 27, a group separator for 27 and the upper shift for
                                // 30, and any other value is an error. Shift 3 adds 96, or 224
                                // after an upper shift, so value 1 gives 'a'.
                                if (shift != 0) {
                                    if (shift != 1) {
                                        if (shift != 2) {
                                            if (shift != 3) {
                                                throw FormatError.instance()
                                            }
                                            if (!upperShift) {
                                                cValue += 96
                                                result.append(cValue.toChar())
                                            } else {
                                                cValue += 224
                                                result.append(cValue.toChar())
                                                upperShift = false
                                            }
                                        } else if (cValue >= 27) {
                                            if (cValue != 27) {
                                                if (cValue != 30) {
                                                    throw FormatError.instance()
                                                }
                                                upperShift = true
                                            } else {
                                                result.append('\u001d')
                                            }
                                        } else {
                                            var shiftChar = BitStreamParser.c40Shift2Chars[cValue]
                                            if (!upperShift) {
                                                result.append(shiftChar.toChar())
                                            } else {
                                                shiftChar += 128
                                                result.append(shiftChar.toChar())
                                                upperShift = false
                                            }
                                        }
                                    } else if (!upperShift) {
                                        result.append(cValue.toChar())
                                    } else {
                                        cValue += 128
                                        result.append(cValue.toChar())
                                        upperShift = false
                                    }
                                    shift = 0
                                } else if (cValue < 3) {
                                    // A shift applies to the one value that follows and is then
                                    // cleared.
                                    shift = cValue + 1
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatError.instance()
                                    }
                                    var basicChar = BitStreamParser.c40BasicChars[cValue]
                                    if (upperShift) {
                                        basicChar += 128
                                        result.append(basicChar.toChar())
                                        upperShift = false
                                    } else {
                                        result.append(basicChar.toChar())
                                    }
                                }
                            }
                        } while (bitSource.available() > 0)
                    }
                    // Text mode has the same structure as C40 but uses its own tables, and under
                    // shift 3 it reads the table and rejects values of 32 or more.
                    EncodationMode.TEXT_ENCODE -> {
                        val cValues = IntArray(3)
                        var upperShift = false
                        var shift = 0
                        do {
                            if (bitSource.available() == 8) {
                                break
                            }
                            val firstByte = bitSource.readBits(8)
                            if (firstByte == 254) {
                                break
                            }
                            BitStreamParser.parseTwoBytes(cValues, firstByte, bitSource.readBits(8))
                            for (i in 0 until 3) {
                                var cValue = cValues[i]
                                if (shift != 0) {
                                    if (shift != 1) {
                                        if (shift == 2) {
                                            if (cValue < 27) {
                                                var shiftChar = BitStreamParser.textShift2Chars[cValue]
                                                if (upperShift) {
                                                    shiftChar += 128
                                                    result.append(shiftChar.toChar())
                                                    upperShift = false
                                                } else {
                                                    result.append(shiftChar.toChar())
                                                }
                                            } else if (cValue != 27) {
                                                if (cValue != 30) {
                                                    throw FormatError.instance()
                                                }
                                                upperShift = true
                                            } else {
                                                result.append('\u001d')
                                            }
                                        } else {
                                            if (shift != 3) {
                                                throw FormatError.instance()
                                            }
                                            if (cValue >= 32) {
                                                throw FormatError.instance()
                                            }
                                            var shiftChar = BitStreamParser.textShift3Chars[cValue]
                                            if (!upperShift) {
                                                result.append(shiftChar.toChar())
                                            } else {
                                                shiftChar += 128
                                                result.append(shiftChar.toChar())
                                                upperShift = false
                                            }
                                        }
                                    } else if (!upperShift) {
                                        result.append(cValue.toChar())
                                    } else {
                                        cValue += 128
                                        result.append(cValue.toChar())
                                        upperShift = false
                                    }
                                    shift = 0
                                } else if (cValue < 3) {
                                    shift = cValue + 1
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatError.instance()
                                    }
                                    var basicChar = BitStreamParser.textBasicChars[cValue]
                                    if (upperShift) {
                                        basicChar += 128
                                        result.append(basicChar.toChar())
                                        upperShift = false
                                    } else {
                                        result.append(basicChar.toChar())
                                    }
                                }
                            }
                        } while (bitSource.available() > 0)
                    }
                    // X12 maps 0 to carriage return, 1 to '*', 2 to '>' and 3 to space. Values 4
                    // to 13 add 44 to give the digits '0' to '9', values 14 to 39 add 51 to give
                    // 'A' to 'Z', and 40 or above is an error.
                    EncodationMode.ANSIX12_ENCODE -> {
                        val cValues = IntArray(3)
                        do {
                            if (bitSource.available() == 8) {
                                break
                            }
                            val firstByte = bitSource.readBits(8)
                            if (firstByte == 254) {
                                break
                            }
                            BitStreamParser.parseTwoBytes(cValues, firstByte, bitSource.readBits(8))
                            for (i in 0 until 3) {
                                var cValue = cValues[i]
                                if (cValue != 0) {
                                    if (cValue != 1) {
                                        if (cValue != 2) {
                                            if (cValue != 3) {
                                                if (cValue < 14) {
                                                    cValue += 44
                                                    result.append(cValue.toChar())
                                                } else {
                                                    if (cValue >= 40) {
                                                        throw FormatError.instance()
                                                    }
                                                    cValue += 51
                                                    result.append(cValue.toChar())
                                                }
                                            } else {
                                                result.append(' ')
                                            }
                                        } else {
                                            result.append('>')
                                        }
                                    } else {
                                        result.append('*')
                                    }
                                } else {
                                    result.append('\r')
                                }
                            }
                        } while (bitSource.available() > 0)
                    }
                    // EDIFACT reads 6-bit values four at a time while more than 16 bits remain, so
                    // a short tail is left for the next mode.
                    EncodationMode.EDIFACT_ENCODE -> {
                        edifact@ while (bitSource.available() > 16) {
                            for (i in 0 until 4) {
                                var edifactValue = bitSource.readBits(6)
                                if (edifactValue == 31) {
                                    // Unlatch: skip to the next byte boundary
                                    val bitsLeft = 8 - bitSource.bitOffset
                                    if (bitsLeft != 8) {
                                        bitSource.readBits(bitsLeft)
                                    }
                                    break@edifact
                                }
                                // A value with bit 0x20 clear gets 0x40 added: 1 gives 'A', while
                                // 32 stays a space.
                                if ((edifactValue and 0x20) == 0) {
                                    edifactValue = edifactValue or 0x40
                                }
                                result.append(edifactValue.toChar())
                            }
                            if (bitSource.available() <= 0) {
                                break
                            }
                        }
                    }
                    // Base 256 reads a length and then that many bytes. Each byte is unrandomized
                    // using its own codeword position, counted from one past the length byte's
                    // offset.
                    EncodationMode.BASE256_ENCODE -> {
                        var byteOffset = bitSource.byteOffset
                        val firstByte = bitSource.readBits(8)
                        var codewordPosition = byteOffset + 2
                        // A length of 0 means the rest of the stream.
                        var count = BitStreamParser.unrandomize255(firstByte, byteOffset + 1)
                        if (count == 0) {
                            count = bitSource.available() / 8
                        } else if (count >= 250) {
                            // A first length value of 250 or more starts a two-byte length: first
                            // value 251 with second value 10 gives (251 - 249) * 250 + 10 = 510
                            // bytes.
                            count -= 249
                            val secondByte = bitSource.readBits(8)
                            byteOffset += 3
                            count = count * 250 + BitStreamParser.unrandomize255(secondByte, codewordPosition)
                            codewordPosition = byteOffset
                        }
                        if (count < 0) {
                            throw FormatError.instance()
                        }
                        val segment = ByteArray(count)
                        var i = 0
                        while (i < count) {
                            // The segment may not run past the end of the stream.
                            if (bitSource.available() < 8) {
                                throw FormatError.instance()
                            }
                            segment[i] = BitStreamParser.unrandomize255(bitSource.readBits(8), codewordPosition).toByte()
                            i++
                            codewordPosition++
                        }
                        // Each segment is kept as raw bytes in byteSegments and also appended to
                        // the text as ISO-8859-1.
                        byteSegments.add(segment)
                        try {
                            result.append(java.lang.String(segment, "ISO8859_1"))
                        } catch (e: UnsupportedEncodingException) {
                            val message = "Platform does not support required encoding: ".plus(e.toString())
                            throw IllegalStateException(message)
                        }
                    }
                    else -> throw FormatError.instance()
                }
                // Every non-ASCII mode hands control back to ASCII after its run.
                mode = EncodationMode.ASCII_ENCODE
            }
        } while (mode != EncodationMode.PAD_ENCODE && bitSource.available() > 0)
        // Text collected in resultTrailer goes after the main text, in the reverse of the order it
        // was inserted.
        if (resultTrailer.length > 0) {
            result.append(resultTrailer)
        }
        val text = result.toString()
        // byteSegments is reported only when some Base 256 segment was read; otherwise it is null.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        return DecodeResult(resultBytes, text, segments, null)
    }

    override fun setSuppressSubstitution(): CopyBuilder = this

    /**
     * derStream and dlStream each wrap the same ByteArrayOutputStream payload, so their output
     * goes into the same buffer as this holder's own writes.
     */
    fun derStream(): DerStream = DerStream(17, payload as ByteArrayOutputStream)

    fun dlStream(): DlStream = DlStream(17, payload as ByteArrayOutputStream)

    /**
     * Only logs a diagnostic line; no state changes.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun setPreserveOverrides(): CopyBuilder = this

    companion object {
        // Encoded size of a length value: short form below 128, else one byte per octet plus a prefix
        @JvmStatic
        fun varintLength(length: Int): Int {
            // Mirrors writeVarint: below 128 one byte, else a prefix byte plus one byte per octet.
            // For 300, size starts at 2, 300 >>> 8 = 1 raises it to 3, and 1 >>> 8 = 0 returns 3.
            if (length < 128) {
                return 1
            }
            var size = 2
            var remaining = length
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    return size
                }
                size++
            }
        }

        /**
         * Builds {"name": ..., "parameters": {...}} from the bundle, copying every key with
         * Bundle.get. A value JSONObject rejects throws JSONException, which onEvent catches.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(name: String, params: Bundle): String {
            val result = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            result.put("name", name)
            result.put("parameters", parameters)
            return result.toString()
        }

        @JvmStatic
        fun tagAndLengthSize(length: Int, withTag: Boolean): Int {
            // Full field size as writeByteArrayField writes it: for 5 bytes with a tag, 1 + 1 + 5
            // = 7, and for 200 bytes with a tag, 2 + 1 + 200 = 203.
            return varintLength(length) + (if (withTag) 1 else 0) + length
        }

        @JvmStatic
        fun packedVarintLength(tagNumber: Int): Int {
            // Mirrors writeTagAndLength: below 31 one byte, else one identifier byte plus one byte
            // per 7 bits. For 200, 200 >>> 7 = 1 gives size 3.
            if (tagNumber < 31) {
                return 1
            }
            var size = 2
            var remaining = tagNumber
            while (true) {
                remaining = remaining ushr 7
                if (remaining == 0) {
                    return size
                }
                size++
            }
        }
    }
}
