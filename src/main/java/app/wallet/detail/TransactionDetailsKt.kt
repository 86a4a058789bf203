/*
 * Builds a scrollable Compose detail view for one Transaction, first turning its timesheet and
 * payment fields into display strings and then laying out a header, two collapsible sections and
 * an optional total. Every labelled line is drawn by DetailRow. Payment amounts are left-padded to
 * the widest formatted amount so they line up after the currency prefix. Hint text for the
 * withholding row goes back to the caller through showHintDialog. The remaining top-level
 * functions are independent helpers: attaching suppressed exceptions by SDK level, suspending
 * until a Lifecycle is started, checking index ranges, ordering doubles that may be NaN, reaching
 * the keyguard by API level, and building a FilterConfig from a defaults bit mask.
 */
package app.wallet.detail

import com.lordazo.R

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import com.lordazo.features.staffmywallet.domain.model.Transaction
import components.ExpandableSection
import dates.formatIsoDateTimeOrDefault
import keyguard.KeyguardApi23
import keyguard.KeyguardLegacy
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.SdkVersionHolder
import reflection.SuppressedMethodHolder
import settings.getCurrentDateFormatted
import sets.singletonSet
import source.SourceKind
import state.NextState
import app.ui.theme.AppColors.background as BackgroundColor
import app.ui.theme.AppColors.divider as DividerColor
import app.ui.theme.AppColors.titleTextColor as SectionTitleColor
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.titleTextStyle
import util.formatAmount

/**
 * categoryStat supplies every shown value, and context is used only to read the withholding hint
 * string when its icon is tapped. All derived strings are recomputed on each recomposition; only
 * the two expanded flags and the pad lambda are remembered.
 */
