/*
 * Gathers wallet-screen Compose pieces and unrelated helpers in one object that holds no state.
 * The UI part shows a claim note, a date-range row, a transaction detail screen built from the
 * view model's selected value, and a card pager that reports the current card to a handler. The
 * X.500 part turns attribute values into escaped strings with valueToString and writes type=value
 * pairs with them. canonicalize runs valueToString, undoes the hex form, lowercases and trims
 * spaces for comparison. createService builds an OkHttp client, Moshi and Retrofit, checks the
 * service interface and returns Retrofit's proxy. The file-level Suppress is what lets the code
 * name Kotlin's internal ListBuilder and Result.Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.ui.calendar

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation3.NavigateAction2
import app.attachment.SessionStore as ApiConfig
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.ConnectionPool as ConnectionPoolSettings
import okhttp3.OkHttpClient
import okhttp3.Protocol as HttpProtocol
import okhttp3.HttpUrl
import app.network.interceptors.ConfigInterceptor
import app.network.interceptors.DebugInterceptor
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import org.bouncycastle.asn1.ASN1Encodable as Encodable
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1Primitive as Primitive
import org.bouncycastle.asn1.ASN1String as StringValue
import org.bouncycastle.asn1.ASN1UniversalString as UniversalStringValue
import org.bouncycastle.util.encoders.Hex as HexCodec
import org.bouncycastle.util.Strings as StringUtil
import org.bouncycastle.asn1.x500.AttributeTypeAndValue as TypeAndValue
import scaffold.AppScaffold
import app.ui.components.DateSelector
import app.ui.components.FilterToggle
import app.ui.modifiers.activeState
import androidx.compose.material.ScaffoldState as HostState
import app.ui.theme.AppColors as ThemeColors
import strings.StringTrimUtils
import kotlin.collections.builders.ListBuilder as CollectionBuilder
import androidx.core.os.BundleCompat as BundleApi34
import androidx.activity.result.ActivityResult as ResultPayload
import app.ui.util2.ComposeAndroidUtils.formatNumberForCountry
import kotlin.Result.Failure as FailureResult
import app.wallet.CardSelectionHandler
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.features.staffmywallet.domain.model.Transaction
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object WalletUiHelpers {

    /** A list of the one [item] (the job search's placeholder sections hold one). */
    fun <T> singleItemList(item: T): List<T> = listOf(item)

    /** The note on when claim amounts are paid. */
    @Composable
    fun getClaimMessage() {
        androidx.compose.material.Text(
            stringResource(com.lordazo.R.string.claim_amounts_are_eligible_for_payment_within_this_month_claims_made_out_of_this_time_period_will_be_paid_in_the_following_month)
        )
    }
    /**
     * Lays out an optional filter toggle and then two equally wide date selectors.
     * toggleDatePicker receives true from the start selector and false from the end one. The
     * toggle's selected flag comes from stateEndDatePicker, its enabled flag from dateStart and
     * its active modifier from dateEnd.
     */
    @Composable
    fun DateRangeSection(
        modifier: Modifier = Modifier,
        stateStartDatePicker: Boolean = true,
        dateStart: Boolean = true,
        stateEndDatePicker: Boolean = false,
        dateEnd: Boolean = false,
        startDate: String,
        endDate: String,
        toggleDatePicker: (Boolean) -> Unit,
        onFilterClick: (Boolean) -> Unit = {}
    ) {
        // padding(15.dp, 8.dp) is the horizontal-then-vertical overload, so the row is inset 15dp
        // at the sides and 8dp at top and bottom.
        Row(
            modifier = modifier.padding(15.dp, 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When stateStartDatePicker is false, the toggle and its 5dp spacer are both left out,
            // so the start selector begins at the row's padded edge.
            if (stateStartDatePicker) {
                FilterToggle(
                    modifier = Modifier.activeState(dateEnd),
                    selected = stateEndDatePicker,
                    enabled = dateStart,
                    tint = ThemeColors.iconTint,
                    onClick = onFilterClick
                )
                Spacer(modifier = Modifier.size(5.dp))
            }
            // Both selectors have weight 1f, so they split whatever width remains after the toggle
            // and spacers in half.
            DateSelector(
                modifier = Modifier.weight(1f),
                isStart = true,
                value = startDate,
                onClick = { toggleDatePicker(true) }
            )
            Spacer(modifier = Modifier.size(5.dp))
            DateSelector(
                modifier = Modifier.weight(1f),
                isStart = false,
                value = endDate,
                onClick = { toggleDatePicker(false) }
            )
        }
    }

    /**
     * Shows one transaction inside AppScaffold with a back button wired to backAction. Nothing is
     * drawn, not even the scaffold, while the view model's selectedMonth value is null.
     */
    @Composable
    fun TransactionDetailScreen(
        context: Context,
        hostState: HostState,
        myWalletVM: ValdaDexViewModel,
        navigateAction: NavigateAction2,
        backAction: NavigateAction2,
    ) {
        val transaction: Transaction? = myWalletVM.selectedMonth.value
        // The pager state, expansion flag and comment text are remembered before the null check,
        // so they keep their values while the transaction is briefly null. Plain remember loses
        // them on recreation.
        val pagerState = rememberPagerState(pageCount = { 2 })
        val isExpanded = remember { mutableStateOf(false) }
        val commentText = remember { mutableStateOf("") }
        if (transaction != null) {
            val transactionId = StringTrimUtils.keepFirst(6, transaction.id).uppercase()
            val isOutgoing = transaction.isWithdrawal
            // A withdrawal is shown with a "-" sign and every other transaction with "+".
            val label = if (isOutgoing) "-" else "+"
            // When prosoftData is non-empty, the amount is taken from paymentProsoftDetails,
            // otherwise from paymentDetails. The currency always comes from paymentDetails and the
            // number is formatted for "Singapore", giving for example the currency code, a space,
            // then the formatted amount.
            val amount = if (transaction.prosoftData.isNotEmpty()) transaction.paymentDetails.currency + " " + formatNumberForCountry(transaction.paymentProsoftDetails.amountPaid, "Singapore") else transaction.paymentDetails.currency + " " + formatNumberForCountry(transaction.paymentDetails.amountPaid, "Singapore")
            AppScaffold(
                hostState,
                title = stringResource(2131953332),
                onNavigationClick = backAction,
                showBackButton = true
            ) {
                // The arguments are positional, so their order must match
                // TransactionDetailContent's parameter list.
                TransactionDetailContent(
                    navigateAction,
                    transactionId,
                    label,
                    amount,
                    transaction,
                    pagerState,
                    context,
                    commentText,
                    isExpanded
                )
            }
        }
    }

    /**
     * Pages through the cards and calls cardSelectionHandler with the item on the current page,
     * both at start and after each page change.
     */
    @Composable
    fun CardCarousel(modifier: Modifier = Modifier, list: List<Any?>, cardSelectionHandler: CardSelectionHandler) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val spacing = 10.dp
        val items = rememberSaveable { mutableStateOf(list) }
        // Start in the middle of the cards.
        val pagerState = rememberPagerState(initialPage = items.value.size / 2, pageCount = { items.value.size })
        // Runs at first composition and again whenever a list unequal to the last one arrives. It
        // copies the new list into the saved state, which the pageCount lambda reads, and jumps to
        // the new middle.
        LaunchedEffect(list) {
            items.value = list
            pagerState.scrollToPage(list.size / 2)
        }
        // Keyed on the pager state, so a single collector lives as long as the pager. snapshotFlow
        // emits the starting page and then only distinct page changes.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (page < items.value.size) {
                    cardSelectionHandler.onCardSelected(items.value[page])
                }
            }
        }
        // PaddingValues(spacing) insets every page by 10dp on each side. CarouselPage receives the
        // page index, the shared items state, the screen width and the spacing twice.
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(spacing)
        ) { page ->
            CarouselPage(page, items, screenWidth, spacing, spacing)
        }
    }

    /**
     * Writes "symbol=value", taking the symbol from oidSymbols by OID and falling back to the
     * dotted OID text. A table value that is not a String makes the cast throw ClassCastException.
     */
    fun appendTypeAndValue(buffer: StringBuffer, typeAndValue: TypeAndValue, oidSymbols: Hashtable<Any?, Any?>) {
        val symbol = oidSymbols[typeAndValue.type] as String?
        buffer.append(symbol ?: typeAndValue.type.id)
        buffer.append('=')
        buffer.append(valueToString(typeAndValue.value))
    }

    fun finishBuilder(builder: CollectionBuilder<Any?>): List<Any?> {
        // The builder's build() checks that it is still mutable, marks it read-only and swaps an
        // empty builder for its shared empty instance (those members are its own, private).
        return builder.build()
    }

    /**
     * Builds a form for comparing values. Values that differ only in letter case, in escaped
     * spaces at either end, or in runs of spaces come out equal.
     */
    fun canonicalize(value: Encodable): String {
        var str = valueToString(value)
        // A leading '#' marks a hex-encoded value; decode it back to its string form.
        if (str.length > 0 && str[0] == '#') {
            try {
                val bytes = try {
                    // Decodes from index 1 for length-1 characters, skipping the '#'. The
                    // IllegalStateException thrown here is not an IOException, so it passes the
                    // outer catch unchanged.
                    HexCodec.decodeStrict(str, 1, str.length - 1)
                } catch (e: Exception) {
                    // The codec's own DecoderException can't be made outside its package; this is
                    // the IllegalStateException that it is.
                    throw IllegalStateException("exception decoding Hex string: " + e.message, e)
                }
                // Malformed DER throws IOException, which reaches the outer catch. A primitive
                // that is not a string type leaves str in its '#hex' form. A string value that
                // itself starts with '#' arrives here as "\#...", so it never enters this branch.
                val primitive = Primitive.fromByteArray(bytes)
                if (primitive is StringValue) {
                    str = primitive.string
                }
            } catch (e: IOException) {
                // Only the IOException's text goes into the message; it is not attached as the
                // cause.
                throw IllegalStateException("unknown encoding in name: $e")
            }
        }
        var result = StringUtil.toLowerCase(str)
        val length = result.length
        // A string shorter than 2 characters can hold neither an escaped space pair nor a double
        // space.
        if (length < 2) {
            return result
        }
        // Strip escaped spaces from both ends.
        val last = length - 1
        var start = 0
        while (start < last && result[start] == '\\' && result[start + 1] == ' ') {
            start += 2
        }
        // limit keeps the trailing loop from stripping a pair that overlaps the leading region.
        // For example, "abc\ " (5 characters) has end step from 4 to 2, so substring(0, 3) gives
        // "abc". "\ \ " makes start reach 4, so the result is "".
        val limit = start + 1
        var end = last
        while (end > limit && result[end - 1] == '\\' && result[end] == ' ') {
            end -= 2
        }
        if (start > 0 || end < last) {
            result = result.substring(start, end + 1)
        }
        // Everything below runs only when a double space exists. The result then has at least two
        // characters, which makes reading result[0] safe.
        if (result.indexOf("  ") < 0) {
            return result
        }
        // Collapse runs of spaces into one.
        val buffer = StringBuffer()
        // A space that follows a space is dropped and previous stays ' ', so "a   b" becomes "a
        // b".
        var previous = result[0]
        buffer.append(previous)
        var index = 1
        while (index < result.length) {
            val current = result[index]
            if (previous != ' ' || current != ' ') {
                buffer.append(current)
                previous = current
            }
            index++
        }
        return buffer.toString()
    }

    /**
     * Wraps the exception in Kotlin's internal failure holder. throwIfFailure rethrows it later.
     */
    fun createFailure(exception: Throwable): FailureResult {
        return FailureResult(exception)
    }

    fun newBuilder(): CollectionBuilder<Any?> {
        // The ListBuilder starts with room for ten elements and grows as needed. finishBuilder
        // then makes it read-only.
        return CollectionBuilder(10)
    }

    /**
     * Returns the ActivityResult stored under key. It returns null when the key is missing or
     * holds some other type.
     */
    fun getParcelableCompat(key: String?, bundle: Bundle): Any? {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, ResultPayload::class.java)
        }
        val type = ResultPayload::class.java
        // Below API 34, the untyped getter is used and the class is checked by hand.
        val parcelable = bundle.getParcelable<Parcelable>(key)
        if (type.isInstance(parcelable)) {
            return parcelable
        }
        return null
    }

    @JvmStatic
    fun <T> wrapInList(element: T): List<T> {
        // The singleton list cannot change size; add or remove throws
        // UnsupportedOperationException.
        val list = Collections.singletonList(element)
        return list
    }

    /**
     * Returns the service implementation as Any, so callers cast it. The URL check runs first, the
     * interface checks run only after the whole client is built, and any failure throws
     * IllegalArgumentException.
     */
    fun createService(service: Class<*>, context: Context, config: ApiConfig): Any {
        val converterFactories = ArrayList<Converter.Factory>()
        val adapterFactories = ArrayList<CallAdapter.Factory>()
        val baseUrl = config.multiTenantBaseUrl
        val urlBuilder = HttpUrl.Builder()
        // The URL is parsed with no base URL, so multiTenantBaseUrl must be absolute.
        urlBuilder.parse(null, baseUrl)
        val url = urlBuilder.build()
        val pathSegments = url.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            val message = "baseUrl must end in /: $url"
            throw IllegalArgumentException(message)
        }
        val clientBuilder = OkHttpClient.Builder()
        val seconds = TimeUnit.SECONDS
        clientBuilder.connectTimeout(30L, seconds)
        clientBuilder.readTimeout(30L, seconds)
        val minutes = TimeUnit.MINUTES
        // Connect and read each time out at 30 seconds, while callTimeout caps the whole call at 5
        // minutes.
        clientBuilder.callTimeout(5L, minutes)
        clientBuilder.retryOnConnectionFailure(true)
        val nanoseconds = TimeUnit.NANOSECONDS
        // A pool that keeps zero idle connections evicts each connection as soon as it is idle, so
        // requests do not reuse connections.
        clientBuilder.connectionPool(ConnectionPoolSettings(0, 1L, nanoseconds))
        // Only HTTP/1.1 is offered; OkHttp accepts a protocol list as long as it contains
        // HTTP_1_1.
        clientBuilder.protocols(wrapInList(HttpProtocol.HTTP_1_1))
        // Application interceptors run in the order added. The request passes DebugInterceptor(0),
        // then ConfigInterceptor, then DebugInterceptor(1), and the response returns through them
        // in reverse.
        val firstInterceptor = DebugInterceptor(0)
        val interceptors = clientBuilder.interceptors()
        interceptors.add(firstInterceptor)
        interceptors.add(ConfigInterceptor(config))
        interceptors.add(DebugInterceptor(1))
        val client = clientBuilder.build()
        val jsonBuilder = Moshi.Builder()
        val adapterFactory = JsonAdapterFactory()
        jsonBuilder.add(adapterFactory)
        val mapper = jsonBuilder.build()
        // Moshi resolves Kotlin classes through the reflective adapter factory, and asLenient
        // makes the converter read and write JSON in lenient mode.
        converterFactories.add(MoshiConverterFactory.create(mapper).asLenient())
        // The coroutine adapter lets service methods return Deferred results.
        adapterFactories.add(CoroutineCallAdapterFactory())
        // Retrofit's builder puts its built-in converters ahead of the JSON converter and the
        // platform's converters after it, and the custom adapter factories ahead of the
        // platform's, on the platform's callback executor (Retrofit's constructor and platform
        // defaults are package-private, so its own build() does it).
        val retrofitBuilder = Retrofit.Builder().baseUrl(url).client(client)
        converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
        adapterFactories.forEach { retrofitBuilder.addCallAdapterFactory(it) }
        val apiClient = retrofitBuilder.build()
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Reject generic service interfaces, including inherited ones.
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(service)
        // A breadth-first walk over the service and all of its superinterfaces. A failure reads,
        // for example, "Type parameters are unsupported on Base which is an interface of Api".
        while (!deque.isEmpty()) {
            val candidate = deque.removeFirst()
            if (candidate.typeParameters.size != 0) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                if (candidate != service) {
                    builder.append(" which is an interface of ")
                    builder.append(service.name)
                }
                val message = builder.toString()
                throw IllegalArgumentException(message)
            }
            Collections.addAll(deque, *candidate.interfaces)
        }
        // Retrofit's create() makes the proxy that turns each call into a request.
        return apiClient.create(service)
    }

    @JvmStatic
    fun throwIfFailure(value: Any?) {
        if (value is FailureResult) {
            throw value.exception
        }
    }

    /**
     * Values that are ASN1String, except UniversalString, are written as text, with a leading '#'
     * escaped to "\#". Every other value becomes '#' plus the hex of its DER encoding. The result
     * is then escaped.
     */
    fun valueToString(value: Encodable): String {
        val buffer = StringBuffer()
        val isString = value is StringValue
        var start = 0
        if (isString && value !is UniversalStringValue) {
            val str = (value as StringValue).string
            if (str.length > 0 && str[0] == '#') {
                buffer.append('\\')
            }
            buffer.append(str)
        } else {
            try {
                buffer.append('#')
                val encoded = value.toASN1Primitive().getEncoded(ASN1Encoding.DER)
                buffer.append(StringUtil.fromByteArray(HexCodec.encode(encoded, 0, encoded.size)))
            } catch (e: IOException) {
                throw IllegalArgumentException("Other value has no encoded form")
            }
        }
        // Escape special characters, skipping an already escaped leading '#'.
        var length = buffer.length
        // Starting at 2 skips the "\#" pair, so its backslash is not escaped again; '#' is not in
        // the special set.
        var index = 2
        if (buffer.length < 2 || buffer[0] != '\\' || buffer[1] != '#') {
            index = 0
        }
        while (index != length) {
            when (buffer[index]) {
                '"', '\\', '+', ',', ';', '<', '=', '>' -> {
                    // The backslash goes before the character and index jumps past both, so "a,b"
                    // becomes "a\,b" and the loop bound grows by one.
                    buffer.insert(index, "\\")
                    index += 2
                    length++
                }
                else -> index++
            }
        }
        // Escape leading and trailing spaces.
        if (buffer.length > 0) {
            // Each leading space becomes "\ " and start moves past the pair, so " a" becomes "\
            // a".
            while (buffer.length > start && buffer[start] == ' ') {
                buffer.insert(start, "\\")
                start += 2
            }
        }
        var end = buffer.length - 1
        // Stopping at start keeps escaped leading spaces from being escaped twice. "a  " becomes
        // "a\ \ ", and "  " becomes "\ \ ".
        while (end >= start && buffer[end] == ' ') {
            buffer.insert(end, '\\')
            end--
        }
        return buffer.toString()
    }
}
