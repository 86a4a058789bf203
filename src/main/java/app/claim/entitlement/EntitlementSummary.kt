/*
 * Lays out one sub-entitlement as a row with its type and optional end date on the left and an
 * optional amount on the right, the two pushed to opposite ends.
 */
package app.claim.entitlement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import app.ui.theme.Typography
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.jaldelio.domain.model.SubClaimEntitlement

/**
 * One sub-entitlement's row under its claim entitlement: its type, its period's end date when
 * [showDate], and, when [showAmount], the remaining and total amounts in [currency] ("no limit"
 * and "nan" show the fixed label instead), in [amountStyle] when given.
 */
@Composable
fun EntitlementSummary(
    modifier: Modifier?,
    currency: String,
    subClaim: SubClaimEntitlement,
    showDate: Boolean,
    showAmount: Boolean,
    amountStyle: TextStyle?
) {
    // A null modifier falls back to the plain Modifier, which is then given full width and 12dp
    // vertical padding.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With fill off, the weight lets the text column shrink below its share without being
        // stretched, so the amount keeps the width it needs.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            Text(subClaim.type, style = Typography.bodyTextStyle(currentComposer))
            val endPeriodDate = subClaim.getEndPeriodDate()
            // The date line is drawn only when asked for and when the end period date is not
            // empty, and it is formatted as dd MMM yyyy in the roster options' zone.
            if (showDate && endPeriodDate.isNotEmpty()) {
                Text(
                    String.format(
                        stringResource(2131953276),
                        DateTimeUtils.formatIsoDateTimeOrDefault(endPeriodDate, "dd MMM yyyy", RosterFormOptions.singaporeZone)
                    ),
                    style = Typography.smallTextStyle(currentComposer)
                )
            }
        }
        if (showAmount) {
            val remaining = subClaim.remainingAmount
            // The check ignores case, so "NaN" or "No Limit" take the fixed label; any other
            // value, for example remaining 1200 with total 2000, shows as the currency, a space,
            // the formatted remaining amount, " / " and the formatted total.
            val amountText = if (!remaining.equals("no limit", ignoreCase = true) && !remaining.equals("nan", ignoreCase = true)) {
                currency + " " + ComposeAndroidUtils.formatNumberForCountry(remaining, null) +
                    " / " + ComposeAndroidUtils.formatNumberForCountry(subClaim.totalAmount, null)
            } else {
                stringResource(2131952654)
            }
            // The amount stays on one line and falls back to the body style when no amountStyle is
            // given.
            Text(amountText, maxLines = 1, style = amountStyle ?: Typography.bodyTextStyle(currentComposer))
        }
    }
}
