package payslip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import placeholder.PlaceholderLine

/**
 * A payslip row while the payslips load: grey lines where the client, the month and year and the
 * payment date will show. A null modifier is the plain one.
 */
@Composable
fun PayslipItemsLoadingPlaceholder(modifier: Modifier?) {
    Column(
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        PlaceholderLine(Modifier, 160.dp, 16.dp)
        PlaceholderLine(Modifier, 120.dp, 12.dp)
        PlaceholderLine(Modifier, 90.dp, 12.dp)
    }
}
