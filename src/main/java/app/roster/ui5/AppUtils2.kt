@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.roster.ui5

import Ad.PlaceholderRestart
import androidx.compose.runtime.DisposableEffectImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import io.ktor.http.takeFrom
import org.koin.ext.getFullName
import kotlin.reflect.jvm.internal.impl.types.KotlinType as y_2
import X6.a0_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as U_2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.camera.core.impl.b0_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.attachment.SessionStore
import com.google.common.util.concurrent.ListenableFuture
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import androidx.compose.ui.graphics.RectangleShape as T_2
import app.navigation.MainRoute as v_2
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Locale
import java.util.zip.Inflater
import kotlin.text.checkRadix
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ScaffoldState
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.contextMenuGestures
import androidx.compose.ui.unit.round
import androidx.compose.ui.materialize as materializeModifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

abstract class AppUtils2 {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    open fun createFromStream(context: Context, stream: InputStream): Typeface? {
        val file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
        val typeface = try {
            if (!androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, stream)) null else Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            file.delete()
            return null
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        file.delete()
        return typeface
    }

    open fun createFromResourceFile(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        val file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
        val typeface = try {
            if (!androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, resources, id)) null else Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            file.delete()
            return null
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        file.delete()
        return typeface
    }

    // Picks the font whose weight and italic flag are closest to the requested style
    open fun findBestMatch(fonts: Array<androidx.core.provider.FontsContractCompat.FontInfo>, style: Int): androidx.core.provider.FontsContractCompat.FontInfo? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: androidx.core.provider.FontsContractCompat.FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == italic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    abstract fun describe(): String

