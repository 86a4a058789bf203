package app.jaldelio.viewmodel

import app.types.p_2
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
        // 28, or negative ones, set receiptNumber.
        when (caseIndex) {
            0 -> viewModel.submitClaim(v as Claim)
            // Cases 1 and 3 do the same thing.
            1 -> viewModel.amount.k(v as Int)
            2 -> viewModel.claimDate.value = v as String
            3 -> viewModel.amount.k(v as Int)
            4 -> viewModel.totalAmount.value = v as Pair?
            5 -> viewModel.isForeignCurrency.value = v as Boolean
            6 -> viewModel.exchangeRate.j(v as Double)
            7 -> viewModel.isManualExchangeRate.value = v as Boolean
            8 -> viewModel.currencyCode.value = v as String
            9 -> {
                val attachment = v as Attachment
                val t0 = viewModel.setAttachments
                // The new value is derived from the current one read just above, while case 10
                // overwrites it outright.
                t0.value = zg.p_2.j0(attachment, t0.value)
            }
            10 -> viewModel.setAttachments.value = (v as List<Attachment>)
            11 -> viewModel.savedAttachments.add(v as String)
            12 -> viewModel.updateDocument(v as String)
            13 -> viewModel.documentTypes.add(v as String)
            14 -> viewModel.entitlementIndex.k(v as Int)
            15 -> viewModel.staffOnBehalf.value = v as StaffOnBehalf
            // The element type is not checked by this cast, so a list of any elements passes.
            16 -> viewModel.subClaims.value = (v as List<Nothing>)
            17 -> {
                val list = v as List<Nothing>
                val supportedOptions = viewModel.supportedOptions
                // copy keeps every other field of supportedOptions and swaps only data.
                supportedOptions.value = supportedOptions.value.copy(data = list)
            }
            18 -> viewModel.updateMileage(v as String)
            19 -> viewModel.gstRate.k(v as Int)
            20 -> viewModel.reinbursableAmount.k(v as Int)
            21 -> viewModel.totalClaimAmount.value = v as String
            22 -> viewModel.query.value = v as p_2
            23 -> viewModel.costCenterIndex.k(v as Int)
            24 -> viewModel.costCenterCode.k(v as Int)
            25 -> viewModel.description.value = v as String
            26 -> viewModel.remarks.value = v as String
            27 -> viewModel.updateReference(v as String)
            28 -> viewModel.merchantName.value = v as String
            else -> viewModel.receiptNumber.value = v as String
        }
    }
}
