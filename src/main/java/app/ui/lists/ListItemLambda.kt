/*
 * Builds the item lambda for a lazy list: for each index it casts the item by kind and draws the
 * matching card, with dividers around job application rows and spacing after voucher rows.
 */
package app.ui.lists

import androidx.compose.foundation.layout.SizeInDp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi.Divider
import androidx.compose.foundation.layout.Spacer
import v5.VoucherCard
import app.ui.lists.JobApplicationItem.JobApplicationCard
import androidx.compose.ui.Modifier
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.zalretix.domain.model.Voucher

// kind 0 renders job application rows, any other value renders voucher rows
fun ListItemLambda(
    kind: Int,
    items: List<Any?>,
    onItemClick: (Any?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        0 -> {
            // With kind 0, each item must be a JobApplication, or this cast throws.
            val item = items[index] as JobApplication
            // A divider goes above only the first row and below every row, so there is exactly one
            // divider between rows.
            if (index == 0) Divider()
            JobApplicationCard(item, onItemClick)
            Divider()
        }
        else -> {
            val item = items[index] as Voucher
            if (index == 0) Divider()
            VoucherCard(Modifier, item, onItemClick)
            // Voucher rows are set apart by a spacer instead of dividers.
            Spacer(SizeInDp.size(Modifier.Companion, 15f))
        }
    }
}