    abstract fun createFromResourceEntry(context: Context, entry: androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFonts(context: Context, fonts: Array<androidx.core.provider.FontsContractCompat.FontInfo>, style: Int): Typeface?

    companion object {
        // The scratch array of isLightColor's XYZ conversion, one a thread
        private val tempXyz = ThreadLocal<DoubleArray>()

        @JvmField
        var sharedInstance: j1.e_2? = null

        @JvmStatic
        fun applicationContextFor(context: Context): Context {
            var applicationContext = context.applicationContext
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 34) {
                val contextId = context.deviceId
                if (contextId != applicationContext.deviceId) {
                    applicationContext = applicationContext.createDeviceContext(contextId)
                }
            }
            if (sdk >= 30) {
                val tag = context.attributionTag
                if (!Objects.equals(tag, applicationContext.attributionTag)) {
                    return applicationContext.createAttributionContext(tag)
                }
            }
            return applicationContext
        }

        @JvmStatic
        fun halfSize(packedSize: Long): Long {
            if (packedSize == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return packFloatPair(
                Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
                Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun resolveAttributeForView(attribute: Int, view: View): Int {
            return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view.context, attribute, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun scopedKey(clazz: kotlin.reflect.KClass<*>, qualifier: org.koin.core.qualifier.Qualifier?, scopeQualifier: org.koin.core.qualifier.Qualifier): String {
            val separator = if (qualifier == null) "" else "_"
            return "${clazz.getFullName()}:$separator${qualifier?.value ?: ""}:$scopeQualifier"
        }

        @JvmStatic
        fun arrayBoundsException(length: Int, arrayLength: Int): IndexOutOfBoundsException {
            return IndexOutOfBoundsException("0 (offset) + " + length + " (length) > " + arrayLength + " (array.length)")
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                val local = tempXyz
                var xyz = local.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    local.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val redScaled = red / 255.0
                val redLinear = if (redScaled < 0.04045) redScaled / 12.92 else Math.pow((redScaled + 0.055) / 1.055, 2.4)
                val greenScaled = green / 255.0
                val greenLinear = if (greenScaled < 0.04045) greenScaled / 12.92 else Math.pow((greenScaled + 0.055) / 1.055, 2.4)
                val blueScaled = blue / 255.0
                val blueLinear = if (blueScaled < 0.04045) blueScaled / 12.92 else Math.pow((blueScaled + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                val luminance = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                xyz[1] = luminance
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendWithAlpha(alphaFraction: Float, background: Int, overlay: Int): Int {
            return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alphaFraction)), background)
        }

        @JvmStatic
        fun throwMalformedCodePoint(codePoint: Int) {
            throw IllegalArgumentException("Malformed code-point " + Integer.toHexString(codePoint) + " found")
        }

        @JvmStatic
        fun parseProjectionMeshes(source: androidx.media3.common.util.ParsableByteArray): ArrayList<androidx.media3.exoplayer.video.spherical.Projection.Mesh>? {
            var data = source
            if (source.readUnsignedByte() == 0) {
                source.skipBytes(7)
                val format = source.readInt()
                if (format == 1684433976) {
                    data = androidx.media3.common.util.ParsableByteArray()
                    val inflater = Inflater(true)
                    val inflated = try {
                        androidx.media3.common.util.Util.inflate(source, data, inflater)
                    } catch (e: Throwable) {
                        inflater.end()
                        throw e
                    }
                    if (!inflated) {
                        inflater.end()
                        return null
                    }
                    inflater.end()
                } else if (format != 1918990112) {
                    return null
                }
                val meshes = ArrayList<androidx.media3.exoplayer.video.spherical.Projection.Mesh>()
                var position = data.position
                val limit = data.limit()
                while (position < limit) {
                    val next = data.readInt() + position
                    if (next <= position || next > limit) {
                        return null
                    }
                    if (data.readInt() == 1835365224) {
                        val mesh = run decode@{
                            val vertexCount = data.readInt()
                            if (vertexCount > 10000) return@decode null
                            val vertices = FloatArray(vertexCount)
                            for (i in 0 until vertexCount) {
                                vertices[i] = Float.fromBits(data.readInt())
                            }
                            val coordCount = data.readInt()
                            if (coordCount > 32000) return@decode null
                            val log2 = Math.log(2.0)
                            val indexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                            val bytes = data.data
                            val bits = androidx.media3.common.util.ParsableBitArray(bytes, bytes.size)
                            bits.setPosition(data.position * 8)
                            val coords = FloatArray(coordCount * 5)
                            val previous = IntArray(5)
                            var out = 0
                            for (row in 0 until coordCount) {
                                for (column in 0 until 5) {
                                    val last = previous[column]
                                    // Indices are stored as zigzag-encoded deltas
                                    val encoded = bits.readBits(indexBits)
                                    val index = ((encoded shr 1) xor -(encoded and 1)) + last
                                    if (index >= vertexCount || index < 0) return@decode null
                                    coords[out] = vertices[index]
                                    previous[column] = index
                                    out++
                                }
                            }
                            bits.setPosition((bits.position + 7) and 7.inv())
                            val subMeshCount = bits.readBits(32)
                            val subMeshes = arrayOfNulls<androidx.media3.exoplayer.video.spherical.Projection.SubMesh>(subMeshCount)
                            for (subMesh in 0 until subMeshCount) {
                                val textureId = bits.readBits(8)
                                val drawMode = bits.readBits(8)
                                val count = bits.readBits(32)
                                if (count > 128000) return@decode null
                                val coordBits = Math.ceil(Math.log(coordCount * 2.0) / log2).toInt()
                                val positions = FloatArray(count * 3)
                                val textureCoords = FloatArray(count * 2)
                                var coordIndex = 0
                                for (vertex in 0 until count) {
                                    val encoded = bits.readBits(coordBits)
                                    coordIndex = ((encoded shr 1) xor -(encoded and 1)) + coordIndex
                                    if (coordIndex < 0 || coordIndex >= coordCount) return@decode null
                                    val positionOffset = vertex * 3
                                    val coordOffset = coordIndex * 5
                                    positions[positionOffset] = coords[coordOffset]
                                    positions[positionOffset + 1] = coords[coordOffset + 1]
                                    positions[positionOffset + 2] = coords[coordOffset + 2]
                                    val textureOffset = vertex * 2
                                    textureCoords[textureOffset] = coords[coordOffset + 3]
                                    textureCoords[textureOffset + 1] = coords[coordOffset + 4]
                                }
                                subMeshes[subMesh] = androidx.media3.exoplayer.video.spherical.Projection.SubMesh(textureId, positions, textureCoords, drawMode)
                            }
                            androidx.media3.exoplayer.video.spherical.Projection.Mesh(*subMeshes)
                        } ?: return null
                        meshes.add(mesh)
                    }
                    data.setPosition(next)
                    position = next
                }
                return meshes
            }
            return null
        }

        @JvmStatic
        fun rememberActivityLauncher(contract: d_2, onResult: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int): d.h_2 {
            J0.ComposeCalls.S(contract, composer)
            val currentOnResult = J0.ComposeCalls.S(onResult, composer)
            val key = K6.ScreenHelpers.rememberSaved(arrayOf<Any>(), null, d.b_2.b, composer, 3072, 6) as String
            val ownerLocal = d.f_2.a
            val comp = composer as androidx.compose.runtime.Composer
            var registryOwner = comp.consume(ownerLocal) as f.j?
            if (registryOwner == null) {
                comp.startReplaceGroup(1006590171)
                var current: Context? = comp.consume(LocalContext) as Context
                while (true) {
                    if (current is ContextWrapper) {
                        if (current !is f.j) {
                            current = current.baseContext
                            continue
                        }
                    } else {
                        current = null
                    }
                    registryOwner = current as f.j?
                    break
                }
            } else {
                comp.startReplaceGroup(1006589303)
            }
            comp.endReplaceGroup()
            if (registryOwner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = registryOwner.d()
            val empty = androidx.compose.runtime.Composer.Empty
            var rememberedInput = comp.rememberedValue()
            if (rememberedInput === empty) {
                rememberedInput = d.a_2()
                comp.updateRememberedValue(rememberedInput)
            }
            val launcherInput = rememberedInput as d.a_2
            var rememberedLauncher = comp.rememberedValue()
            if (rememberedLauncher === empty) {
                rememberedLauncher = d.h_2(launcherInput)
                comp.updateRememberedValue(rememberedLauncher)
            }
            val launcher = rememberedLauncher as d.h_2
            val registerChanged = comp.changedInstance(launcherInput) or comp.changedInstance(registry) or comp.changed(key) or comp.changedInstance(contract) or comp.changed(currentOnResult)
            var register = comp.rememberedValue()
            if (registerChanged || register === empty) {
                register = S3.s_2(launcherInput, registry, key, contract, currentOnResult, 2)
                comp.updateRememberedValue(register)
            }
            val registerEffect = register as Function1<*, *>
            val disposeChanged = comp.changed(registry) or comp.changed(key) or comp.changed(contract)
            var disposable = comp.rememberedValue()
            if (disposeChanged || disposable === empty) {
                disposable = DisposableEffectImpl(registerEffect)
                comp.updateRememberedValue(disposable)
            }
            val disposableEffect = disposable as DisposableEffectImpl
            return launcher
        }

        @JvmStatic
        fun hasQualifyingClassifier(type: y_2): Boolean {
            val classifier = type.constructor.declarationDescriptor
            if (classifier == null || (!kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(classifier) || !kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isValueClass(classifier) || kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getFqNameSafe(classifier as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor).equals(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.RESULT_FQ_NAME)) && !kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.needsMfvcFlattening(type)) {
                val descriptor = type.constructor.declarationDescriptor
                val parameter = descriptor as? U_2
                if (parameter == null || !hasQualifyingClassifier(kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getRepresentativeUpperBound(parameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun setImageTint(view: ImageView, tint: ColorStateList?) {
            val sdk = Build.VERSION.SDK_INT
            androidx.core.widget.ImageViewCompat.setImageTintList(view, tint)
            if (sdk == 21) {
                val drawable = view.drawable
                if (drawable != null && androidx.core.widget.ImageViewCompat.getImageTintList(view) != null) {
                    if (drawable.isStateful) {
                        drawable.setState(view.drawableState)
                    }
                    view.setImageDrawable(drawable)
                }
            }
        }

        @JvmStatic
        fun toCharArrayCopy(s: String): CharArray {
            val length = s.length
            val chars = CharArray(length)
            for (i in 0 until length) {
                chars[i] = s[i]
            }
            return chars
        }

        @JvmStatic
        fun intPairToFloatPair(packed: Long): Long {
            return packFloatPair((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }

        @JvmStatic
        fun throwUnsupportedByteCode(code: Byte) {
            checkRadix(16)
            val hex = Integer.toString(code.toInt() and 0xff, 16)
            throw IllegalStateException("Unsupported byte code, first byte is 0x" + hex.padStart(2, '0'))
        }

        @JvmStatic
        fun applyUrl(builder: io.ktor.client.request.HttpRequestBuilder, urlString: String) {
            builder.url.takeFrom(urlString)
        }

        @JvmStatic
        fun valueForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val value = values[i]
                val ordinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (ordinal == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun navigationDrawer(
            currentRoute: String,
            staffFlag1: Boolean,
            staffFlag2: Boolean,
            managerFlag: Boolean,
            onNavigateProfile: Function0<*>?,
            onNavigateHome: Function0<*>?,
            onNavigateInbox: Function0<*>?,
            onNavigateDashboard: Function0<*>?,
            onNavigateChatBot: Function0<*>?,
            onNavigateJobApplications: Function0<*>?,
            onNavigateForYouJobs: Function0<*>?,
            onNavigateSavedJobs: Function0<*>?,
            onNavigateOpportunities: Function0<*>?,
            onNavigateJobTemplates: Function0<*>?,
            onNavigateJobApplicants: Function0<*>?,
            onNavigateSessions: Function0<*>?,
            onNavigateAssignments: Function0<*>?,
            onNavigateShifts: Function0<*>?,
            onNavigateClockInOut: Function0<*>?,
            onNavigateQuizzes: Function0<*>?,
            onNavigateMyWallet: Function0<*>?,
            onNavigateRequests: Function0<*>?,
            onNavigateTimesheet: Function0<*>?,
            onNavigateInternships: Function0<*>?,
            onNavigateSkilledLabor: Function0<*>?,
            onFooterButtonClick: Function0<*>?,
            onCloseDrawer: Function0<*>?,
            sharedPrefs: SessionStore?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            var staffFlag1 = staffFlag1
            var staffFlag2 = staffFlag2
            var managerFlag = managerFlag
            var onNavigateHome = onNavigateHome
            var onNavigateInbox = onNavigateInbox
            var onNavigateDashboard = onNavigateDashboard
            var onNavigateChatBot = onNavigateChatBot
            var onNavigateJobApplications = onNavigateJobApplications
            var onNavigateForYouJobs = onNavigateForYouJobs
            var onNavigateSavedJobs = onNavigateSavedJobs
            var onNavigateOpportunities = onNavigateOpportunities
            var onNavigateJobTemplates = onNavigateJobTemplates
            var onNavigateJobApplicants = onNavigateJobApplicants
            var onNavigateSessions = onNavigateSessions
            var onNavigateAssignments = onNavigateAssignments
            var onNavigateShifts = onNavigateShifts
            var onNavigateClockInOut = onNavigateClockInOut
            var onNavigateMyWallet = onNavigateMyWallet
            var onNavigateRequests = onNavigateRequests
            var onNavigateTimesheet = onNavigateTimesheet
            var onNavigateInternships = onNavigateInternships
            var onNavigateSkilledLabor = onNavigateSkilledLabor
            var sharedPrefs = sharedPrefs
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(465032337)
            var dirty0 = changed or (if (comp.changed(currentRoute)) 4 else 2)
            val flag1Default = defaults and 2
            dirty0 = dirty0 or (if (flag1Default != 0) 0x30 else if (comp.changed(staffFlag1)) 32 else 16)
            val flag2Default = defaults and 4
            dirty0 = dirty0 or (if (flag2Default != 0) 0x180 else if (comp.changed(staffFlag2)) 256 else 128)
            val managerFlagDefault = defaults and 8
            dirty0 = dirty0 or (if (managerFlagDefault != 0) 0xc00 else if (comp.changed(managerFlag)) 2048 else 1024)
            dirty0 = dirty0 or (if (comp.changedInstance(onNavigateProfile)) 16384 else 8192)
            val homeDefault = defaults and 0x20
            dirty0 = dirty0 or (if (homeDefault != 0) 0x30000 else if (comp.changedInstance(onNavigateHome)) 131072 else 65536)
            val inboxDefault = defaults and 0x40
            dirty0 = dirty0 or (if (inboxDefault != 0) 0x180000 else if (comp.changedInstance(onNavigateInbox)) 1048576 else 524288)
            val dashboardDefault = defaults and 0x80
            dirty0 = dirty0 or (if (dashboardDefault != 0) 0xc00000 else if (comp.changedInstance(onNavigateDashboard)) 8388608 else 4194304)
            val chatBotDefault = defaults and 0x100
            dirty0 = dirty0 or (if (chatBotDefault != 0) 0x6000000 else if (comp.changedInstance(onNavigateChatBot)) 67108864 else 33554432)
            val jobApplicationsDefault = defaults and 0x200
            dirty0 = dirty0 or (if (jobApplicationsDefault != 0) 0x30000000 else if (comp.changedInstance(onNavigateJobApplications)) 536870912 else 268435456)
            val forYouJobsDefault = defaults and 0x400
            var dirty1 = if (forYouJobsDefault != 0) 6 else if (comp.changedInstance(onNavigateForYouJobs)) 4 else 2
            val savedJobsDefault = defaults and 0x800
            dirty1 = dirty1 or (if (savedJobsDefault != 0) 0x30 else if (comp.changedInstance(onNavigateSavedJobs)) 32 else 16)
            val opportunitiesDefault = defaults and 0x1000
            dirty1 = dirty1 or (if (opportunitiesDefault != 0) 0x180 else if (comp.changedInstance(onNavigateOpportunities)) 256 else 128)
            val jobTemplatesDefault = defaults and 0x2000
            dirty1 = dirty1 or (if (jobTemplatesDefault != 0) 0xc00 else if (comp.changedInstance(onNavigateJobTemplates)) 2048 else 1024)
            val jobApplicantsDefault = defaults and 0x4000
            dirty1 = dirty1 or (if (jobApplicantsDefault != 0) 0x6000 else if (comp.changedInstance(onNavigateJobApplicants)) 16384 else 8192)
            val sessionsDefault = defaults and 0x8000
            dirty1 = dirty1 or (if (sessionsDefault != 0) 0x30000 else if (comp.changedInstance(onNavigateSessions)) 131072 else 65536)
            val assignmentsDefault = defaults and 0x10000
            dirty1 = dirty1 or (if (assignmentsDefault != 0) 0x180000 else if (comp.changedInstance(onNavigateAssignments)) 1048576 else 524288)
            val shiftsDefault = defaults and 0x20000
            dirty1 = dirty1 or (if (shiftsDefault != 0) 0xc00000 else if (comp.changedInstance(onNavigateShifts)) 8388608 else 4194304)
            val clockInOutDefault = defaults and 0x40000
            dirty1 = dirty1 or (if (clockInOutDefault != 0) 0x6000000 else if (comp.changedInstance(onNavigateClockInOut)) 67108864 else 33554432)
            dirty1 = dirty1 or (if (comp.changedInstance(onNavigateQuizzes)) 536870912 else 268435456)
            val myWalletDefault = defaults and 0x100000
            var dirty2 = if (myWalletDefault != 0) 6 else if (comp.changedInstance(onNavigateMyWallet)) 4 else 2
            val requestsDefault = defaults and 0x200000
            dirty2 = dirty2 or (if (requestsDefault != 0) 0x30 else if (comp.changedInstance(onNavigateRequests)) 32 else 16)
            val timesheetDefault = defaults and 0x400000
            dirty2 = dirty2 or (if (timesheetDefault != 0) 0x180 else if (comp.changedInstance(onNavigateTimesheet)) 256 else 128)
            val internshipsDefault = defaults and 0x800000
            dirty2 = dirty2 or (if (internshipsDefault != 0) 0xc00 else if (comp.changedInstance(onNavigateInternships)) 2048 else 1024)
            val skilledLaborDefault = defaults and 0x1000000
            dirty2 = dirty2 or (if (skilledLaborDefault != 0) 0x6000 else if (comp.changedInstance(onNavigateSkilledLabor)) 16384 else 8192)
            dirty2 = dirty2 or (if (comp.changedInstance(onFooterButtonClick)) 131072 else 65536)
            dirty2 = dirty2 or (if (comp.changedInstance(onCloseDrawer)) 1048576 else 524288)
            dirty2 = dirty2 or 0x400000
            if ((dirty0 and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b6db6db) == 306783378 && (dirty2 and 0x16db6db) == 4793490 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startDefaults()
                val empty = androidx.compose.runtime.Composer.Empty
                if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                    comp.skipToGroupEnd()
                    dirty2 = dirty2 and 0xfe3fffff.toInt()
                } else {
                    if (flag1Default != 0) {
                        staffFlag1 = true
                    }
                    if (flag2Default != 0) {
                        staffFlag2 = false
                    }
                    if (managerFlagDefault != 0) {
                        managerFlag = false
                    }
                    if (homeDefault != 0) {
                        comp.startReplaceGroup(1867270801)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(18)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateHome = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (inboxDefault != 0) {
                        comp.startReplaceGroup(1867272081)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(2)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateInbox = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (dashboardDefault != 0) {
                        comp.startReplaceGroup(1867273489)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(3)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateDashboard = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (chatBotDefault != 0) {
                        comp.startReplaceGroup(1867274833)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(4)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateChatBot = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (jobApplicationsDefault != 0) {
                        comp.startReplaceGroup(1867276081)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(5)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateJobApplications = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (forYouJobsDefault != 0) {
                        comp.startReplaceGroup(1867277297)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(6)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateForYouJobs = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (savedJobsDefault != 0) {
                        comp.startReplaceGroup(1867278545)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(7)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateSavedJobs = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (opportunitiesDefault != 0) {
                        comp.startReplaceGroup(1867279985)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(9)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateOpportunities = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (jobTemplatesDefault != 0) {
                        comp.startReplaceGroup(1867282545)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(10)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateJobTemplates = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (jobApplicantsDefault != 0) {
                        comp.startReplaceGroup(1867284017)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(0)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateJobApplicants = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (sessionsDefault != 0) {
                        comp.startReplaceGroup(1867285297)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(8)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateSessions = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (assignmentsDefault != 0) {
                        comp.startReplaceGroup(1867286513)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(11)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateAssignments = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (shiftsDefault != 0) {
                        comp.startReplaceGroup(1867287825)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(12)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateShifts = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (clockInOutDefault != 0) {
                        comp.startReplaceGroup(1867289329)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(13)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateClockInOut = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (myWalletDefault != 0) {
                        comp.startReplaceGroup(1867291953)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(14)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateMyWallet = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (requestsDefault != 0) {
                        comp.startReplaceGroup(1867293233)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(15)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateRequests = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (timesheetDefault != 0) {
                        comp.startReplaceGroup(1867294737)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(16)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateTimesheet = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (internshipsDefault != 0) {
                        comp.startReplaceGroup(1867296017)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(17)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateInternships = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    if (skilledLaborDefault != 0) {
                        comp.startReplaceGroup(1867297297)
                        var value = comp.rememberedValue()
                        if (value === empty) {
                            value = Aa.NoOpCallback(1)
                            comp.updateRememberedValue(value)
                        }
                        onNavigateSkilledLabor = value as Function0<*>
                        comp.endReplaceGroup()
                    }
                    comp.startReplaceableGroup(-909571169)
                    val koinApplication = org.koin.core.context.GlobalContext.getKoinApplicationOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                    val koinScope = koinApplication.koin
                    comp.startReplaceableGroup(-3686552)
                    val keysChanged = comp.changed(null) or comp.changed(null)
                    var resolved = comp.rememberedValue()
                    if (keysChanged || resolved === empty) {
                        resolved = koinScope.get<SessionStore>(SessionStore::class, null, null)
                        comp.updateRememberedValue(resolved)
                    }
                    comp.endReplaceGroup()
                    comp.endReplaceGroup()
                    sharedPrefs = resolved as SessionStore
                    dirty2 = dirty2 and 0xfe3fffff.toInt()
                }
                comp.endDefaults()
                val screenWidth = (comp.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val itemHeight = 55f
                val base = Modifier
                val itemModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.SizeInDp.height(base, itemHeight), 1.0f)
                val firstItemModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, 19f, 0.0f, 0.0f, 13),
                        itemHeight
                    ),
                    1.0f
                )
                val drawerModifier = androidx.compose.foundation.layout.SizeInDp.b(androidx.compose.foundation.layout.SizeInDp.width(base, screenWidth * 0.7f), 1.0f)
                    .statusBarsPadding()
                    .navigationBarsPadding()
                val verticalArrangement = Arrangement.SpaceBetween
                val start = Alignment.Start
                val drawerPolicy = columnMeasurePolicy(verticalArrangement, start, comp, 6)
                val drawerKey = comp.compoundKeyHash
                val drawerLocals = comp.currentCompositionLocalMap
                val drawerMaterialized = comp.materializeModifier(drawerModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                if (!Aa.h_2.x(comp.applier)) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                val drawerUpdater = Aa.h_2.r(comp, drawerPolicy, comp, drawerLocals)
                if (comp.inserting || comp.rememberedValue() != drawerKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(drawerKey, comp, drawerKey, drawerUpdater)
                }
                J0.ComposeCalls.setNodeProperty(comp, drawerMaterialized, v1.ComposeUiNodeSetters.setCompositionLocals())
                val menuModifier = v5.ClaimsUiKt.verticalScrollable(f.GroupSteps.weightOne(ColumnScopeInstance, base), v5.ClaimsUiKt.rememberScrollState(comp), false, 14)
                val topArrangement = Arrangement.Top
                val menuPolicy = columnMeasurePolicy(topArrangement, start, comp, 0)
                val menuKey = comp.compoundKeyHash
                val menuLocals = comp.currentCompositionLocalMap
                val menuMaterialized = comp.materializeModifier(menuModifier)
                val menuFactory = v1.ComposeUiNodeSetters.a()
                if (!Aa.h_2.x(comp.applier)) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(menuFactory)
                } else {
                    comp.useNode()
                }
                val menuUpdater = Aa.h_2.r(comp, menuPolicy, comp, menuLocals)
                if (comp.inserting || comp.rememberedValue() != menuKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(menuKey, comp, menuKey, menuUpdater)
                }
                J0.ComposeCalls.setNodeProperty(comp, menuMaterialized, v1.ComposeUiNodeSetters.setCompositionLocals())
                val role: String = sharedPrefs!!.activeRole
                when (role) {
                    "Staff" -> {
                        comp.startReplaceGroup(-825588410)
                        val shifted12 = dirty0 shl 12
                        val shifted9 = dirty1 shl 9
                        val shifted6 = dirty1 shl 6
                        D5.BackAndTextSizes.b(
                            firstItemModifier, itemModifier, sharedPrefs, currentRoute, staffFlag1, staffFlag2,
                            onCloseDrawer, onNavigateProfile, onNavigateInbox, onNavigateDashboard, onNavigateChatBot,
                            onNavigateJobApplications, onNavigateForYouJobs, onNavigateSavedJobs, onNavigateJobTemplates,
                            onNavigateJobApplicants, onNavigateSessions, onNavigateAssignments, onNavigateShifts,
                            onNavigateClockInOut, onNavigateQuizzes, comp,
                            (shifted12 and 0xe000000)
                                or ((shifted12 and 0xe000) or 0x11b0 or (shifted12 and 0x70000) or (shifted12 and 0x380000) or ((dirty2 shl 3) and 0x1c00000))
                                or ((dirty0 shl 9) and 0x70000000),
                            ((dirty0 shr 21) and 0x3fe) or (shifted9 and 0x1c00) or (shifted9 and 0xe000) or (shifted6 and 0x70000)
                                or (shifted6 and 0x380000) or (shifted6 and 0x1c00000) or (shifted6 and 0xe000000) or (shifted6 and 0x70000000),
                            (dirty1 shr 24) and 0x7e
                        )
                        comp.endReplaceGroup()
                    }
                    "Candidate" -> {
                        comp.startReplaceGroup(-822808981)
                        val shifted3 = dirty0 shl 3
                        val shifted18 = dirty2 shl 18
                        r5.a_2.b(
                            null, firstItemModifier, itemModifier, currentRoute, onCloseDrawer, onNavigateProfile,
                            onNavigateRequests, onNavigateInbox, onNavigateTimesheet, onNavigateInternships,
                            onNavigateQuizzes, comp,
                            ((dirty0 shl 9) and 0x1c00) or 0x1b0 or ((dirty2 shr 6) and 0xe000) or (shifted3 and 0x70000)
                                or ((dirty2 shl 15) and 0x380000) or (shifted3 and 0x1c00000) or (shifted18 and 0xe000000)
                                or (shifted18 and 0x70000000),
                            (dirty1 shr 27) and 0xe
                        )
                        comp.endReplaceGroup()
                    }
                    "Manager" -> {
                        comp.startReplaceGroup(-824134758)
                        val shifted9 = dirty0 shl 9
                        val shifted3 = dirty1 shl 3
                        vk.ModifierRotation.k(
                            firstItemModifier, itemModifier, sharedPrefs, currentRoute, managerFlag, onCloseDrawer,
                            onNavigateProfile, onNavigateHome, onNavigateChatBot, onNavigateJobApplications,
                            onNavigateForYouJobs, onNavigateSavedJobs, onNavigateOpportunities, onNavigateJobTemplates,
                            onNavigateJobApplicants, onNavigateAssignments, onNavigateSkilledLabor, onNavigateClockInOut,
                            onNavigateQuizzes, comp,
                            ((dirty0 shl 12) and 0xe000) or 0x11b0 or ((dirty0 shl 6) and 0x70000) or (dirty2 and 0x380000)
                                or (shifted9 and 0x1c00000) or (shifted9 and 0xe000000) or ((dirty0 shl 3) and 0x70000000),
                            ((dirty0 shr 27) and 0xe) or (shifted3 and 0x70) or (shifted3 and 0x380) or (shifted3 and 0x1c00)
                                or (shifted3 and 0xe000) or (shifted3 and 0x70000) or (dirty1 and 0x380000)
                                or ((dirty2 shl 9) and 0x1c00000) or (dirty1 and 0xe000000) or (dirty1 and 0x70000000)
                        )
                        comp.endReplaceGroup()
                    }
                    else -> {
                        comp.startReplaceGroup(-822108939)
                        comp.endReplaceGroup()
                    }
                }
                comp.endNode()
                val footerPolicy = columnMeasurePolicy(topArrangement, start, comp, 0)
                val footerKey = comp.compoundKeyHash
                val footerLocals = comp.currentCompositionLocalMap
                val footerMaterialized = comp.materializeModifier(base)
                val footerFactory = v1.ComposeUiNodeSetters.a()
                if (!Aa.h_2.x(comp.applier)) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(footerFactory)
                } else {
                    comp.useNode()
                }
                val footerUpdater = Aa.h_2.r(comp, footerPolicy, comp, footerLocals)
                if (comp.inserting || comp.rememberedValue() != footerKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(footerKey, comp, footerKey, footerUpdater)
                }
                J0.ComposeCalls.setNodeProperty(comp, footerMaterialized, v1.ComposeUiNodeSetters.setCompositionLocals())
                comp.startReplaceGroup(250576996)
                if (sharedPrefs.isStaffRole()) {
                    val visibleItems = sharedPrefs.getActiveModules()
                    val wallet = v_2.MY_WALLET
                    if (visibleItems.contains(wallet.value)) {
                        val icon = K6.ScreenHelpers.painter(2131230912, comp, 0)
                        val label = Ng.ScreenCalls.stringResource(comp, 2131952627).uppercase(Locale.ROOT)
                        val selected = currentRoute == wallet.value
                        comp.startReplaceGroup(250590327)
                        val callbacksChanged = ((dirty2 and 0x380000) == 1048576) || ((dirty2 and 0xe) == 4)
                        var onWalletClick = comp.rememberedValue()
                        if (callbacksChanged || onWalletClick === empty) {
                            onWalletClick = Aa.b_2(onCloseDrawer, onNavigateMyWallet, 0)
                            comp.updateRememberedValue(onWalletClick)
                        }
                        val walletAction = onWalletClick as Function0<*>
                        comp.endReplaceGroup()
                        v5.ClaimsUiKt.IconLabelButton(icon, label, selected, walletAction, itemModifier, true, comp, 221192, 0)
                    }
                }
                comp.endReplaceGroup()
                val colorValue = d1.y_2.h
                val buttonShape = g.f(d1.y_2.c, 0)
                val buttonModifier = androidx.compose.foundation.layout.SizeInDp.e(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, 0.0f, 0.0f, if (sharedPrefs.isCandidateRole()) 10f else 20f, 7),
                        40f
                    )
                )
                p5.MaterialTextButton.f(
                    Aa.c_2(sharedPrefs, onFooterButtonClick, 0), buttonModifier, false, null, buttonShape, null, null,
                    R0.ComposableLambdaCalls.rememberComposableLambda(-1423396260, Aa.e_2(0, sharedPrefs), comp), comp, 806879232, 444
                )
                comp.startReplaceGroup(250648274)
                if (sharedPrefs.isCandidateRole()) {
                    val legalModifier = androidx.compose.foundation.layout.SizeInDp.e(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 30f, 0.0f, 0.0f, 20f, 6)
                    )
                    val legalPolicy = columnMeasurePolicy(topArrangement, start, comp, 0)
                    val legalKey = comp.compoundKeyHash
                    val legalLocals = comp.currentCompositionLocalMap
                    val legalMaterialized = comp.materializeModifier(legalModifier)
                    val legalFactory = v1.ComposeUiNodeSetters.a()
                    if (!Aa.h_2.x(comp.applier)) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(legalFactory)
                    } else {
                        comp.useNode()
                    }
                    val legalUpdater = Aa.h_2.r(comp, legalPolicy, comp, legalLocals)
                    if (comp.inserting || comp.rememberedValue() != legalKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(legalKey, comp, legalKey, legalUpdater)
                    }
                    J0.ComposeCalls.setNodeProperty(comp, legalMaterialized, v1.ComposeUiNodeSetters.setCompositionLocals())
                    TextCalls.text(
                        "\u00a9 Northwind " + app.ui.dialog.DateTimeUtils.formatDateOrToday(pattern = "yyyy"), null, 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null, app.ui.theme.Typography.textStyle12Primary(comp), comp, 0, 0, 65534
                    )
                    TextCalls.text(
                        "(EA License number: 00C0000)", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        app.ui.theme.Typography.textStyle12Secondary(comp), comp, 0, 0, 65534
                    )
                    comp.endNode()
                }
                comp.endReplaceGroup()
                comp.endNode()
                comp.endNode()
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.f(
                    Aa.d_2(
                        currentRoute, staffFlag1, staffFlag2, managerFlag, onNavigateProfile, onNavigateHome,
                        onNavigateInbox, onNavigateDashboard, onNavigateChatBot, onNavigateJobApplications,
                        onNavigateForYouJobs, onNavigateSavedJobs, onNavigateOpportunities, onNavigateJobTemplates,
                        onNavigateJobApplicants, onNavigateSessions, onNavigateAssignments, onNavigateShifts,
                        onNavigateClockInOut, onNavigateQuizzes, onNavigateMyWallet, onNavigateRequests,
                        onNavigateTimesheet, onNavigateInternships, onNavigateSkilledLabor, onFooterButtonClick,
                        onCloseDrawer, sharedPrefs, changed, defaults
                    )
                )
            }
        }

        @JvmStatic
        fun headerPlaceholder(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
            var modifier = modifier
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(-1713604529)
            if (((changed or 6) and 0xb) == 2 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val screenWidth = (comp.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val centerVertically = Alignment.CenterVertically
                val horizontalPadding = 21f
                val verticalPadding = 15f
                val base = Modifier
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.PaddingInDp.padding(base, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    1.0f
                )
                val rowPolicy = app.ui.support.MeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
                val rowKey = comp.compoundKeyHash
                val rowLocals = comp.currentCompositionLocalMap
                val rowMaterialized = comp.materializeModifier(rowModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                val updatePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(comp, rowPolicy, updatePolicy)
                val updateLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(comp, rowLocals, updateLocals)
                val updateKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (comp.inserting || comp.rememberedValue() != rowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, comp, rowKey, updateKeyHash)
                }
                val updateModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(comp, rowMaterialized, updateModifier)
                G.ShimmerCircles.shimmerCircle(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, 0.0f, 20f, 0.0f, 11), 50f, comp, 54, 0)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnKey = comp.compoundKeyHash
                val columnLocals = comp.currentCompositionLocalMap
                val columnMaterialized = comp.materializeModifier(base)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                J0.ComposeCalls.setNodeProperty(comp, columnPolicy, updatePolicy)
                J0.ComposeCalls.setNodeProperty(comp, columnLocals, updateLocals)
                if (comp.inserting || comp.rememberedValue() != columnKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, comp, columnKey, updateKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(comp, columnMaterialized, updateModifier)
                val lineHeight = 18f
                Ae.ListCalls.placeholderLine(null, screenWidth - 180, lineHeight, comp, 384, 1)
                val lineSpacing = 4f
                Ae.ListCalls.placeholderLine(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13), screenWidth - 200, lineHeight, comp, 390, 0)
                Ae.ListCalls.placeholderLine(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13), screenWidth - 270, lineHeight, comp, 390, 0)
                comp.endNode()
                comp.endNode()
                modifier = base
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PlaceholderRestart(modifier, changed, 6))
            }
        }

        @JvmStatic
        fun eventCardPreview(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(268895443)
            val resolvedModifier: Modifier?
            if (((changed or 6) and 0x16db) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val topArrangement = Arrangement.Top
                val start = Alignment.Start
                val outerPolicy = columnMeasurePolicy(topArrangement, start, comp, 0)
                val outerKey = comp.compoundKeyHash
                val outerLocals = comp.currentCompositionLocalMap
                val base = Modifier
                val outerMaterialized = comp.materializeModifier(base)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                val updatePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(comp, outerPolicy, updatePolicy)
                val updateLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(comp, outerLocals, updateLocals)
                val updateKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (comp.inserting || comp.rememberedValue() != outerKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(outerKey, comp, outerKey, updateKeyHash)
                }
                val updateModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(comp, outerMaterialized, updateModifier)
                val horizontalArrangement = Arrangement.SpaceBetween
                val centerVertically = Alignment.CenterVertically
                val fillMax = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val rowPolicy = app.ui.support.MeasurePolicies.rowMeasurePolicy(horizontalArrangement, centerVertically, comp, 54)
                val rowKey = comp.compoundKeyHash
                val rowLocals = comp.currentCompositionLocalMap
                val rowMaterialized = comp.materializeModifier(fillMax)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                J0.ComposeCalls.setNodeProperty(comp, rowPolicy, updatePolicy)
                J0.ComposeCalls.setNodeProperty(comp, rowLocals, updateLocals)
                if (comp.inserting || comp.rememberedValue() != rowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, comp, rowKey, updateKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(comp, rowMaterialized, updateModifier)
                val rowScope = RowScopeInstance
                val weighted = rowScope.a(base, 1.0f, false)
                val horizontalPadding = 15f
                val spacing = 10f
                val innerRowModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(weighted, horizontalPadding, spacing, 0.0f, spacing, 4)
                val innerRowPolicy = app.ui.support.MeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
                val innerRowKey = comp.compoundKeyHash
                val innerRowLocals = comp.currentCompositionLocalMap
                val innerRowMaterialized = comp.materializeModifier(innerRowModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                J0.ComposeCalls.setNodeProperty(comp, innerRowPolicy, updatePolicy)
                J0.ComposeCalls.setNodeProperty(comp, innerRowLocals, updateLocals)
                if (comp.inserting || comp.rememberedValue() != innerRowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerRowKey, comp, innerRowKey, updateKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(comp, innerRowMaterialized, updateModifier)
                val textColumnModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(rowScope.a(base, 1.0f, false), spacing, 0.0f, spacing, 0.0f, 10)
                val textColumnPolicy = columnMeasurePolicy(topArrangement, start, comp, 0)
                val textColumnKey = comp.compoundKeyHash
                val textColumnLocals = comp.currentCompositionLocalMap
                val textColumnMaterialized = comp.materializeModifier(textColumnModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                J0.ComposeCalls.setNodeProperty(comp, textColumnPolicy, updatePolicy)
                J0.ComposeCalls.setNodeProperty(comp, textColumnLocals, updateLocals)
                if (comp.inserting || comp.rememberedValue() != textColumnKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(textColumnKey, comp, textColumnKey, updateKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(comp, textColumnMaterialized, updateModifier)
                TextCalls.text(
                    "New Year's Eve Sale Support", null, 0L, 0L, 0L, null, null, 0L, 1, false, 0, 0, null,
                    app.ui.theme.Typography.textStyle14PrimaryMedium(comp), comp, 6, 48, 63486
                )
                TextCalls.text(
                    "From 31 Dec 2024 until 01 Jan 2025", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    app.ui.theme.Typography.textStyle12Tertiary(comp), comp, 6, 0, 65534
                )
                comp.endNode()
                comp.endNode()
                val durationStyle = app.ui.theme.Typography.textStyle14PrimaryMedium(comp)
                TextCalls.text(
                    "2 Days", androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, 0.0f, horizontalPadding, 0.0f, 11),
                    0L, 0L, 0L, null, androidx.compose.ui.text.style.TextAlign.End, 0L, 0, false, 1, 0, null, durationStyle, comp, 54, 3072, 56828
                )
                comp.endNode()
                comp.endNode()
                resolvedModifier = base
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PlaceholderRestart(resolvedModifier, changed, 27))
            }
        }

        @JvmStatic
        fun drawCanvas(modifier: Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(-932836462)
            val dirty = (if ((changed and 6) == 0) (if (comp.changed(modifier)) 4 else 2) or changed else changed) or (if (comp.changedInstance(onDraw)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                l0.Gaps.spacer(comp, androidx.compose.ui.draw.DrawCalls.drawBehind(modifier, onDraw))
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J0.SlotAndCanvasRestart(changed, 6, modifier, onDraw))
            }
        }

        @JvmStatic
        fun interactionContent(
            state: ContextMenuState,
            onClick: Function0<*>?,
            modifier: Modifier?,
            content: Function1<*, *>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            var modifier = modifier
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(645832757)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(state)) 4 else 2) or changed else changed
            dirty = (if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(onClick)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.changedInstance(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val value = state.status as ContextMenuState.Status?
                if (value !is ContextMenuState.Status.Open) {
                    val scope = comp.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(D0.k_2(state, onClick, content, changed))
                        return
                    }
                    return
                }
                val valueChanged = comp.changed(value)
                var remembered = comp.rememberedValue()
                if (valueChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider(value.offset.round())
                    comp.updateRememberedValue(remembered)
                }
                h0.o_2.d(remembered as androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider, onClick, content, comp, dirty and 0x1ff0)
                modifier = Modifier
            }
            val resolvedModifier = modifier
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(R0.j(state, onClick, resolvedModifier, content, changed))
            }
        }

        @JvmStatic
        fun interactionBox(
            state: ContextMenuState,
            onClick: Function0<*>?,
            content: Function1<*, *>?,
            modifier: Modifier?,
            enabled: Boolean,
            background: ComposableLambda,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            var enabled = enabled
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(-84584070)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.changedInstance(content)) 256 else 128)
            }
            var fullDirty = dirty or 0xc00
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                fullDirty = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                fullDirty = fullDirty or (if (comp.changed(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                fullDirty = fullDirty or (if (comp.changedInstance(background)) 131072 else 65536)
            }
            val resolvedModifier: Modifier?
            if ((0x12493 and fullDirty) == 74898 && comp.skipping) {
                comp.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                if (enabledDefault != 0) {
                    enabled = true
                }
                resolvedModifier = Modifier
                val boxModifier = if (enabled) {
                    resolvedModifier.contextMenuGestures(state)
                } else {
                    resolvedModifier
                }
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                val boxKey = comp.compoundKeyHash
                val boxLocals = comp.currentCompositionLocalMap
                val boxMaterialized = comp.materializeModifier(boxModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                J0.ComposeCalls.setNodeProperty(comp, boxPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(comp, boxLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                val updateKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (comp.inserting || comp.rememberedValue() != boxKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, comp, boxKey, updateKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(comp, boxMaterialized, v1.ComposeUiNodeSetters.setModifier)
                background.invoke(comp, (fullDirty shr 15) and 0xe)
                interactionContent(state, onClick, null, content, comp, ((fullDirty shl 3) and 0x1c00) or (fullDirty and 0x7e))
                comp.endNode()
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(e0.t_2(state, onClick, content, resolvedModifier, enabled, background, changed, defaults))
            }
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun leaveItem(
            sharedPrefs: SessionStore,
            leave: Leave,
            selectionMode: Boolean,
            checked: Boolean,
            onClick: Function2<*, *, *>,
            onCheckedChange: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            var checked = checked
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(41156127)
            if ((defaults and 0x10) != 0) {
                checked = false
            }
            val status = leave.status.lowercase(Locale.ROOT)
            val statusColor: Long
            val statusLabel: String
            if (status == app.types.LeaveStatusFilter.APPROVED.value) {
                comp.startReplaceGroup(-400224350)
                statusLabel = Ng.ScreenCalls.stringResource(comp, 2131951717)
                statusColor = app.ui.theme.AppColors.statusApproved.value.toLong()
                comp.endReplaceGroup()
            } else if (status == app.types.LeaveStatusFilter.REJECTED.value) {
                comp.startReplaceGroup(-400059523)
                statusLabel = Ng.ScreenCalls.stringResource(comp, 2131952907)
                statusColor = app.ui.theme.AppColors.rejectedStatusColor.value.toLong()
                comp.endReplaceGroup()
            } else if (status == app.types.LeaveStatusFilter.TAKEN.value) {
                comp.startReplaceGroup(-399892960)
                statusLabel = Ng.ScreenCalls.stringResource(comp, 2131953213)
                statusColor = app.ui.theme.AppColors.statusProcessed.value.toLong()
                comp.endReplaceGroup()
            } else if (status == app.types.LeaveStatusFilter.CANCELED.value) {
                comp.startReplaceGroup(-399726428)
                statusLabel = Ng.ScreenCalls.stringResource(comp, 2131951817)
                statusColor = app.ui.theme.AppColors.statusDefault.value.toLong()
                comp.endReplaceGroup()
            } else {
                comp.startReplaceGroup(-399589470)
                statusLabel = Ng.ScreenCalls.stringResource(comp, 2131952761)
                statusColor = app.ui.theme.AppColors.statusPending.value.toLong()
                comp.endReplaceGroup()
            }
            p5.MaterialCard.card(
                androidx.compose.foundation.ModifierCalls.clickable(
                    androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1.0f), app.ui.theme.AppColors.background.value.toLong(), T_2),
                    !selectionMode, null, Ad.t_2(onClick, leave, statusLabel, 22), 6
                ),
                null, 0L, null, 0f,
                R0.ComposableLambdaCalls.rememberComposableLambda(520089116, Ob.g(leave, sharedPrefs, selectionMode, checked, statusColor, onCheckedChange, statusLabel), comp),
                comp, 1769472, 30
            )
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.leave.ui.SectionRenderer(sharedPrefs, leave, selectionMode, checked, onClick, onCheckedChange, changed, defaults))
            }
        }

        @JvmStatic
        fun leaveCardPlaceholder(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
            var modifier = modifier
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(339865049)
            if (((changed or 6) and 0xb) == 2 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val screenWidth = (comp.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val base = Modifier
                p5.MaterialCard.card(
                    androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1.0f), app.ui.theme.AppColors.background.value.toLong(), T_2),
                    null, 0L, null, 0f, R0.ComposableLambdaCalls.rememberComposableLambda(244147708, Db.LoadingCardBody(4, screenWidth), comp), comp, 1769472, 30
                )
                modifier = base
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PlaceholderRestart(modifier, changed, 12))
            }
        }

        @JvmStatic
        fun myJobApplicationsTabs(
            applications: List<*>?,
            myJobAppsAllSectionLazyListState: LazyListState,
            myJobAppsIncompleteSectionLazyListState: LazyListState,
            myJobAppsShortlistedSectionLazyListState: LazyListState,
            myJobAppsRejectedSectionLazyListState: LazyListState,
            myJobAppsHiredSectionLazyListState: LazyListState,
            isLoading: Boolean,
            isRefreshing: Boolean,
            tabsState: V9.b_2?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(1777677347)
            val tabTitles = listOf(
                Ng.ScreenCalls.stringResource(comp, 2131951688),
                Ng.ScreenCalls.stringResource(comp, 2131952010),
                Ng.ScreenCalls.stringResource(comp, 2131952761),
                Ng.ScreenCalls.stringResource(comp, 2131953050),
                Ng.ScreenCalls.stringResource(comp, 2131952395),
                Ng.ScreenCalls.stringResource(comp, 2131952680),
                Ng.ScreenCalls.stringResource(comp, 2131952360),
                Ng.ScreenCalls.stringResource(comp, 2131952907)
            )
            comp.startReplaceGroup(539082800)
            var rememberedTab = comp.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (rememberedTab === empty) {
                rememberedTab = androidx.compose.runtime.mutableIntStateOf(0)
                comp.updateRememberedValue(rememberedTab)
            }
            val selectedTab = rememberedTab as MutableIntState
            comp.endReplaceGroup()
            val pagerState = app.compose.helpers.PagerStates.rememberPager(selectedTab.intValue, Ad.TabPageCount(22, tabTitles), comp, 0, 2)
            val columnModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
                .j(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
            val columnKey = comp.compoundKeyHash
            val columnLocals = comp.currentCompositionLocalMap
            val columnMaterialized = comp.materializeModifier(columnModifier)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(nodeFactory)
            } else {
                comp.useNode()
            }
            J0.ComposeCalls.setNodeProperty(comp, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(comp, columnLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
            val updateKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            if (comp.inserting || comp.rememberedValue() != columnKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, comp, columnKey, updateKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(comp, columnMaterialized, v1.ComposeUiNodeSetters.setModifier)
            comp.startReplaceGroup(-1700424634)
            var rememberedSelect = comp.rememberedValue()
            if (rememberedSelect === empty) {
                rememberedSelect = Ad.w_2(selectedTab, 15)
                comp.updateRememberedValue(rememberedSelect)
            }
            val onTabSelected = rememberedSelect as Function1<*, *>
            comp.endReplaceGroup()
            D.d_2.p(tabTitles, pagerState, false, onTabSelected, comp, 24576, 9)
            p0.HorizontalPagerCalls.horizontalPager(
                pagerState, null, null, null, 0.0f, null, null, false, null, null,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    -1787134661,
                    W9.f_2(
                        applications, isLoading, isRefreshing, myJobAppsAllSectionLazyListState, tabsState,
                        myJobAppsIncompleteSectionLazyListState, myJobAppsShortlistedSectionLazyListState,
                        myJobAppsHiredSectionLazyListState, myJobAppsRejectedSectionLazyListState
                    ),
                    comp
                ),
                comp, 0, 8190
            )
            comp.endNode()
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(W9.e_2(
                    applications, myJobAppsAllSectionLazyListState, myJobAppsIncompleteSectionLazyListState,
                    myJobAppsShortlistedSectionLazyListState, myJobAppsRejectedSectionLazyListState,
                    myJobAppsHiredSectionLazyListState, isLoading, isRefreshing, tabsState, changed
                ))
            }
        }

        @JvmStatic
        fun webViewScreen(context: Context?, sharedPrefs: SessionStore?, composer: androidx.compose.runtime.Composer, changed: Int) {
            var context = context
            var sharedPrefs = sharedPrefs
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(-673543612)
            if (((changed or 0x12) and 0x5b) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startDefaults()
                val empty = androidx.compose.runtime.Composer.Empty
                if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                    comp.skipToGroupEnd()
                } else {
                    context = comp.consume(LocalContext) as Context
                    comp.startReplaceableGroup(-909571169)
                    val koinApplication = org.koin.core.context.GlobalContext.getKoinApplicationOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                    val koinScope = koinApplication.koin
                    comp.startReplaceableGroup(-3686552)
                    val keysChanged = comp.changed(null) or comp.changed(null)
                    var resolved = comp.rememberedValue()
                    if (keysChanged || resolved === empty) {
                        resolved = koinScope.get<SessionStore>(SessionStore::class, null, null)
                        comp.updateRememberedValue(resolved)
                    }
                    comp.endReplaceGroup()
                    comp.endReplaceGroup()
                    sharedPrefs = resolved as SessionStore
                }
                comp.endDefaults()
                comp.startReplaceGroup(2124341973)
                var rememberedView = comp.rememberedValue()
                if (rememberedView === empty) {
                    rememberedView = WebView(context)
                    comp.updateRememberedValue(rememberedView)
                }
                val webView = rememberedView as WebView
                comp.endReplaceGroup()
                val reloadAction = Mb.a_2(sharedPrefs, webView, 0)
                comp.startReplaceGroup(2124352305)
                var rememberedFactory = comp.rememberedValue()
                if (rememberedFactory === empty) {
                    rememberedFactory = Jc.c_2(18)
                    comp.updateRememberedValue(rememberedFactory)
                }
                val loadingFactory = rememberedFactory as Function0<*>
                comp.endReplaceGroup()
                val loadingState = K6.ScreenHelpers.rememberSaved(arrayOf<Any>(), null, loadingFactory, comp, 3080, 6) as MutableState<Any?>
                val isLoading = loadingState.value as Boolean
                comp.startReplaceGroup(2124356670)
                val refreshChanged = comp.changed(loadingState) or comp.changed(reloadAction)
                var rememberedRefresh = comp.rememberedValue()
                if (refreshChanged || rememberedRefresh === empty) {
                    rememberedRefresh = Ab.ValueTapHandler(reloadAction, loadingState, 24)
                    comp.updateRememberedValue(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as Function0<*>
                comp.endReplaceGroup()
                val pullRefreshState = Pi.CrossfadeCalls.Z(isLoading, onRefresh, comp)
                comp.startReplaceGroup(2124360917)
                val actionChanged = comp.changed(reloadAction)
                var rememberedEffect = comp.rememberedValue()
                if (actionChanged || rememberedEffect === empty) {
                    rememberedEffect = Mb.c_2(reloadAction, null)
                    comp.updateRememberedValue(rememberedEffect)
                }
                val loadEffect = rememberedEffect as Function2<*, *, *>
                comp.endReplaceGroup()
                J0.ComposeCalls.launchedEffect(comp, true, loadEffect)
                val fillMax = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnKey = comp.compoundKeyHash
                val columnLocals = comp.currentCompositionLocalMap
                val columnMaterialized = comp.materializeModifier(fillMax)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                val updatePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(comp, columnPolicy, updatePolicy)
                val updateLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(comp, columnLocals, updateLocals)
                val updateKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (comp.inserting || comp.rememberedValue() != columnKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, comp, columnKey, updateKeyHash)
                }
                val updateModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(comp, columnMaterialized, updateModifier)
                val boxModifier = Pi.d_2.N(fillMax, pullRefreshState)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = comp.compoundKeyHash
                val boxLocals = comp.currentCompositionLocalMap
                val boxMaterialized = comp.materializeModifier(boxModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(nodeFactory)
                } else {
                    comp.useNode()
                }
                J0.ComposeCalls.setNodeProperty(comp, boxPolicy, updatePolicy)
                J0.ComposeCalls.setNodeProperty(comp, boxLocals, updateLocals)
                if (comp.inserting || comp.rememberedValue() != boxKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, comp, boxKey, updateKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(comp, boxMaterialized, updateModifier)
                androidx.compose.ui.viewinterop.a_2.a(Mb.b_2(webView, 0), fillMax, Mb.b_2(webView, 1), comp, 48, 0)
                val refreshing = loadingState.value as Boolean
                val topCenter = Alignment.TopCenter
                E0.j.a(refreshing, pullRefreshState, androidx.compose.foundation.layout.BoxScopeInstance.align(Modifier, topCenter), 0L, 0L, comp, 64)
                comp.endNode()
                comp.endNode()
            }
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ab.n_2(changed, 10, context, sharedPrefs))
            }
        }

        @JvmStatic
        fun cameraScreen(
            context: Context,
            sharedPrefs: SessionStore,
            scaffoldState: ScaffoldState?,
            navigationState: forms.FormNavigator?,
            homeVM: Tc.X,
            headerConfig: kb.e_2?,
            userVM: Sc.u_2?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val structuralPolicy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(-1872198907)
            val lifecycleOwner = comp.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
            val rememberedScope = comp.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            val coroutineScope = ((if (rememberedScope === empty) androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(J0.ComposeCalls.compositionCoroutineScope(comp), comp) else rememberedScope) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
            val contextAction = Ad.c_2(context, 21)
            val mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(context)
            comp.startReplaceGroup(813964530)
            var rememberedFuture = comp.rememberedValue()
            if (rememberedFuture === empty) {
                V.d_2.g_2
                rememberedFuture = A4.c_2.z(context)
                comp.updateRememberedValue(rememberedFuture)
            }
            val providerFuture = rememberedFuture as ListenableFuture<*>
            var rememberedProvider = n.ComposerSteps.nextGroupRemembered(comp, false, 813967106)
            if (rememberedProvider === empty) {
                rememberedProvider = providerFuture.get() as V.d_2
                comp.updateRememberedValue(rememberedProvider)
            }
            val cameraProvider = rememberedProvider as V.d_2
            var rememberedController = n.ComposerSteps.nextGroupRemembered(comp, false, 813969084)
            if (rememberedController === empty) {
                rememberedController = W.k_2(context)
                comp.updateRememberedValue(rememberedController)
            }
            val cameraController = rememberedController as W.k_2
            comp.endReplaceGroup()
            val captureBuilder = D.H_2(1)
            val orientation = (comp.consume(LocalConfiguration) as Configuration).orientation
            val rotationOption = b0_2.B
            captureBuilder.b.h(rotationOption, orientation)
            val imageCapture = captureBuilder.c()
            comp.startReplaceGroup(813975420)
            var rememberedImage = comp.rememberedValue()
            if (rememberedImage === empty) {
                rememberedImage = androidx.compose.runtime.mutableStateOf(null, structuralPolicy)
                comp.updateRememberedValue(rememberedImage)
            }
            val capturedImageState = rememberedImage as MutableState<Any?>
            var rememberedPreview = n.ComposerSteps.nextGroupRemembered(comp, false, 813979261)
            if (rememberedPreview === empty) {
                rememberedPreview = androidx.compose.runtime.mutableStateOf(false, structuralPolicy)
                comp.updateRememberedValue(rememberedPreview)
            }
            val showPreviewState = rememberedPreview as MutableState<Any?>
            var rememberedShowPreview = n.ComposerSteps.nextGroupRemembered(comp, false, 813981701)
            if (rememberedShowPreview === empty) {
                rememberedShowPreview = cc.c_2(showPreviewState, 9)
                comp.updateRememberedValue(rememberedShowPreview)
            }
            val onShowPreview = rememberedShowPreview as Function0<*>
            var rememberedError = n.ComposerSteps.nextGroupRemembered(comp, false, 813984957)
            if (rememberedError === empty) {
                rememberedError = androidx.compose.runtime.mutableStateOf(false, structuralPolicy)
                comp.updateRememberedValue(rememberedError)
            }
            val showErrorState = rememberedError as MutableState<Any?>
            var rememberedShowError = n.ComposerSteps.nextGroupRemembered(comp, false, 813986977)
            if (rememberedShowError === empty) {
                rememberedShowError = cc.c_2(showErrorState, 10)
                comp.updateRememberedValue(rememberedShowError)
            }
            val onShowError = rememberedShowError as Function0<*>
            var rememberedMessage = n.ComposerSteps.nextGroupRemembered(comp, false, 813989178)
            if (rememberedMessage === empty) {
                rememberedMessage = androidx.compose.runtime.mutableStateOf("", structuralPolicy)
                comp.updateRememberedValue(rememberedMessage)
            }
            val messageState = rememberedMessage as MutableState<Any?>
            comp.endReplaceGroup()
            comp.startReplaceGroup(813992596)
            var rememberedFirstFactory = comp.rememberedValue()
            if (rememberedFirstFactory === empty) {
                rememberedFirstFactory = Yd.e_2(21)
                comp.updateRememberedValue(rememberedFirstFactory)
            }
            val firstSavedFactory = rememberedFirstFactory as Function0<*>
            comp.endReplaceGroup()
            val firstSavedState = K6.ScreenHelpers.rememberSaved(arrayOf<Any>(), null, firstSavedFactory, comp, 3080, 6) as MutableState<Any?>
            comp.startReplaceGroup(813994900)
            var rememberedSecondFactory = comp.rememberedValue()
            if (rememberedSecondFactory === empty) {
                rememberedSecondFactory = Yd.e_2(22)
                comp.updateRememberedValue(rememberedSecondFactory)
            }
            val secondSavedFactory = rememberedSecondFactory as Function0<*>
            comp.endReplaceGroup()
            val secondSavedState = K6.ScreenHelpers.rememberSaved(arrayOf<Any>(), null, secondSavedFactory, comp, 3080, 6) as MutableState<Any?>
            val uiState = homeVM.J.value as UIState<*>
            comp.startReplaceGroup(813998593)
            var rememberedEffect = comp.rememberedValue()
            if (rememberedEffect === empty) {
                rememberedEffect = ed.c_2(showPreviewState, null)
                comp.updateRememberedValue(rememberedEffect)
            }
            val startEffect = rememberedEffect as Function2<*, *, *>
            comp.endReplaceGroup()
            J0.ComposeCalls.launchedEffect(comp, true, startEffect)
            Lg.ScreenBuilders.appScaffold(
                scaffoldState, null, Ng.ScreenCalls.stringResource(comp, 2131952902), false, false, false, false, false, null, null, null,
                null, null, null, null, headerConfig, null, null, true, false, false, null, false, false, 0, 0.0f,
                null, null,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    -1810466315,
                    ed.e_2(
                        uiState, cameraProvider, context, lifecycleOwner, providerFuture, mainExecutor, cameraController,
                        imageCapture, onShowPreview, secondSavedState, onShowError, navigationState, userVM, homeVM,
                        messageState, contextAction, headerConfig, capturedImageState, firstSavedState, coroutineScope,
                        sharedPrefs, showPreviewState, showErrorState
                    ),
                    comp
                ),
                comp, 0, 100663296, 100663296, 268140538
            )
            val scope = comp.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Gb.q_2(context, sharedPrefs, lifecycleOwner, coroutineScope, scaffoldState, navigationState, homeVM, headerConfig, userVM, changed))
            }
        }

        // Packs two floats into the high and low halves of a long
        @JvmStatic
        fun packFloatPair(high: Float, low: Float): Long {
            val highBits = high.toRawBits().toLong()
            return (low.toRawBits().toLong() and 0xffffffffL) or (highBits shl 32)
        }

        @JvmStatic
        fun registerChatBotRoutes(
            builder: NavGraphBuilder,
            navController: NavController,
            scaffoldState: ScaffoldState?,
            navigationState: forms.FormNavigator?,
            userVM: Sc.u_2?,
            onNavigateProfile: Function0<*>?,
        ) {
            val chatBot = app.navigation.ChatBotRoute.CHAT_BOT
            val startRoute = chatBot.value
            val graphRoute = app.navigation.ChatBotRoute.CHAT_BOT_ROUTE.value
            val graph = NavGraphBuilder(builder.provider, startRoute, graphRoute)
            val chatBotRoute = chatBot.value
            val chatBotEnter = ib.a_2(3)
            val chatBotExit = ib.a_2(4)
            val chatBotPopEnter = ib.a_2(5)
            val chatBotPopExit = ib.a_2(6)
            val chatBotContent = ib.f_2(userVM, onNavigateProfile, navController, navigationState)
            Lg.ScreenBuilders.composable(graph, chatBotRoute, null, chatBotEnter, chatBotExit, chatBotPopEnter, chatBotPopExit, composableLambdaInstance(611797994, true, chatBotContent), 134)
            val roomRoute = app.navigation.ChatBotRoute.CHAT_BOT_ROOM.value
            val roomEnter = ib.a_2(7)
            val roomExit = ib.a_2(8)
            val roomPopEnter = ib.a_2(9)
            val roomPopExit = ib.a_2(10)
            val roomContent = ib.f_2(navController, userVM, onNavigateProfile, navigationState)
            Lg.ScreenBuilders.composable(graph, roomRoute, null, roomEnter, roomExit, roomPopEnter, roomPopExit, composableLambdaInstance(-1449061727, true, roomContent), 134)
            builder.addDestination(graph.build())
        }

        @JvmStatic
        fun closeKeepingError(closeable: Closeable, label: String, error: IOException?): IOException? {
            try {
                closeable.close()
                return error
            } catch (e: IOException) {
                Log.w("PdfBox-Android", "Error closing " + label, e)
                if (error == null) {
                    return e
                }
                return error
            }
        }

        @JvmStatic
        fun closeSilently(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (-1 == read) {
                    return
                }
                output.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun navControllerOf(view: View): NavController {
            val navController = generateSequence(view) { it.parent as? View }.mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavController }.firstOrNull()
            if (navController == null) {
                throw IllegalStateException("View $view does not have a NavController set")
            }
            return navController
        }
    }
}
