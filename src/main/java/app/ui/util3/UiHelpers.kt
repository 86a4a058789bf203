/*
 * Gathers unrelated static helpers in one companion object. They cover reflection access for
 * Kotlin properties and functions, JVM parameter type mapping, Gson tree parsing, lenient string
 * formatting, byte masking, a component dependency-cycle check, TLS handshake capture, Android
 * attribute lookups, text-geometry hit testing, and several Compose screens written directly
 * against the Composer. Only getDynamiteClassLoader touches shared state, the two companion
 * fields, and it does so under the class lock. mapValueParameterType feeds hasBoxingMismatch, and
 * getLayoutX feeds findBoundaryInLine. Every composable follows one order: open a restart group,
 * remember state in replace groups, emit layout nodes, close nodes and groups innermost first,
 * then register a restart lambda with the same arguments.
 */
package app.ui.util3

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Layout
import android.util.Log
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.FormApprovalMode
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.Country
import com.lordazo.features.staffhome.domain.model.Reminder
import com.lordazo.features.stafftraining.domain.Course
import common.Support
import compat.ComposeCompat
import app.ui.recompose.ComposableLambda
import composelambda.ComposableLambdas
import composeutil.Groups
import components.Component
import components.ComponentNode
import components.Dependency
import components.DependencyCycleException
import components.InterfaceKey
import descriptors.CallableDesc
import descriptors.ClassDesc
import descriptors.FunctionDesc
import descriptors.ValueParameterDesc
import descriptorsimpl.DeclarationImpl
import descriptorsimpl.ValueParameterImpl
import descriptorutils.DescriptorUtils
import effects.Placeholders
import enums.AttachmentType
import enums.CourseStatus
import graphics.GraphicsFactory
import java.io.Closeable
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.security.cert.Certificate
import java.text.Bidi
import java.time.LocalDate
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import javadescriptors.JavaClassDesc
import javadescriptors.JavaMethodDesc
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import jvmtypes.JvmTypeRef
import jvmtypes.MappingMode
import jvmtypes.ObjectJvmType
import jvmtypes.PrimitiveJvmType
import kreflect.Callable
import kreflect.FunctionRef
import kreflect.MutableProperty
import kreflect.Property
import kreflect.PropertyGetter
import kreflect.PropertySetter
import kreflectimpl.PropertyImpl
import kreflectjvm.JvmMapping
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.RowPolicies
import material.Texts
import node.NodeOps
import res.Strings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.RuntimeOps
import app.ui.theme.AppColors as Palette
import app.ui.theme.Typography
import typemapping.TypeMapper
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import widgets.Widgets
import androidx.compose.ui.materializeModifier

abstract class UiHelpers {

    /**
     * Implementations return a UiHelpers built from the given options; nothing in this class calls
     * it.
     */
    abstract fun create(options: config.Options): UiHelpers

