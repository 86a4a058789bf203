/*
 * Bundles many unrelated helpers behind one class. Each constructor sets a kind code, and that
 * code decides what the two untyped fields target and payload hold. Most methods cast those fields
 * to the types they need, so calling a method on an instance built for another kind fails at the
 * cast. The roles include Reed-Solomon encoding, serializer caches, word-boundary search,
 * annotation loading from protobuf metadata, bridging HTTP callbacks to a continuation, MPEG
 * program-stream timestamp search, subtitle cue lookup, forwarding camera control calls, future
 * callbacks and reading a keyset from shared preferences. The companion object parses CFF font
 * INDEX and DICT data, and readString and getString resolve string IDs against a custom string
 * table held in target.
 */
package app.media

import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.A0
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.M_2
import androidx.lifecycle.e0_2
import app.datamatrix.ByteReader
import appevents.EventSource
import cache.CacheEntry
import cache.ClassValueReferences
import cache.KTypeWrapper
import cache.MutableSoftReference
import cache.ParametrizedCacheEntry
import cache.ParametrizedSerializerCache
import cache.SerializerCache
import callbacks.IndexedCallback
import callimpl.RealCall
import camera.CaptureException
import camera.RequestCancelledException
import camera.ScreenFlash
import camera.SurfaceOutput
import camera.SurfaceResult
import capture.CaptureError
import capture.CaptureNode
import capture.CaptureState
import capture.ProcessingRequest
import charsets.FontCharsets
import checks.Preconditions
import com.google.android.gms.internal.measurement.b1_2
import com.google.common.base.P_2
import com.google.common.util.concurrent.ListenableFuture
import common.ProtoMessage
import common.WordIterator
import concurrentutil.Completer
import coroutines.CancelledState
import coroutines.ContinuationImpl
import crashlytics.CrashlyticsCore
import cues.Cue
import descriptors.AnnotationDescriptor
import deserialization.AnnotatedCallableKind
import deserialization.AnnotationAndConstantLoader
import deserialization.AnnotationLoader
import deserialization.ClassProtoContainer
import deserialization.ProtoContainer
import emoji.EmojiProcessCallback
import emoji.EmojiRasterizer
import emoji.EmojiSpan
import emoji.EmojiSpannable
import emoji.SpanFactory
import errors.WrappedIOException
import executors.CameraExecutors
import extractor.ExtractorInput
import extractor.TimestampSearchResult
import extractor.TimestampSeeker
import functional.ValueConsumer
import futures.FutureCallback
import futures.FutureChain
import futures.FutureStep
import futures.Futures
import futures.ListFuture
import hex.Hex
import http.TimeoutConfig
import http.Timeouts
import listeners.IndexedListener
import locationrequest.LocationRequest
import locationservice.LocationClient
import locationservice.LocationServiceProxy
import locationservice.ParcelWriter
import locationservice.TaskResultCallback
import logging.CameraLogger
import mainthread.Threads
import mediautil.Assertions
import mediautil.MediaUtil
import mediautil.ParsableByteArray
import mediautil.TimestampAdjuster
import metadata.AnnotationArgumentValue
import metadata.AnnotationProto
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import modules.ModuleDescriptor
import mpeg.PsSeekHelper
import mpeg.ScrReader
import names.NameResolver
import network.Callback
import network.Response
import notfound.NotFoundClasses
import preview.TextureListener
import preview.TextureViewImplementation
import protocol.ExtensionProtocol
import protoutil.ProtoExtensions
import reedsolomon.GaloisField
import reedsolomon.GaloisPoly
import remote.RemoteCall
import request.HttpRequestData
import serial.Serializer
import sharing.StreamSharingControl
import solver.GoalRow
import solver.SolverVariable
import steps.CaptureStep
import subtitles.Subtitle
import support.AnnotationDeserializer
import taskhelpers.ReportingTask
import taskhelpers.TaskResults
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskCompletionSource
import text.SegmentFinder
import timeout.ConnectTimeoutException
import types.KotlinType
import viewmodel.InitializerFunction
import java.io.EOFException
import java.io.IOException
import java.lang.ref.SoftReference
import java.net.SocketTimeoutException
import java.text.BreakIterator
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TaggedAdapter : SerializerCache, ParametrizedSerializerCache, FutureCallback<Any?>, RemoteCall<Any?, Any?>,
    Callback, SegmentFinder, EmojiProcessCallback<Any?>, Subtitle,
    AnnotationAndConstantLoader<AnnotationDescriptor, Any?>, AnnotationLoader<AnnotationDescriptor>,
    TimestampSeeker, C_2, SuccessContinuation<Any?, Any?> {
    /**
     * Selects the role this instance plays and is set by every constructor. Only onFailure,
     * onSuccess and toString branch on it; the other methods depend on the caller having built the
     * matching kind.
     */
    @JvmField
    var kind: Int = 0
    /**
     * First role-specific slot. Depending on kind it holds a GaloisField, a factory function, a
     * SharedPreferences, an ExtensionProtocol, HttpRequestData, a TimestampAdjuster, a cue array,
     * a string table, or the C_2 that calls are forwarded to.
     */
    @JvmField
    var target: Any? = null
    /**
     * Second role-specific slot, usually a companion to target: a cache map, a continuation, a
     * packet buffer, an event-time array, an AnnotationDeserializer, the keyset name or the
     * generator list.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Generic constructor for kinds whose fields need no setup. The caller must pass objects whose
     * types match what that kind's methods cast them to.
     */
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    // the object arguments arrive in the opposite order
    constructor(kind: Int, payload: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Records only kind and leaves target and payload null.
     */
    constructor(kind: Int, enabled: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 19 keeps the options as payload. This instance is registered with the event source
     * through an IndexedListener before target is assigned its empty HashSet.
     */
    constructor(eventSource: EventSource, options: b1_2) {
        kind = 19
        payload = options
        eventSource.addListener(IndexedListener(0, this))
        target = HashSet<Any?>()
    }

    /**
     * Kind 15 keeps the class as target and the initializer as payload.
     */
    constructor(clazz: KClass<*>, owner: e0_2, initializer: InitializerFunction) {
        kind = 15
        target = clazz
        payload = initializer
    }

    /**
     * Kind 18 serves the annotation-loading methods. Target supplies the protobuf extensions to
     * read, and payload turns each AnnotationProto into a descriptor.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: ExtensionProtocol) {
        kind = 18
        target = protocol
        payload = AnnotationDeserializer(module, notFoundClasses)
    }

    /**
     * Kind 9 pairs the request with the coroutine continuation that onResponse and onFailure
     * resume.
     */
    constructor(requestData: HttpRequestData, continuation: ContinuationImpl<Any?>) {
        kind = 9
        target = requestData
        payload = continuation
    }

    /**
     * Kind 24 serves encode. The generator list is seeded with the constant polynomial 1, which is
     * the degree-0 generator, so encode always has a last entry to extend.
     */
    constructor(field: GaloisField) {
        kind = 24
        target = field
        val generators = ArrayList<GaloisPoly>()
        payload = generators
        generators.add(GaloisPoly(field, intArrayOf(1)))
    }

    /**
     * Kind 29 keeps the goal row as payload and leaves target null.
     */
    constructor(goalRow: GoalRow) {
        kind = 29
        payload = goalRow
    }

    /**
     * Kind 25 caches factory results in a ConcurrentHashMap read by getCachedValue. Any other kind
     * gets ClassValueReferences, which get(KClass) uses to keep a soft-referenced serializer per
     * class.
     */
    constructor(factory: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                target = factory
                payload = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                target = factory
                payload = ClassValueReferences()
            }
        }
    }

    /**
     * Kind 6 backs readKeyset. Payload is the preference key, and target is a preferences file
     * opened through the application context with mode 0, Context.MODE_PRIVATE.
     */
    constructor(context: Context, keysetName: String) {
        kind = 6
        payload = keysetName
        target = context.applicationContext.getSharedPreferences("SampleAppPrefs", 0)
    }

    /**
     * Kind 23 wraps another C_2, which the overriding camera methods below forward to; the sharing
     * control is kept as payload.
     */
    constructor(control: C_2, sharingControl: StreamSharingControl) {
        kind = 23
        target = control
        payload = sharingControl
    }

    /**
     * Kind 20 backs searchForTimestamp. The ParsableByteArray is reused as the peek buffer on
     * every search and emptied by onSeekFinished.
     */
    constructor(adjuster: TimestampAdjuster) {
        kind = 20
        target = adjuster
        payload = ParsableByteArray()
    }

    /**
     * Kind 21 sets target to an unmodifiable view of values, or to the shared empty list when
     * values is null. Because it is a view, later changes to values still show through hasEntries.
     * Data goes to payload.
     */
    constructor(type: Int, name: String?, values: ArrayList<*>?, data: ByteArray?) {
        kind = 21
        target = if (values == null) Collections.EMPTY_LIST else Collections.unmodifiableList(values)
        payload = data
    }

    /**
     * Kind 3 backs get(key, types). The factory builds a serializer for a class plus its type
     * arguments, and the results are cached per class in the map.
     */
    constructor(factory: (KClass<Any>, List<KType>) -> Serializer<Any?>?) {
        kind = 3
        target = factory
        payload = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 14 gets an empty StringBuilder as target; every other kind gets the IndexedCallback and
     * SpanFactory pair.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                target = StringBuilder()
                payload = null
            }
            else -> {
                target = IndexedCallback(18)
                payload = SpanFactory()
            }
        }
    }

    /**
     * True when the kind 21 list in target has at least one element. Throws at the cast when
     * target is not a List.
     */
    fun hasEntries(): Boolean {
        return !(target as List<*>).isEmpty()
    }

    /**
     * Appends [ecBytes] Reed-Solomon error correction values to the data at the start of [toEncode].
     */
    fun encode(ecBytes: Int, toEncode: IntArray) {
        // Divides the data polynomial, shifted up by ecBytes places, by the generator of degree
        // ecBytes and writes the remainder into the tail of toEncode. Generators are cached in
        // payload by degree and kept across calls, so later calls needing the same or a smaller
        // degree reuse an existing entry.
        val field = target as GaloisField
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = payload as ArrayList<GaloisPoly>
        // Extends the cache: the generator of degree d is the previous one times (x + expTable[d -
        // 1 + generatorBase]). Example: with only [1] cached and ecBytes 2, degrees 1 and 2 are
        // built from expTable[generatorBase] and expTable[generatorBase + 1], which leaves three
        // entries so that index 2 exists.
        if (ecBytes >= generators.size) {
            var lastGenerator = generators[generators.size - 1]
            for (degree in generators.size..ecBytes) {
                val factor = intArrayOf(1, field.expTable[degree - 1 + field.generatorBase])
                lastGenerator = lastGenerator.multiply(GaloisPoly(field, factor))
                generators.add(lastGenerator)
            }
        }
        // The entry at index ecBytes has degree ecBytes, matching the number of check values to
        // produce.
        val generator = generators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // strip leading zero coefficients
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // When every data value is zero, the polynomial becomes the single coefficient 0
            // rather than an empty array.
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val length = dataBytes - firstNonZero
                val stripped = IntArray(length)
                System.arraycopy(infoCoefficients, firstNonZero, stripped, 0, length)
                infoCoefficients = stripped
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        // multiply the data polynomial by x^ecBytes
        val size = infoCoefficients.size
        // Coefficients run from the highest degree down, so leaving ecBytes zeros after the data
        // values is what multiplies by x^ecBytes. For data [5, 7] and ecBytes 3 the array is [5,
        // 7, 0, 0, 0].
        val shifted = IntArray(size + ecBytes)
        for (i in 0 until size) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        var quotient = field.zero
        // Long division: each pass cancels the remainder's leading term. It subtracts the
        // generator, scaled by that leading coefficient times the inverse of the generator's
        // leading coefficient and shifted by the degree gap. In this field subtraction equals
        // addition, hence addOrSubtract. The loop stops once the remainder is zero or drops below
        // the generator's degree.
        val inverseLeadingTerm = field.inverse(generator.getCoefficient(generator.getDegree()))
        while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
            val degreeDifference = remainder.getDegree() - generator.getDegree()
            val scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeadingTerm)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(field.buildMonomial(degreeDifference, scale))
            remainder = remainder.addOrSubtract(term)
        }
        val coefficients = remainder.coefficients
        // The remainder can have fewer than ecBytes coefficients when its top terms cancel, so it
        // is right-aligned with zeros in front. Example: 10 values with ecBytes 4 give dataBytes
        // 6, and a 3-coefficient remainder sets toEncode[6] to 0 and fills positions 7 to 9.
        val zeroCoefficients = ecBytes - coefficients.size
        for (i in 0 until zeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + zeroCoefficients, coefficients.size)
    }

    /**
     * On a miss the factory runs outside any lock, so two threads can both compute. putIfAbsent
     * keeps whichever value landed first, and both callers return that stored value. A null
     * factory result makes putIfAbsent throw NullPointerException, because ConcurrentHashMap
     * accepts no null values.
     */
    fun getCachedValue(key: Class<*>): Any? {
        val cache = payload as ConcurrentHashMap<Class<*>, Any?>
        val cached = cache[key]
        if (cached == null) {
            val computed = (target as (Class<*>) -> Any?)(key)
            val previous = cache.putIfAbsent(key, computed)
            if (previous == null) {
                return computed
            }
            return previous
        }
        return cached
    }

    /**
     * Treats the entry's first operand as a string ID and resolves it through readString. Returns
     * null when the entry is missing or has no operands.
     */
    @Throws(IOException::class)
    fun getString(dictData: DictData, name: String): String? {
        val entry = dictData.getEntry(name)
        if (entry != null && entry.hasOperands()) {
            return readString(entry.getNumber(0).toInt())
        }
        return null
    }

    fun deserializeAnnotation(proto: AnnotationProto, nameResolver: NameResolver): AnnotationDescriptor {
        return (payload as AnnotationDeserializer).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * A missing preference raises IOException straight away. getString throws ClassCastException
     * when the key holds a non-String value. Both that and an IllegalArgumentException from
     * reading or from Hex.decode are rethrown as an IOException that carries the original as its
     * cause.
     */
    @Throws(IOException::class)
    fun readKeyset(): ByteArray {
        val keysetName = payload as String
        val cause: RuntimeException = try {
            val string = (target as SharedPreferences).getString(keysetName, null)
                ?: throw IOException("can't read keyset; the pref value $keysetName does not exist")
            return Hex.decode(string)
        } catch (e: ClassCastException) {
            e
        } catch (e: IllegalArgumentException) {
            e
        }
        throw IOException("can't read keyset; the pref value $keysetName is not a valid hex string", cause)
    }

    /**
     * String IDs 0 to 390 come from the standard table; higher IDs index the custom table in
     * target, starting at 391. Example: ID 395 returns target[4]. An ID past the table, or any ID
     * above 390 while target is null, yields a placeholder such as SID395 instead of throwing.
     */
    @Throws(IOException::class)
    fun readString(index: Int): String {
        if (index < 0) {
            throw IOException("Invalid negative index when reading a string")
        }
        if (index <= 390) {
            return StandardStrings.names[index]
        }
        val strings = target as Array<String>?
        if (strings != null) {
            val customIndex = index - 391
            if (customIndex < strings.size) {
                return strings[customIndex]
            }
        }
        return "SID$index"
    }

    /**
     * Reads a one-byte count, then for each supplement a one-byte code and a two-byte string ID.
     * The code is added to the encoding under the name that ID resolves to, so target must already
     * hold the custom string table.
     */
    @Throws(IOException::class)
    fun readSupplements(input: ByteReader, encoding: CffEncoding) {
        encoding.supplements = arrayOfNulls<EncodingSupplement>(input.readUnsignedByte())
        for (i in 0 until encoding.supplements.size) {
            val supplement = EncodingSupplement()
            supplement.code = input.readUnsignedByte()
            supplement.sid = input.readUnsignedShort()
            readString(supplement.sid)
            encoding.supplements[i] = supplement
            encoding.add(supplement.code, readString(supplement.sid))
        }
    }

    /**
     * Steps forward through break positions and skips any break preceded by whitespace, so only
     * word ends count. Example: in "ab  cd" the breaks are 2, 4 and 6. From 0 the result is 2;
     * from 2, break 4 follows a space and is skipped, giving 6. Returns -1 when the iterator runs
     * out.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var current = offset
        do {
            val wordIterator = payload as WordIterator
            wordIterator.checkOffsetIsValid(current)
            current = (wordIterator.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((target as CharSequence)[current - 1]))
        return current
    }

    /**
     * Skips breaks whose own character is whitespace. A break at the end of the text cannot start
     * a word, so it returns -1 there. In "ab  cd" from 0, break 2 sits on a space and 4 sits on
     * "c", giving 4.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val text = target as CharSequence
        var current = offset
        do {
            val wordIterator = payload as WordIterator
            wordIterator.checkOffsetIsValid(current)
            current = (wordIterator.breakIterator as BreakIterator).following(current)
            if (current == -1 || current == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[current]))
        return current
    }

    /**
     * Walks backward to the nearest break preceded by a non-whitespace character. Break 0 has no
     * character before it, so reaching it ends the search with -1, as does the iterator running
     * out.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var current = offset
        do {
            val wordIterator = payload as WordIterator
            wordIterator.checkOffsetIsValid(current)
            current = (wordIterator.breakIterator as BreakIterator).preceding(current)
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((target as CharSequence)[current - 1]))
        return current
    }

    /**
     * Walks backward to the nearest break whose own character is not whitespace. In "ab  cd" from
     * 6 this returns 4; from 4, break 2 is on a space and is skipped, so the result is 0.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var current = offset
        do {
            val wordIterator = payload as WordIterator
            wordIterator.checkOffsetIsValid(current)
            current = (wordIterator.breakIterator as BreakIterator).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((target as CharSequence)[current]))
        return current
    }

    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationDescriptor> {
        target as ExtensionProtocol
        val annotations = emptyList<AnnotationProto>()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationDescriptor> {
        target as ExtensionProtocol
        val annotations = emptyList<AnnotationProto>()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    /**
     * Reads the type-annotation extension from the proto and treats an absent extension as no
     * annotations. The result keeps proto order in a list presized to the count.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
        val annotations = (proto.getExtension((target as ExtensionProtocol).typeAnnotation) as List<AnnotationProto>?).orEmpty()
        return annotations.mapTo(ArrayList(annotations.size)) { deserializeAnnotation(it, nameResolver) }
    }

    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<AnnotationDescriptor> {
        val annotations = (proto.getExtension((target as ExtensionProtocol).typeParameterAnnotation) as List<AnnotationProto>?).orEmpty()
        return annotations.mapTo(ArrayList(annotations.size)) { deserializeAnnotation(it, nameResolver) }
    }

    /**
     * Class annotations are read from the class proto inside the container and resolved with the
     * container's name resolver.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<AnnotationDescriptor> {
        val annotations = (container.classProto.getExtension((target as ExtensionProtocol).classAnnotation) as List<AnnotationProto>?).orEmpty()
        return annotations.mapTo(ArrayList(annotations.size)) { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<AnnotationDescriptor> {
        val annotations = (proto.getExtension((target as ExtensionProtocol).enumEntryAnnotation) as List<AnnotationProto>?).orEmpty()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    /**
     * Accepts a FunctionProto with any kind, or a PropertyProto only with the property, getter or
     * setter kind. Every other message, or any other kind on a property, throws
     * IllegalStateException.
     */
    override fun loadExtensionReceiverParameterAnnotations(
        container: ProtoContainer,
        proto: ProtoMessage,
        kind: AnnotatedCallableKind
    ): List<AnnotationDescriptor> {
        target as ExtensionProtocol
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            when (kind) {
                AnnotatedCallableKind.PROPERTY,
                AnnotatedCallableKind.PROPERTY_GETTER,
                AnnotatedCallableKind.PROPERTY_SETTER -> Unit
                else -> throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: $kind"
                )
            }
        }
        val annotations = emptyList<AnnotationProto>()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        kind: AnnotatedCallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<AnnotationDescriptor> {
        // The extension is read from the parameter proto itself, so the owning callable's
        // annotations are not part of the result.
        val annotations = (proto.getExtension((target as ExtensionProtocol).parameterAnnotation) as List<AnnotationProto>?).orEmpty()
        return annotations.map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadCallableAnnotations(
        container: ProtoContainer,
        proto: ProtoMessage,
        kind: AnnotatedCallableKind
    ): List<AnnotationDescriptor> {
        // Picks the extension by message type, and for properties by callable kind. One property
        // proto therefore yields separate lists for the property, its getter and its setter. Other
        // kinds or message types throw IllegalStateException, and a missing extension yields an
        // empty list.
        val protocol = target as ExtensionProtocol
        val annotations = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation)
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation)
            is PropertyProto -> when (kind) {
                AnnotatedCallableKind.PROPERTY -> proto.getExtension(protocol.propertyAnnotation)
                AnnotatedCallableKind.PROPERTY_GETTER -> proto.getExtension(protocol.propertyGetterAnnotation)
                AnnotatedCallableKind.PROPERTY_SETTER -> proto.getExtension(protocol.propertySetterAnnotation)
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        } as List<AnnotationProto>?
        return annotations.orEmpty().map { deserializeAnnotation(it, container.nameResolver) }
    }

    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        return null
    }

    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        // Returns null when the property carries no compile-time value extension. Otherwise the
        // stored value is converted by the deserializer in payload against the expected type.
        val value = ProtoExtensions.getExtensionOrNull(proto, (target as ExtensionProtocol).compileTimeValue)
            as AnnotationArgumentValue? ?: return null
        return (payload as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver)
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        // Flag bit 4 on the rasterizer skips span creation but still returns true. The spannable
        // is made lazily on the first emoji: a Spannable input is wrapped as is, and anything else
        // is first copied into a SpannableString. Each emoji then gets an EmojiSpan over start to
        // end with span flags 33.
        if ((rasterizer.flags and 4) > 0) {
            return true
        }
        if (target == null) {
            target = EmojiSpannable(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        payload as P_2
        val span = EmojiSpan(rasterizer)
        (target as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    override fun getResult(): Any? {
        // Returns the spannable built by handleEmoji, or null while target is still null.
        return target as EmojiSpannable?
    }

    override fun onResponse(call: RealCall, response: Response) {
        // A call cancelled before its response arrives leaves the continuation unresumed.
        if (!call.canceled) {
            (payload as ContinuationImpl<Any?>).resumeWith(Result.success(response))
        }
    }

    override fun onFailure(call: RealCall, e: IOException) {
        // Does nothing when the continuation is already cancelled. A WrappedIOException is
        // replaced by its cause when it has one. A SocketTimeoutException becomes a
        // ConnectTimeoutException when its message mentions "connect" in any letter case, and
        // otherwise the exception Timeouts builds. Every other IOException is passed on unchanged.
        var cause: Throwable = e
        val continuation = payload as ContinuationImpl<Any?>
        if (ContinuationImpl.stateUpdater.get(continuation) is CancelledState) {
            return
        }
        val requestData = target as HttpRequestData
        if (e is WrappedIOException) {
            val wrapped = e.cause
            if (wrapped != null) {
                cause = wrapped
            }
        } else if (e is SocketTimeoutException) {
            val message = e.message
            cause = if (message != null && message.contains("connect", ignoreCase = true)) {
                // With a 5000 ms connect timeout the message reads "Connect timeout has expired
                // [url=..., connect_timeout=5000 ms]". The word unknown replaces the number when
                // the request has no TimeoutConfig.
                val builder = StringBuilder("Connect timeout has expired [url=").append(requestData.url)
                    .append(", connect_timeout=")
                val timeout = requestData.timeoutCapability() as TimeoutConfig?
                val connectTimeout: Any = timeout?.connectTimeoutMillis ?: "unknown"
                ConnectTimeoutException(builder.append(connectTimeout).append(" ms]").toString(), e)
            } else {
                Timeouts.socketTimeoutException(requestData, e)
            }
        }
        continuation.resumeWith(Result.failure(cause))
    }

    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<Serializer<Any?>?> {
        // Two-level cache: one entry per Java class, then one Result per list of type arguments
        // wrapped in KTypeWrapper. runCatching stores a factory exception as a failed Result, so
        // the same failure is returned later without calling the factory again.
        val cache = payload as ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>
        val entry = cache.getOrPut(key.java) { ParametrizedCacheEntry() }
        val wrappedTypes = types.map { KTypeWrapper(it) }
        return entry.serializers.getOrPut(wrappedTypes) {
            runCatching { (target as (KClass<Any>, List<KType>) -> Serializer<Any?>?)(key, types) }
        } as Result<Serializer<Any?>?>
    }

    override fun get(key: KClass<Any>): Serializer<Any?>? {
        // Double-checked read of a per-class soft reference: an unlocked read first, then a second
        // read under the reference's lock before calling the factory. Even a null serializer is
        // wrapped in a CacheEntry, so null is cached too. Once the garbage collector clears the
        // soft reference, the serializer is built again.
        val reference = (payload as ClassValueReferences).get(key.java) as MutableSoftReference
        val entry = reference.reference.get() ?: synchronized(reference) {
            reference.reference.get()
                ?: CacheEntry((target as (KClass<Any>) -> Serializer<Any?>?)(key)).also {
                    reference.reference = SoftReference(it)
                }
        }
        return (entry as CacheEntry).serializer
    }

    override fun onSeekFinished() {
        // Empties the packet buffer so no bytes from the previous search remain after the seek.
        val packetBuffer = payload as ParsableByteArray
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        packetBuffer.reset(empty.size, empty)
    }

    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult {
        // Peeks at most 20000 bytes from the current position without consuming input, and reads
        // the adjusted SCR timestamp of each pack found. If the first timestamp is already past
        // the target, the result is -1 with that time. A pack within 100000 below the target, or
        // an overshoot after earlier packs, gives 0 with a position. Otherwise the result is -2
        // with the last time, or NO_TIMESTAMP_IN_RANGE when no timestamp was read.
        val searchStartPosition = input.position
        val bytesToSearch = Math.min(20000L, input.length - searchStartPosition).toInt()
        val packetBuffer = payload as ParsableByteArray
        packetBuffer.reset(bytesToSearch)
        input.peekFully(packetBuffer.data, 0, bytesToSearch)
        var endOfLastPackPosition = -1
        var lastScrTimeUs = TIME_UNSET
        var startOfLastPackPosition = -1
        while (packetBuffer.bytesLeft() >= 4) {
            // look for a pack start code
            if (PsSeekHelper.peekIntAt(packetBuffer.position, packetBuffer.data) != 442) {
                packetBuffer.skipBytes(1)
                continue
            }
            // Moves past the 4-byte start code before the SCR is read.
            packetBuffer.skipBytes(4)
            val scrValue = ScrReader.readScrValue(packetBuffer)
            if (scrValue != TIME_UNSET) {
                val scrTimeUs = (target as TimestampAdjuster).adjustTimestamp(scrValue)
                // Example with target 5,000,000 and packs timed 4,800,000 then 4,950,000. The
                // first pack is neither past the target nor within 100000 of it, so it is
                // remembered. The second satisfies 4,950,000 + 100000 > 5,000,000, so its buffer
                // position is returned.
                if (scrTimeUs > targetTimestamp) {
                    if (lastScrTimeUs == TIME_UNSET) {
                        return TimestampSearchResult(-1, scrTimeUs, searchStartPosition)
                    }
                    // Overshot after at least one earlier pack, so the start of the last pack with
                    // an earlier timestamp is returned.
                    return TimestampSearchResult(0, TIME_UNSET, searchStartPosition + startOfLastPackPosition)
                }
                if (scrTimeUs + 100000L > targetTimestamp) {
                    val packStart = searchStartPosition + packetBuffer.position
                    return TimestampSearchResult(0, TIME_UNSET, packStart)
                }
                startOfLastPackPosition = packetBuffer.position
                lastScrTimeUs = scrTimeUs
            }
            // skip to the end of the current pack
            val limit = packetBuffer.limit
            run skipPack@{
                // Any header or packet that runs past the peeked data moves the position to the
                // limit. That also ends the outer loop, because fewer than 4 bytes then remain.
                if (packetBuffer.bytesLeft() < 10) {
                    packetBuffer.setPosition(limit)
                    return@skipPack
                }
                packetBuffer.skipBytes(9)
                // After 9 skipped bytes, the low 3 bits of the next byte give the number of
                // stuffing bytes to skip, 0 to 7.
                val stuffingLength = packetBuffer.readUnsignedByte() and 7
                if (packetBuffer.bytesLeft() < stuffingLength) {
                    packetBuffer.setPosition(limit)
                    return@skipPack
                }
                packetBuffer.skipBytes(stuffingLength)
                if (packetBuffer.bytesLeft() < 4) {
                    packetBuffer.setPosition(limit)
                    return@skipPack
                }
                // optional system header
                if (PsSeekHelper.peekIntAt(packetBuffer.position, packetBuffer.data) == 443) {
                    packetBuffer.skipBytes(4)
                    val headerLength = packetBuffer.readUnsignedShort()
                    if (packetBuffer.bytesLeft() < headerLength) {
                        packetBuffer.setPosition(limit)
                        return@skipPack
                    }
                    packetBuffer.skipBytes(headerLength)
                }
                // skip the PES packets of this pack
                while (packetBuffer.bytesLeft() >= 4) {
                    val startCode = PsSeekHelper.peekIntAt(packetBuffer.position, packetBuffer.data)
                    // Stops at the next pack start code, at 441, or at any value whose upper 24
                    // bits are not 1. Otherwise the 16-bit length after the 4-byte code is
                    // skipped, clamped to the limit.
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    packetBuffer.skipBytes(4)
                    if (packetBuffer.bytesLeft() < 2) {
                        packetBuffer.setPosition(limit)
                        break
                    }
                    val packetLength = packetBuffer.readUnsignedShort()
                    packetBuffer.setPosition(Math.min(packetBuffer.limit, packetBuffer.position + packetLength))
                }
            }
            // Records where this pack ended; the -2 result reports this position.
            endOfLastPackPosition = packetBuffer.position
        }
        // Reaching here means every timestamp found was at least 100000 below the target.
        if (lastScrTimeUs != TIME_UNSET) {
            return TimestampSearchResult(-2, lastScrTimeUs, searchStartPosition + endOfLastPackPosition)
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE
    }

    override fun accept(client: Any?, completionSource: Any?) {
        // Writes the location request, the pending intent and a callback bound to the completion
        // source into a parcel from the service, then sends it with transaction code 57. Parcel
        // data is positional, so the three writes must keep this order. The callback is how the
        // outcome reaches the TaskCompletionSource.
        val request = target as LocationRequest
        val pendingIntent = payload as PendingIntent
        val locationClient = client as LocationClient
        val taskSource = completionSource as TaskCompletionSource<*>
        val service = locationClient.getService() as LocationServiceProxy
        val callback = TaskResultCallback(taskSource, 0)
        val parcel = service.obtainData()
        ParcelWriter.writeParcelable(parcel, request)
        ParcelWriter.writeParcelable(parcel, pendingIntent)
        ParcelWriter.writeStrongInterface(parcel, callback)
        service.transact(parcel, 57)
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // Event times in payload must be sorted ascending for the binary search. An index past the
        // last event becomes -1.
        val eventTimesUs = payload as LongArray
        val index = MediaUtil.binarySearchCeil(eventTimesUs, timeUs, false)
        if (index < eventTimesUs.size) {
            return index
        }
        return -1
    }

    override fun getEventTime(index: Int): Long {
        val eventTimesUs = payload as LongArray
        // Rejects an index outside 0 until the event count before reading it.
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < eventTimesUs.size)
        return eventTimesUs[index]
    }

    override fun getCues(timeUs: Long): List<Cue> {
        // Target holds one cue per event time in payload, at the same index. The floor search
        // picks the latest event at or before timeUs. An index of -1 or Cue.EMPTY at that index
        // gives an empty list. Example: times [0, 1000, 2000] with cues [A, EMPTY, B]: 500 gives
        // [A], 1500 gives an empty list and 2500 gives [B].
        val index = MediaUtil.binarySearchFloor(payload as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (target as Array<Cue>)[index]
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    override fun getEventTimeCount(): Int {
        return (payload as LongArray).size
    }

    /**
     * This and the following overrides pass each call straight to the C_2 held in target and
     * return its result unchanged.
     */
    override fun C() {
        (target as C_2).C()
    }

    override fun F(screenFlash: ScreenFlash) {
        (target as C_2).F(screenFlash)
    }

    override fun b(config: A0) {
        (target as C_2).b(config)
    }

    override fun f(config: androidx.camera.core.impl.P_2) {
        (target as C_2).f(config)
    }

    override fun j(): Rect {
        return (target as C_2).j()
    }

    override fun l(flashMode: Int) {
        (target as C_2).l(flashMode)
    }

    override fun m(captureConfigs: ArrayList<*>, captureMode: Int, flashType: Int): ListenableFuture<*> {
        // Accepts exactly one capture config and throws otherwise. It calls target's r once, then
        // runs that future through three async steps in order on a direct executor. The steps are
        // a FutureStep with tag 2, a CaptureStep of kind 8 given this adapter and the configs,
        // then a FutureStep with tag 3. The single resulting future is wrapped in a ListFuture.
        Preconditions.checkArgument(captureConfigs.size == 1, "Only support one capture config.")
        val future = (target as C_2).r(captureMode, flashType)
        val chain = FutureChain.from(future)
        val firstStep = FutureStep(future, 2)
        val executor = CameraExecutors.directExecutor()
        val results = Collections.singletonList(
            Futures.transformAsync(
                Futures.transformAsync(
                    Futures.transformAsync(chain, firstStep, executor),
                    CaptureStep(8, this, captureConfigs),
                    CameraExecutors.directExecutor()
                ),
                FutureStep(future, 3),
                CameraExecutors.directExecutor()
            )
        )
        return ListFuture(ArrayList(results), true, CameraExecutors.directExecutor())
    }

    override fun r(captureMode: Int, flashType: Int): ListenableFuture<*> {
        return (target as C_2).r(captureMode, flashType)
    }

    override fun s(): androidx.camera.core.impl.P_2 {
        return (target as C_2).s()
    }

    override fun onFailure(t: Throwable) {
        // Kind 4 accepts only a RequestCancelledException and then reports result code 1 for the
        // surface. Kind 8 does nothing if the owner's capture state is aborted. Otherwise it takes
        // the request id from the first entry of the owner's target list and wraps a
        // non-CaptureException. It must run on the main thread before handing the error to the
        // node and marking the tracker complete. Kind 26 fails the Completer, and any other kind
        // throws with t as cause.
        when (kind) {
            4 -> {
                Preconditions.checkState(
                    t is RequestCancelledException,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t"
                )
                val consumer = target as ValueConsumer
                val surface = payload as Surface
                consumer.accept(SurfaceResult(1, surface))
            }
            8 -> {
                val processingRequest = payload as ProcessingRequest
                val owner = target as TaggedAdapter
                if (!(owner.payload as CaptureState).aborted) {
                    val requestId = ((owner.target as ArrayList<*>)[0] as M_2).a()
                    val exception = if (t is CaptureException) {
                        t
                    } else {
                        CaptureException("Failed to submit capture request", t)
                    }
                    val callback = processingRequest.callback
                    val error = CaptureError(requestId, exception)
                    Threads.checkMainThread()
                    (callback.node as CaptureNode).errorConsumer.accept(error)
                    processingRequest.tracker.markComplete()
                }
            }
            26 -> (target as Completer).setException(t)
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
        }
    }

    override fun onSuccess(result: Any?) {
        // Kind 4 reports result code 0 for the surface, and kind 8 only marks the tracker
        // complete. Kind 26 completes the Completer with the SurfaceOutput in payload, regardless
        // of result. Other kinds expect a SurfaceResult: code 3 fails the check; otherwise the
        // SurfaceTexture in target is released and the owning implementation's detached texture is
        // cleared.
        when (kind) {
            4 -> {
                val consumer = target as ValueConsumer
                val surface = payload as Surface
                consumer.accept(SurfaceResult(0, surface))
            }
            8 -> (payload as ProcessingRequest).tracker.markComplete()
            26 -> (target as Completer).set(payload as SurfaceOutput)
            else -> {
                Preconditions.checkState(
                    (result as SurfaceResult).resultCode != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice."
                )
                CameraLogger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (target as SurfaceTexture).release()
                val implementation = (payload as TextureListener).owner as TextureViewImplementation
                if (implementation.detachedTexture != null) {
                    implementation.detachedTexture = null
                }
            }
        }
    }

    override fun then(value: Any?): Task<Any?> {
        // A null settings value logs a warning and completes with null without sending anything.
        // Otherwise reports are prepared first, then the sender runs on the executor in target,
        // and only after that is the core's completion set to null.
        val reportingTask = payload as ReportingTask
        if (value == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return TaskResults.forResult(null)
        }
        val controller = reportingTask.controller as AnnotationDeserializer
        val core = controller.core as CrashlyticsCore
        CrashlyticsCore.prepareReports(controller.core as CrashlyticsCore)
        core.reportSender.sendReports(target as Executor)
        core.completion.trySetResult(null)
        return TaskResults.forResult(null)
    }

    override fun toString(): String {
        // Kind 0 yields the simple class name with payload in brackets, for example
        // TaggedAdapter[abc] for payload "abc"; payload must then be a String. Kind 29 lists the
        // nine strengthVector values of target when it is a SolverVariable, followed by the
        // variable itself. Other kinds use the default toString.
        return when (kind) {
            0 -> StringBuilder().append(TaggedAdapter::class.java.simpleName).append("[")
                .append(payload as String).append("]").toString()
            29 -> {
                val variable = target as SolverVariable?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = s + (target as SolverVariable).strengthVector[i] + " "
                    }
                }
                s + "] " + (target as SolverVariable?)
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Sentinel for a missing timestamp, compared only by equality.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Reads the operands of a DICT entry up to and including its operator.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseTopDict(dict: ByteReader): DictEntry {
            // Operands accumulate until the first byte in 0 to 21, which names the operator and
            // ends the entry. An operator key missing from CffOperator.keyMap leaves operator
            // null. Bytes 28, 29 and 32 to 254 start integer operands decoded by readDictOperand,
            // and 30 starts a real number. Bytes 22 to 27, 31 and 255 throw IOException.
            val dictionary = DictEntry()
            dictionary.operands = ArrayList()
            dictionary.operator = null

            while (true) {
                val b0 = dict.readUnsignedByte()
                // operator
                if (b0 in 0..21)
                {
                    // 12 is the leading byte of a two-byte operator
                    val key = if (b0 == 12) {
                        OperatorKey(b0, dict.readUnsignedByte())
                    } else {
                        OperatorKey(b0)
                    }
                    dictionary.operator = CffOperator.keyMap[key] as CffOperator?
                    break
                }
                // operand
                when (b0) {
                    30 -> {
                        /*
                         *  A real number operand is a sequence of bytes, each made of two 4-bit nibbles:
                         *  nibble 0..9  Value
                         *  a            decimal point (“.”)
                         *  b            E
                         *  c            E-
                         *  d            reserved
                         *  e            minus (“-”)
                         *  f            end of number (EON)
                         */
                        val operand = dictionary.operands
                        val str = StringBuilder()
                        var endOfNumber = false
                        var exponentMissing = false
                        var eEncountered = false
                        while (!endOfNumber) {
                            val by = dict.readUnsignedByte()
                            // Each byte yields two nibbles, high first, so the bytes 0x1A then
                            // 0x5F read as 1, point, 5, end and parse to 1.5.
                            for (nibble in intArrayOf(by / 16, by % 16)) {
                                when (nibble) {
                                    in 0..9 -> {
                                        str.append(nibble)
                                        exponentMissing = false
                                    }
                                    0x0a -> str.append(".")
                                    0x0b -> {
                                        // A second E or E- is logged and skipped, so the digits
                                        // after it join the first exponent. For example, the
                                        // nibbles 1, E, 2, E-, 3 give 1E23.
                                        if (eEncountered) {
                                            Log.w("PdfBox-Android", "duplicate 'E' ignored after $str")
                                            continue
                                        }
                                        str.append("E")
                                        exponentMissing = true
                                        eEncountered = true
                                    }
                                    0x0c -> {
                                        if (eEncountered) {
                                            Log.w("PdfBox-Android", "duplicate 'E-' ignored after $str")
                                            continue
                                        }
                                        str.append("E-")
                                        exponentMissing = true
                                        eEncountered = true
                                    }
                                    0x0d -> {
                                        // reserved
                                    }
                                    0x0e -> str.append("-")
                                    // EON; the other nibble of the byte is still read
                                    0x0f -> {
                                        endOfNumber = true
                                    }
                                    else -> throw IllegalArgumentException("illegal nibble $nibble")
                                }
                            }
                        }
                        if (exponentMissing) {
                            // an incomplete exponent gets a zero exponent
                            str.append("0")
                        }
                        // parse real value
                        val doubleValue = if (str.isEmpty()) {
                            0.0
                        } else {
                            try {
                                str.toString().toDouble()
                            } catch (ex: NumberFormatException) {
                                throw IOException(ex)
                            }
                        }
                        operand.add(doubleValue)
                    }
                    28 -> dictionary.operands.add(readDictOperand(dict, b0))
                    29 -> dictionary.operands.add(readDictOperand(dict, b0))
                    else -> {
                        if (b0 < 32 || b0 > 254) {
                            throw IOException("invalid DICT data b0 byte: $b0")
                        }
                        dictionary.operands.add(readDictOperand(dict, b0))
                    }
                }
            }
            return dictionary
        }


        /**
         * Returns the data of each element of an INDEX, or null if the index is empty.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readCharStringData(dataInput: ByteReader): Array<ByteArray>? {
            // Element i spans offsets[i] to offsets[i+1], and elements are read back to back, so
            // the reader must sit right after the offset array. Only differences matter, so the
            // base the offsets count from cancels out. Example: offsets [1, 4, 4, 9] give three
            // elements of 3, 0 and 5 bytes.
            val offsets = readOffsets(dataInput) ?: return null
            val count = offsets.size - 1
            val data: Array<ByteArray?> = arrayOfNulls(count)
            for (i in 0 until count) {
                val length = offsets[i + 1] - offsets[i]
                data[i] = dataInput.readBytes(length)
            }
            return data as Array<ByteArray>
        }

        /**
     * Returns decoded String objects from this index, or null if the index is empty.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readStringIndex(dataInput: ByteReader): Array<String>? {
        // Uses the same layout as readCharStringData. A negative length throws IOException naming
        // both offsets, and each element is decoded with FontCharsets.STANDARD.
        val offsets = readOffsets(dataInput) ?: return null

        val count = offsets.size - 1
        val data: Array<String?> = arrayOfNulls(count)
        for (i in 0 until count) {
            val length = offsets[i + 1] - offsets[i]
            if (length < 0) {
                throw IOException(
                    "Negative index data length + " + length + " at " + i + ": "
                            + "offsets[" + (i + 1) + "]=" + offsets[i + 1] + ", "
                            + "offsets[" + i + "]=" + offsets[i]
                )
            }
            val bytes: ByteArray = dataInput.readBytes(length)
            data[i] = String(bytes, FontCharsets.STANDARD)
        }
        return data as Array<String>
    }

    /**
     * Returns offset array of an INDEX, or null if the index is empty.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readOffsets(dataInput: ByteReader): IntArray? {
        // Reads count + 1 offsets, each offSize bytes with the most significant byte first. With
        // offSize 2, the bytes 0x01 0x02 give 258. An offset larger than the reader's data size
        // throws IOException. A count of 0 reads nothing further and returns null, so callers
        // treat an empty index as absent.
        val count = dataInput.readUnsignedShort()
        // empty index
        if (count == 0) return null
        val offSize = dataInput.readOffSize()

        // read offset data
        val offsets = IntArray(count + 1)
        for (i in 0..count) {
            var offset = 0
            // add offset bytes together to a single value
            for (b in 0 until offSize) {
                offset = offset shl 8 or dataInput.readUnsignedByte()
            }
            if (offset > dataInput.data.size)
                throw IOException("illegal offset value " + offset + " in CFF font")
            offsets[i] = offset
        }
        return offsets
    }

        /**
         * For b0 28, the next two bytes are a signed 16-bit value, so 0xFFFF gives -1. For 29,
         * four bytes are read with the most significant first. Bytes 32 to 246 encode b0 - 139,
         * that is -107 to 107. For 247 to 250 and 251 to 254, one extra byte extends the range.
         * Example: 247 then 0 gives 108, 250 then 255 gives 1131, and 251 then 0 gives -108. Any
         * other b0 throws IllegalArgumentException.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun readDictOperand(dict: ByteReader, b0: Int): Int {
        return when (b0) {
            28 -> dict.readUnsignedShort().toShort().toInt()
            29 -> {
                val b1 = dict.read().toInt()
                val b2 = dict.read().toInt()
                val b3 = dict.read().toInt()
                val b4 = dict.read().toInt()
                if (b1 or b2 or b3 or b4 < 0) throw EOFException()
                return b4 or (b1 shl 24) or (b2 shl 16) or (b3 shl 8)
            }
            in 32..246 -> b0 - 139
            in 247..250 -> {
                val b1 = dict.readUnsignedByte()
                (b0 - 247) * 256 + b1 + 108
            }
            in 251..254 -> {
                val b1 = dict.readUnsignedByte()
                -(b0 - 251) * 256 - b1 - 108
            }
            else -> throw IllegalArgumentException()
        }
    }


    /**
     * Collects the Private DICT values, with defaults for those that are absent.
     */
        @JvmStatic
        fun createPrivateDictDefaults(privateDict: DictData): LinkedHashMap<String, Any?> {
        // Every one of the 17 keys is always present, in this fixed insertion order. Each number
        // argument is the default used when the key is absent, and StdHW and StdVW default to
        // null. Delta and boolean entries come straight from getDelta and getBoolean.
        val values = LinkedHashMap<String, Any?>(17)
        values["BlueValues"] = privateDict.getDelta("BlueValues")
        values["OtherBlues"] = privateDict.getDelta("OtherBlues")
        values["FamilyBlues"] = privateDict.getDelta("FamilyBlues")
        values["FamilyOtherBlues"] = privateDict.getDelta("FamilyOtherBlues")
        values["BlueScale"] = privateDict.getNumber(0.039625, "BlueScale")
        values["BlueShift"] = privateDict.getNumber(7, "BlueShift")
        values["BlueFuzz"] = privateDict.getNumber(1, "BlueFuzz")
        values["StdHW"] = privateDict.getNumber(null, "StdHW")
        values["StdVW"] = privateDict.getNumber(null, "StdVW")
        values["StemSnapH"] = privateDict.getDelta("StemSnapH")
        values["StemSnapV"] = privateDict.getDelta("StemSnapV")
        values["ForceBold"] = privateDict.getBoolean("ForceBold")
        values["LanguageGroup"] = privateDict.getNumber(0, "LanguageGroup")
        values["ExpansionFactor"] = privateDict.getNumber(0.06, "ExpansionFactor")
        values["initialRandomSeed"] = privateDict.getNumber(0, "initialRandomSeed")
        values["defaultWidthX"] = privateDict.getNumber(0, "defaultWidthX")
        values["nominalWidthX"] = privateDict.getNumber(0, "nominalWidthX")
        return values
    }
    }
}