@Composable
fun showTransactionDetails(
    context: Context,
    categoryStat: Transaction,
    showHintDialog: (String) -> Unit
) {
    // Both sections start expanded. Because the flags are held in remember, they survive
    // recomposition but reset when this composable leaves the composition.
    val timesheetExpanded = remember { mutableStateOf(true) }
    val paymentExpanded = remember { mutableStateOf(true) }
    // rowModifier is for top-level rows. contentModifier is for rows inside the sections and adds
    // no top padding, because the section supplies its own content padding.
    val rowModifier = Modifier.padding(vertical = 5.dp)
    val contentModifier = Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp)

    // Hours and minutes are zero-padded to two digits, so 7 hours 5 minutes becomes "07H 05M".
    // String.format uses the default locale here.
    val totalWorkHours = String.format(
        "%02dH %02dM",
        categoryStat.timesheetDetails.totalWorkHours.hours,
        categoryStat.timesheetDetails.totalWorkHours.minutes
    )
    // Clock out below follows the same rule. An empty value shows "-"; otherwise the raw string
    // and the pattern from getCurrentDateFormatted go to formatIsoDateTimeOrDefault.
    val clockIn = if (categoryStat.timesheetDetails.clockIn.isNotEmpty()) {
        formatIsoDateTimeOrDefault(
            categoryStat.timesheetDetails.clockIn,
            getCurrentDateFormatted()
        )
    } else "-"

    val clockOut = if (categoryStat.timesheetDetails.clockOut.isNotEmpty()) {
        formatIsoDateTimeOrDefault(
            categoryStat.timesheetDetails.clockOut,
            getCurrentDateFormatted()
        )
    } else "-"

    val breakHours = String.format(
        "%02dH %02dM",
        categoryStat.timesheetDetails.breakHours.hours,
        categoryStat.timesheetDetails.breakHours.minutes
    )

    // Unlike the clock times, missing break times become null. This lets breakTimeRange drop the
    // whole range instead of showing a placeholder.
    val breakIn = if (categoryStat.timesheetDetails.breakIn.isNotEmpty()) {
        formatIsoDateTimeOrDefault(
            categoryStat.timesheetDetails.breakIn,
            getCurrentDateFormatted()
        )
    } else null

    val breakOut = if (categoryStat.timesheetDetails.breakOut.isNotEmpty()) {
        formatIsoDateTimeOrDefault(
            categoryStat.timesheetDetails.breakOut,
            getCurrentDateFormatted()
        )
    } else null

    // The range appears only when both ends exist: with breakIn X and breakOut Y it reads "(X to
    // Y)". With either end missing it is empty, and the Break Hours row then ends in a trailing
    // space.
    val breakTimeRange = if (breakIn != null && breakOut != null) {
        "($breakIn to $breakOut)"
    } else ""

    val hoursPaid = String.format(
        "%02dH %02dM",
        categoryStat.timesheetDetails.hoursPaid.hours,
        categoryStat.timesheetDetails.hoursPaid.minutes
    )

    // The subtype is wrapped in parentheses. An empty subtype also hides the Claim row further
    // down.
    val claimSubType = if (categoryStat.claimDetails.subType.isNotEmpty()) "(${categoryStat.claimDetails.subType})" else ""

    // Every amount is formatted with the same "Singapore" argument, so the string lengths compared
    // for alignment all come from one format.
    val basicPay = categoryStat.paymentDetails.basicPay.formatAmount("Singapore")
    val otPay = categoryStat.paymentDetails.otPay.formatAmount("Singapore")
    val allowances = categoryStat.paymentDetails.allowances.formatAmount("Singapore")
    val monthEnd = categoryStat.paymentDetails.monthEnd.formatAmount("Singapore")
    val amountPaid = categoryStat.paymentDetails.amountPaid.formatAmount("Singapore")

    // grossPay and netPay are not shown as rows, but their lengths still count toward
    // maxLengthLabel.
    val grossPay = categoryStat.paymentProsoftDetails.bonuses.formatAmount("Singapore")
    val netPay = categoryStat.paymentProsoftDetails.amountPaid.formatAmount("Singapore")
    // When specialRuns is non-empty, withholding, claims and incentives come from
    // paymentProsoftDetails; otherwise they come from paymentDetails.
    val payWithholding = if (categoryStat.specialRuns.isNotEmpty()) {
        categoryStat.paymentProsoftDetails.payWithHoldingAmount.formatAmount("Singapore")
    } else {
        categoryStat.paymentDetails.payWithHoldingAmount.formatAmount("Singapore")
    }
    // The CPF and SHG lines switch on prosoftData instead, and each picks the first deduction
    // whose name matches case-insensitively. With no match or a null amount, "0.00" is formatted
    // instead, so the row still shows a value.
    val cpfEePayment = if (categoryStat.prosoftData.isNotEmpty()) {
        categoryStat.paymentProsoftDetails.deductions.find { it.name.equals("cpf ee deductions (-)", true) }?.amount?.formatAmount("Singapore") ?: "0.00".formatAmount("Singapore")
    } else {
        categoryStat.paymentDetails.deductions.find { it.name.equals("cpf ee deductions (-)", true) }?.amount?.formatAmount("Singapore") ?: "0.00".formatAmount("Singapore")
    }
    val shgDeductionsPayment = if (categoryStat.prosoftData.isNotEmpty()) {
        categoryStat.paymentProsoftDetails.deductions.find { it.name.equals("shg deductions (-)", true) }?.amount?.formatAmount("Singapore") ?: "0.00".formatAmount("Singapore")
    } else {
        categoryStat.paymentDetails.deductions.find { it.name.equals("shg deductions (-)", true) }?.amount?.formatAmount("Singapore") ?: "0.00".formatAmount("Singapore")
    }
    val claimPayment = if (categoryStat.specialRuns.isNotEmpty()) {
        categoryStat.paymentProsoftDetails.claims.formatAmount("Singapore")
    } else {
        categoryStat.paymentDetails.claims.formatAmount("Singapore")
    }
    val incentivePayment = if (categoryStat.specialRuns.isNotEmpty()) {
        categoryStat.paymentProsoftDetails.incentives.formatAmount("Singapore")
    } else {
        categoryStat.paymentDetails.incentives.formatAmount("Singapore")
    }

    // Widest formatted amount, used to align the amounts
    val maxLengthLabel = listOf(
        basicPay.length, otPay.length, allowances.length, monthEnd.length, amountPaid.length,
        grossPay.length, netPay.length, payWithholding.length, cpfEePayment.length,
        shgDeductionsPayment.length, incentivePayment.length, claimPayment.length
    ).maxByOrNull { it } ?: 0

    // The currency always comes from paymentDetails, even for amounts taken from
    // paymentProsoftDetails.
    val currency = categoryStat.paymentDetails.currency

    // remember keeps one lambda instance across recompositions. padStart adds only leading spaces,
    // so "12.50" padded to 8 becomes "   12.50"; a string already at or above the length is
    // returned unchanged.
    val padAmount = remember { { amount: String, length: Int -> amount.padStart(length) } }

    // The column fills the screen and scrolls vertically, so expanded sections can run past the
    // viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor, RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        // The date pattern is "dd MMMM yyyy, " followed by the current format, and null is passed
        // explicitly as the third argument.
        DetailRow(
            modifier = rowModifier,
            label = stringResource(R.string.wallet_label_date),
            value = formatIsoDateTimeOrDefault(categoryStat.time, "dd MMMM yyyy, " + getCurrentDateFormatted(), null)
        )
        HorizontalDivider()
        DetailRow(
            modifier = rowModifier,
            label = stringResource(id = R.string.label_type),
            value = stringResource(categoryStat.transactionTypeLocalization)
        )
        HorizontalDivider()
        // Each onToggle flips only its own flag. Reading .value here makes the section recompose
        // when that flag changes.
        ExpandableSection(
            title = stringResource(2131951734),
            isExpanded = timesheetExpanded.value,
            contentPadding = PaddingValues(15.dp, 8.dp, 15.dp, 8.dp),
            backgroundColor = BackgroundColor,
            titleColor = SectionTitleColor,
            titleStyle = titleTextStyle(currentComposer),
            dividerColor = DividerColor,
            onToggle = { timesheetExpanded.value = !timesheetExpanded.value }
        ) {
            DetailRow(modifier = contentModifier, label = "Total Work Hours", value = totalWorkHours)
            DetailRow(modifier = contentModifier, label = "Clock In", value = clockIn)
            DetailRow(modifier = contentModifier, label = "Clock Out", value = clockOut)
            DetailRow(modifier = contentModifier, label = "Break Hours", value = "$breakHours $breakTimeRange")
            DetailRow(modifier = contentModifier, label = "Hours Paid", value = hoursPaid)
            // This row exists only when a claim subtype is present, so the section holds either
            // five or six rows.
            if (categoryStat.claimDetails.subType.isNotEmpty()) {
                DetailRow(modifier = contentModifier, label = "Claim", value = claimSubType)
            }
        }
        HorizontalDivider()
        ExpandableSection(
            title = stringResource(2131952749),
            isExpanded = paymentExpanded.value,
            contentPadding = PaddingValues(15.dp, 8.dp, 15.dp, 8.dp),
            backgroundColor = BackgroundColor,
            titleColor = SectionTitleColor,
            titleStyle = titleTextStyle(currentComposer),
            dividerColor = DividerColor,
            onToggle = { paymentExpanded.value = !paymentExpanded.value }
        ) {
            // Each amount row is currency, a space, then the padded amount. With currency X and
            // maxLengthLabel 7, the amount "10.00" reads "X   10.00".
            DetailRow(
                modifier = contentModifier,
                label = "Basic Pay",
                value = "$currency ${padAmount(categoryStat.paymentDetails.basicPay.formatAmount("Singapore"), maxLengthLabel)}"
            )
            DetailRow(
                modifier = contentModifier,
                label = "OT Pay",
                value = "$currency ${padAmount(categoryStat.paymentDetails.otPay.formatAmount("Singapore"), maxLengthLabel)}"
            )
            DetailRow(modifier = contentModifier, label = "Claims", value = "$currency ${padAmount(claimPayment, maxLengthLabel)}")
            DetailRow(modifier = contentModifier, label = "Incentives", value = "$currency ${padAmount(incentivePayment, maxLengthLabel)}")
            DetailRow(modifier = contentModifier, label = "CPF EE Deductions", value = "$currency ${padAmount(cpfEePayment, maxLengthLabel)}")
            DetailRow(modifier = contentModifier, label = "SHG Deductions", value = "$currency ${padAmount(shgDeductionsPayment, maxLengthLabel)}")
            // Only this row sets showIcon. Tapping the icon resolves the hint string through
            // context and passes it to showHintDialog.
            DetailRow(
                modifier = contentModifier,
                label = "Pay Withholding",
                value = "$currency ${padAmount(payWithholding, maxLengthLabel)}",
                showIcon = true,
                onIconClick = { showHintDialog(context.getString(R.string.wallet_hint_payWithholding)) }
            )
        }

        // Withdrawals skip the total block. Otherwise amountPaid is shown in title style between
        // two 2dp dividers.
        if (!categoryStat.isWithdrawal()) {
            Divider(color = DividerColor, thickness = 2.dp)
            DetailRow(
                modifier = Modifier.padding(5.dp),
                label = stringResource(R.string.wallet_label_totalAmount),
                value = "$currency ${padAmount(amountPaid, maxLengthLabel)}",
                valueStyle = titleTextStyle(currentComposer)
            )
            Divider(color = DividerColor, thickness = 2.dp)
        }
    }
}

