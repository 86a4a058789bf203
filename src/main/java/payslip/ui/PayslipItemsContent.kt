package payslip.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

// Placeholder row shown while the payslips are loading
val PayslipItemsContent: @Composable LazyItemScope.(Int) -> Unit = {
    PayslipItemsLoadingPlaceholder(null)
    HorizontalDivider()
}
