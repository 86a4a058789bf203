/*
 * Fetches the claim configuration for the currently selected claim type and sub-type, then pushes
 * values derived from it into shared state on JaldeLioViewModel. The configuration request runs on
 * the IO dispatcher; everything after it runs in the caller's context and reads or writes view
 * model fields in a fixed order. The mileage flag decides whether a default currency is chosen,
 * support documents are merged into the existing attachments, and description boxes take
 * descriptions from the current cost center state. Any exception ends the sequence early and is
 * reported through claimConfigState, so loadAssignments runs only after every step succeeds.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest
import com.lordazo.features.staffcore.domain.model.Country
import app.types.SelectionMode
import app.types.ExchangeRateSource
import errors.ErrorHandler
import kotlinx.coroutines.withContext

/**
 * Loads the claim configuration for the selected claim type and sub-type and updates the
 * view model's mileage, currency, attachment and description box state from it.
 */
internal class ClaimConfigLoader(
    private val viewModel: JaldeLioViewModel,
    private val showAllAttachments: Boolean,
    private val context: android.content.Context
) {
    suspend fun load() {
        runCatching {
            // An index at or beyond the entitlement list size gives an empty type rather than
            // throwing, so the request is still sent with an empty type.
            val claimType = viewModel.selectedClaimIndex.takeIf { it < viewModel.getClaimEntitlements().size }?.let { viewModel.getClaimEntitlements()[it].type } ?: ""
            val claimSubType = viewModel.selectedSubClaimIndex.takeIf { it < viewModel.getSubClaimEntitlements().size }?.let { viewModel.getSubClaimEntitlements()[it].type } ?: ""

            val claimConfig = withContext(kotlinx.coroutines.Dispatchers.IO) {
                viewModel.getClaimConfigurationUseCase(
                    ClaimConfigurationRequest(
                        clientId = viewModel.getSelectedAssignment()?.clientId,
                        claimType,
                        claimSubType,
                    )
                ).claimConfiguration
            }

            // Any exception in these steps skips the rest and is reported through
            // claimConfigState.
            viewModel.claimConfigState.value = UIState(false, data = claimConfig)
            // A non-empty sub-type takes mileage and documents from the matching sub-type,
            // compared ignoring case; with no match, isFormValid keeps its old value and there are
            // no support documents.
            val supportDocuments = when {
                claimSubType.isNotEmpty() -> {
                    val subTypeDetail = claimConfig.subTypes.firstOrNull { it.type.equals(claimSubType, true) }
                    subTypeDetail?.let { viewModel.isFormValid = it.mileageClaim; it.supportDocument } ?: emptyList()
                }
                else -> {
                    viewModel.isFormValid = claimConfig.mileageClaim
                    claimConfig.supportDocument
                }
            }

            // Country names and ISO codes are paired by index, so the second array must be at
            // least as long as the first. The statutory country is matched with spaces removed and
            // case ignored, for example "New Zealand" matches "newzealand". If no country matches,
            // first throws and the load fails.
            if (viewModel.isFormValid) {
                viewModel.currencyConversionState.value = UIState()
                val countries = mutableListOf<Country>()
                val names = context.resources.getStringArray(com.lordazo.R.array.country_codes)
                val codes = context.resources.getStringArray(com.lordazo.R.array.country_codes_iso2)
                names.forEachIndexed { index, name ->
                    countries.add(Country(name = name, currency = codes[index]))
                }
                viewModel.selectedCurrencyHandler.invoke(
                    countries.first { it.name.replace(" ", "").equals(viewModel.getStatutoryCountry(), true) }.currency
                )
            }
            viewModel.isAgreed = true

            // runCatching guards the getter. A missing default rate, or one that matches no
            // ExchangeRateSource value, falls back to XE.
            viewModel.currencyMode = (
                runCatching { claimConfig.claimExchangeRateDefault }.getOrNull()?.let { defaultRate ->
                    ExchangeRateSource.entries.firstOrNull { it.value.equals(defaultRate, true) }
                } ?: ExchangeRateSource.XE
            )

            if (!showAllAttachments) viewModel.attachments = viewModel.attachments.filter { it.forReceipt }
            // With no existing attachments, a fresh list is built from the named support
            // documents, with no URLs.
            viewModel.attachments.takeIf { it.isEmpty() }?.let {
                viewModel.attachments = (
                    supportDocuments.filter { it.name.isNotEmpty() }.map {
                        Attachment(
                            name = it.name,
                            isRequired = it.isRequired,
                        )
                    }
                )
            } ?: run {
                // Keep the uploaded file of an existing attachment whose name matches a support document
                var oldAttachments = viewModel.attachments
                // Each document takes the URL of the first old attachment with the same name,
                // compared ignoring case. All old attachments with that name are then dropped, and
                // the leftovers are appended. For example, old [A(url u), B] and documents [a, C]
                // give [a(url u), C, B].
                val newlyAdded = supportDocuments.filter { it.name.isNotEmpty() }.map { doc ->
                    val removed = oldAttachments.firstOrNull { it.name.equals(doc.name, true) }
                    oldAttachments = oldAttachments.filter { !it.name.equals(removed?.name, true) }
                    Attachment(
                        name = doc.name,
                        url = removed?.url ?: "",
                        isRequired = doc.isRequired,
                    )
                }
                viewModel.attachments = newlyAdded + oldAttachments
            }

            // Indexing the sub-claim list with selectedSubClaimIndex can throw, so runCatching
            // turns that into null. A missing sub-type or null boxes then becomes an empty list.
            val descriptionBoxes = viewModel.let { vm ->
                claimConfig.let { conf ->
                    if (vm.getSubClaimEntitlements().isNotEmpty()) {
                        runCatching {
                            conf.subTypes.firstOrNull { it.type.equals(vm.getSubClaimEntitlements()[vm.selectedSubClaimIndex].type, true) }?.descriptionBoxes
                        }.getOrNull()
                    } else {
                        conf.descriptionBoxes
                    }
                } ?: emptyList<com.lordazo.features.staffcore.domain.model.Description>()
            }
            // Boxes are objects from claimConfig, changed in place. A box takes the description of
            // each cost center entry whose label matches, compared ignoring case.
            descriptionBoxes.forEachIndexed { index, box ->
                viewModel.costCenterState.value.forEach {
                    if (box.label.equals(it.label, true)) {
                        descriptionBoxes[index].description = it.description
                        descriptionBoxes[index].type = box.type
                        descriptionBoxes[index].radioDetail = box.radioDetail
                    }
                }
            }
            viewModel.costCenterState.value = descriptionBoxes

            // If GST is ALLOW_USER_TO_SELECT and a claim ID filter is set, the filter decides.
            // Otherwise the GST value itself is compared with PS.
            viewModel.isSubmitted = (
                if (viewModel.getGst().equals(SelectionMode.ALLOW_USER_TO_SELECT.value, true) && viewModel.claimIdFilter.isNotEmpty()) {
                    viewModel.claimIdFilter.equals(SelectionMode.PS.value, true)
                } else viewModel.getGst().equals(SelectionMode.PS.value, true)
            )

            viewModel.loadAssignments()
        }.onFailure { error -> ErrorHandler.handleError(error, viewModel.claimConfigState) }
    }
}
