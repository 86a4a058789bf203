/*
 * Holds standalone static helpers and one abstract location client. Most helpers take their inputs
 * as arguments and keep no state between calls. The Koin pair is the exception: both start and
 * stop share KoinHolder under its lock, so start must come before stop. Some helpers hand work to
 * a sibling in the same object. rememberImageLoader gets its controllers from createImageLoader,
 * substituteTypeArguments sends each argument through captureTypeArgument, and binarySearchIndex
 * passes its search to binarySearchWithOrdering. The rest turn raw input into library objects:
 * decimal text, a font buffer, a close frame, JSON, channel options and reflection descriptors.
 */
package app.util2

// Moved out of CommonHelpers: copies of libraries' internals that no job uses and that can't
// compile against the real libraries (see left-out.txt).

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import location.DesiredAccuracy
import location.Geofence
import location.GeofenceRequest
import location.LocationCallback
import location.LocationSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import beacon.Beacon
import location.BeaconType
import com.google.common.base.Function
import com.google.common.base.Preconditions
import com.google.common.collect.Lists
import com.google.common.collect.Ordering
import com.google.common.collect.SortedLists
import com.google.common.util.concurrent.KindedValue
import di.KoinHolder
import emoji.FontMetadataTable
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.readShort
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.writeFully
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.realm.kotlin.internal.interop.LongPointerWrapper
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.RandomAccess
import java.util.regex.Pattern
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import numbers.WideDecimal
import org.json.JSONObject
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException
import platform.AndroidContext
import platform.PreferencesSettings
import realmcore.RealmReference
import realmobjects.RealmObjectAccessor
import textformat.ElementTransform
import typecapture.CapturingSubstitution

object CommonHelpersLibraryCopies {

        /**
         * parseDecimalString reads this many decimal digits per step. A nine-digit chunk is at
         * most 999,999,999, so it fits a UInt and pairs with the 10^9 multiplier.
         */
        private const val WIDE_DECIMAL_BITS = 9

        /**
         * These are byte widths used by readFontMetadata to step over header and directory fields.
         * The four-byte tags are compared as big-endian ints, and both emoji tags are accepted
         * when the metadata map is scanned.
         */
        private const val TABLE_ENTRY_TAG_FIELD_WIDTH = 4
        private const val TABLE_ENTRY_FIELD_WIDTH = 4
        private const val TABLE_ENTRY_VALUE_SKIP_LENGTH = 6
        /**
         * A header announcing more tables than this is rejected as unreadable before the directory
         * is scanned.
         */
        private const val MAX_TABLE_COUNT = 100
        private const val META_TABLE_NAME = 1835365473
        private const val EMOJI_METADATA_TAG = 1164798569
        private const val EMOJI_METADATA_TAG_LOWERCASE = 1701669481

