/*
 * Empty tab indicator, so the tab row draws no selection marker.
 */
package payslip.ui

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

val PayslipListNoOpAction: @Composable (List<TabPosition>) -> Unit = {
}
