/*
 * Routes one untyped value into a JaldeLioViewModel member, with caseIndex fixed per instance to
 * pick the member. As a (Any?) -> Unit it can be passed wherever a one-argument callback is
 * expected, and callers must supply the type that the chosen case casts to.
 */
package app.jaldelio.viewmodel

import app.types.ExchangeRateSource
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.staffcore.domain.model.StaffOnBehalf
import kotlin.Pair

// Forwards a single value to the view model member chosen by caseIndex.
class ViewModelUpdateHandler(
    val viewModel: JaldeLioViewModel,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // Each cast fails on a value of the wrong type, and only case 4 accepts null. Indexes past
        // 28, or negative ones, set claimDate.
        when (caseIndex) {
            // Case 0 does not store the claim; it hands it to deleteClaim.
            0 -> viewModel.deleteClaim(v as Claim)
            1 -> viewModel.assignmentIndex = (v as Int)
            2 -> viewModel.gstRate = v as String
            3 -> viewModel.claimIndex = (v as Int)
            // At runtime only the Pair class is checked, since its element types are erased, so
            // wrong element types surface later where the values are read.
            4 -> viewModel.documentFile = v as Pair<Double, Double>?
            5 -> viewModel.isUploading = v as Boolean
            6 -> viewModel.exchangeRate = (v as Double)
            7 -> viewModel.isSubmitted = v as Boolean
            8 -> viewModel.totalAmount = v as String
            9 -> {
                val attachment = v as Attachment
                val t0 = viewModel
                // The + operator builds a new list with the attachment appended, so a list of 2 is
                // replaced by a new list of 3 rather than changed in place.
                t0.attachments = t0.attachments + attachment
            }
            10 -> viewModel.attachments = (v as List<Attachment>)
            // Unlike case 10, this adds to the existing collection instead of replacing it.
            11 -> viewModel.pendingAttachments.add(v as String)
            12 -> viewModel.amount = (v as String)
            13 -> viewModel.savedAttachments.add(v as String)
            14 -> viewModel.entitlementIndex = (v as Int)
            15 -> viewModel.selectedAssignmentState.value = v as StaffOnBehalf
            16 -> viewModel.selectedItems = (v as List<Nothing>)
            17 -> {
                val list = v as List<Nothing>
                val supportedOptions = viewModel.addressState
                // The copy keeps the current state's other fields and swaps in only data.
                supportedOptions.value = supportedOptions.value.copy(data = list)
            }
            18 -> viewModel.selectedAssignmentId = (v as String)
            19 -> viewModel.assignmentPosition = (v as Int)
            20 -> viewModel.selectedAssignmentPosition = (v as Int)
            21 -> viewModel.costCenterName = v as String
            22 -> viewModel.currencyMode = v as ExchangeRateSource
            23 -> viewModel.selectedClaimIndex = (v as Int)
            24 -> viewModel.selectedSubClaimIndex = (v as Int)
            25 -> viewModel.selectedCurrency = v as String
            26 -> viewModel.selfDefinedRate = v as String
            27 -> viewModel.searchQuery = (v as String)
            28 -> viewModel.currencyCode = v as String
            else -> viewModel.claimDate = v as String
        }
    }
}
