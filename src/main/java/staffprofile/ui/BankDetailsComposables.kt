/*
 * Renders the bank-details block of a staff profile as a title and six inputs whose values,
 * required flags, enabled flags and error state all come from the StaffProfile passed in. No input
 * keeps local state: each edit builds a new profile with one field of bankDetails replaced and
 * passes it, together with updateAssociateData, to updateConfig. Every input also reports its
 * vertical position in the root through updateViewPosition under its own ProfileField, skipping
 * the call when profileScrollToPosition already holds that value. The bank choice drives the BIC:
 * picking a bank fills in a BIC and limits the BIC list to that bank's locations.
 */
package staffprofile.ui

import com.lordazo.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.core.domain.model.BankLocation
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.types.ProfileField
import app.ui.callbacks.DispatchAction
import app.ui.callbacks.LambdaAction
import app.ui.modifier.loadingPlaceholder as guideHighlight
import app.util2.CommonHelpers.Companion.localizedString

/**
 * Bank details section of the staff profile: account name, bank country,
 * bank, branch code, account number and BIC.
 */
object BankDetailsComposables {
    /**
     * errorField names the one field to flag. Each input compares it with its own ProfileField, so
     * at most one input shows an error at a time.
     */
    @Composable
    fun BankDetailsSection(
        showGuide: Boolean,
        bankCountries: List<String>,
        banks: List<Bank>,
        errorField: ProfileField,
        profileScrollToPosition: Map<ProfileField, Int>,
        profile: StaffProfile,
        updateViewPosition: (field: ProfileField, position: Int) -> Unit,
        updateAssociateData: (profile: StaffProfile) -> Unit,
        updateConfig: DispatchAction,
        onAccountValidation: LambdaAction,
    ) {
        // The base modifier is shared by all six inputs. Each input appends its own
        // onGloballyPositioned, which builds a new chain and leaves this base unchanged. showGuide
        // drives the highlight on the title and on every field alike.
        val fieldModifier = Modifier
            .padding(start = 15.dp, top = 10.dp, end = 15.dp)
            .height(55.dp)
            .fillMaxWidth()
            .guideHighlight(showGuide)
        // The title carries the guide highlight but no position callback, so only the inputs
        // register scroll targets.
        Text(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp)
                .guideHighlight(showGuide),
            style = AppTypography.sectionTitle(),
            text = localizedString(R.string.title_bank_details),
        )
        // fieldValue is read from profile, not from local state, so the text shown is whatever is
        // in the profile the caller passes in on the next composition.
        OutlinedTextField(
            isRequired = profile.isAccountNameCompulsory,
            isWrappedText = false,
            isEnabled = profile.isAccountNameEditable,
            isError = errorField == ProfileField.ACCOUNT_NAME,
            isCapitalized = false,
            fieldName = localizedString(R.string.label_account_name),
            fieldValue = profile.bankDetails.accountName,
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot().y.toInt()
                    // onGloballyPositioned fires after each layout pass, so the stored y is
                    // checked first. updateViewPosition runs only when the entry is missing or has
                    // moved. A field at y = 840 that is already stored as 840 makes no call, while
                    // a missing entry compares as null and always triggers one.
                    if (profileScrollToPosition[ProfileField.ACCOUNT_NAME] != position) {
                        updateViewPosition(ProfileField.ACCOUNT_NAME, position)
                    }
                },
            onValueChange = {
                updateConfig(
                    profile.copy(bankDetails = profile.bankDetails.copy(accountName = it)),
                    updateAssociateData,
                )
            },
        )
        // Picking a country first hands the updated profile to updateConfig. It then passes the
        // chosen text to onAccountValidation, so that callback runs for every country selection.
        AppDropDown(
            itemList = bankCountries,
            fieldName = localizedString(R.string.label_bank_country),
            revealDropdown = true,
            isRequired = profile.isBankCountryCompulsory,
            fieldValue = profile.bankDetails.country,
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot().y.toInt()
                    if (profileScrollToPosition[ProfileField.COUNTRY] != position) {
                        updateViewPosition(ProfileField.COUNTRY, position)
                    }
                },
            dropdownModifier = Modifier.fillMaxWidth(0.92f),
            isEnabled = profile.isBankCountryEditable,
            hintText = localizedString(R.string.label_select_bank_country),
            isError = errorField == ProfileField.COUNTRY,
            onEmitText = {
                updateConfig(
                    profile.copy(bankDetails = profile.bankDetails.copy(country = it)),
                    updateAssociateData,
                )
                onAccountValidation(it)
            },
        )
        // Choosing a bank also sets fullBankEntityBic to the BIC of that bank's first location,
        // overwriting any BIC chosen earlier. For a bank whose locations have BICs X then Y, the
        // stored BIC is X. If no bank has that name, or it has no locations, the chain yields null
        // and orEmpty stores an empty string. Names are matched with find, so when two banks share
        // a name the first one in banks wins.
        AppDropDown(
            itemList = banks.map(Bank::name),
            fieldName = localizedString(R.string.label_full_bank_name),
            revealDropdown = true,
            isRequired = profile.isBankEntityCompulsory,
            fieldValue = profile.bankDetails.fullBankEntity,
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot().y.toInt()
                    if (profileScrollToPosition[ProfileField.FULL_BANK_ENTITY] != position) {
                        updateViewPosition(ProfileField.FULL_BANK_ENTITY, position)
                    }
                },
            dropdownModifier = Modifier.fillMaxWidth(0.92f),
            isEnabled = profile.isBankEntityEditable,
            hintText = localizedString(R.string.label_select_full_bank_name),
            isError = errorField == ProfileField.FULL_BANK_ENTITY,
            onEmitText = { bankName ->
                val bic = banks.find { it.name == bankName }?.location?.firstOrNull()?.bic
                updateConfig(
                    profile.copy(
                        bankDetails = profile.bankDetails.copy(
                            fullBankEntity = bankName,
                            fullBankEntityBic = bic.orEmpty(),
                        ),
                    ),
                    updateAssociateData,
                )
            },
        )
        // Branch code is free text written straight into bankDetails.branchCode. Unlike the bank
        // choice, it leaves the BIC untouched.
        OutlinedTextField(
            isRequired = profile.isBranchCodeCompulsory,
            isWrappedText = false,
            isEnabled = profile.isBranchCodeEditable,
            isError = errorField == ProfileField.BRANCH_CODE,
            isCapitalized = false,
            fieldName = localizedString(R.string.label_branch_code),
            fieldValue = profile.bankDetails.branchCode,
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot().y.toInt()
                    if (profileScrollToPosition[ProfileField.BRANCH_CODE] != position) {
                        updateViewPosition(ProfileField.BRANCH_CODE, position)
                    }
                },
            onValueChange = {
                updateConfig(
                    profile.copy(bankDetails = profile.bankDetails.copy(branchCode = it)),
                    updateAssociateData,
                )
            },
        )
        // NumberPassword asks the soft keyboard for a digit pad. It only shapes the keyboard;
        // nothing here checks that the stored string holds only digits.
        OutlinedTextField(
            isRequired = profile.isAccountNumberCompulsory,
            isWrappedText = false,
            isEnabled = profile.isAccountNumberEditable,
            isError = errorField == ProfileField.ACCOUNT_NUMBER,
            isCapitalized = false,
            fieldName = localizedString(R.string.label_account_number),
            fieldValue = profile.bankDetails.accountNumber,
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot().y.toInt()
                    if (profileScrollToPosition[ProfileField.ACCOUNT_NUMBER] != position) {
                        updateViewPosition(ProfileField.ACCOUNT_NUMBER, position)
                    }
                },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            onValueChange = {
                updateConfig(
                    profile.copy(bankDetails = profile.bankDetails.copy(accountNumber = it)),
                    updateAssociateData,
                )
            },
        )
        // The list follows profile.bankDetails.fullBankEntity, so it is empty until a bank with a
        // matching name is chosen. It is rebuilt on each recomposition. Picking here changes only
        // fullBankEntityBic, so the value can differ from the first-location BIC set when the bank
        // was picked. This dropdown passes revealDropdown = false and no hint, unlike the other
        // two.
        AppDropDown(
            // BICs of the locations of the currently selected bank
            itemList = banks.find { it.name == profile.bankDetails.fullBankEntity }
                ?.location
                ?.map(BankLocation::bic)
                ?: emptyList(),
            fieldName = localizedString(R.string.label_full_bank_entity_bic),
            revealDropdown = false,
            isRequired = profile.isBicCompulsory,
            fieldValue = profile.bankDetails.fullBankEntityBic,
            modifier = fieldModifier
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot().y.toInt()
                    if (profileScrollToPosition[ProfileField.FULL_BANK_ENTITY_BIC] != position) {
                        updateViewPosition(ProfileField.FULL_BANK_ENTITY_BIC, position)
                    }
                },
            dropdownModifier = Modifier.fillMaxWidth(0.92f),
            isEnabled = profile.isBicEditable,
            hintText = null,
            isError = errorField == ProfileField.FULL_BANK_ENTITY_BIC,
            onEmitText = {
                updateConfig(
                    profile.copy(bankDetails = profile.bankDetails.copy(fullBankEntityBic = it)),
                    updateAssociateData,
                )
            },
        )
    }
}