/**
 * Adds 15dp horizontal padding after the caller's modifier. The label defaults to the title style
 * and the value to the body style, both read through currentComposer.
 */
@Composable
fun DetailRow(
    modifier: Modifier,
    label: String,
    value: String,
    showIcon: Boolean = false,
    onIconClick: () -> Unit = {},
    labelStyle: TextStyle = titleTextStyle(currentComposer),
    valueStyle: TextStyle = bodyTextStyle(currentComposer)
) {
    Row(
        modifier = modifier.padding(horizontal = 15.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Label and value each take half of the row width
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = label, style = labelStyle)

                // clip comes before clickable, so the touch ripple is drawn inside the circle.
                if (showIcon) {
                    Image(
                        painter = painterResource(2131231094),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp, top = 2.dp)
                            .clip(CircleShape)
                            .clickable { onIconClick() }
                    )
                }
            }
            Text(
                text = value,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .weight(1f),
                style = valueStyle
            )
        }
    }
}

/**
 * Throwable.addSuppressed rejects the throwable itself, so self-suppression is skipped. The
 * reflected method is used only when the known SDK version is below 19. A null version calls
 * addSuppressed directly, and a null reflected method leaves the exception unattached.
 */
fun Throwable.addSuppressedCompat(exception: Throwable) {
    if (this !== exception) {
        val sdkVersion = SdkVersionHolder.sdkVersion
        if (sdkVersion != null && sdkVersion < 19) {
            // Older platforms reach addSuppressed through reflection
            SuppressedMethodHolder.addSuppressed?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

/**
 * Returns at once when the lifecycle is STARTED or RESUMED. Otherwise the coroutine resumes on the
 * first ON_START event, or stays suspended until cancelled if that event never comes.
 */
suspend fun awaitStarted(lifecycle: Lifecycle) {
    // Check current state
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    // The observer is kept outside the suspend block so that finally can unregister it, whether
    // the wait ends by resuming or by cancellation.
    var observer: LifecycleObserver? = null
    try {
        // Suspend until lifecycle state reaches STARTED
        suspendCancellableCoroutine<Unit> { continuation ->
            val startedObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    continuation.resume(Unit)
                }
            }
            observer = startedObserver
            lifecycle.addObserver(startedObserver)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Bounds are checked before order. With size 5, fromIndex -1 and toIndex 0 throws
 * IndexOutOfBoundsException, while fromIndex 3 and toIndex 2 throws IllegalArgumentException.
 * Equal indexes and toIndex equal to size pass.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Returns -1, 0 or 1. The later branches run only when at least one side is NaN, and two NaNs
 * compare equal. -0.0 and 0.0 also give 0, because == is used.
 */
fun Double.compareTo(other: Double): Int {
    return when {
        this < other -> -1
        this > other -> 1
        this == other -> 0
        // NaN sorts below every other value
        !other.isNaN() -> -1
        !this.isNaN() -> 1
        else -> 0
    }
}

/**
 * On API 23 and above this delegates to KeyguardApi23. Below that it looks up KEYGUARD_SERVICE and
 * yields null if the service is absent or is not a KeyguardManager.
 */
fun getKeyguardManager(context: Context): KeyguardManager? {
    val keyguardManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        KeyguardApi23.getKeyguardManager(context)
    } else {
        val service = context.getSystemService(Context.KEYGUARD_SERVICE)
        service as? KeyguardManager
    }
    return keyguardManager
}

/**
 * Returns false when no manager is available. Otherwise it chooses the device-secure or legacy
 * keyguard check by the same SDK split used to obtain the manager.
 */
fun isKeyguardSecure(context: Context): Boolean {
    val keyguardManager = getKeyguardManager(context) ?: return false
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        KeyguardApi23.isDeviceSecure(keyguardManager)
    } else {
        KeyguardLegacy.isKeyguardSecure(keyguardManager)
    }
}

/**
 * Bit 1 forces filterKeys to false and bit 4 drops extra. A non-null nextState is wrapped in a
 * singleton set; otherwise null is passed.
 */
fun createFiltered(source: SourceKind, filterKeys: Boolean, extra: NextState?, defaultsMask: Int): FilterConfig {
    // Set bits in defaultsMask mark arguments left at their defaults
    val isFilterKeys = if ((defaultsMask and 1) != 0) false else filterKeys
    // No parameter feeds isInclude: it is true unless bit 2 is set. For example, mask 5 gives
    // isFilterKeys false, isInclude true and nextState null.
    val isInclude = (defaultsMask and 2) == 0
    val nextState = if ((defaultsMask and 4) != 0) null else extra
    return FilterConfig(
        source,
        isInclude,
        isFilterKeys,
        nextState?.let { singletonSet(it) },
        34
    )
}