        /**
         * Builds a 128-bit WideDecimal by reading the text from the left in digit chunks, setting
         * result = result * 10^9 + chunk at each step. Example: "1234567890" is read as "1" then
         * "234567890". The first step gives 0 * 10^9 + 1 = 1, and the second gives 1 * 10^9 +
         * 234567890 = 1234567890. A chunk that is not digits fails in toUInt with
         * NumberFormatException.
         */
        @JvmStatic
        @Throws(NumberFormatException::class)
        fun parseDecimalString(text: String): WideDecimal {
            // Empty text throws IllegalArgumentException, so callers must pass at least one
            // character.
            require(text.isNotEmpty())
            var remaining = text
            var result = WideDecimal.ZERO
            // Leading zeros are stripped so the chunk split is based on significant digits only;
            // "007" becomes "7", and "0" or "000" return zero at once.
            if (text[0] == '0') {
                if (text.length == 1) {
                    return result
                }
                remaining = Pattern.compile("^0+").matcher(text).replaceFirst("")
                if (remaining.isEmpty()) {
                    return result
                }
            }
            while (remaining.isNotEmpty()) {
                // The first chunk takes the leftover length so every later chunk is exactly nine
                // digits. Example: 20 digits gives remainder 2, so a two-digit chunk is followed
                // by two nine-digit chunks.
                val remainder = remaining.length % WIDE_DECIMAL_BITS
                val start = if (remainder == 0) {
                    WIDE_DECIMAL_BITS
                } else {
                    remainder
                }
                val nextPart = remaining.substring(0, start)
                val partValue = nextPart.toUInt()

                // 128-bit multiplication of the current value by 10^9, then addition of the next part.
                val multiplier = 1000000000L and 0xffffffffL
                val low = result.low
                val high = result.high
                // Each 32-bit word times 10^9 stays below 2^62, so a partial product plus the
                // carried upper half of the previous one still fits in a signed Long.
                val lowProduct = (low and 0xffffffffL) * multiplier
                val middleProduct = (low ushr 32) * multiplier + (lowProduct ushr 32)
                val highProduct = (high and 0xffffffffL) * multiplier + (middleProduct ushr 32)
                // The two low 32-bit words of the product are rejoined here into its low 64 bits.
                val productLow = (middleProduct shl 32) + (lowProduct and 0xffffffffL)
                val topProduct = (high ushr 32) * multiplier + (highProduct ushr 32)
                // Bits above the top 32-bit word mean the product does not fit in 128 bits.
                require(topProduct ushr 32 == 0L)
                var productHigh = (topProduct shl 32) + (highProduct and 0xffffffffL)
                // The chunk is added as an unsigned value. If the sum wraps, it compares below
                // productLow and a carry goes into the high half. Example: a productLow of all
                // ones plus 1 wraps to 0, so productHigh grows by 1.
                val sumLow = partValue.toLong() + productLow
                if (java.lang.Long.compareUnsigned(sumLow, productLow) < 0) {
                    productHigh += 1L
                }
                val next = WideDecimal(productHigh, sumLow)
                // Rejects a step whose result went below the previous value, which would mean the
                // 128-bit sum wrapped.
                require(next >= result)
                remaining = remaining.substring(start)
                result = next
            }
            return result
        }

        /**
         * Works on a duplicate buffer, so the caller's position and byte order stay untouched. It
         * reads the table count, scans the table directory for the metadata tag, and then scans
         * that table's map for either emoji tag. The result is a FontMetadataTable pointed at the
         * root of the embedded little-endian data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(buffer: MappedByteBuffer): FontMetadataTable {
            val roBuffer = buffer.duplicate()
            roBuffer.order(ByteOrder.BIG_ENDIAN)

            roBuffer.position(roBuffer.position() + TABLE_ENTRY_TAG_FIELD_WIDTH)
            // The count is an unsigned 16-bit field; masking with 0xFFFF keeps values above 32767
            // positive before the limit check.
            val tableCount: Int = roBuffer.getShort().toInt() and 0xFFFF

            if (tableCount > MAX_TABLE_COUNT) {
                throw IOException("Cannot read metadata.")
            }
            // Skipping the rest of the 12-byte header leaves the buffer at the first directory
            // entry.
            roBuffer.position(roBuffer.position() + TABLE_ENTRY_VALUE_SKIP_LENGTH)
            var metaOffset = -1L
            // Each entry is 16 bytes: the tag, a skipped field, the unsigned table offset and
            // another skipped field. The loop stops at the first matching tag.
            for (i in 0 until tableCount) {
                val tag: Int = roBuffer.getInt()
                roBuffer.position(roBuffer.position() + TABLE_ENTRY_FIELD_WIDTH)
                val offset: Long = roBuffer.getInt().toLong() and 0xFFFFFFFFL
                roBuffer.position(roBuffer.position() + TABLE_ENTRY_FIELD_WIDTH)
                if (META_TABLE_NAME == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Adding metaOffset minus the current position moves the buffer to the absolute
                // offset metaOffset, the start of the metadata table.
                val skip = metaOffset - roBuffer.position()
                roBuffer.position(roBuffer.position() + skip.toInt())

                roBuffer.position(roBuffer.position() + 12)
                val mapCount: Long = roBuffer.getInt().toLong() and 0xFFFFFFFFL
                // Each map entry is 12 bytes: the tag, a data offset relative to the metadata
                // table, and a length that is read only to move past it.
                for (i in 0 until mapCount) {
                    val tag: Int = roBuffer.getInt()
                    val dataOffset: Long = roBuffer.getInt().toLong() and 0xFFFFFFFFL
                    // dataLength
                    roBuffer.getInt()
                    if (EMOJI_METADATA_TAG == tag || EMOJI_METADATA_TAG_LOWERCASE == tag) {
                        // Adding metaOffset turns the table-relative data offset into an absolute
                        // position.
                        roBuffer.position((dataOffset + metaOffset).toInt())
                        val newTable = FontMetadataTable()
                        // From here the data is read little-endian. The int at the start gives the
                        // root table's distance, and the int at the root gives how far back its
                        // vtable starts. Example: at position 1000 with rootOffset 12, the table
                        // sits at 1012. If the int there is 8, the vtable starts at 1004.
                        roBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = roBuffer.getInt(roBuffer.position())
                        val tablePosition = roBuffer.position() + rootOffset
                        newTable.bb = roBuffer
                        newTable.bbPos = tablePosition
                        newTable.vtableStart = tablePosition - roBuffer.getInt(tablePosition)
                        newTable.vtableSize = roBuffer.getShort(newTable.vtableStart).toInt()
                        return newTable
                    }
                }
            }
            // Reached when no directory entry matched, or when the metadata map had neither emoji
            // tag.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Reads the first two payload bytes as the close code and the rest as the message text. A
         * payload under two bytes, such as a bare close frame, yields null instead of a reason.
         */
        @JvmStatic
        fun toCloseReason(frame: Frame): CloseReason? {
            val data = frame.data
            if (data.size < 2) {
                return null
            }
            val packet = buildPacket { writeFully(data) }
            val code = packet.readShort()
            val message = packet.readText()
            return CloseReason(code = code, message = message)
        }

