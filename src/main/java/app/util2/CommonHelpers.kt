/*
 * Static helpers shared across the app: HTTP cache rules for OkHttp, reading Ktor response bodies,
 * string resources looked up from the composition, Tink ECIES parameter checks, rounding,
 * constraint anchors, and a few small Compose widgets. Every helper lives in the companion object
 * with @JvmStatic, so callers reach each one as CommonHelpers.name and no instance is ever needed.
 * The helpers keep no shared state. Several are thin aliases that forward to another helper, so
 * one lookup can be called under more than one name. Only validateEciesParams relies on an order
 * of calls among them: it runs toNistCurve, then validateHmacHash, then the point-format check,
 * then the registry.
 */
package app.util2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.EcPointFormat
import com.google.crypto.tink.proto.EciesAeadHkdfParams
import com.google.crypto.tink.proto.EllipticCurveType
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.subtle.EllipticCurves
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.compose.VerticalAnchorable as AnchorableLine
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor as ConstraintAnchor
import app.attachment2.AttachmentViewModel as FileViewerViewModel
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.charsets.decode
import io.ktor.utils.io.core.ByteReadPacket
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import okhttp3.Request
import okhttp3.Response
import app.attachment.SessionStore as SharedPrefs
/**
 * Abstract and without instance members, so it serves only as a holder for the companion helpers.
 */
abstract class CommonHelpers {