    companion object {
        /**
         * Cached context class loader of the loader thread. Only getDynamiteClassLoader writes it,
         * under the class lock, and a null value means the next call looks it up again.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Cached loader thread, found or started by getDynamiteClassLoader. Once set, later calls
         * reuse it instead of enumerating thread groups again.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Reports whether every JVM member behind the property has isAccessible set: the backing
         * field and the getter, plus the setter for mutable properties. A member that JvmMapping
         * cannot resolve (null) counts as accessible, so a property without a backing field passes
         * on its accessors alone. The first inaccessible member makes it return false at once. It
         * checks the same members that makeAccessible opens, so calling makeAccessible first makes
         * this return true.
         */
        @JvmStatic
        fun allMembersAccessible(property: PropertyImpl): Boolean {
            if (property is MutableProperty) {
                val field = JvmMapping.javaField(property)
                // The if-expression yields false for a null field, so only a field that exists and
                // is not accessible fails the check.
                if (if (field != null) !field.isAccessible else false) {
                    return false
                }
                val getter = JvmMapping.javaMethod(property.getter)
                if (if (getter != null) !getter.isAccessible else false) {
                    return false
                }
                // The cast repeats the is-check above. Reading the setter here means a writable
                // property needs field, getter and setter all accessible.
                val setter = JvmMapping.javaMethod((property as MutableProperty).setter)
                if (if (setter != null) !setter.isAccessible else false) {
                    return false
                }
            } else {
                // Read-only properties are checked on field and getter only; there is no setter to
                // look up.
                val field = JvmMapping.javaField(property)
                if (if (field != null) !field.isAccessible else false) {
                    return false
                }
                val getter = JvmMapping.javaMethod(property.getter)
                if (if (getter != null) !getter.isAccessible else false) {
                    return false
                }
            }
            return true
        }

        /**
         * Compares the current configuration's font scale with 1.3, inclusive. A scale of exactly
         * 1.3 returns true and 1.15 returns false. The value is read from the context's resources
         * at call time, so it follows configuration changes.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Maps one value parameter of a function to its JVM type, and in two cases maps the
         * nullable form of the parameter's type instead. The first case is a one-parameter
         * `remove` whose parameter maps to primitive int and which overrides a MutableCollection
         * builtin whose own parameter maps to java/lang/Object. The second is a one-parameter
         * member of a class that has a builtin type, where the parameter's class has the owner's
         * fully qualified name. Every other shape gets the plain mapping. hasBoxingMismatch calls
         * this for both sides of an override.
         */
        @JvmStatic
        fun mapValueParameterType(function: FunctionDesc, parameter: ValueParameterDesc): JvmTypeRef {
            // Only the name is compared here; the parameter count, the declaring class of the
            // overridden origin and the special-builtin test follow in the condition below.
            val isRemove = (function as DeclarationImpl).name.asString() == "remove"
            val factory = jvmtypefactory.TypeFactory.instance
            var parameterClass: ClassDesc? = null
            // All three conditions must hold before any type is mapped: exactly one parameter, an
            // overridden origin not declared in a Java class, and a function that is not a special
            // builtin.
            if (isRemove && function.valueParameters.size == 1 &&
                DescriptorUtils.overriddenOrigin(function).containingDeclaration !is JavaClassDesc &&
                !builtins.BuiltIns.isSpecialBuiltin(function)
            ) {
                // The int check uses the single parameter of function.original, mapped with the
                // default mapping mode and the shared type factory.
                val parameters = function.original.valueParameters
                val type = (parameters.single() as ValueParameterImpl).type
                val defaultMode = MappingMode.defaultMode
                val mapped = TypeMapper.mapType(type, defaultMode, factory) as JvmTypeRef
                val primitive = mapped as? PrimitiveJvmType
                // The safe cast leaves primitive null for object types, so only a parameter that
                // maps to primitive int goes on to the override lookup.
                if (primitive?.primitive == jvmprimitives.PrimitiveKind.INT) {
                    val overridden = overrides.OverrideUtils.overriddenBuiltin(function)
                    // No overridden builtin means the remove special case does not apply, and
                    // control falls through to the general checks below.
                    if (overridden != null) {
                        val overriddenParameters = overridden.original.valueParameters
                        val overriddenType = (overriddenParameters.single() as ValueParameterImpl).type
                        val overriddenMapped = TypeMapper.mapType(overriddenType, defaultMode, factory) as JvmTypeRef
                        val container = overridden.containingDeclaration
                        // Both tests must pass: the overridden member is declared in
                        // MutableCollection, and its own parameter maps to java/lang/Object. Only
                        // then is the requested parameter mapped from its nullable type.
                        if (DescriptorUtils.fqNameUnsafe(container) == builtins.FqNames.mutableCollection.toUnsafe() &&
                            overriddenMapped is ObjectJvmType &&
                            overriddenMapped.internalName == "java/lang/Object"
                        ) {
                            val parameterType = (parameter as ValueParameterImpl).type
                            return TypeMapper.mapType(typeutils.TypeUtils.makeNullable(parameterType), MappingMode.defaultMode, factory) as JvmTypeRef
                        }
                    }
                }
            }
            // From here on, functions with zero or several parameters keep the plain mapping of
            // the parameter's type.
            if (function.valueParameters.size != 1) {
                val type = (parameter as ValueParameterImpl).type
                return TypeMapper.mapType(type, MappingMode.defaultMode, factory) as JvmTypeRef
            }
            // Functions not declared in a class, such as top-level ones, also keep the plain
            // mapping.
            val owner = function.containingDeclaration as? ClassDesc
            if (owner == null) {
                val type = (parameter as ValueParameterImpl).type
                return TypeMapper.mapType(type, MappingMode.defaultMode, factory) as JvmTypeRef
            }
            val parameters = function.valueParameters
            // The parameter's classifier counts only when it is a class; type parameters and other
            // classifiers leave parameterClass null.
            val classifier = (parameters.single() as ValueParameterImpl).type.typeConstructor.declaration
            if (classifier is ClassDesc) {
                parameterClass = classifier
            }
            // Falls back to the plain mapping when the parameter type is not a class, when the
            // owner has no builtin type, or when the two fully qualified names differ.
            if (parameterClass == null || builtins.BuiltIns.builtinTypeOf(owner) == null ||
                DescriptorUtils.fqNameSafe(owner) != DescriptorUtils.fqNameSafe(parameterClass)
            ) {
                val type = (parameter as ValueParameterImpl).type
                return TypeMapper.mapType(type, MappingMode.defaultMode, factory) as JvmTypeRef
            }
            // Reached only for a one-parameter member of a builtin-typed class whose parameter's
            // class is that same class, as when a builtin type's method takes its own type.
            val type = (parameter as ValueParameterImpl).type
            return TypeMapper.mapType(typeutils.TypeUtils.makeNullable(type), MappingMode.defaultMode, factory) as JvmTypeRef
        }

        /**
         * Parses a whole string into a Gson tree and rejects trailing content. After the first
         * value, anything but end of document raises JsonSyntaxException, unless the parsed value
         * is JsonNull. Lower-level errors are translated into Gson's exception types, so callers
         * deal with one family of exceptions.
         */
        @JvmStatic
        fun parseJsonString(json: String): JsonElement {
            // The reader wraps the string directly; no stream or charset handling is involved.
            val reader = StringReader(json)
            try {
                val jsonReader = JsonReader(reader)
                val element = parseJsonReader(jsonReader)
                // The peek runs on the same reader that parsed the value, so input such as "1 2"
                // fails here even though parseJsonReader parses leniently.
                if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        /**
         * Parses a single JSON value from the reader with leniency forced on. The finally block
         * restores the caller's leniency setting, so it is unchanged whether parsing returns or
         * throws.
         */
        @JvmStatic
        fun parseJsonReader(reader: JsonReader): JsonElement {
            val lenient = reader.lenient
            reader.lenient = true
            try {
                return misc.Helpers.parseTree(reader)
            } catch (e: StackOverflowError) {
                throw errors.JsonFailure("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw errors.JsonFailure("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.lenient = lenient
            }
        }

        /**
         * Returns the modifier itself when both factors are exactly 1, so unscaled content gets no
         * added element. Any other pair is passed on with both extra float arguments set to 0 and
         * a null in the next slot.
         */
        @JvmStatic
        fun scaleContent(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier {
            if (scaleX == 1.0f && scaleY == 1.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.a_2.b(modifier, scaleX, scaleY, 0.0f, 0.0f, null, 131068)
        }

        /**
         * Sets isAccessible on the JVM members behind a reflected callable. Properties get their
         * field and getter, and their setter when writable. Bare accessors get their own method
         * and their property's field. Other functions get their method, the member of the
         * default-arguments caller and, when the main caller's member is a Constructor, that
         * constructor. Members that cannot be resolved are skipped. Any other kind of callable
         * throws UnsupportedOperationException naming it and its class.
         */
        @JvmStatic
        fun makeAccessible(callable: Callable) {
            // MutableProperty is tested before Property, so a writable property also has its
            // setter opened.
            if (callable is MutableProperty) {
                val property = callable as Property
                JvmMapping.javaField(property)?.isAccessible = true
                JvmMapping.javaMethod(property.getter)?.isAccessible = true
                val setter = JvmMapping.javaMethod((callable as MutableProperty).setter)
                // The early returns only leave the when-chain; each branch has already opened its
                // members by then.
                if (setter != null) {
                    setter.isAccessible = true
                    return
                }
            } else if (callable is Property) {
                JvmMapping.javaField(callable)?.isAccessible = true
                val getter = JvmMapping.javaMethod(callable.getter)
                if (getter != null) {
                    getter.isAccessible = true
                    return
                }
            } else if (callable is PropertyGetter) {
                // A bare getter or setter reference also opens the backing field of the property
                // it belongs to.
                JvmMapping.javaField(callable.property)?.isAccessible = true
                val method = JvmMapping.javaMethod(callable as FunctionRef)
                if (method != null) {
                    method.isAccessible = true
                    return
                }
            } else if (callable is PropertySetter) {
                JvmMapping.javaField(callable.property)?.isAccessible = true
                val method = JvmMapping.javaMethod(callable as FunctionRef)
                if (method != null) {
                    method.isAccessible = true
                    return
                }
            } else {
                // Anything that is neither a property, an accessor nor a function reference is
                // rejected here.
                if (callable !is FunctionRef) {
                    throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
                }
                val function = callable
                JvmMapping.javaMethod(function)?.isAccessible = true
                // The callable is looked up twice: once for the default-arguments caller and once
                // for the main caller.
                val impl = kreflectimpl.CallableLookup.asCallableImpl(callable)
                var constructor: AccessibleObject? = null
                val defaultCaller = impl?.defaultCaller()
                // If the impl or its default caller is absent, the member stays null and the safe
                // calls below do nothing.
                val defaultMember: Member? = if (impl != null && defaultCaller != null) defaultCaller.member() else null
                val defaultAccessible = defaultMember as? AccessibleObject
                defaultAccessible?.isAccessible = true
                val impl2 = kreflectimpl.CallableLookup.asCallableImpl(function)
                val caller = impl2?.caller()
                val member: Member? = if (impl2 != null && caller != null) caller.member() else null
                // Only a Constructor member is opened through this path; the function's own method
                // was opened above.
                if (member is Constructor<*>) {
                    constructor = member
                }
                constructor?.isAccessible = true
            }
        }

        /**
         * Builds the nested settings navigation graph and adds it to the parent builder. SETTINGS
         * is the start destination and SETTINGS_ROUTE the graph route. It registers five
         * destinations on it: settings, change password, contact us, FAQ and FAQ detail. Each gets
         * its own enter, exit, pop-enter and pop-exit transition objects.
         */
        @JvmStatic
        fun addSettingsScreens(
            builder: navigation.GraphBuilder,
            context: Context,
            scope: coroutines2.AppScope?,
            snackbarState: material.SnackbarState?,
            navController: navigation.Controller,
            focusController: focus.FocusController?,
            fileViewerVM: fileviewer.FileViewerViewModel,
            onLogout: Function0<*>?,
            onDeleteAccount: Function0<*>?,
            onBack: Function0<*>?,
            onOpenFile: Function2<*, *, *>?,
            onLanguageChange: Function0<*>?
        ) {
            val settings = routes.Route.SETTINGS
            val startRoute = settings.value
            val graphRoute = routes.Route.SETTINGS_ROUTE.value
            // The nested graph is created with the parent builder's navigator provider, so it uses
            // the same provider as the parent.
            val graph = navigation.GraphBuilder(builder.provider, startRoute, graphRoute)
            // Every back callback is wrapped in a lambda that calls onBack only when it is
            // non-null, so a null onBack makes back a no-op.
            app.navigation.registerSettingsDestination(
                graph, context, onLogout, onDeleteAccount, { onBack?.invoke() }, onLanguageChange, snackbarState, scope, navController,
                enterTransition = transitions.TransitionFactory(23),
                exitTransition = routes.SettingsTransition(17),
                popEnterTransition = routes.SettingsTransition(18),
                popExitTransition = routes.SettingsTransition(19),
            )
            app.navigation.registerChangePasswordDestination(
                graph, snackbarState, { onBack?.invoke() }, navController,
                enterTransition = routes.SettingsTransition(20),
                exitTransition = routes.SettingsTransition(21),
                popEnterTransition = routes.SettingsTransition(22),
                popExitTransition = routes.SettingsTransition(23),
            )
            app.navigation.registerContactUsDestination(
                graph, context, snackbarState, { onBack?.invoke() },
                enterTransition = routes.SettingsTransition(24),
                exitTransition = routes.SettingsTransition(25),
                popEnterTransition = routes.SettingsTransition(16),
                popExitTransition = routes.SettingsTransition(26),
            )
            app.navigation.registerFaqDestination(
                graph, snackbarState, { onBack?.invoke() }, navController,
                enterTransition = routes.SettingsTransition(27),
                exitTransition = routes.SettingsTransition(28),
                popEnterTransition = routes.SettingsTransition(29),
                popExitTransition = routes.FaqTransition(0),
            )
            app.navigation.registerFaqDetailDestination(
                graph, navController, { onBack?.invoke() },
                enterTransition = routes.FaqTransition(1),
                exitTransition = routes.FaqTransition(2),
                popEnterTransition = routes.FaqTransition(3),
                popExitTransition = routes.FaqTransition(4),
            )
            // The nested graph is built only after all five register calls, so the built graph
            // carries every destination registered above, and it then becomes one destination of
            // the parent.
            builder.destinations.add((graph as navigation.DestinationBuilder).build())
        }

        /** Rebuilds the text with a zero-width space between every character, keeping the styles on the stretched ranges. */
        @JvmStatic
        fun insertZeroWidthSpaces(text: richtext.AnnotatedText): richtext.AnnotatedText {
            val raw = text.text
            val builder = richtext.AnnotatedTextBuilder()
            var position = 0
            // offsets maps each source index, plus the end index, to its position in the rebuilt
            // text. It is filled while runs are appended and is later used to move paragraph
            // styles.
            val offsets = IntArray(raw.length + 1)
            // Span ranges are used in list order and position only moves forward, so they are
            // expected sorted and non-overlapping. Gaps between them are appended as unstyled
            // runs.
            for (range in text.spanStyles() as List<richtext.Range>) {
                val start = range.start
                val end = range.end
                if (position < start) {
                    // Inside a run every character except the last is followed by one U+200B, so
                    // source index k lands at the run's start plus 2*(k - runStart). Example:
                    // "abc" appended at 4 becomes a, ZWSP, b, ZWSP, c, with a at 4, b at 6 and c
                    // at 8.
                    for (k in position until start) offsets[k] = builder.text.length + 2 * (k - position)
                    val chars = raw.substring(position, start).toCharArray()
                    // Consecutive runs are appended directly one after the other.
                    builder.append(chars.joinToString("\u200b"))
                }
                val chars = raw.substring(range.start, end).toCharArray()
                val spaced = chars.joinToString("\u200b")
                // The run's start is read before appending, so the span style covers exactly the
                // spaced run, from length to length + spaced.length.
                val length = builder.text.length
                for (k in range.start until end) offsets[k] = length + 2 * (k - range.start)
                builder.append(spaced)
                builder.addSpanStyle(range.item as richtext.SpanStyleRef, length, spaced.length + length)
                position = end
            }
            // Text after the last span range is appended as a final unstyled run, using the same
            // offset formula.
            if (position < raw.length) {
                for (k in position until raw.length) offsets[k] = builder.text.length + 2 * (k - position)
                val chars = raw.substring(position).toCharArray()
                builder.append(chars.joinToString("\u200b"))
            }
            // The end index maps to the total rebuilt length, so a paragraph style that ends at
            // the text end also ends at the rebuilt end. For empty text, offsets has a single
            // entry, 0.
            offsets[raw.length] = builder.text.length
            val paragraphStyles = text.paragraphStyles
            // Paragraph styles are added only after all text exists, with both ends moved through
            // offsets. A null paragraph list adds nothing.
            for (range in (paragraphStyles ?: emptyList<richtext.Range>()) as List<richtext.Range>) {
                builder.addParagraphStyle(range.item as richtext.ParagraphStyleRef, offsets[range.start], offsets[range.end])
            }
            return builder.toAnnotatedText()
        }

        /** XORs every byte reachable by the cursor with the repeating key. */
        @JvmStatic
        fun applyMask(cursor: buffers.BufferCursor, key: ByteArray) {
            // Each pass XORs the bytes of the segment the cursor exposes, from start to end, then
            // seeks past that segment, until seek returns -1. keyIndex carries over between
            // segments, so the key cycle resumes where the last segment stopped instead of
            // restarting. An empty key throws ArithmeticException from the modulo as soon as there
            // is a byte to mask.
            val keyLength = key.size
            var keyIndex = 0
            do {
                val data = cursor.data
                var start = cursor.start
                val end = cursor.end
                // A segment without a backing array is passed over without consuming key bytes.
                if (data != null) {
                    while (start < end) {
                        // After each byte keyIndex stays within 1..keyLength, and the modulo wraps
                        // it. Example with a 4-byte key: bytes use key indexes 0, 1, 2, 3, 0, 1. A
                        // segment break after the third byte resumes at index 3.
                        val index = keyIndex % keyLength
                        data[start] = (data[start].toInt() xor key[index].toInt()).toByte()
                        start++
                        keyIndex = index + 1
                    }
                }
                val offset = cursor.offset
                val buffer = cursor.buffer!!
                if (offset == buffer.size) {
                    throw IllegalStateException("no more bytes")
                }
                // The next seek target is the current offset plus the length of the segment just
                // processed, or 0 when the offset is -1.
                val current = cursor.offset
            } while (cursor.seek(if (current == -1L) 0L else current + (cursor.end - cursor.start)) != -1)
        }

        /**
         * Returns the context class loader of a dedicated loader thread, finding or starting that
         * thread once and caching thread and loader in the companion fields. The method is
         * synchronized on the class, so concurrent callers share one lookup. A null loader is not
         * cached, so the next call reads it again, reusing the cached thread if one was resolved.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread = dynamiteThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search is rooted at the thread group of the main looper's thread.
                    // Without a group no thread is resolved, and the result is null.
                    val rootGroup = Looper.getMainLooper().thread.threadGroup
                    if (rootGroup == null) {
                        thread = null
                    } else {
                        // Group enumeration, group creation and thread start all run while holding
                        // the monitor of the Void class object.
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = rootGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                rootGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                // Groups are matched by exact name, and the first match wins.
                                for (i in 0 until groupCount) {
                                    val candidate = groups[i]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                // If no group has the expected name, one is created under the root
                                // group, so later enumerations find it.
                                val loaderGroup = group ?: ThreadGroup(rootGroup, "dynamiteLoader")
                                val threadCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                loaderGroup.enumerate(threads)
                                var found: Thread? = null
                                // Inside the loader group the thread is matched by exact name, and
                                // the first match wins.
                                for (i in 0 until threadCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        found = candidate
                                        break
                                    }
                                }
                                // An existing thread with the expected name is reused. Otherwise a
                                // LoaderThread is created in the group with its context class
                                // loader set to null and started, so a read right after creation
                                // can still return null.
                                if (found != null) {
                                    thread = found
                                } else {
                                    val created = buffers.LoaderThread(loaderGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    // The thread is stored even when null, so a later call searches again instead
                    // of reusing nothing.
                    dynamiteThread = thread
                }
                val resolved = thread
                if (resolved != null) {
                    // The loader is read while holding the thread's monitor, and from the cached
                    // field rather than the local variable.
                    synchronized(resolved) {
                        try {
                            loader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                // A null loader is stored as null, so the outer check repeats the lookup on the
                // next call.
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        /**
         * Replaces each %s in the template with the next argument's string form and never fails on
         * a throwing toString. Arguments left after the placeholders run out are appended in
         * square brackets; placeholders left after the arguments run out stay as literal %s.
         * Example: "x %s" with 1, 2, 3 gives "x 1 [2, 3]", and "a %s b %s" with 1 gives "a 1 b
         * %s". Only %s is recognised; other specifiers are copied as plain text.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                val text: String
                // A null argument becomes the text "null" instead of being skipped.
                if (arg == null) {
                    text = "null"
                } else {
                    text = try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e)
                        Support.startBuilder("<", objectToString, " threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
                // Each array slot is overwritten with its string, so the loops below only append
                // strings.
                values[i] = text
            }
            // The builder is presized for about 16 characters per argument plus the template
            // length.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // The search starts just after the previous placeholder, skipping its two
                // characters, so "%s%s" yields two placeholders and text between them is copied
                // unchanged.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                argIndex++
                templateStart = placeholderStart + 2
            }
            // Whatever follows the last used placeholder, possibly more %s, is copied as is.
            builder.append(template, templateStart, template.length)
            // Unused arguments are listed after the template text as " [a, b]", separated by comma
            // and space.
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (i in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Shows the approver picker for a form inside an animated visibility block that follows
         * visible, using a 300 ms tween. Client name, approved list, rejected list and approval
         * display mode come from fields; absent or wrongly typed entries count as empty.
         * Everything is handed to ApproversContent together with remembered level and selection
         * state and a copy of formRequest. The caller's formRequest map is never written here.
         */
        @JvmStatic
        fun FormApproversSection(
            formRequest: Map<String, Any?>,
            fields: Map<String, Any?>,
            approvers: List<*>?,
            visible: Boolean,
            readOnly: Boolean,
            updateFormRequest: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as Composer
            // Opens this function's restart group; the endRestartGroup at the end must run on
            // every path for the composer's groups to stay balanced.
            c.startRestartGroup(-84206450)
            // The Android context is read from a composition local and is passed both to the
            // content and to the restart lambda.
            val context = c.consume(AndroidCompositionLocals_androidKt.b) as Context
            // A fresh mutable copy is made on every composition, so the content can change it
            // without touching the caller's map.
            val request = formRequest.toMutableMap()
            val clientName = fields["clientName"] as? String ?: ""
            val approved = fields["approved"] as? List<*> ?: emptyList<Any>()
            val rejected = fields["rejected"] as? List<*> ?: emptyList<Any>()
            val approvalDisplay = fields["approvalDisplay"] as? String ?: ""
            // The approvers are editable only when the display mode equals FREE_SELECTION or
            // PRESET_LIST_EDITABLE, ignoring case. Any other value, including the empty default,
            // leaves editable false.
            val editable = approvalDisplay.equals(FormApprovalMode.FREE_SELECTION.value, ignoreCase = true) ||
                approvalDisplay.equals(FormApprovalMode.PRESET_LIST_EDITABLE.value, ignoreCase = true)
            // Any failure reading multiLevelApprovers, such as an absent entry or a value that is
            // not a map, falls back to an empty map instead of throwing.
            val multiLevelApprovers: MutableMap<*, *> = try {
                request["multiLevelApprovers"] as MutableMap<String, Any>
            } catch (e: Exception) {
                LinkedHashMap<Any, Any>()
            }
            c.startReplaceGroup(-77597942)
            var level = c.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The approval level starts at 1 and is remembered across recompositions, compared
            // with structural equality.
            if (level === empty) {
                level = androidx.compose.runtime.mutableStateOf(1, androidx.compose.runtime.structuralEqualityPolicy())
                c.updateRememberedValue(level)
            }
            val levelState = level as MutableState<Any?>
            var selected = Groups.restartReplace(c, false, -77596056)
            if (selected === empty) {
                // The selection state uses referential equality, so assigning a new list
                // recomposes readers even when it equals the old one.
                selected = androidx.compose.runtime.mutableStateOf(emptyList<Any>(), androidx.compose.runtime.referentialEqualityPolicy())
                c.updateRememberedValue(selected)
            }
            val selectedState = selected as MutableState<Any?>
            c.endReplaceGroup()
            visuals.Visuals.animatedVisibility(visible, null, app.ui.lambdas4.AnimationSpecs.tween(300, 0, null, 6), null,
                ComposableLambdas.remember(1300016303,
                    forms.ApproversContent(readOnly, multiLevelApprovers, approved, rejected, context, selectedState, approvers, levelState, editable, clientName, request, updateFormRequest), c),
                c, 24960, 10)
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart lambda re-invokes this function with the caller's formRequest and
                // fields, not with the copy made above.
                scope.updateScope(forms.ApproversRestart(context, formRequest, fields, approvers, visible, readOnly, updateFormRequest, changed))
            }
        }

        /**
         * Lays out the document upload screen as one scrolling column. It holds a title, fixed
         * identity front, identity back and bank statement fields, an optional student ID, an
         * optional marriage certificate, one birth certificate per child, fields for
         * admin-requested attachments, an "others" title, an add field and the user's other
         * uploads. Attachments are matched to slots by name, ignoring case, and the first match
         * wins. Every field is wrapped in a loading placeholder. Add callbacks are remembered per
         * slot and rebuilt when callbacks changes; view and remove callbacks are rebuilt on each
         * composition.
         */
        @JvmStatic
        fun DocumentUploadSection(
            loading: Boolean,
            scrollState: foundation2.ScrollState,
            identityRequired: Boolean,
            initialMaritalStatus: String,
            currentMaritalStatus: String,
            isStudent: Boolean,
            numberOfChildren: String,
            attachments: List<Attachment>,
            uploadHandler: handlers.UploadHandler?,
            removeHandler: handlers.RemoveHandler?,
            callbacks: app.ui.callbacks.AttachmentCallbacks?,
            viewHandler: handlers.ViewHandler?,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as Composer
            c.startRestartGroup(-1770260170)
            val horizontalPadding = 15f
            val companion = Modifier
            // Fields share a horizontal padding of 15 built once here; individual fields add their
            // own placeholder on top.
            val itemModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, horizontalPadding, 0.0f, 2)
            // The front slot accepts either of two type names, so an identity card or an NRIC
            // fills it. compulsory comes from the attachment and is false when nothing matches.
            val identityFront = attachments.firstOrNull {
                it.name.equals(AttachmentType.IDENTITY_CARD_FRONT.value, true) || it.name.equals(AttachmentType.NRIC_FRONT.value, true)
            }
            val identityFrontRequired = identityFront?.isCompulsory ?: false
            val identityBack = attachments.firstOrNull {
                it.name.equals(AttachmentType.IDENTITY_CARD_BACK.value, true) || it.name.equals(AttachmentType.NRIC_BACK.value, true)
            }
            val identityBackRequired = identityBack?.isCompulsory ?: false
            // The bank statement and student ID slots each accept a single type name.
            val bankStatement = attachments.firstOrNull { it.name.equals(AttachmentType.BANK_STATEMENT.value, true) }
            val bankStatementRequired = bankStatement?.isCompulsory ?: false
            val studentId = attachments.firstOrNull { it.name.equals(AttachmentType.STUDENT_ID.value, true) }
            val marriageCertificate = attachments.firstOrNull { it.name.equals(AttachmentType.MARRIAGE_CERTIFICATE.value, true) }
            // Birth certificates are matched with ComposeCompat.containsText instead of equality,
            // so every name that includes the type name is collected here. Each child later picks
            // one by its number.
            val birthCertificates = attachments.filter { ComposeCompat.containsText(it.name, AttachmentType.BIRTH_CERTIFICATE.value) }
            // The "others" list drops every named slot type as well as signatures and the base
            // selfie, and also anything provided by an admin.
            val otherAttachments = attachments.filter {
                val name = it.name
                !name.equals(AttachmentType.BANK_STATEMENT.value, true) &&
                    !name.equals(AttachmentType.NRIC_BACK.value, true) &&
                    !name.equals(AttachmentType.NRIC_FRONT.value, true) &&
                    !name.equals(AttachmentType.IDENTITY_CARD_FRONT.value, true) &&
                    !name.equals(AttachmentType.IDENTITY_CARD_BACK.value, true) &&
                    !name.equals(AttachmentType.SIGNATURE.value, true) &&
                    !name.equals(AttachmentType.STUDENT_ID.value, true) &&
                    !name.equals(AttachmentType.MARRIAGE_CERTIFICATE.value, true) &&
                    !ComposeCompat.containsText(name, AttachmentType.BIRTH_CERTIFICATE.value) &&
                    !name.equals(AttachmentType.BASE_SELFIE_PICTURE.value, ignoreCase = true) && !it.fromAdmin
            }
            // Admin-provided attachments get their own loop further down. Only the bank and
            // identity types are excluded here, since those already have fixed slots.
            val adminAttachments = attachments.filter {
                val name = it.name
                !name.equals(AttachmentType.BANK_STATEMENT.value, true) &&
                    !name.equals(AttachmentType.NRIC_BACK.value, true) &&
                    !name.equals(AttachmentType.NRIC_FRONT.value, true) &&
                    !name.equals(AttachmentType.IDENTITY_CARD_FRONT.value, true) &&
                    !name.equals(AttachmentType.IDENTITY_CARD_BACK.value, true) && it.fromAdmin
            }
            // The column fills the screen over the screen background and scrolls with the caller's
            // scrollState.
            val columnModifier = modifiers.ModifierExt.verticalScroll(
                androidx.compose.foundation.ModifierCalls.background(companion, Palette.screenBackground, GraphicsFactory.rectangleShape)
                    .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize), scrollState, false, 14)
            val policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, c, 0)
            val hash = c.compoundKeyHash
            val locals = c.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(c, columnModifier)
            val factory = NodeOps.factory
            // Node emission: a new layout node is created while inserting, otherwise the existing
            // node is reused. Measure policy, composition locals, compound key hash and modifier
            // are then set on it. Each startReusableNode is matched by a later endNode, with
            // nested nodes closed innermost first.
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            RuntimeOps.setNode(c, policy, NodeOps.setMeasurePolicy)
            RuntimeOps.setNode(c, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is set only when inserting or when the remembered value differs, so it
            // is not rewritten on every recomposition.
            if (c.inserting || c.rememberedValue() != hash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
            }
            RuntimeOps.setNode(c, materialized, NodeOps.setModifier)
            val verticalSpace = 20f
            // A 20-unit top spacer separates the title from the top of the column; the same spacer
            // closes the column at the bottom.
            layouts.Spacers.spacer(c, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, verticalSpace, 0.0f, 0.0f, 13))
            val title = Strings.get(c, 2131953370)
            val titleStyle = Typography.titleStyle(c)
            Texts.text(title, Placeholders.placeholder(itemModifier, loading, null, c, 2), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, c, 0, 0, 65532)
            val frontLabel = Strings.get(c, 2131952379)
            // The front slot is required when the caller requires identity documents or when the
            // attachment is compulsory. The back slot below uses only the attachment's own flag.
            val frontRequired = identityRequired || identityFrontRequired
            // An admin-created slot with no file and no URL is shown as empty (null) so the user
            // can fill it. The real attachment is still passed to the view and remove actions.
            val frontShown = if (identityFront != null && identityFront.fromAdmin &&
                identityFront.file.file.length == 0 && identityFront.url.length == 0) null else identityFront
            val frontModifier = Placeholders.placeholder(itemModifier, loading, null, c, 2)
            c.startReplaceGroup(503579877)
            val frontChanged = c.changed(callbacks)
            var frontAdd = c.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The add action is rebuilt when callbacks changes or when nothing is remembered yet.
            // Otherwise the same lambda instance is reused, which keeps the field's parameters
            // stable between recompositions.
            if (frontChanged || frontAdd === empty) {
                frontAdd = documents.AddAttachmentAction(callbacks, 0)
                c.updateRememberedValue(frontAdd)
            }
            val onAddFront = frontAdd as Function0<*>
            c.endReplaceGroup()
            Widgets.attachmentField(frontModifier, frontLabel, frontRequired, frontShown, false, onAddFront,
                documents.ViewAttachmentAction(viewHandler, identityFront, 1),
                documents.RemoveAttachmentAction(identityFront, removeHandler, uploadHandler, attachments, 2), c, 4096, 16)
            val backLabel = Strings.get(c, 2131952378)
            // The back and bank slots apply the same empty-admin-slot rule as the front slot.
            val backShown = if (identityBack != null && identityBack.fromAdmin &&
                identityBack.file.file.length == 0 && identityBack.url.length == 0) null else identityBack
            val backModifier = Placeholders.placeholder(itemModifier, loading, null, c, 2)
            c.startReplaceGroup(503638020)
            val backChanged = c.changed(callbacks)
            var backAdd = c.rememberedValue()
            if (backChanged || backAdd === empty) {
                backAdd = documents.AddAttachmentAction(callbacks, 2)
                c.updateRememberedValue(backAdd)
            }
            val onAddBack = backAdd as Function0<*>
            c.endReplaceGroup()
            Widgets.attachmentField(backModifier, backLabel, identityBackRequired, backShown, false, onAddBack,
                documents.ViewAttachmentAction(viewHandler, identityBack, 3),
                documents.RemoveAttachmentAction(identityBack, removeHandler, uploadHandler, attachments, 3), c, 4096, 16)
            val bankLabel = Strings.get(c, 2131951761)
            val bankShown = if (bankStatement != null && bankStatement.fromAdmin &&
                bankStatement.file.file.length == 0 && bankStatement.url.length == 0) null else bankStatement
            val bankModifier = Placeholders.placeholder(itemModifier, loading, null, c, 2)
            c.startReplaceGroup(503695136)
            val bankChanged = c.changed(callbacks)
            var bankAdd = c.rememberedValue()
            if (bankChanged || bankAdd === empty) {
                bankAdd = documents.AddAttachmentAction(callbacks, 3)
                c.updateRememberedValue(bankAdd)
            }
            val onAddBank = bankAdd as Function0<*>
            c.endReplaceGroup()
            Widgets.attachmentField(bankModifier, bankLabel, bankStatementRequired, bankShown, false, onAddBank,
                documents.ViewAttachmentAction(viewHandler, bankStatement, 5),
                documents.RemoveAttachmentAction(bankStatement, removeHandler, uploadHandler, attachments, 4), c, 4096, 16)
            c.startReplaceGroup(503736274)
            // The student ID field appears only for students and is always marked required. The
            // surrounding replace group keeps slot positions stable when it appears or disappears.
            if (isStudent) {
                val studentLabel = Strings.get(c, 2131953128)
                val studentModifier = Placeholders.placeholder(itemModifier, loading, null, c, 2)
                c.startReplaceGroup(503742812)
                val studentChanged = c.changed(callbacks)
                var studentAdd = c.rememberedValue()
                if (studentChanged || studentAdd === empty) {
                    studentAdd = documents.AddAttachmentAction(callbacks, 4)
                    c.updateRememberedValue(studentAdd)
                }
                val onAddStudent = studentAdd as Function0<*>
                c.endReplaceGroup()
                val onViewStudent = documents.ViewAttachmentAction(viewHandler, studentId, 4)
                Widgets.attachmentField(studentModifier, studentLabel, true, studentId, false, onAddStudent, onViewStudent,
                    documents.RemoveAttachmentAction(studentId, removeHandler, uploadHandler, attachments, 5), c, 4480, 16)
            }
            c.endReplaceGroup()
            c.startReplaceGroup(503763850)
            // The marriage field appears when the current status contains "Married". It is
            // required only if the initial status was "Single", ignoring case.
            if (ComposeCompat.containsText(currentMaritalStatus, "Married")) {
                val marriageLabel = Strings.get(c, 2131952520)
                val marriageRequired = initialMaritalStatus.equals("Single", ignoreCase = true)
                val marriageModifier = Placeholders.placeholder(itemModifier, loading, null, c, 2)
                c.startReplaceGroup(503773830)
                val marriageChanged = c.changed(callbacks)
                var marriageAdd = c.rememberedValue()
                if (marriageChanged || marriageAdd === empty) {
                    marriageAdd = documents.AddAttachmentAction(callbacks, 5)
                    c.updateRememberedValue(marriageAdd)
                }
                val onAddMarriage = marriageAdd as Function0<*>
                c.endReplaceGroup()
                val onViewMarriage = documents.ViewAttachmentAction(viewHandler, marriageCertificate, 6)
                val onRemoveMarriage = documents.RemoveAttachmentAction(marriageCertificate, removeHandler, uploadHandler, attachments, 6)
                Widgets.attachmentField(marriageModifier, marriageLabel, marriageRequired, marriageCertificate, false, onAddMarriage, onViewMarriage, onRemoveMarriage, c, 4096, 16)
            }
            c.endReplaceGroup()
            c.startReplaceGroup(503798453)
            // numberOfChildren must parse as an integer, or NumberFormatException is thrown. Zero
            // or a negative count shows no child fields.
            if (numberOfChildren.toInt() > 0) {
                val childCount = numberOfChildren.toInt()
                var index = 0
                while (index < childCount) {
                    val childIndex = index
                    // Child i (counting from 0) uses the first birth certificate whose name
                    // contains i + 1. Example: with three children, the fields look for names
                    // containing "1", "2" and "3".
                    val certificate = birthCertificates.firstOrNull { ComposeCompat.containsText(it.name, (childIndex + 1).toString()) }
                    val next = childIndex + 1
                    // The label is formatted from a string resource with the 1-based child number.
                    val childLabel = String.format(Strings.format(2131951773, arrayOf<Any>(next), c))
                    val childModifier = Placeholders.placeholder(itemModifier, loading, null, c, 2)
                    c.startReplaceGroup(245924110)
                    // The child index and callbacks both key the remembered add action, so each
                    // child's lambda stays tied to its own index.
                    val childChanged = c.changed(childIndex) or c.changed(callbacks)
                    var childAdd = c.rememberedValue()
                    if (childChanged || childAdd === empty) {
                        childAdd = documents.AddChildAttachmentAction(childIndex, callbacks, 0)
                        c.updateRememberedValue(childAdd)
                    }
                    val onAddChild = childAdd as Function0<*>
                    c.endReplaceGroup()
                    Widgets.attachmentField(childModifier, childLabel, false, certificate, false, onAddChild,
                        documents.ViewAttachmentAction(viewHandler, certificate, 7),
                        documents.RemoveChildAttachmentAction(certificate, removeHandler, uploadHandler, attachments, childIndex), c, 4096, 20)
                    index = next
                }
            }
            c.endReplaceGroup()
            c.startReplaceGroup(503843729)
            // Admin attachments are listed by their own names and compulsory flags, in the order
            // the caller gave them.
            for (attachment in adminAttachments) {
                val name = attachment.name
                val compulsory = attachment.isCompulsory
                // An admin attachment counts as present only if it has a URL or a local file.
                // Otherwise the field shows empty, and the pick action chooses a file for that
                // attachment.
                val shown = if (attachment.url.length > 0 || attachment.file.file.length > 0) attachment else null
                Widgets.attachmentField(Placeholders.placeholder(itemModifier, loading, null, c, 2), name, compulsory, shown, false,
                    forms.PickAttachmentAction(3, callbacks, attachment), documents.ViewAttachmentAction(viewHandler, attachment, 0),
                    documents.RemoveAttachmentAction(attachment, removeHandler, uploadHandler, attachments, 0), c, 4096, 16)
            }
            c.endReplaceGroup()
            val othersTitle = Strings.get(c, 2131952728)
            val sectionStyle = Typography.sectionStyle(c)
            // The "others" title gets an extra 10-unit top padding and the section style.
            Texts.text(othersTitle, Placeholders.placeholder(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(itemModifier, 0.0f, 10f, 0.0f, 0.0f, 13), loading, null, c, 2),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, c, 0, 0, 65532)
            val addOtherModifier = Placeholders.placeholder(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), loading, null, c, 2)
            c.startReplaceGroup(503889343)
            val otherChanged = c.changed(callbacks)
            var otherAdd = c.rememberedValue()
            if (otherChanged || otherAdd === empty) {
                otherAdd = documents.AddAttachmentAction(callbacks, 1)
                c.updateRememberedValue(otherAdd)
            }
            val onAddOther = otherAdd as Function0<*>
            c.endReplaceGroup()
            // This field has no label, no attachment and no view or remove action; it only starts
            // adding an "other" document.
            Widgets.attachmentField(addOtherModifier, null, false, null, false, onAddOther, null, null, c, 0, 222)
            c.startReplaceGroup(503896344)
            // Each existing other upload is listed with view and remove actions only; no add
            // action is given.
            for (attachment in otherAttachments) {
                Widgets.attachmentField(Placeholders.placeholder(itemModifier, loading, null, c, 2), null, false, attachment, false, null,
                    documents.ViewAttachmentAction(viewHandler, attachment, 2),
                    documents.RemoveAttachmentAction(attachment, removeHandler, uploadHandler, attachments, 1), c, 4096, 54)
            }
            c.endReplaceGroup()
            layouts.Spacers.spacer(c, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, verticalSpace, 0.0f, 0.0f, 13))
            // Closes the scrolling column. The restart lambda then captures every argument for
            // recomposition.
            c.endNode()
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(documents.DocumentsRestart(loading, scrollState, identityRequired, initialMaritalStatus, currentMaritalStatus,
                    isStudent, numberOfChildren, attachments, uploadHandler, removeHandler, callbacks, viewHandler, changed))
            }
        }

        /**
         * Renders an exposed dropdown whose text field and menu come from DropdownContent. The
         * content receives the colors, keyboard controller, focus state, options and the resolved
         * readOnly flag. Dismissal goes through DismissAction with options and toggleShowDropDown.
         * The restart lambda receives the resolved flag, the computed colors and the interaction
         * source along with the caller's arguments.
         */
        @JvmStatic
        fun DropdownField(
            modifier: Modifier?,
            fieldModifier: Modifier?,
            label: String?,
            readOnly: Boolean,
            value: String,
            onValueChange: Function2<*, *, *>?,
            expanded: Boolean,
            toggleShowDropDown: Function0<*>,
            options: List<*>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val c = composer as Composer
            c.startRestartGroup(1120510853)
            // When bit 8 of defaults is set, the readOnly argument is ignored and false is used.
            val isReadOnly = if ((defaults and 8) != 0) false else readOnly
            val background = Palette.cardBackground
            val muted = Palette.mutedText
            c.startReplaceGroup(-1677628599)
            val remembered = c.rememberedValue()
            // The interaction source is taken from the remembered slot, and from
            // Support.rememberInteractionSource only when the slot is empty. The same source then
            // feeds both the field and the focus state.
            val interactionSource = (if (remembered === androidx.compose.runtime.Composer.Empty) Support.rememberInteractionSource(c) else remembered) as interaction.InteractionSource
            c.endReplaceGroup()
            // The keyboard controller comes from a composition local and is handed to the content.
            val keyboard = c.consume(platform.Locals.keyboardController) as platform.KeyboardController
            // Focus is read from the interaction source during composition, so gaining or losing
            // focus recomposes the content with the new value.
            val focused = skeleton.Effects.focusedState(interactionSource, c, 0).value as Boolean
            popups.Menus.exposedDropdown(expanded, menus.DismissAction(25, options, toggleShowDropDown), modifier,
                ComposableLambdas.remember(492287131,
                    dropdown.DropdownContent(muted, background, keyboard, value, onValueChange, modifier, interactionSource, expanded,
                        toggleShowDropDown, fieldModifier, label, focused, isReadOnly, options), c), c, 3456)
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(dropdown.DropdownRestart(modifier, fieldModifier, label, isReadOnly, value, onValueChange, expanded,
                    toggleShowDropDown, options, background, muted, interactionSource, changed, defaults))
            }
        }

        /**
         * Shows a voucher card: a colored header laid out by constraints, the title, a dashed
         * divider, two centered instruction lines, a row of four code fields and a redeem button.
         * Each field keeps its own remembered text state and focus requester, and its keyboard
         * action moves focus along the row. Text changes go through CodeInputAction or
         * CodeChangeAction, which receive the neighbouring requesters. The whole body can be
         * skipped when the change flags show no changed argument and the composer allows skipping.
         */
        @JvmStatic
        fun VoucherRedeemCard(
            modifier: Modifier?,
            voucher: Voucher,
            actions: vouchers.VoucherActions?,
            onRedeem: callbacks.BoundCallback?,
            composer: Composer,
            changed: Int
        ) {
            val structural = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            val spacing: Int = 6
            val noFlags: Int = 0
            val c = composer as Composer
            c.startRestartGroup(409569197)
            // dirty merges the caller's change bits with bits computed here for voucher, actions
            // and onRedeem. The mask test below uses it to decide whether the body can be skipped.
            val dirty = changed or 6 or (if (c.changed(voucher)) 32 else 16) or
                (if (c.changedInstance(actions)) 256 else 128) or (if (c.changedInstance(onRedeem)) 2048 else 1024)
            val resultModifier: Modifier?
            if ((dirty and 0x16db) == 1170 && c.skipping) {
                c.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val verticalSpacer = voucherui.VoucherSpacers.vertical
                val horizontalSpacer = voucherui.VoucherSpacers.horizontal
                val codeFieldModifier = voucherui.CodeFieldModifier.instance
                c.startReplaceGroup(1572289151)
                // The four code states start empty and are created once per card; each remembered
                // slot sits under its own replace-group key.
                var first = c.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (first === empty) {
                    first = androidx.compose.runtime.mutableStateOf("", structural)
                    c.updateRememberedValue(first)
                }
                val firstCode: androidx.compose.runtime.State<Any?> = first as MutableState<Any?>
                var second = Groups.restartReplace(c, false, 1572291071)
                if (second === empty) {
                    second = androidx.compose.runtime.mutableStateOf("", structural)
                    c.updateRememberedValue(second)
                }
                val secondCode = second as MutableState<Any?>
                var third = Groups.restartReplace(c, false, 1572292959)
                if (third === empty) {
                    third = androidx.compose.runtime.mutableStateOf("", structural)
                    c.updateRememberedValue(third)
                }
                val thirdCode = third as MutableState<Any?>
                var fourth = Groups.restartReplace(c, false, 1572294879)
                if (fourth === empty) {
                    fourth = androidx.compose.runtime.mutableStateOf("", structural)
                    c.updateRememberedValue(fourth)
                }
                val fourthCode = fourth as MutableState<Any?>
                // One focus requester per field, each created once, so focus moves keep targeting
                // the same fields across recompositions.
                var firstRequester = Groups.restartReplace(c, false, 1572297021)
                if (firstRequester === empty) {
                    firstRequester = focusreq.FocusRequester()
                    c.updateRememberedValue(firstRequester)
                }
                val firstFocus = firstRequester as focusreq.FocusRequester
                var secondRequester = Groups.restartReplace(c, false, 1572299133)
                if (secondRequester === empty) {
                    secondRequester = focusreq.FocusRequester()
                    c.updateRememberedValue(secondRequester)
                }
                val secondFocus = secondRequester as focusreq.FocusRequester
                var thirdRequester = Groups.restartReplace(c, false, 1572301213)
                if (thirdRequester === empty) {
                    thirdRequester = focusreq.FocusRequester()
                    c.updateRememberedValue(thirdRequester)
                }
                val thirdFocus = thirdRequester as focusreq.FocusRequester
                var fourthRequester = Groups.restartReplace(c, false, 1572303325)
                if (fourthRequester === empty) {
                    fourthRequester = focusreq.FocusRequester()
                    c.updateRememberedValue(fourthRequester)
                }
                val fourthFocus = fourthRequester as focusreq.FocusRequester
                c.endReplaceGroup()
                val companion = ModifierCompanion.instance
                // The outer column fills the width; the header, body and button are nested inside
                // it.
                val outerModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f)
                val top = Arrangements.top
                val start = Alignment.Start
                val policy = ColumnPolicies.measurePolicy(top, start, c, 0)
                val hash = c.compoundKeyHash
                val locals = c.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(c, outerModifier)
                val factory = NodeOps.factory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeOps.setNode(c, policy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeOps.setNode(c, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != hash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeOps.setNode(c, materialized, setModifier)
                val primary = Palette.primary
                val headerModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.ModifierCalls.background(companion, primary, GraphicsFactory.rectangleShape), 1.0f)
                // The header is a constraint layout. A remembered measurer, a constraint scope and
                // a remeasure flag that starts false are combined into a measure policy plus a
                // callback that is passed to ConstraintContent.
                c.startReplaceableGroup(-270267499)
                c.startReplaceableGroup(-3687241)
                val storedMeasurer = c.rememberedValue()
                val measurerValue = if (storedMeasurer === empty) Groups.newMeasurer(c) else storedMeasurer
                c.endReplaceGroup()
                val measurer = measurerValue as constraints.Measurer
                c.startReplaceableGroup(-3687241)
                val storedScope = c.rememberedValue()
                val scopeValue = if (storedScope === empty) Groups.newConstraintScope(c) else storedScope
                c.endReplaceGroup()
                val constraintScope = scopeValue as constraints.ConstraintScope
                c.startReplaceableGroup(-3687241)
                var remeasure = c.rememberedValue()
                if (remeasure === empty) {
                    remeasure = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, structural)
                    c.updateRememberedValue(remeasure)
                }
                c.endReplaceGroup()
                val layoutPair = ComposeCompat.constraintPolicy(constraintScope, remeasure as MutableState<Any?>, measurer, c)
                val measurePolicy = layoutPair.first as measure.MeasurePolicy
                val onHelpersChanged = layoutPair.second as Function0<*>
                // The header's children come from ConstraintContent, which also receives actions.
                // The semantics modifier uses the same measurer.
                measure.Layouts.multiMeasureLayout(semantics.Semantics.semantics(headerModifier, false, dropdown.SemanticsAction(measurer, 4)),
                    ComposableLambdas.create(c, -819893854, layoutui.ConstraintContent(constraintScope, onHelpersChanged, actions, 5)), measurePolicy, c, 48)
                c.endReplaceGroup()
                // The body column has 15 units of padding on every side and fills the width.
                val bodyModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.padding(companion, 15f), 1.0f)
                val bodyPolicy = ColumnPolicies.measurePolicy(top, start, c, 0)
                val bodyHash = c.compoundKeyHash
                val bodyLocals = c.currentCompositionLocalMap
                val bodyMaterialized = ModifierMaterializer.materialize(c, bodyModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeOps.setNode(c, bodyPolicy, setMeasurePolicy)
                RuntimeOps.setNode(c, bodyLocals, setLocals)
                if (c.inserting || c.rememberedValue() != bodyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(bodyHash, c, bodyHash, setKeyHash)
                }
                RuntimeOps.setNode(c, bodyMaterialized, setModifier)
                val title = voucher.title
                val titleStyle = Typography.bodyBold(c)
                Texts.text(title, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), 0L, 0L, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, c, 48, 0, 65532)
                // verticalSpacer is called with 6 between each block of the body.
                verticalSpacer.invoke(c, spacing)
                val dividerModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f)
                c.startReplaceGroup(1190983501)
                // This reads the voucher bit from dirty, so the divider's draw lambda is rebuilt
                // only when voucher changes.
                val voucherChanged = (dirty and 0x70) == 32
                var drawAction = c.rememberedValue()
                if (voucherChanged || drawAction === empty) {
                    drawAction = drawing.DrawAction(voucher, 2)
                    c.updateRememberedValue(drawAction)
                }
                val onDraw = drawAction as Function1<*, *>
                c.endReplaceGroup()
                dividers.Dividers.dashed(androidx.compose.ui.draw.DrawCalls.drawBehind(dividerModifier, onDraw), 0.0f, 0L, c, 0, 6)
                verticalSpacer.invoke(c, spacing)
                val hint = Strings.get(c, 2131952354)
                val captionStyle = Typography.captionStyle(c)
                // The hint and the prompt are both center-aligned text lines across the full
                // width.
                Texts.text(hint, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), 0L, 0L, 0L, null, textstyle.TextAlign(3), 0L, 0, false,
                    0, 0, null, captionStyle, c, 48, 0, 65020)
                verticalSpacer.invoke(c, spacing)
                val prompt = Strings.get(c, 2131952062)
                val promptStyle = Typography.bodyBold(c)
                Texts.text(prompt, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), 0L, 0L, 0L, null, textstyle.TextAlign(3), 0L, 0,
                    false, 0, 0, null, promptStyle, c, 48, 0, 65020)
                verticalSpacer.invoke(c, spacing)
                val center = Arrangements.center
                val centerVertically = Alignment.CenterVertically
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f)
                // The code row centers its fields horizontally and vertically.
                val rowPolicy = RowPolicies.measurePolicy(center, centerVertically, c, 54)
                val rowHash = c.compoundKeyHash
                val rowLocals = c.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(c, rowModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeOps.setNode(c, rowPolicy, setMeasurePolicy)
                RuntimeOps.setNode(c, rowLocals, setLocals)
                if (c.inserting || c.rememberedValue() != rowHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, c, rowHash, setKeyHash)
                }
                RuntimeOps.setNode(c, rowMaterialized, setModifier)
                val firstValue = firstCode.value as String
                // The first three fields use identical keyboard options; the fourth differs only
                // in the second argument.
                val firstOptions = textinput.KeyboardOptions.create(3, 6, 115)
                c.startReplaceGroup(-1089402423)
                var firstNext = c.rememberedValue()
                // Field one's keyboard action moves focus to field two; fields two and three do
                // the same for their next field.
                if (firstNext === empty) {
                    firstNext = focusactions.MoveFocusAction(secondFocus, 1)
                    c.updateRememberedValue(firstNext)
                }
                val onFirstNext = firstNext as Function1<*, *>
                c.endReplaceGroup()
                val firstActions = textinput.KeyboardActions(null, onFirstNext, null, 59)
                val firstModifier = codeFieldModifier.invoke(c, noFlags) as Modifier
                c.startReplaceGroup(-1089422937)
                var firstChange = c.rememberedValue()
                if (firstChange === empty) {
                    // The first field's change action gets only the next requester. The other
                    // fields get both the previous and the next one.
                    firstChange = inputactions.CodeInputAction(7, secondFocus, firstCode)
                    c.updateRememberedValue(firstChange)
                }
                val onFirstChange = firstChange as Function1<*, *>
                c.endReplaceGroup()
                textfields.TextFields.outlinedField(firstModifier, null, false, null, false, 0, 0L, firstValue, false, false, false, false, 0, null, 3, 0L, 0L, 0L,
                    0L, firstOptions, firstActions, null, firstFocus, false, false, 0.0f, primary, 0L, null, null, onFirstChange, c, 0, 0, 1573248, 6,
                    1000849278)
                // horizontalSpacer with 6 separates each pair of fields.
                horizontalSpacer.invoke(c, spacing)
                val secondValue = secondCode.value as String
                val secondOptions = textinput.KeyboardOptions.create(3, 6, 115)
                c.startReplaceGroup(-1089365112)
                var secondNext = c.rememberedValue()
                if (secondNext === empty) {
                    secondNext = focusactions.MoveFocusAction(thirdFocus, 2)
                    c.updateRememberedValue(secondNext)
                }
                val onSecondNext = secondNext as Function1<*, *>
                c.endReplaceGroup()
                val secondActions = textinput.KeyboardActions(null, onSecondNext, null, 59)
                val secondModifier = codeFieldModifier.invoke(c, noFlags) as Modifier
                c.startReplaceGroup(-1089388911)
                var secondChange = c.rememberedValue()
                if (secondChange === empty) {
                    secondChange = voucherui.CodeChangeAction(firstFocus, thirdFocus, secondCode, 0)
                    c.updateRememberedValue(secondChange)
                }
                val onSecondChange = secondChange as Function1<*, *>
                c.endReplaceGroup()
                textfields.TextFields.outlinedField(secondModifier, null, false, null, false, 0, 0L, secondValue, false, false, false, false, 0, null, 3, 0L, 0L, 0L,
                    0L, secondOptions, secondActions, null, secondFocus, false, false, 0.0f, primary, 0L, null, null, onSecondChange, c, 0, 0, 1573248, 6,
                    1000849278)
                horizontalSpacer.invoke(c, spacing)
                val thirdValue = thirdCode.value as String
                val thirdOptions = textinput.KeyboardOptions.create(3, 6, 115)
                c.startReplaceGroup(-1089327799)
                var thirdNext = c.rememberedValue()
                if (thirdNext === empty) {
                    thirdNext = focusactions.MoveFocusAction(fourthFocus, 3)
                    c.updateRememberedValue(thirdNext)
                }
                val onThirdNext = thirdNext as Function1<*, *>
                c.endReplaceGroup()
                val thirdActions = textinput.KeyboardActions(null, onThirdNext, null, 59)
                val thirdModifier = codeFieldModifier.invoke(c, noFlags) as Modifier
                c.startReplaceGroup(-1089351630)
                var thirdChange = c.rememberedValue()
                if (thirdChange === empty) {
                    thirdChange = voucherui.CodeChangeAction(secondFocus, fourthFocus, thirdCode, 1)
                    c.updateRememberedValue(thirdChange)
                }
                val onThirdChange = thirdChange as Function1<*, *>
                c.endReplaceGroup()
                textfields.TextFields.outlinedField(thirdModifier, null, false, null, false, 0, 0L, thirdValue, false, false, false, false, 0, null, 3, 0L, 0L, 0L,
                    0L, thirdOptions, thirdActions, null, thirdFocus, false, false, 0.0f, primary, 0L, null, null, onThirdChange, c, 0, 0, 1573248, 6,
                    1000849278)
                horizontalSpacer.invoke(c, spacing)
                val fourthValue = fourthCode.value as String
                val fourthOptions = textinput.KeyboardOptions.create(3, 7, 115)
                c.startReplaceGroup(-1089290554)
                var fourthDone = c.rememberedValue()
                if (fourthDone === empty) {
                    // The last field puts its action in a different KeyboardActions slot, and the
                    // action targets its own requester, since no field follows it.
                    fourthDone = focusactions.MoveFocusAction(fourthFocus, 4)
                    c.updateRememberedValue(fourthDone)
                }
                val onFourthDone = fourthDone as Function1<*, *>
                c.endReplaceGroup()
                val fourthActions = textinput.KeyboardActions(onFourthDone, null, null, 62)
                val fourthModifier = codeFieldModifier.invoke(c, noFlags) as Modifier
                c.startReplaceGroup(-1089314289)
                var fourthChange = c.rememberedValue()
                if (fourthChange === empty) {
                    fourthChange = voucherui.CodeChangeAction(thirdFocus, fourthFocus, fourthCode, 2)
                    c.updateRememberedValue(fourthChange)
                }
                val onFourthChange = fourthChange as Function1<*, *>
                c.endReplaceGroup()
                textfields.TextFields.outlinedField(fourthModifier, null, false, null, false, 0, 0L, fourthValue, false, false, false, false, 0, null, 3, 0L, 0L, 0L,
                    0L, fourthOptions, fourthActions, null, fourthFocus, false, false, 0.0f, primary, 0L, null, null, onFourthChange, c, 0, 0, 1573248, 6,
                    1000849278)
                // Closes the code row. The button follows inside the body column, then the body
                // and outer columns close in that order.
                c.endNode()
                val buttonText = Strings.get(c, 2131952899).uppercase()
                // The button label is the resource string in upper case; the click goes to
                // onRedeem, with a 16-unit top padding above it.
                Widgets.primaryButton(null, buttonText, onRedeem,
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 16f, 1), 1.0f),
                    false, false, null, null, 0L, 0L, 0L, 0L, null, null, 0L, c, ((dirty shr 3) and 0x380) or 0xc00, 0,
                    65521)
                c.endNode()
                c.endNode()
                resultModifier = companion
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(handlers.ItemRestart(changed, 22, resultModifier, voucher, actions, onRedeem))
            }
        }

        /**
         * Fills the screen with a background column and shows StateContent inside an animated
         * visibility block whose visible flag is the state's isLoading, using a 300 ms tween.
         * Actions from the content are forwarded through onVoucherAction. The restart lambda keeps
         * both arguments.
         */
        @JvmStatic
        fun VouchersScreen(vouchersState: UIState, onVoucherAction: Function1<*, *>?, composer: Composer, changed: Int) {
            val c = composer as Composer
            c.startRestartGroup(1800159255)
            val background = Palette.screenBackground
            val shape = GraphicsFactory.rectangleShape
            val modifier = androidx.compose.foundation.ModifierCalls.background(Modifier, background, shape).then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
            val policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, c, 0)
            val hash = c.compoundKeyHash
            val locals = c.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(c, modifier)
            val factory = NodeOps.factory
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            RuntimeOps.setNode(c, policy, NodeOps.setMeasurePolicy)
            RuntimeOps.setNode(c, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (c.inserting || c.rememberedValue() != hash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
            }
            RuntimeOps.setNode(c, materialized, NodeOps.setModifier)
            visuals.Visuals.animatedVisibility(vouchersState.isLoading, null, app.ui.lambdas4.AnimationSpecs.tween(300, 0, null, 6), null,
                ComposableLambdas.remember(1098718018, forms.StateContent(17, vouchersState, onVoucherAction), c), c, 24960, 10)
            c.endNode()
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(forms.StateRestart(changed, 23, vouchersState, onVoucherAction))
            }
        }

        /**
         * Draws one course card: a clickable header row with the course name and an arrow icon
         * that follows isExpanded, and an expanding body built by CourseContent. The status label
         * and color are worked out before layout and passed to the body together with a saveable
         * detail state and the content and status callbacks.
         */
        @JvmStatic
        fun CourseItem(
            course: Course,
            onHeaderTap: Function1<*, *>,
            onContentTap: Function2<*, *, *>,
            onStatusTap: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as Composer
            c.startRestartGroup(1374868676)
            val inputs = arrayOfNulls<Any>(0)
            c.startReplaceGroup(1889172801)
            var initial = c.rememberedValue()
            if (initial === androidx.compose.runtime.Composer.Empty) {
                initial = settingsui.InitialStateFactory(14)
                c.updateRememberedValue(initial)
            }
            val initialFactory = initial as Function0<*>
            c.endReplaceGroup()
            // detailState is kept through rememberSaveable. With no inputs it is created once,
            // from the remembered initial factory.
            val detailState = ComposeCompat.rememberSaveable(inputs, null, initialFactory, c, 3080, 6) as MutableState<Any?>
            val statusText = kotlin.jvm.internal.A_2(0)
            val blank = ""
            // The status starts as an empty label with the default color. The three checks below
            // run in order and each may overwrite it, comparing the status text while ignoring
            // case.
            statusText.a = ""
            val statusColor = kotlin.jvm.internal.z_2()
            statusColor.a = Palette.statusDefault
            c.startReplaceGroup(1889176172)
            if (course.status.equals(CourseStatus.COMPLETED.value, true)) {
                // A completed course gets the completed label and color unconditionally.
                statusText.a = Strings.get(c, 2131953313)
                statusColor.a = Palette.statusCompleted
            }
            c.endReplaceGroup()
            c.startReplaceGroup(1889181613)
            if (course.status.equals(CourseStatus.ONGOING.value, true)) {
                // An ongoing course always gets the ongoing color, but gets its label only when
                // the course is valid.
                statusText.a = if (course.isValid) Strings.get(c, 2131951922) else ""
                statusColor.a = Palette.statusOngoing
            }
            c.endReplaceGroup()
            c.startReplaceGroup(1889188061)
            // A scheduled course changes only the label, and only when it is internal and valid;
            // the color stays the default.
            if (course.status.equals(CourseStatus.SCHEDULED.value, true) && course.isInternalCourse) {
                statusText.a = if (course.isValid) Strings.get(c, 2131953109) else blank
            }
            c.endReplaceGroup()
            val companion = ModifierCompanion.instance
            val modifier = androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), Palette.cardBackground, GraphicsFactory.rectangleShape)
            val policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Start, c, 0)
            val hash = c.compoundKeyHash
            val locals = c.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(c, modifier)
            val factory = NodeOps.factory
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeOps.setNode(c, policy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            RuntimeOps.setNode(c, locals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (c.inserting || c.rememberedValue() != hash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeOps.setNode(c, materialized, setModifier)
            val spaceBetween = Arrangements.spaceBetween
            // Tapping anywhere on the header row calls onHeaderTap with this course.
            val headerModifier = androidx.compose.foundation.ModifierCalls.clickable(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), false, null,
                clickactions.HeaderClick(27, onHeaderTap, course), 7)
            val rowPolicy = RowPolicies.measurePolicy(spaceBetween, Alignment.Top, c, 6)
            val rowHash = c.compoundKeyHash
            val rowLocals = c.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(c, headerModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            RuntimeOps.setNode(c, rowPolicy, setMeasurePolicy)
            RuntimeOps.setNode(c, rowLocals, setLocals)
            if (c.inserting || c.rememberedValue() != rowHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, c, rowHash, setKeyHash)
            }
            RuntimeOps.setNode(c, rowMaterialized, setModifier)
            val courseName = course.courseName
            val headerStyle = Typography.headerStyle(c)
            val largeSpace = 20f
            val mediumSpace = 15f
            // The name's bottom padding drops from 15 to 2 when expanded, pulling the body closer
            // to the header.
            Texts.text(courseName, androidx.compose.foundation.layout.PaddingInDp.padding(companion, largeSpace, mediumSpace, 10f, if (course.isExpanded) 2f else mediumSpace), 0L,
                0L, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, c, 0, 0, 65532)
            // The arrow image is picked from two drawables by isExpanded and sized 20 with
            // matching padding.
            val arrow = ComposeCompat.painterResource(if (course.isExpanded) 2131231073 else 2131231062, c, 0)
            course.isExpanded
            images.Images.image(arrow, null,
                androidx.compose.foundation.layout.SizeInDp.size(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, mediumSpace, largeSpace, 2f,
                    1), largeSpace), null, null, 0.0f, null, c, 56, 120)
            c.endNode()
            val expanded = course.isExpanded
            val content = ComposableLambdas.remember(1249961490, courses.CourseContent(course, onContentTap, statusColor, detailState, statusText, onStatusTap, 4), c)
            // The body is added through the column scope's AnimatedVisibility, so it animates in
            // and out as isExpanded changes.
            androidx.compose.animation.AnimatedVisibilityCalls.inColumn(layouts.ColumnScopeImpl.instance, expanded, null, null, null, null, content, c, 1572870, 30)
            c.endNode()
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(handlers.ItemRestart(course, onHeaderTap, onContentTap, onStatusTap, changed))
            }
        }

        @JvmStatic
        fun LoadingPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) {
            val c = composer as Composer
            c.startRestartGroup(-908388568)
            val resultModifier: Modifier?
            if (((changed or 6) and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // The screen width is read from the current Configuration, so a configuration
                // change recomposes with new sizes.
                val screenWidth = (c.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                val companion = Modifier
                // When the body runs, the restart lambda receives the plain Modifier companion,
                // not the modifier argument.
                resultModifier = companion
                val outerModifier = androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), Palette.cardBackground,
                    GraphicsFactory.rectangleShape)
                val top = Arrangements.top
                val start = Alignment.Start
                val policy = ColumnPolicies.measurePolicy(top, start, c, 0)
                val hash = c.compoundKeyHash
                val locals = c.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(c, outerModifier)
                val factory = NodeOps.factory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeOps.setNode(c, policy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeOps.setNode(c, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != hash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeOps.setNode(c, materialized, setModifier)
                val spaceBetween = Arrangements.spaceBetween
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f)
                val rowPolicy = RowPolicies.measurePolicy(spaceBetween, Alignment.Top, c, 6)
                val rowHash = c.compoundKeyHash
                val rowLocals = c.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(c, rowModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeOps.setNode(c, rowPolicy, setMeasurePolicy)
                RuntimeOps.setNode(c, rowLocals, setLocals)
                if (c.inserting || c.rememberedValue() != rowHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, c, rowHash, setKeyHash)
                }
                RuntimeOps.setNode(c, rowMaterialized, setModifier)
                val large = 20f
                val small = 10f
                val medium = 15f
                // The header bar is half the screen width and 20 high; the circle beside it has a
                // 20 diameter and the same padding.
                skeleton.Effects.shimmerBox(androidx.compose.foundation.layout.PaddingInDp.padding(companion, large, medium, small, medium), 0.5f * screenWidth, large, c, 384, 0)
                shimmer.Shimmers.circle(androidx.compose.foundation.layout.PaddingInDp.padding(companion, large, medium, small, medium), large, c, 48, 0)
                c.endNode()
                val bodyModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f)
                val bodyPolicy = ColumnPolicies.measurePolicy(top, start, c, 0)
                val bodyHash = c.compoundKeyHash
                val bodyLocals = c.currentCompositionLocalMap
                val bodyMaterialized = ModifierMaterializer.materialize(c, bodyModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeOps.setNode(c, bodyPolicy, setMeasurePolicy)
                RuntimeOps.setNode(c, bodyLocals, setLocals)
                if (c.inserting || c.rememberedValue() != bodyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(bodyHash, c, bodyHash, setKeyHash)
                }
                RuntimeOps.setNode(c, bodyMaterialized, setModifier)
                // The body line is 80% of the screen width and 17 high.
                skeleton.Effects.shimmerBox(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, large, 0.0f, large, small, 2), 0.8f * screenWidth, 17f, c, 390, 0)
                val blockHeight = 125f
                // The tall block fills the width at a height of 125 and is also given the full
                // screen width.
                skeleton.Effects.shimmerBox(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion,
                    1.0f), blockHeight), large, 0.0f, large, small, 2), screenWidth, blockHeight, c, 390, 0)
                val constraintModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f)
                // The same remembered measurer, scope and remeasure flag as the voucher header,
                // here feeding PlaceholderContent with the screen width.
                c.startReplaceableGroup(-270267499)
                c.startReplaceableGroup(-3687241)
                val storedMeasurer = c.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val measurerValue = if (storedMeasurer === empty) Groups.newMeasurer(c) else storedMeasurer
                c.endReplaceGroup()
                val measurer = measurerValue as constraints.Measurer
                c.startReplaceableGroup(-3687241)
                val storedScope = c.rememberedValue()
                val scopeValue = if (storedScope === empty) Groups.newConstraintScope(c) else storedScope
                c.endReplaceGroup()
                val constraintScope = scopeValue as constraints.ConstraintScope
                c.startReplaceableGroup(-3687241)
                var remeasure = c.rememberedValue()
                if (remeasure === empty) {
                    remeasure = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, androidx.compose.runtime.structuralEqualityPolicy())
                    c.updateRememberedValue(remeasure)
                }
                c.endReplaceGroup()
                val layoutPair = ComposeCompat.constraintPolicy(constraintScope, remeasure as MutableState<Any?>, measurer, c)
                val measurePolicy = layoutPair.first as measure.MeasurePolicy
                val onHelpersChanged = layoutPair.second as Function0<*>
                measure.Layouts.multiMeasureLayout(semantics.Semantics.semantics(constraintModifier, false, forms.ConstraintSemantics(measurer, 28)),
                    ComposableLambdas.create(c, -819893854, screens.PlaceholderContent(constraintScope, onHelpersChanged, screenWidth, 10)), measurePolicy,
                    c, 48)
                Support.endGroups(c, false, true, true)
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(handlers.ModifierRestart(resultModifier, changed, 17))
            }
        }

        /**
         * Forwards to the composable JobItem in this package, casting the click and share
         * callbacks to typed lambdas; the composer and change flags pass through unchanged.
         */
        @JvmStatic
        fun JobItem(item: Job, highlighted: Boolean, onClick: Function1<*, *>?, onSave: Function2<*, *, *>?, onShare: Function1<*, *>?, composer: Composer, changed: Int) =
            (@androidx.compose.runtime.Composable { app.ui.util3.JobItem(item, highlighted, onClick as ((Job) -> Any?)?, onSave, onShare as ((Job) -> Any?)?) } as (Composer, Int) -> Unit)(composer, changed)

        /**
         * Draws a card with corner radius 5 and elevation 5, padded 20 horizontally on the card
         * background, whose content is a shimmer sized from the screen width. The body is skipped
         * when nothing changed, and in that case the restart lambda receives the modifier
         * argument.
         */
        @JvmStatic
        fun JobItemPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) {
            var currentModifier = modifier
            val c = composer as Composer
            c.startRestartGroup(-1840116231)
            if (((changed or 6) and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val screenWidth = (c.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                val elevation = 5f
                val shape = corners.Corners.rounded(elevation)
                val companion = Modifier
                cards.Cards.card(androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 20f, 0.0f, 2),
                    Palette.cardBackground, GraphicsFactory.rectangleShape), shape, 0L, null, elevation, ComposableLambdas.remember(-695250314, screens.ShimmerContent(3, screenWidth), c), c, 1769472, 28)
                currentModifier = companion
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(handlers.ModifierRestart(currentModifier, changed, 8))
            }
        }

        /**
         * Passes the view model's uiState and a LeaveAction bound to the view model to the leave
         * screen content. The restart lambda keeps context, view model and navigator.
         */
        @JvmStatic
        fun LeaveScreenContent(context: Context?, leaveVM: leaves.LeaveViewModel, navigator: leavenav.LeaveNavigator?, composer: Composer, changed: Int) {
            val c = composer as Composer
            c.startRestartGroup(1176567174)
            leavecalendar.LeaveScreens.content(context, leaveVM.uiState, leaves.LeaveAction(leaveVM, 2), navigator, c, 72)
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(restarts.TripleRestart(context, leaveVM, navigator, changed, 26))
            }
        }

        /**
         * Shows three claim tabs over a horizontal pager. On the first page it also shows a row of
         * two buttons whose labels include the current selection. The body is skipped when state
         * and navigator are unchanged and the composer can skip.
         */
        @JvmStatic
        fun ClaimsTabs(state: claimsvm.ClaimsState, navigator: navigator.Navigator?, composer: Composer, changed: Int) {
            val c = composer as Composer
            c.startRestartGroup(-2130399890)
            if (((changed or (if (c.changed(state)) 4 else 2) or (if (c.changed(navigator)) 32 else 16)) and 0x5b) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val inputs = arrayOfNulls<Any>(0)
                c.startReplaceGroup(-1358940127)
                var initial = c.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (initial === empty) {
                    initial = tabactions.TabDefaults(4)
                    c.updateRememberedValue(initial)
                }
                val initialFactory = initial as Function0<*>
                c.endReplaceGroup()
                // The chosen tab is saved through rememberSaveable, so it survives configuration
                // changes. TabSelectAction writes it, and here it only seeds the pager's initial
                // page.
                val selectedTab = ComposeCompat.rememberSaveable(inputs, null, initialFactory, c, 3080, 6) as runtime.IntState
                val tabTitles = listOf(Strings.get(c, 2131952761), Strings.get(c, 2131951717),
                    Strings.get(c, 2131952907))
                // The pager's page count comes from PageCount built with 3 and the tab titles.
                val pagerState = pager.Pagers.rememberPagerState(selectedTab.intValue(), tabs.PageCount(3, tabTitles), c, 0, 2)
                val pageLabels = listOf(Strings.get(c, 2131953083), Strings.get(c, 2131953081))
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val top = Arrangements.top
                val start = Alignment.Start
                val policy = ColumnPolicies.measurePolicy(top, start, c, 0)
                val hash = c.compoundKeyHash
                val locals = c.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(c, fillMaxSize)
                val factory = NodeOps.factory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeOps.setNode(c, policy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeOps.setNode(c, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (c.inserting || c.rememberedValue() != hash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeOps.setNode(c, materialized, setModifier)
                val columnScope = layouts.ColumnScopeImpl.instance
                val companion = Modifier
                // The inner column takes the remaining height through a weight, leaving room for
                // the button row below it.
                val weighted = Support.fillWeight(columnScope, companion)
                val innerPolicy = ColumnPolicies.measurePolicy(top, start, c, 0)
                val innerHash = c.compoundKeyHash
                val innerLocals = c.currentCompositionLocalMap
                val innerMaterialized = ModifierMaterializer.materialize(c, weighted)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeOps.setNode(c, innerPolicy, setMeasurePolicy)
                RuntimeOps.setNode(c, innerLocals, setLocals)
                if (c.inserting || c.rememberedValue() != innerHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerHash, c, innerHash, setKeyHash)
                }
                RuntimeOps.setNode(c, innerMaterialized, setModifier)
                c.startReplaceGroup(2007747226)
                // The select action is rebuilt only when the saved tab state object changes.
                val tabChanged = c.changed(selectedTab)
                var select = c.rememberedValue()
                if (tabChanged || select === empty) {
                    select = handlers.TabSelectAction(selectedTab, 29)
                    c.updateRememberedValue(select)
                }
                val onSelect = select as Function1<*, *>
                c.endReplaceGroup()
                tabrow.TabRows.tabRow(tabTitles, pagerState, false, false, onSelect, c, 24576, 9)
                // The pager also takes a fill weight; each page is drawn by PageContent with
                // state, the two page labels and navigator.
                pager.HorizontalPagers.pager(pagerState, Support.fillWeight(columnScope, companion), null, null, 0.0f, null, null, false, null, null,
                    ComposableLambdas.remember(1627097084, claimsui.PageContent(state, pageLabels, navigator, 0), c), c, 0, 8188)
                c.endNode()
                c.startReplaceGroup(935682411)
                // The button row exists only while the pager is on page 0; the replace group keeps
                // slot positions stable as it comes and goes.
                if (pagerState.currentPage() == 0) {
                    val buttonsModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.PaddingInDp.padding(companion,
                        15f, 16f), 35f), 1.0f)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignment.Top, c, 0)
                    val rowHash = c.compoundKeyHash
                    val rowLocals = c.currentCompositionLocalMap
                    val rowMaterialized = ModifierMaterializer.materialize(c, buttonsModifier)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    RuntimeOps.setNode(c, rowPolicy, setMeasurePolicy)
                    RuntimeOps.setNode(c, rowLocals, setLocals)
                    if (c.inserting || c.rememberedValue() != rowHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, c, rowHash, setKeyHash)
                    }
                    RuntimeOps.setNode(c, rowMaterialized, setModifier)
                    val submitTemplate = Strings.get(c, 2131951715).uppercase()
                    val uiState = state.uiState
                    val selected = state.selected
                    val noneSelected = selected.isEmpty()
                    var secondSuffix = ""
                    // The submit label is formatted with the selection, wrapped by
                    // Support.joinInto between "(" and ")", or with an empty string when nothing
                    // is selected. The button is enabled only while something is selected.
                    val submitText = String.format(submitTemplate,
                        if (!noneSelected) Support.joinInto(selected, StringBuilder("("), ')') else "")
                    val submitEnabled = !selected.isEmpty()
                    val rowScope = layouts.RowScopeImpl.instance
                    // Both buttons take equal weight in the row and show a placeholder while the
                    // claims UI state is loading.
                    val submitModifier = Placeholders.placeholder(rowScope.weight(companion, 1.0f, true), (uiState.value as UIState).isLoading, null, c, 2)
                    Widgets.primaryButton(null, submitText, claimsui.SubmitAction(0, navigator, state), submitModifier, false, submitEnabled, null, null, 0L, 0L, 0L, 0L, null, null, 0L,
                        c, 0, 0, 65489)
                    c.startReplaceGroup(2007938021)
                    // The second label is obtained through LabelHelpers.spacedString, upper-cased
                    // and formatted with the same selection suffix.
                    val secondTemplate = labels.LabelHelpers.spacedString(companion, 10f, c, 2131952882, c).uppercase()
                    if (!selected.isEmpty()) {
                        secondSuffix = Support.joinInto(selected, StringBuilder("("), ')')
                    }
                    val secondText = String.format(secondTemplate, secondSuffix)
                    val secondEnabled = !selected.isEmpty()
                    val secondModifier = Placeholders.placeholder(rowScope.weight(companion, 1.0f, true), (uiState.value as UIState).isLoading, null, c, 2)
                    c.startReplaceGroup(2007960170)
                    var secondAction = c.rememberedValue()
                    // The second button's action is created once, with no keys, so it does not
                    // change with the selection.
                    if (secondAction === empty) {
                        secondAction = tabactions.TabDefaults(5)
                        c.updateRememberedValue(secondAction)
                    }
                    val onSecond = secondAction as Function0<*>
                    c.endReplaceGroup()
                    Widgets.primaryButton(null, secondText, onSecond, secondModifier, false, secondEnabled, null, null, 0L, 0L, 0L, 0L, null, null, 0L, c, 24960, 0,
                        65473)
                    c.endReplaceGroup()
                    c.endNode()
                }
                c.endReplaceGroup()
                c.endNode()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(claimsui.ClaimsRestart(state, navigator, changed, 0))
            }
        }

        /**
         * Shows the entitlements of the selected assignment inside an animated visibility block
         * driven by loading, using a 300 ms tween. It builds labels for the assignments that have
         * entitlements, sorts the selected assignment's entitlements, and finds its currency from
         * two parallel resource arrays of country names and currencies. An optional selector is
         * shown according to showSelector.
         */
        @JvmStatic
        fun ClaimEntitlementsSection(
            lazyListState: lazylist.LazyListState,
            assignments: List<Assignment>,
            selectedIndex: Int,
            updateEntitlementSelectedAssignment: Function1<*, *>,
            loading: Boolean,
            showSelector: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as Composer
            c.startRestartGroup(1858837593)
            val context = c.consume(AndroidCompositionLocals_androidKt.b) as Context
            val screenWidth = (c.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
            val inputs = arrayOfNulls<Any>(0)
            c.startReplaceGroup(795508268)
            var initial = c.rememberedValue()
            if (initial === androidx.compose.runtime.Composer.Empty) {
                initial = entitlementactions.ExpandedStateFactory(29)
                c.updateRememberedValue(initial)
            }
            val initialFactory = initial as Function0<*>
            c.endReplaceGroup()
            val expandedState = ComposeCompat.rememberSaveable(inputs, null, initialFactory, c, 3080, 6) as MutableState<Any?>
            // Only assignments with at least one entitlement get a label of the form "name (start
            // to end)", with both dates formatted as "MMMM yyyy".
            val withEntitlements = assignments.filter { !(it.claimEntitlements as Collection<*>).isEmpty() }
            val assignmentLabels = withEntitlements.map { assignment ->
                val jobOrderName = assignment.jobOrderName
                jobOrderName + " (" + dates.DateFormats.format(assignment.startDate, "MMMM yyyy", null, 8) + " to " +
                    dates.DateFormats.format(assignment.endDate, "MMMM yyyy", null, 8) + ")"
            }
            // selectedIndex indexes the full assignments list, not the filtered labels. It must be
            // in range whenever assignments is non-empty, or the get throws.
            val entitlements = if (!assignments.isEmpty())
                (assignments[selectedIndex].claimEntitlements as Iterable<Any?>).sortedWith(entitlements.EntitlementComparator()) else emptyList()
            val countries = ArrayList<Country>()
            // The two arrays are read as parallel lists: the currency at index i belongs to the
            // country name at index i.
            val names = context.resources.getStringArray(2130903041)
            var index = 0
            for (name in names) {
                val currency = context.resources.getStringArray(2130903044)[index]
                countries.add(Country(name = name, currency = currency))
                index++
            }
            val noAssignments = assignments.isEmpty()
            var currency = ""
            if (!noAssignments) {
                // Country names are compared with spaces removed and case ignored, so "New
                // Zealand" matches a statutory country of "newzealand". If no country matches,
                // first throws NoSuchElementException.
                currency = countries.first {
                    it.name.replace(" ", "").equals(assignments[selectedIndex].statutoryCountry, ignoreCase = true)
                }.currency
            }
            visuals.Visuals.animatedVisibility(loading, null, app.ui.lambdas4.AnimationSpecs.tween(300, 0, null, 6), null,
                ComposableLambdas.remember(1147629562,
                    entitlements.EntitlementsContent(showSelector, assignmentLabels, screenWidth, selectedIndex, updateEntitlementSelectedAssignment, lazyListState, expandedState,
                        entitlements, assignments, currency), c), c, 24960, 10)
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(entitlementrestart.EntitlementsRestart(context, lazyListState, assignments, selectedIndex, updateEntitlementSelectedAssignment,
                    loading, showSelector, changed))
            }
        }

        @JvmStatic
        fun LabeledCheckbox(
            modifier: Modifier?,
            label: String,
            style: richtext.TextStyle?,
            checked: Boolean,
            enabled: Boolean,
            onSelect: Function0<*>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) =
            app.ui.util3.LabeledCheckbox(modifier, label, style, checked, enabled, onSelect, composer, changed, defaults) // moved out whole to app/ui/util3/LabeledCheckbox.kt

        @JvmStatic
        fun ReminderCard(modifier: Modifier?, reminder: Reminder, onClick: Function1<*, *>, composer: Composer, changed: Int) =
            app.ui.util3.ReminderCard(modifier, reminder, onClick, composer, changed) // moved out whole to app/ui/util3/ReminderCard.kt

        @JvmStatic
        fun ReminderCardPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) =
            app.ui.util3.ReminderCardPlaceholder(modifier, composer, changed) // moved out whole to app/ui/util3/ReminderCard.kt

        /**
         * Lists the leaves that cover the selected date, sorted by LeaveComparator, in a full-size
         * lazy column built by CalendarContent. A leave covers the date when the date lies between
         * its start and end dates, inclusive, both parsed in the Singapore time zone. Null data
         * counts as an empty list.
         */
        @JvmStatic
        fun LeaveCalendar(
            calendarLeavesData: UIState,
            date: LocalDate?,
            displayedMonth: LocalDate?,
            calendarOnSelectDate: Function1<*, *>,
            leaveActions: leaves.LeaveActions?,
            calendarToggleMonthYearPicker: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as Composer
            c.startRestartGroup(-238385005)
            val data = calendarLeavesData.data as List<Leave>?
            val leavesOnDate = (data ?: emptyList()).filter { leave ->
                val startDate = leave.startDate
                val zone = zones.TimeZones.singaporeTimeZone
                val start = dates.DateFormats.parse(startDate, zone, 2).localDate()
                val end = dates.DateFormats.parse(leave.endDate, zone, 2).localDate()
                // date must be non-null whenever there is leave data, or the !! throws. Both ends
                // are inclusive, so a leave from the 3rd to the 5th covers the 3rd, the 4th and
                // the 5th.
                date!! >= start && date <= end!!
            }
            val sortedLeaves = leavesOnDate.sortedWith(leavesort.LeaveComparator())
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
            val content = handlers.CalendarContent(calendarLeavesData, sortedLeaves, date, displayedMonth, calendarOnSelectDate, leaveActions, calendarToggleMonthYearPicker,
                15)
            // The lazy column fills the available size; all rows, including the calendar itself,
            // come from the content lambda.
            misc.Helpers.lazyColumn(fillMaxSize, null, null, false, null, null, null, false, content, c, 0, 254)
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(calendarrestart.CalendarRestart(ModifierCompanion.instance, calendarLeavesData, date, displayedMonth, calendarOnSelectDate, leaveActions,
                    calendarToggleMonthYearPicker, changed, 13))
            }
        }

        /**
         * Closes the resource, with handling that depends on cause. With no cause, a close failure
         * propagates to the caller. With a cause, the failure is attached to the cause as
         * suppressed and swallowed, so the cause stays the primary error. A null closeable does
         * nothing.
         */
        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                    return
                } catch (e: Throwable) {
                    cause.addSuppressed(e)
                    return
                }
            }
        }

        /**
         * Rejects duplicate providers and dependency cycles among the components; the list itself
         * is never reordered. Each provided interface is mapped to the nodes that provide it, and
         * nodes are linked through their dependencies with injection 0. Nodes that nothing depends
         * on are then peeled off repeatedly. If fewer nodes are peeled than there are components,
         * the nodes still linked both ways are reported in a DependencyCycleException.
         */
        @JvmStatic
        fun sortByDependencies(graph: ArrayList<Component>) {
            val mutableMap = HashMap<Any, HashSet<ComponentNode>>(graph.size)

            graph.forEach {
                val each = it
                val providedInterfaces = each.providedInterfaces
                val component = ComponentNode(each)
                for (anInterface in providedInterfaces) {
                    // For type 0 the key's flag is false and only one provider is allowed. Every
                    // other type uses the key with flag true and may have several providers.
                    val isSet = each.type == 0
                    val key = InterfaceKey(anInterface, !isSet)
                    if (!mutableMap.containsKey(key)) {
                        mutableMap[key] = HashSet()
                    }
                    val components = mutableMap[key]!!
                    // A second type-0 provider of the same interface throws
                    // IllegalArgumentException naming the interface.
                    if (components.isNotEmpty() && isSet) {
                        throw IllegalArgumentException(
                            "Multiple components provide $anInterface."
                        )
                    }
                    components.add(component)
                }
            }

            mutableMap.values.forEach {
                val components = it
                components.forEach {
                    val node = it
                    val component = node.component
                    val dependencies = component.dependencies as Set<Dependency>
                    dependencies.forEach {
                        val each = it
                        // Only dependencies with injection 0 create edges. The key's flag is true
                        // for dependency type 2, matching how providers of other types were keyed.
                        if (each.injection == 0) {
                            val depKey = InterfaceKey(each.anInterface, each.type == 2)
                            // A dependency with no registered provider is skipped, not reported.
                            val dependencyNodes = mutableMap.get(depKey) ?: return@forEach
                            // Edges are stored both ways: the node lists its dependency, and the
                            // dependency lists the node as a dependent.
                            dependencyNodes.forEach { dependency ->
                                node.dependencies.add(dependency)
                                dependency.dependents.add(node)
                            }
                        }
                    }
                }
            }

            // One node is created per component and shared by every key it provides, so this set
            // holds one node for each component that provides something.
            val allNodes = HashSet<ComponentNode>()
            mutableMap.values.forEach { allNodes.addAll(it) }
            val noDeps = HashSet<ComponentNode>()

            allNodes.forEach { node ->
                if (node.dependents.isEmpty()) noDeps.add(node)
            }

            var visited = 0

            while (noDeps.isNotEmpty()) {
                val current = noDeps.iterator().next()
                noDeps.remove(current)
                visited++

                for (neighbor in current.dependencies) {
                    neighbor.dependents.remove(current)
                    if (neighbor.dependents.isEmpty()) {
                        noDeps.add(neighbor)
                    }
                }
            }

            // visited counts distinct nodes while graph.size counts components, so the counts
            // match only if every component provides at least one interface.
            if (visited != graph.size) {
                val cycledComponents = ArrayList<Any>()
                allNodes.forEach { node ->
                    if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                        cycledComponents.add(node.component)
                    }
                }
                throw DependencyCycleException(
                    "Dependency cycle detected: " + Arrays.toString(cycledComponents.toTypedArray())
                )
            }
        }

        /**
         * Returns true when a Java method overrides a Kotlin function and some pair of parameters
         * disagrees on whether it maps to a primitive JVM type, as decided by
         * mapValueParameterType. Parameters are paired by position, and the longer side's extra
         * parameters are ignored. Every other combination of descriptors returns false.
         */
        @JvmStatic
        fun hasBoxingMismatch(superDescriptor: CallableDesc, subDescriptor: CallableDesc): Boolean {
            if (subDescriptor is JavaMethodDesc && superDescriptor is FunctionDesc) {
                subDescriptor.valueParameters.size
                superDescriptor.valueParameters.size
                val subParameters = subDescriptor.originalMethod.valueParameters
                val superParameters = superDescriptor.original.valueParameters
                for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
                    val subFunction = subDescriptor as FunctionDesc
                    val subIsPrimitive = mapValueParameterType(subFunction, subParameter) is PrimitiveJvmType
                    if (subIsPrimitive != mapValueParameterType(superDescriptor, superParameter) is PrimitiveJvmType) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Draws a graphics layer into the scope's canvas and registers it as a child of the layer
         * currently being drawn, if any. A released layer draws nothing. Only on a software canvas
         * does this code itself save the canvas, open an offscreen layer when needed, apply offset
         * and matrix, and clip to the outline. Saves and restores are paired in reverse order at
         * the end.
         */
        @JvmStatic
        fun drawLayer(scope: drawscope.DrawScope, layer: layers.GraphicsLayer) {
            val canvas = scope.getDrawContext().getCanvas()
            val parentLayer = scope.getDrawContext().layer as layers.GraphicsLayer?
            val impl = layer.impl
            if (!layer.released) {
                layer.configure()
                // A display list is recorded first if the layer has none; a failure while
                // recording is ignored and drawing continues.
                if (!impl.hasDisplayList()) {
                    try {
                        layer.recordDisplayList()
                    } catch (e: Throwable) {
                    }
                }
                // Positive shadow elevation enables Z on the canvas for this draw, and it is
                // disabled again afterwards.
                val elevated = impl.shadowElevation() > 0.0f
                if (elevated) {
                    canvas.enableZ()
                }
                val nativeCanvas: Canvas = graphics.CanvasInterop.nativeCanvas(canvas)
                val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
                if (!hardwareAccelerated) {
                    nativeCanvas.save()
                    val topLeft = layer.topLeft
                    // topLeft and size each pack two 32-bit ints into a Long, x in the high half
                    // and y in the low half. Example: topLeft (10 shl 32) or 20 gives left 10 and
                    // top 20, and size (100 shl 32) or 50 then gives right 110 and bottom 70.
                    val left = (topLeft shr 32).toInt().toFloat()
                    val top = (topLeft and 0xffffffffL).toInt().toFloat()
                    val size = layer.size
                    val right = (size shr 32).toInt() + left
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val alpha = impl.alpha()
                    val blendMode = impl.blendMode()
                    // A plain save is used only when alpha is at least 1, blend mode is 3 and
                    // compositing strategy is not 1. Otherwise the bounds are drawn through an
                    // offscreen layer carrying the layer's alpha and blend mode.
                    if (!(alpha < 1.0f) && blendMode == 3 && impl.compositingStrategy() != 1) {
                        nativeCanvas.save()
                    } else {
                        var paint = layer.paint
                        // The paint is created on first use and kept on the layer for reuse; its
                        // color filter is cleared on each use.
                        if (paint == null) {
                            paint = GraphicsFactory.newPaint()
                            layer.paint = paint
                        }
                        paint.setAlpha(alpha)
                        paint.setBlendMode(blendMode)
                        paint.setColorFilter(null)
                        nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
                    }
                    // The translation to topLeft comes before the layer matrix, so the matrix
                    // applies in the layer's own coordinates.
                    nativeCanvas.translate(left, top)
                    nativeCanvas.concat(impl.matrix())
                }
                // Clipping is done here only on a software canvas, and only when the layer clips.
                val clip = !hardwareAccelerated && layer.clip
                if (clip) {
                    canvas.save()
                    val outline = layer.outline()
                    if (outline is graphics.RectOutline) {
                        canvas.clipRect(outline.rect())
                    } else if (outline is graphics.RoundedOutline) {
                        // The rounded-outline path is reused by rewinding it, so repeated draws do
                        // not allocate a new path.
                        var path = layer.path
                        if (path != null) {
                            path.nativePath.rewind()
                        } else {
                            path = GraphicsFactory.newPath()
                            layer.path = path
                        }
                        androidx.lifecycle.ComposeNodeHelpers.d(path, outline.roundRect)
                        canvas.clipPath(path)
                    } else if (outline is graphics.GenericOutline) {
                        canvas.clipPath(outline.path)
                    }
                }
                // Child tracking: the parent must be in a tracking pass, or
                // IllegalArgumentException is thrown. Children are held as a single layer until a
                // second arrives, and then both move into a set.
                if (parentLayer != null) {
                    val tracker = parentLayer.childTracker
                    if (!tracker.tracking) {
                        throw IllegalArgumentException("Only add dependencies during a tracking")
                    }
                    val dependencies = tracker.dependencies as scatter.MutableScatterSet?
                    if (dependencies != null) {
                        dependencies.add(layer)
                    } else if (tracker.single as layers.GraphicsLayer? != null) {
                        scatter.ScatterDefaults.emptyCapacity
                        val set = scatter.MutableScatterSet()
                        val single = tracker.single as layers.GraphicsLayer?
                        set.add(single!!)
                        set.add(layer)
                        tracker.dependencies = set
                        tracker.single = null
                    } else {
                        tracker.single = layer
                    }
                    // A layer counts as new if it was not among the previous pass's children, and
                    // each new child raises parentCount by one. A layer found as the previous
                    // single child clears that slot instead.
                    val previous = tracker.previousDependencies as scatter.MutableScatterSet?
                    val isNew: Boolean
                    if (previous != null) {
                        isNew = !previous.remove(layer)
                    } else if (tracker.previousSingle as layers.GraphicsLayer? !== layer) {
                        isNew = true
                    } else {
                        tracker.previousSingle = null
                        isNew = false
                    }
                    if (isNew) {
                        layer.parentCount++
                    }
                }
                // The layer content is drawn after all transforms and clips are in place. Restores
                // then run in reverse: clip first, then Z, then the native save.
                impl.draw(canvas)
                if (clip) {
                    canvas.restore()
                }
                if (elevated) {
                    canvas.disableZ()
                }
                if (!hardwareAccelerated) {
                    nativeCanvas.restore()
                }
            }
        }

        /**
         * Captures a completed TLS session as a Handshake of protocol version, cipher suite, local
         * certificates and peer certificates. A null cipher suite or protocol throws
         * IllegalStateException. The two null-cipher names and the protocol "NONE" throw
         * IOException, because those values mean no usable session was negotiated.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeFromSession(session: SSLSession): tls.Handshake {
            val none = emptyList<Certificate>()
            val cipherSuite: String? = session.cipherSuite
            if (cipherSuite == null) {
                throw IllegalStateException("cipherSuite == null")
            }
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            // The suite and the protocol are looked up by their Java names in the respective
            // registries.
            val suite = tls.CipherSuite.registry.forJavaName(cipherSuite)
            val protocol: String? = session.protocol
            if (protocol == null) {
                throw IllegalStateException("tlsVersion == null")
            }
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = tls.TlsVersions.forJavaName(protocol)
            // An unverified peer yields an empty list instead of an exception. Present
            // certificates are copied into an immutable list.
            val peerCertificates: List<Certificate> = try {
                val certificates: Array<Certificate>? = session.peerCertificates
                if (certificates != null) {
                    tlsutil.Util.immutableListOf(*Arrays.copyOf(certificates, certificates.size))
                } else {
                    none
                }
            } catch (e: SSLPeerUnverifiedException) {
                none
            }
            // Local certificates may be null when this side sent none, and then an empty list is
            // used.
            val localCertificates: Array<Certificate>? = session.localCertificates
            return tls.Handshake(tlsVersion, suite,
                if (localCertificates != null) tlsutil.Util.immutableListOf(*Arrays.copyOf(localCertificates, localCertificates.size)) else none,
                tls.PeerCertificates(1, peerCertificates))
        }

        /**
         * positions holds two floats per character, counted from lineStart: left, then right. This
         * returns the right edge of the character at offset. Example: lineStart 10 and offset 12
         * read index 5.
         */
        @JvmStatic
        fun getLayoutX(offset: Int, lineStart: Int, positions: FloatArray): Float {
            return positions[(offset - lineStart) * 2 + 1]
        }

        /**
         * Prefers resolving the attribute's resource id through Visuals.colorStateList. An absent
         * value, a zero id or a null result from that helper falls back to the TypedArray's own
         * getColorStateList.
         */
        @JvmStatic
        fun getColorStateListAttr(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = visuals.Visuals.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        /**
         * Same lookup order as getColorStateListAttr, checking the wrapped TypedArray but falling
         * back to the tint array's getColorStateList.
         */
        @JvmStatic
        fun getColorStateListFromTint(context: Context, tintArray: tints.TintTypedArray, index: Int): ColorStateList? {
            val array = tintArray.wrapped as TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = visuals.Visuals.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return tintArray.getColorStateList(index)
        }

        /**
         * Same resolution order for drawables: the resource id through Visuals.drawable first,
         * then the TypedArray's getDrawable.
         */
        @JvmStatic
        fun getDrawableAttr(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = visuals.Visuals.drawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        /**
         * Finds the first (or, when searching backwards, last) segment boundary of the line whose
         * horizontal extent is accepted by [predicate] for the given rectangle; -1 if none.
         */
        @JvmStatic
        fun findBoundaryInLine(
            textLayout: textlayout.TextLayout,
            layout: Layout,
            helper: bidiutil.LayoutHelper,
            line: Int,
            rect: RectF,
            finder: segments.SegmentFinder,
            predicate: rectpredicates.RectPredicate,
            forward: Boolean
        ): Int {
            // Line top and bottom give every candidate segment its vertical extent; only the
            // horizontal extent varies between segments.
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters and returns -1 without building anything.
            if (lineStart != lineEnd) {
                // positions holds a left and a right x for each character of the line, two floats
                // per character, indexed from lineStart.
                val size = (lineEnd - lineStart) * 2
                val positions = FloatArray(size)
                val textLayoutLayout = textLayout.layout
                var offset = textLayoutLayout.getLineStart(line)
                val endOffset = textLayout.lineEndIndex(line)
                // The text layout's line end must not run past the range used to size the array,
                // or IllegalArgumentException is thrown before any position is written.
                if (size < (endOffset - offset) * 2) {
                    throw IllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
                }
                // The cache serves every horizontal position lookup of this loop for the text
                // layout.
                val cache = textpositions.HorizontalPositionCache(textLayout)
                // A paragraph direction of 1 is treated as left-to-right.
                val ltrParagraph = textLayoutLayout.getParagraphDirection(line) == 1
                var arrayIndex = 0
                while (offset < endOffset) {
                    val rtlChar = textLayoutLayout.isRtlCharAt(offset)
                    val left: Float
                    val right: Float
                    // Which edge a lookup returns depends on paragraph and character direction.
                    // For a right-to-left character the position at offset becomes the right edge
                    // and offset + 1 the left edge. The boolean arguments pick the cache lookup
                    // mode for each of the four cases.
                    if (ltrParagraph && !rtlChar) {
                        left = cache.get(offset, false, false, true)
                        right = cache.get(offset + 1, true, true, true)
                    } else if (ltrParagraph && rtlChar) {
                        right = cache.get(offset, false, false, false)
                        left = cache.get(offset + 1, true, true, false)
                    } else if (rtlChar) {
                        right = cache.get(offset, false, false, true)
                        left = cache.get(offset + 1, true, true, true)
                    } else {
                        left = cache.get(offset, false, false, false)
                        right = cache.get(offset + 1, true, true, false)
                    }
                    positions[arrayIndex] = left
                    positions[arrayIndex + 1] = right
                    arrayIndex += 2
                    offset++
                }
                // Bidi runs come from the helper's layout. The line's paragraph is analyzed, a
                // line-level Bidi is cut from it, and run bounds are shifted back to text offsets.
                val helperLayout = helper.layout as Layout
                val bidiStart = helperLayout.getLineStart(line)
                val bidiEnd = helperLayout.getLineEnd(line)
                val paragraph = helper.paragraphForOffset(bidiStart, false)
                val paragraphStart = helper.paragraphStart(paragraph)
                val bidi: Bidi? = helper.analyzeBidi(paragraph)
                val lineBidi: Bidi? = bidi?.createLineBidi(bidiStart - paragraphStart, bidiEnd - paragraphStart)
                val runs: Array<textlayout.BidiRun>
                // Without Bidi data, the whole line is one run whose direction is that of its
                // first character.
                if (bidi != null && lineBidi != null) {
                    val runCount = lineBidi.runCount
                    // An odd embedding level marks a right-to-left run.
                    runs = Array(runCount) { i ->
                        textlayout.BidiRun(lineBidi.getRunStart(i) + bidiStart, lineBidi.getRunLimit(i) + bidiStart,
                            lineBidi.getRunLevel(i) % 2 == 1)
                    }
                } else {
                    runs = arrayOf(textlayout.BidiRun(bidiStart, bidiEnd, helperLayout.isRtlCharAt(bidiStart)))
                }
                // Runs are visited first to last when searching forward and last to first
                // otherwise; the sign of the step decides the loop's end test.
                val progression: IntProgression = if (forward) {
                    IntRange(0, runs.size - 1)
                } else {
                    IntProgression.fromClosedRange(runs.size - 1, 0, -1)
                }
                var runIndex = progression.first
                val last = progression.last
                val step = progression.step
                if (step > 0 && runIndex <= last || step < 0 && last <= runIndex) {
                    while (true) {
                        val run = runs[runIndex]
                        val rtl = run.isRtl
                        var runStart = run.start
                        var runEnd = run.end
                        // A run's horizontal extent runs from the left edge of its first character
                        // to the right edge of its last for left-to-right runs; for right-to-left
                        // runs the ends swap.
                        val runLeft = if (rtl) positions[(runEnd - 1 - lineStart) * 2] else positions[(runStart - lineStart) * 2]
                        val runRight = if (rtl) getLayoutX(runStart, lineStart, positions) else getLayoutX(runEnd - 1, lineStart, positions)
                        val found: Int
                        if (forward) {
                            found = run search@{
                                val left = rect.left
                                // A run that does not overlap the rectangle horizontally yields -1
                                // and the search moves to the next run.
                                if (runRight >= left) {
                                    val right = rect.right
                                    if (runLeft <= right) {
                                        val startOffset: Int
                                        // If the rectangle begins before the run's leading edge,
                                        // the search starts at the run start. Otherwise a binary
                                        // search finds the character under the rectangle's leading
                                        // edge.
                                        if (!rtl && left <= runLeft || rtl && right >= runRight) {
                                            startOffset = runStart
                                        } else {
                                            var high = runEnd
                                            var low = runStart
                                            // The binary search keeps low at or before the target
                                            // and high after it. Example with left edges 0, 10,
                                            // 20, 30 for run 0..4 and rect.left 15: mid 2 (x 20)
                                            // sets high to 2, mid 1 (x 10) sets low to 1, so
                                            // startOffset is 1, the character spanning 10..20.
                                            while (high - low > 1) {
                                                val mid = (high + low) / 2
                                                val x = positions[(mid - lineStart) * 2]
                                                if (!rtl && x > rect.left || rtl && x < rect.right) {
                                                    high = mid
                                                    continue
                                                }
                                                low = mid
                                            }
                                            startOffset = if (rtl) high else low
                                        }
                                        // The segment holding startOffset is found from the next
                                        // end boundary and then its start boundary. If there is no
                                        // end boundary, there is no segment.
                                        var segmentEnd = finder.nextEndBoundary(startOffset)
                                        if (segmentEnd != -1) {
                                            val segmentStart = finder.previousStartBoundary(segmentEnd)
                                            // Segments are clipped to the run so bounds never mix
                                            // directions: a segment starting before the run keeps
                                            // the run start, and one ending after it is cut at the
                                            // run end.
                                            if (segmentStart < runEnd) {
                                                if (segmentStart >= runStart) {
                                                    runStart = segmentStart
                                                }
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd
                                                }
                                                // The bounds rectangle is reused for each segment,
                                                // with only left and right rewritten.
                                                val bounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                                while (true) {
                                                    // Each segment's bounds span its first to last
                                                    // character, using the edges that match the run
                                                    // direction. For left-to-right runs segmentEnd is
                                                    // stepped back to the last character first.
                                                    bounds.left = if (rtl) positions[(segmentEnd - 1 - lineStart) * 2] else positions[(runStart - lineStart) * 2]
                                                    val segmentRight: Float
                                                    if (rtl) {
                                                        segmentRight = getLayoutX(runStart, lineStart, positions)
                                                    } else {
                                                        segmentEnd--
                                                        segmentRight = getLayoutX(segmentEnd, lineStart, positions)
                                                    }
                                                    bounds.right = segmentRight
                                                    // The first segment the predicate accepts returns
                                                    // its start offset. Otherwise the search moves to
                                                    // the next segment start and stops at the run end or
                                                    // when the finder has none.
                                                    if (predicate.invoke(bounds, rect) as Boolean) {
                                                        return@search runStart
                                                    }
                                                    runStart = finder.nextStartBoundary(runStart)
                                                    if (runStart == -1 || runStart >= runEnd) {
                                                        break
                                                    }
                                                    segmentEnd = finder.nextEndBoundary(runStart)
                                                    if (segmentEnd > runEnd) {
                                                        segmentEnd = runEnd
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                -1
                            }
                        } else {
                            found = run search@{
                                val left = rect.left
                                if (runRight >= left) {
                                    val right = rect.right
                                    if (runLeft <= right) {
                                        val endOffsetInRun: Int
                                        // The backward search mirrors the forward one. It finds
                                        // the last character under the rectangle's trailing edge,
                                        // or takes the run's last character when the rectangle
                                        // extends past the run.
                                        if (!rtl && right >= runRight || rtl && left <= runLeft) {
                                            endOffsetInRun = runEnd - 1
                                        } else {
                                            var high = runEnd
                                            var low = runStart
                                            while (high - low > 1) {
                                                val mid = (high + low) / 2
                                                val x = positions[(mid - lineStart) * 2]
                                                if (!rtl && x > rect.right || rtl && x < rect.left) {
                                                    high = mid
                                                    continue
                                                }
                                                low = mid
                                            }
                                            endOffsetInRun = if (rtl) high else low
                                        }
                                        // previousStartBoundary(end + 1) finds the segment that
                                        // holds that character. Its start is raised to the run
                                        // start, and its end becomes the run's search end when it
                                        // lies within the run.
                                        var segmentStart = finder.previousStartBoundary(endOffsetInRun + 1)
                                        if (segmentStart != -1) {
                                            val segmentEnd = finder.nextEndBoundary(segmentStart)
                                            if (segmentEnd > runStart) {
                                                if (segmentStart < runStart) {
                                                    segmentStart = runStart
                                                }
                                                if (segmentEnd <= runEnd) {
                                                    runEnd = segmentEnd
                                                }
                                                val bounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                                while (true) {
                                                    bounds.left = if (rtl) positions[(runEnd - 1 - lineStart) * 2]
                                                    else positions[(segmentStart - lineStart) * 2]
                                                    bounds.right = if (rtl) getLayoutX(segmentStart, lineStart, positions) else getLayoutX(runEnd - 1, lineStart, positions)
                                                    // The first accepted segment returns its end offset.
                                                    // Otherwise the search steps to the previous end
                                                    // boundary and stops at the run start or when none
                                                    // is left.
                                                    if (predicate.invoke(bounds, rect) as Boolean) {
                                                        return@search runEnd
                                                    }
                                                    runEnd = finder.previousEndBoundary(runEnd)
                                                    if (runEnd == -1 || runEnd <= runStart) {
                                                        break
                                                    }
                                                    segmentStart = finder.previousStartBoundary(runEnd)
                                                    if (segmentStart < runStart) {
                                                        segmentStart = runStart
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                -1
                            }
                        }
                        // A hit in this run ends the search. Otherwise the next run in visiting
                        // order is tried, and -1 is returned after the last.
                        if (found >= 0) {
                            return found
                        }
                        if (runIndex == last) {
                            return -1
                        }
                        runIndex += step
                    }
                }
            }
            // Also reached for an empty line, or when the run range is empty so no run is visited.
            return -1
        }
    }
}