        /**
         * Passes every argument straight to the accessor constructor in the same order; objectRef
         * may be null.
         */
        @JvmStatic
        fun createRealmAccessor(
            mediator: KindedValue,
            realm: RealmReference,
            objectRef: LongPointerWrapper?,
            updatePolicy: Boolean,
            cache: Boolean,
        ): RealmObjectAccessor =
            RealmObjectAccessor(mediator, realm, objectRef, updatePolicy, cache)

        /**
         * Keeps one NavHostController across recomposition and saved-state restore.
         * rememberSaveable is keyed on the navigators, so a different set of navigators produces a
         * new controller. On restore, a fresh controller from createImageLoader receives the saved
         * Bundle.
         */
        @Composable
        @JvmStatic
        fun rememberImageLoader(
            vararg navigators: Navigator<*>,
        ): NavHostController {
            val context = LocalContext.current
            val controller = rememberSaveable(
                *navigators,
                saver = Saver<NavHostController, android.os.Bundle>(
                    save = { it.saveState() },
                    restore = { createImageLoader(context).apply { restoreState(it) } },
                ),
            ) {
                createImageLoader(context)
            }
            // Extra navigators are registered on every composition, whether the controller was
            // just created or restored.
            for (navigator in navigators) {
                controller.navigatorProvider.addNavigator(navigator)
            }
            return controller
        }

        /**
         * Starts the global [KoinApplication], failing if one has already been started.
         *
         * @see stopKoinApplication
         */
        @JvmStatic
        fun startKoinApplication(appDeclaration: (KoinApplication) -> Unit) {
            // The check and the assignment share KoinHolder.lock with stopKoinApplication, so two
            // concurrent starts cannot both install an application.
            synchronized(KoinHolder.lock) {
                val koinApplication = KoinApplication()
                if (KoinHolder.app != null) {
                    throw KoinAppAlreadyStartedException("A Koin Application has already been started")
                }
                // The application is published before appDeclaration runs. Eager instances are
                // created only after appDeclaration returns.
                KoinHolder.app = koinApplication.koin
                appDeclaration(koinApplication)
                koinApplication.createEagerInstances()
            }
        }

        /**
         * Stops the global Koin application.
         *
         * @see startKoinApplication
         */
        @JvmStatic
        fun stopKoinApplication() {
            // Closing and clearing under the lock lets a later start succeed; with no application
            // running this does nothing.
            synchronized(KoinHolder.lock) {
                KoinHolder.app?.close()
                KoinHolder.app = null
            }
        }

        /**
         * Replaces the arguments of an indexed substitution with captured type projections where needed;
         * any other substitution is wrapped instead.
         */
        @JvmStatic
        fun substituteTypeArguments(substitution: TypeSubstitution): TypeSubstitution {
            // zip pairs argument i with parameter i, so the new argument array is as long as the
            // shorter of the two lists.
            if (substitution is IndexedParametersSubstitution) {
                val parameters = substitution.parameters
                val captureTypeArguments = substitution.arguments.zip(parameters)
                    .map { captureTypeArgument(it.first, it.second) }
                    .toTypedArray()
                return IndexedParametersSubstitution(parameters, captureTypeArguments, true)
            }
            return CapturingSubstitution(substitution, 0)
        }