    companion object {

        /**
         * Returns the request of the call that produced this response.
         */
        @JvmStatic
        fun resolveSettings(response: HttpResponse): HttpRequest = response.call.request

        @JvmStatic
        fun containsAnnotation(annotations: Annotations, fqName: FqName): Boolean {
            // True when findAnnotation finds a descriptor with this exact name.
            return annotations.findAnnotation(fqName) != null
        }

        @JvmStatic
        fun isResponseCacheable(response: Response, request: Request): Boolean {
            // A no-store directive on either the response or the request forbids caching, even for
            // an otherwise cacheable code.
            fun finalCheck(): Boolean {
                return !response.cacheControl.noStore && !request.cacheControl.noStore
            }

            when (response.code) {
                HTTP_OK, // 200
                HTTP_NOT_AUTHORITATIVE, // 203
                HTTP_NO_CONTENT, // 204
                HTTP_MULT_CHOICE, // 300
                HTTP_MOVED_PERM, // 301
                HTTP_NOT_FOUND, // 404
                HTTP_BAD_METHOD, // 405
                HTTP_GONE, // 410
                HTTP_REQ_TOO_LONG, // 414
                HTTP_NOT_IMPLEMENTED, // 501
                308,
                -> {
                    // These codes are cacheable by default, so only no-store can reject them.
                    return finalCheck()
                }
                // For 302 and 307, an Expires header, a max-age, public or private is needed. For
                // example, a 302 carrying max-age=60 falls through to finalCheck, but a bare 302
                // returns false.
                HTTP_MOVED_TEMP, // 302
                307,
                -> {
                    // Temporary redirects are only cacheable with explicit freshness information.
                    if (response.headers["Expires"] == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                    return finalCheck()
                }
            }

            // Reached only by codes outside both branches.
            return false
        }

        @JvmStatic
        fun isPunctuation(chr: Int): Boolean {
            // getType yields an Int and the Character category constants are bytes, so the type is
            // narrowed before matching. For example, '!' is OTHER_PUNCTUATION and gives true,
            // while '$' is a currency symbol and gives false.
            return when (Character.getType(chr).toByte()) {
                Character.INITIAL_QUOTE_PUNCTUATION,
                Character.END_PUNCTUATION,
                Character.OTHER_PUNCTUATION,
                Character.CONNECTOR_PUNCTUATION,
                Character.DASH_PUNCTUATION,
                Character.FINAL_QUOTE_PUNCTUATION,
                Character.START_PUNCTUATION,
                -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Links [anchorable] to [anchor]; bit 2 of [mask] selects the default margin of 0.
         */
        @JvmStatic
        fun addAnchor(anchorable: AnchorableLine, anchor: ConstraintAnchor, margin: Float = 0f, mask: Int = 0) {
            // Only the bit with value 2 is tested. For example, mask 2 with margin 16 links at
            // 0dp, and mask 1 with margin 16 links at 16dp.
            val actualMargin = if ((mask and 2) != 0) 0f else margin
            // The gone margin is always 0, so a link to a gone target keeps no margin.
            val goneMargin = 0f
            anchorable.linkTo(anchor, actualMargin.dp, goneMargin.dp)
        }

        /** [addAnchor] of a top or bottom edge, as the claims constraint blocks link them. */
        @JvmStatic
        fun addAnchor(anchorable: androidx.constraintlayout.compose.HorizontalAnchorable, anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float = 0f) =
            anchorable.linkTo(anchor, margin.dp, 0f.dp)

        /** [addAnchor] with the margin as a Dp, as the constraint blocks write it. */
        @JvmStatic
        fun addAnchor(anchorable: AnchorableLine, anchor: ConstraintAnchor, margin: androidx.compose.ui.unit.Dp) =
            addAnchor(anchorable, anchor, margin.value)

        /** [addAnchor] of a top or bottom edge with the margin as a Dp. */
        @JvmStatic
        fun addAnchor(anchorable: androidx.constraintlayout.compose.HorizontalAnchorable, anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor, margin: androidx.compose.ui.unit.Dp) =
            addAnchor(anchorable, anchor, margin.value)

        /**
         * Rounds a [Double] value to the nearest integer, with halfway values rounded up.
         *
         * @throws IllegalArgumentException if the value is NaN.
         */
        @JvmStatic
        fun Double.roundToInt(): Int {
            // The NaN check comes first because the comparisons below are all false for NaN.
            require(!isNaN()) { "Cannot round NaN value." }
            return when {
                // Clamping is needed because Math.round on a double returns a Long, and toInt
                // would wrap. For example, 3e9 gives Int.MAX_VALUE here instead of a negative
                // number.
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(this).toInt()
            }
        }

        /**
         * Rounds a [Float] value to the nearest integer, with halfway values rounded up.
         *
         * @throws IllegalArgumentException if the value is NaN.
         */
        @JvmStatic
        fun Float.roundToInt(): Int {
            // Math.round on a Float already returns an Int and saturates at the Int bounds, so no
            // clamp is written. Halfway values go toward positive infinity, so -2.5f gives -2.
            require(!isNaN()) { "Cannot round NaN value." }
            return Math.round(this)
        }

        /**
         * Rounds a [Double] value to the nearest integer, with halfway values rounded up.
         *
         * @throws IllegalArgumentException if the value is NaN.
         */
        @JvmStatic
        fun Double.roundToLong(): Long {
            require(!isNaN()) { "Cannot round NaN value." }
            // Math.round on a double saturates at the Long bounds. For example, 2.5 gives 3 and
            // -2.5 gives -2.
            return Math.round(this)
        }

        /**
         * Get a string array resource
         */
        @Composable
        @JvmStatic
        fun getStringArrayResource(id: Int): Array<String> {
            // Reads the resources of the Context provided to the current composition, so this must
            // be called from composable code.
            val resources = LocalContext.current.resources
            return resources.getStringArray(id)
        }

        /**
         * Get and format a string resource
         */
        @Composable
        @JvmStatic
        fun getFormattedStringResource(id: Int, vararg args: Any?): String {
            val context = LocalContext.current
            // The args are spread as format arguments. For example, a string "%1$s left" with args
            // "3" gives "3 left".
            return context.resources.getString(id, *args)
        }

        /**
         * Get a string resource
         */
        @Composable
        @JvmStatic
        fun getStringResource(id: Int): String {
            val context = LocalContext.current
            return context.resources.getString(id)
        }

        /**
         * The string of id, for the callers that hold a composer (their compiled form), read from
         * the composition's context; stringResource and getString are its other names there.
         */
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun getStringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)

        /**
         * Alias of the composer-based getStringResource.
         */
        @JvmStatic
        fun stringResource(composer: Composer, id: Int): String = getStringResource(composer, id)

        /** The string array of id, for the callers that hold a composer, read from the composition's context. */
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun getStringArrayResource(composer: Composer, id: Int): Array<String> = composer.consume(LocalContext).resources.getStringArray(id)

        /**
         * Another alias of the composer-based getStringResource.
         */
        @JvmStatic
        fun getString(composer: Composer, id: Int): String = getStringResource(composer, id)

        /** The string of id; the name that the annotated texts and the permission prompts use. */
        @Composable
        @JvmStatic
        fun stringRes(id: Int): String = getStringResource(id)

        /**
         * Composable alias of getStringResource.
         */
        @Composable
        @JvmStatic
        fun localizedString(id: Int): String = getStringResource(id)

        /** A date written in pattern (dd/MM/yyyy in the forms). */
        @JvmStatic
        fun parseDate(text: String, pattern: String): LocalDate = DateTimeUtils.parseLocalDate(text, pattern)

        /** A status compared with a name, case aside; a missing status matches none. */
        @JvmStatic
        fun matchesIgnoreCase(value: String?, other: String): Boolean = value.equals(other, ignoreCase = true)

        /** The value of a flag that a toggle flips. */
        @JvmStatic
        fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

        /**
         * Converts the specified [EllipticCurveType] to an [EllipticCurves.CurveType].
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toNistCurve(ellipticCurveType: EllipticCurveType): EllipticCurves.CurveType {
            // Only the three NIST curves map across; any other value throws a
            // GeneralSecurityException.
            when (ellipticCurveType) {
                EllipticCurveType.NIST_P256 -> return EllipticCurves.CurveType.NIST_P256
                EllipticCurveType.NIST_P384 -> return EllipticCurves.CurveType.NIST_P384
                EllipticCurveType.NIST_P521 -> return EllipticCurves.CurveType.NIST_P521
                else -> throw GeneralSecurityException("unknown curve type: $ellipticCurveType")
            }
        }

        /**
         * Validates the given `hashType` for use in HMAC.
         *
         * @throws NoSuchAlgorithmException if the given hash is not supported for HMAC
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun validateHmacHash(hashType: HashType) {
            when (hashType) {
                // SHA1, SHA256 and SHA512 pass silently; every other hash throws.
                HashType.SHA1, HashType.SHA256, HashType.SHA512 -> {}
                else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $hashType")
            }
        }

        /**
         * Validates the specified [EcPointFormat].
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun validateEcPointFormat(format: EcPointFormat) {
            when (format) {
                // These three formats are accepted; any other value, including the unknown one,
                // throws.
                EcPointFormat.UNCOMPRESSED,
                EcPointFormat.DO_NOT_USE_CRUNCHY_UNCOMPRESSED,
                EcPointFormat.COMPRESSED,
                -> EllipticCurves.PointFormatType.UNCOMPRESSED
                else ->
                    throw GeneralSecurityException("unknown point format: $format")
            }
        }

        /**
         * Checks ECIES parameters in a fixed order: curve, HKDF hash, point format, then DEM
         * template. The first failure throws and stops the checks that follow.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun validateEciesParams(params: EciesAeadHkdfParams) {
            // Validate the Elliptic curve
            EllipticCurves.getCurveSpec(toNistCurve(params.kemParams.curveType))

            // Validate HKDF hash types
            validateHmacHash(params.kemParams.hkdfHashType)

            // Validate point format
            if (params.ecPointFormat == EcPointFormat.UNKNOWN_FORMAT) {
                // Only UNKNOWN_FORMAT is rejected here.
                throw GeneralSecurityException("unknown EC point format")
            }

            // Validate DEM parameters
            Registry.newKeyData(params.demParams.aeadDem)
        }

        /**
         * The package-qualified call reaches the top-level function of the same name. Written
         * unqualified, the name would resolve to this member and call itself.
         */
        @Composable
        @JvmStatic
        fun showFileViewerScreen(
            context: Context?,
            sharedPrefs: SharedPrefs,
            fileViewerVM: FileViewerViewModel,
            onBackPressed: () -> Unit,
            onResetRole: () -> Unit,
            onsendForm: (Any?, Any?) -> Unit,
        ) = app.util2.showFileViewerScreen(context, sharedPrefs, fileViewerVM, onBackPressed, onResetRole, onsendForm)

        /** The pager's dots, under the name that the country picker uses. */
        @Composable
        @JvmStatic
        fun PagerIndicator(modifier: Modifier, pagerState: PagerState, activeColor: Color, inactiveColor: Color) =
            showPagerIndicator(modifier, pagerState, activeColor, inactiveColor)

        /**
         * Draws one dot per pager page, highlighting the current page.
         */
        @Composable
        @JvmStatic
        fun showPagerIndicator(
            modifier: Modifier = Modifier,
            pagerState: PagerState,
            activeColor: Color,
            inactiveColor: Color,
        ) {
            // The row fills the width, wraps its height and centres the dots, with 8dp of space
            // below them.
            Row(
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Reading pageCount and currentPage from the state inside composition makes the
                // dots follow page changes.
                val pageCount = pagerState.pageCount
                for (i in 0 until pageCount) {
                    // For example, with 3 pages and currentPage 1, the middle dot takes
                    // activeColor and the other two take inactiveColor.
                    val color = if (pagerState.currentPage == i) activeColor else inactiveColor
                    // Clipping to CircleShape before the background is drawn makes each 8dp square
                    // a round dot. With 2dp padding on each side, dot centres sit 12dp apart.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color, RectangleShape)
                            .size(8.dp)
                    )
                }
            }
        }

        @JvmStatic
        suspend fun readByteChannel(response: HttpResponse): ByteReadChannel {
            // Asks the call for its body as a ByteReadChannel and casts the result.
            return response.call.bodyNullable(typeInfo<ByteReadChannel>()) as ByteReadChannel
        }

        @JvmStatic
        suspend fun readTextPacket(response: HttpResponse, fallbackCharset: Charset): String {
            // The charset comes from the Content-Type header when present.
            val headers = response.headers

            val contentType =
                headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
            // Null when there is no Content-Type header or it has no charset parameter.
            val charset: Charset? = contentType?.charset()

            // For example, "text/plain; charset=UTF-16" decodes as UTF-16, while a bare
            // "text/plain" uses fallbackCharset.
            val charsetDecoder: CharsetDecoder = charset?.newDecoder() ?: fallbackCharset.newDecoder()

            // The whole body is read into one packet before decoding.
            val packet = response.call.bodyNullable(typeInfo<ByteReadPacket>()) as ByteReadPacket
            return charsetDecoder.decode(packet)
        }

        @JvmStatic
        fun closeJob(response: HttpResponse) {
            // The response's context must hold a Job that is a CompletableJob; otherwise the !! or
            // the cast throws.
            val job = response.coroutineContext[Job]!!
            (job as CompletableJob).complete()
        }

        /**
         * Trims one trailing slash, then turns each slash and dot into a dash. For example,
         * "a.b/c/" gives "sb-a-b-c".
         */
        @JvmStatic
        fun buildSessionStorageKey(
            supabaseUrl: String,
        ): String = "sb-" + supabaseUrl.removeSuffix("/").replace('/', '-').replace('.', '-')

        @JvmStatic
        fun encodeNullableSerializable(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) {
            // A nullable descriptor handles null itself, so the value is passed through unchanged.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }
            // A non-nullable serializer cannot take null, so null is written as an explicit null
            // marker instead.
            if (value == null) {
                encoder.encodeNull()
                return
            }
            // The not-null mark comes first so that a format which records nullability sees a
            // present value before it.
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        }

        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            // Returns the first annotation whose qualified name equals fqName, or null when none
            // matches, including when the annotations are empty.
            return annotations.firstOrNull { it.fqName == fqName }
        }

        /** An outlined button with [text]; its border takes [borderColor] and its text [contentColor]. */
        @Composable
        fun ActionButton(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            enabled: Boolean,
            borderColor: Color = app.ui.theme.AppColors.primary,
            contentColor: Color = app.ui.theme.AppColors.primary,
        ) {
            // Both colors default to the theme's primary color. The border is fixed at 1dp, and
            // disabled styling is left to outlinedButtonColors.
            androidx.compose.material3.OutlinedButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                border = androidx.compose.foundation.BorderStroke(1.dp, borderColor),
                colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
            ) {
                // The label is plain text that takes contentColor from the button's colors.
                androidx.compose.material3.Text(text)
            }
        }

    }
}
