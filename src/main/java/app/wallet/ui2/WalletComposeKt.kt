/*
 * Supplies wallet-screen UI and a few standalone helpers. The two composables hold no state: they
 * draw from their parameters and pass taps and content on to callbacks, a view model and the app
 * scaffold. The other functions are pure or suspend helpers: they adapt a Play services Task to
 * coroutines, compute a luminance contrast ratio, read extension values from a p_2 receiver, and
 * resolve an enum choice. No state is shared between them, so they can be called in any order.
 */
package app.wallet.ui2

import Ah.p_2
import Ah.r_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.dialog2.DialogBodyContent
import app.dialog2.FormDialogContent
import app.navigation3.NavigateAction2
import app.valdadex.ui.ValdaDexViewModel
import app.timesheet.ui4.TimesheetCallback
import app.ui.button.AppTextButton
import app.ui.button.ButtonVariant
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util.formatDateOrToday
import com.google.android.gms.tasks.Task
import androidx.compose.ui.graphics.painter.Painter
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.material.ScaffoldState
import zg.J_2

/**
 * Draws a full-width header bar whose whole area forwards a tap to callback.onMonthClick with the
 * same date it shows. SpaceBetween puts the month badge at the start edge and the label with its
 * arrow at the end edge.
 */
@Composable
fun showMonthPicker(date: LocalDate, callback: TimesheetCallback) {
    Row(
        modifier = Modifier
            .background(AppColors.primary)
            .clickable {
                callback.onMonthClick(date)
            }
    ) {
        Row(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Fixed 100x24dp badge, so a long month name is laid out inside that size rather than
            // growing the bar.
            Box(
                modifier = Modifier
                    .size(100.dp, 24.dp)
                    .clip(RoundedCornerShape(5))
                    .background(AppColors.secondary),
                contentAlignment = Alignment.Center
            ) {
                // The "MMMM yyyy" pattern gives a full month name and four-digit year, for example
                // "March 2024" for 2024-03-15.
                Text(
                    text = formatDateOrToday(
                        4,
                        "MMMM yyyy",
                        date
                    ),
                    style = Typography.textStyle11Tertiary(currentComposer)
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = app.ui.textres.getStringResource(com.lordazo.R.string.choose_source_payslip),
                    modifier = Modifier.padding(end = 3.dp),
                    style = Typography.textStyle12OnSurfaceMedium(currentComposer)
                )
                // A null contentDescription marks the arrow as decorative, so accessibility
                // services skip it and read only the label beside it.
                Image(
                    painter = painterResource(com.lordazo.R.drawable.ic_u_arrow_down),
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
fun WalletScaffold(
    screenContext: ScaffoldState,
    myWalletVM: ValdaDexViewModel,
    navigateAction: NavigateAction2,
) {
    // Opens the drawer-enabled app scaffold with the localized wallet title; the screen body comes
    // from ComposeContentLambda built around the given view model.
    app.radar.AppScaffold(
        screenContext = screenContext,
        title = app.ui.textres.getStringResource(com.lordazo.R.string.my_wallet),
        navigateAction = navigateAction,
        canShowDrawer = true,
        content = app.claims.actions.ComposeContentLambda(
            myWalletVM = myWalletVM
        ),
    )
}

/**
 * When the task has already finished, it returns or throws at once without suspending. The failure
 * exception is checked before cancellation, so a task with an exception always rethrows that
 * exception.
 */
suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isComplete) {
        val e = exception
        when {
            e != null -> throw e
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> return result
        }
    }
    // slow path: wait for the completion listener
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(JobListKey, SelectionAction(cont))
    }
}

/**
 * The foreground, with fgAlpha applied, is composited over bgAlpha; bg is then composited over
 * that result to get the second color. Both luminances are offset by 0.05.
 */
fun contrastRatio(fg: Color, fgAlpha: Float, bg: Color, bgAlpha: Color): Float {
    // Composite the translucent foreground over the last color
    val composite = fg.copy(alpha = fgAlpha).compositeOver(bgAlpha)

    // Relative luminances
    val l1 = bg.compositeOver(composite).luminance() + 0.05f
    val l2 = composite.luminance() + 0.05f

    // Dividing the larger by the smaller keeps the result at 1 or more. Luminances of 1.0 and 0.0
    // give 1.05 / 0.05 = 21.
    return if (l1 > l2) l1 / l2 else l2 / l1
}

fun p_2.getExtensionOrNull(extension: r_2): Any? {
    // Returns i(extension) only when j(extension) is true; in every other case it returns null.
    return if (j(extension)) i(extension) else null
}

@Suppress("UNCHECKED_CAST")
fun <Type : Any?> p_2.getRepeatedFieldAt(extension: r_2, index: Int): Type? {

    m(extension)
    val fields = this.a
    val descriptor = extension.d
    val fieldsMap = fields.a

    if (!descriptor.c) throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")

    val current = fieldsMap[descriptor]
    if(index < (if (current == null) 0 else (current as List<*>).size)) {
        m(extension)
        if (!descriptor.c) throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        val values = fieldsMap[descriptor] ?: throw IndexOutOfBoundsException()
        // The element is passed through extension.a and cast without a check, so a wrong Type
        // fails only where the caller uses the value. A negative index passes the size test and
        // throws IndexOutOfBoundsException here.
        return extension.a((values as List<*>)[index]) as Type
    }

    return null
}

/**
 * Independent mode: with {A, B}, first = A and second = B, a request of null gives A, and a
 * request of B gives null.
 */
fun <T : Enum<T>> pickEnumValue(
    pickableSet: Set<T>,
    first: T,
    second: T,
    requestedPick: T?,          // user's explicit pick (null = no pick)
    independent: Boolean
): Any? {
    return if (independent) {
        // Value already available in the set, the first one preferred
        val startFirst = pickableSet.contains(first)
        val startSecond = pickableSet.contains(second)
        var resolvedPick: T? = if (startFirst) first else if (startSecond) second else null

        // Requesting the second while the first is already available yields no pick
        if (resolvedPick == first && requestedPick == second) return null

        // An explicit pick wins over the resolved one
        (requestedPick ?: resolvedPick)?.let {
            resolvedPick = it
        }
        resolvedPick
    } else {
        // Dependent mode: a given pick is combined with the set through J_2.k and zg.p_2.E0 before
        // zg.p_2.o0 produces the result; without a pick, the set goes to o0 unchanged.
        val enumValues = if (requestedPick != null)
            zg.p_2.E0(J_2.k(pickableSet, requestedPick))
        else
            pickableSet

        zg.p_2.o0(enumValues)
    }
}