        /**
         * Creates a channel for [capacity] and [onBufferOverflow]; bits 1 and 2 of [mask] select the
         * defaults (rendezvous capacity, suspending overflow).
         */
        @JvmStatic
        fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): BufferedChannel<Any?> {
            // Example: mask 3 forces RENDEZVOUS with SUSPEND, so the result is
            // BufferedChannel(RENDEZVOUS) whatever capacity and onBufferOverflow were passed.
            val actualCapacity = if ((mask and 1) != 0) Channel.RENDEZVOUS else capacity
            val overflow = if ((mask and 2) != 0) BufferOverflow.SUSPEND else onBufferOverflow
            // With a non-SUSPEND overflow, BUFFERED and RENDEZVOUS both become a one-slot
            // ConflatedBufferedChannel, while other sizes keep their capacity. On those paths a
            // null overflow throws at overflow!!.
            return when (actualCapacity) {
                Channel.BUFFERED ->
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                    else
                        ConflatedBufferedChannel(1, overflow!!)
                // CONFLATED accepts only SUSPEND and turns it into a one-slot channel that drops
                // the oldest element.
                Channel.CONFLATED -> {
                    require(overflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }
                Channel.RENDEZVOUS ->
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferedChannel(Channel.RENDEZVOUS)
                    else
                        ConflatedBufferedChannel(1, overflow!!)
                // UNLIMITED ignores the overflow argument entirely.
                Channel.UNLIMITED ->
                    BufferedChannel(Channel.UNLIMITED)
                else ->
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferedChannel(actualCapacity)
                    else
                        ConflatedBufferedChannel(actualCapacity, overflow!!)
            }
        }

        /**
         * Registers the graph, composable and dialog navigators on a new controller.
         * rememberImageLoader calls this for both first creation and restore, so a restored
         * controller already has them when restoreState runs.
         */
        @JvmStatic
        fun createImageLoader(context: Context): NavHostController {
            val controller = NavHostController(context)
            val navigatorProvider = controller.navigatorProvider
            // The graph navigator is built with the same provider that the other two navigators
            // are added to.
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            controller.navigatorProvider.addNavigator(ComposeNavigator())
            controller.navigatorProvider.addNavigator(DialogNavigator())
            return controller
        }

        /**
         * Null keys are rejected first. The search then uses K's natural order, so the list must
         * be sorted ascending by keySelector for the index to mean anything.
         */
        @JvmStatic
        fun <E, K : Comparable<*>> binarySearchIndex(
            list: List<E>,
            keySelector: Function<in E, K>,
            key: K,
            presentBehavior: SortedLists.KeyPresentBehavior,
            absentBehavior: SortedLists.KeyAbsentBehavior,
        ): Int {
            Preconditions.checkNotNull(key)
            return binarySearchWithOrdering(
                list,
                keySelector,
                key,
                Ordering.natural<K>(),
                presentBehavior,
                absentBehavior,
            )
        }

        @JvmStatic
        fun <E, K> binarySearchWithOrdering(
            list: List<E>,
            keySelector: Function<in E, K>,
            key: K,
            ordering: Ordering<in K>,
            presentBehavior: SortedLists.KeyPresentBehavior,
            absentBehavior: SortedLists.KeyAbsentBehavior,
        ): Int {
            // Lists.transform gives a lazy view, so keySelector runs only on elements the search
            // compares. A view without RandomAccess is copied to an ArrayList so keys[mid] does
            // not walk the list.
            var keys: List<K> = Lists.transform(list, keySelector)
            Preconditions.checkNotNull(ordering)
            Preconditions.checkNotNull(keys)
            Preconditions.checkNotNull(presentBehavior)
            Preconditions.checkNotNull(absentBehavior)

            if (keys !is RandomAccess) {
                keys = Lists.newArrayList(keys)
            }
            var lo = 0
            var hi = keys.size - 1
            // Example: keys [5, 7, 7, 7, 9] and key 7 match at mid 2 with lo 0 and hi 4.
            // presentBehavior then gets the whole list with offset 2, and adding lo maps its
            // answer back to a list index.
            while (lo <= hi) {
                // Shifting the sum right as unsigned keeps the midpoint correct even if lo + hi
                // goes past Int.MAX_VALUE.
                val mid = (lo + hi) ushr 1
                val cmp = ordering.compare(key, keys[mid])
                if (cmp < 0) {
                    hi = mid - 1
                } else if (cmp > 0) {
                    lo = mid + 1
                } else {
                    // Equal keys may repeat, so the present behavior picks the index within [lo, hi].
                    return presentBehavior.resultIndex(
                        ordering,
                        key,
                        keys.subList(lo, hi + 1),
                        mid - lo,
                    ) + lo
                }
            }
            // When no key matches, lo is the insertion point. Example: keys [10, 20, 30] with key
            // 25 end at lo = 2, which absentBehavior turns into the result.
            return absentBehavior.resultIndex(lo)
        }

        /**
         * Builds an abstract, public invoke descriptor with the function class's this-receiver as
         * dispatch receiver. The leading IN_VARIANCE type parameters become value parameters, and
         * the last type parameter gives the return type.
         */
        @JvmStatic
        fun createFunctionDescriptor(
            functionClass: FunctionClassDescriptor,
            isSuspend: Boolean,
        ): FunctionInvokeDescriptor {
            val typeParameters = functionClass.declaredParameters
            val descriptor = FunctionInvokeDescriptor(
                functionClass,
                null,
                CallableMemberDescriptor.Kind.DECLARATION,
                isSuspend,
            )
            val receiverParameter = functionClass.thisAsReceiverParameter
            val classTypeParameters = ArrayList<TypeParameterDescriptor>()
            // Collection stops at the first parameter that is not IN_VARIANCE. Example: parameters
            // (P1 in, P2 in, R out) give two value parameters, and R becomes the return type.
            for (typeParameter in typeParameters) {
                if (typeParameter.variance != Variance.IN_VARIANCE) {
                    break
                }
                classTypeParameters.add(typeParameter)
            }
            val typeParametersCopies = classTypeParameters.withIndex().map { indexedTypeParameter ->
                val index = indexedTypeParameter.index
                val original = indexedTypeParameter.value

                // "T" and "E" get descriptive parameter names; other names are lowercased.
                val typeName = original.name.asString()
                val name = Name.identifier(
                    when (typeName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeName.lowercase(Locale.ROOT)
                    }
                )
                ValueParameterDescriptorImpl(
                    descriptor,
                    null,
                    index,
                    Annotations.EMPTY,
                    name,
                    original.defaultType,
                    false,
                    false,
                    false,
                    null,
                    SourceElement.NO_SOURCE,
                )
            }
            // last() throws on an empty list, so the function class must declare at least one type
            // parameter.
            val returnType = typeParameters.last().defaultType
            descriptor.initialize(
                null,
                receiverParameter,
                emptyList(),
                emptyList(),
                typeParametersCopies,
                returnType,
                Modality.ABSTRACT,
                DescriptorVisibilities.PUBLIC,
            )
            descriptor.setHasSynthesizedParameterNames(true)
            return descriptor
        }

        /**
         * Invariant projections and a missing parameter come back unchanged. When the projection's
         * kind matches the parameter's declared variance, the projection is replaced by a plain
         * projection of its type. Any other case is wrapped in a CapturedType.
         */
        @JvmStatic
        fun captureTypeArgument(
            typeProjection: TypeProjection,
            typeParameter: TypeParameterDescriptor?,
        ): TypeProjection {
            if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
                return typeProjection
            }
            if (typeParameter.variance == typeProjection.projectionKind) {
                // A star projection's type is wrapped lazily, so it is computed only when first
                // read; NO_LOCKS means that computation is not synchronized.
                if (typeProjection.isStarProjection) {
                    val lazyType = LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type }
                    return TypeProjectionImpl(lazyType)
                }
                return TypeProjectionImpl(typeProjection.type)
            }
            val capturedType = CapturedType(
                typeProjection,
                CapturedTypeConstructorImpl(typeProjection),
                false,
                TypeAttributes.Empty,
            )
            return TypeProjectionImpl(capturedType)
        }

        /**
         * Opens the shared preferences named after the package plus "_preferences" in private mode
         * 0. Any failure, including a null application context, is rethrown as
         * IllegalStateException.
         */
        @JvmStatic
        fun createSettingsSessionManager(): PreferencesSettings = try {
            val context = AndroidContext.applicationContext!!
            val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", 0)!!
            PreferencesSettings(sharedPreferences)
        } catch (e: Exception) {
            throw IllegalStateException("Failed to create default settings for SettingsSessionManager. You might have to provide a custom settings instance or a custom session manager. Learn more at https://github.com/supabase-community/supabase-kt/wiki/Session-Saving")
        }

        /**
         * Joins [elements] with [separator]; bit 1 of [mask] selects ", " and bit 0x20 drops [transform].
         */
        @JvmStatic
        fun joinElements(
            elements: List<*>,
            separator: String?,
            transform: ElementTransform?,
            mask: Int,
        ): String {
            // Example: elements [1, "a", null] with mask 1 and no transform give "1, a, null".
            // Here 1 goes through toString, and the null is appended as the text "null".
            val actualSeparator = if ((mask and 1) != 0) ", " else separator
            val actualTransform = if ((mask and 0x20) != 0) null else transform
            val buffer = StringBuilder()
            buffer.append("")
            var count = 0
            for (index in 0 until elements.size) {
                val element = elements[index]
                // count starts at zero, so the separator goes before every element except the
                // first; an empty list gives an empty string.
                if (++count > 1) {
                    buffer.append(actualSeparator)
                }
                when {
                    // A transform, when present, takes precedence over every type-based append
                    // below it.
                    actualTransform != null -> buffer.append(actualTransform.invoke(element))
                    element == null || element is CharSequence -> buffer.append(element as CharSequence?)
                    element is Char -> buffer.append(element)
                    else -> buffer.append(element.toString())
                }
            }
            buffer.append("")
            return buffer.toString()
        }

        /**
         * A null object gives null. Any type other than "eddystone", including a missing one, is
         * treated as an iBeacon. For Eddystone, the uid and instance fields fill the uuid and
         * major slots.
         */
        @JvmStatic
        fun parseBeacon(beaconObject: JSONObject?): Beacon? {
            beaconObject ?: return null
            val type = if (beaconObject.optString("type") == "eddystone") BeaconType.EDDYSTONE
            else BeaconType.IBEACON
            val id = beaconObject.optString("_id") ?: ""
            beaconObject.optString("description")
            beaconObject.optString("tag")
            beaconObject.optString("externalId")
            val (uuid, major) = if (type == BeaconType.EDDYSTONE) {
                Pair(beaconObject.optString("uid") ?: "", beaconObject.optString("instance") ?: "")
            } else {
                if (type == BeaconType.IBEACON) {
                    Pair(beaconObject.optString("uuid") ?: "", beaconObject.optString("major") ?: "")
                } else {
                    Pair("", "")
                }
            }
            val minor = beaconObject.optString("minor") ?: ""
            // metadata is null when the key is missing or not an object, and optInt gives an rssi
            // of 0 when that value is missing or not numeric.
            val metadata = beaconObject.optJSONObject("metadata")
            val rssi = beaconObject.optInt("rssi")
            val location = beaconObject.optJSONObject("geometry")?.optJSONArray("coordinates")
            location?.optDouble(1)
            location?.optDouble(0)
            return Beacon(
                id,
                uuid,
                major,
                minor,
                metadata,
                rssi,
                type,
            )
        }
}

