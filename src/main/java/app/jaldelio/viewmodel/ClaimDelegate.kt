package app.jaldelio.viewmodel

import android.app.AlertDialog
import android.content.Context
import com.lordazo.R

/** The claim form's pickers: the claim type and, where the type has them, its sub type. */
class ClaimDelegate {

    /**
     * Offers the selected assignment's claim types (or, with [subType], the picked type's sub
     * types) in a dialog. A picked type starts its sub types from the first; either pick loads the
     * claim type's configuration and final receipt amount again.
     */
    fun selectOption(viewModel: JaldeLioViewModel, context: Context, subType: Boolean = false) {
        val types = if (subType) viewModel.getSubClaimEntitlements().map { it.type } else viewModel.getClaimEntitlements().map { it.type }
        AlertDialog.Builder(context)
            .setTitle(if (subType) R.string.sub_category else R.string.hint_claim_type)
            .setItems(types.toTypedArray()) { _, which ->
                if (subType) {
                    viewModel.selectedSubClaimIndex = which
                } else {
                    viewModel.selectedClaimIndex = which
                    viewModel.selectedSubClaimIndex = 0
                }
                viewModel.loadClaimConfiguration(context, false)
                viewModel.calculateFinalReceiptAmount()
            }
            .show()
    }
}