// Radar's internal abstract location client, which the class copied.
abstract class CommonHelpersLocationClient {

    /**
     * These are abstract members with no shared state. Results come back as nullable return
     * values, through the PendingIntent a request was given, or through a callback.
     */
    abstract fun getLocationFromGeofenceIntent(intent: Intent): Location?

    abstract fun getSourceFromGeofenceIntent(intent: Intent): LocationSource?

    abstract fun removeLocationUpdates(pendingIntent: PendingIntent)

    abstract fun removeGeofences(pendingIntent: PendingIntent)

    /**
     * Updates are delivered through pendingIntent rather than returned; the units of interval and
     * fastestInterval are not fixed here.
     */
    abstract fun requestLocationUpdates(
        accuracy: DesiredAccuracy,
        interval: Int,
        fastestInterval: Int,
        pendingIntent: PendingIntent,
    )

    /**
     * Nothing is returned; completion is reported only through callback, which takes Any? and
     * returns Unit.
     */
    abstract fun addGeofences(
        geofences: Array<Geofence>,
        request: GeofenceRequest,
        pendingIntent: PendingIntent,
        callback: Function1<Any?, Unit>,
    )

    /**
     * The last location is handed to the callback rather than returned.
     */
    abstract fun getLastLocation(callback: LocationCallback)

    abstract fun getLocationFromLocationIntent(intent: Intent): Location?
}
