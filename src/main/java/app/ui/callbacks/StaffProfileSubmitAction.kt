/*
 * Handles the forward action of a paged staff-profile form. On any page other than index 2 it
 * moves the pager one page ahead; on page 2 it runs the submission gate. The gate reads the
 * current StaffProfile from the view model and walks the profile's compulsoryEditableFields list.
 * It then runs a fixed chain of country, card-type, family and attachment rules and stops at the
 * first failure, which it hands to a CustomFieldUpdater as a code, a ProfileField and a message
 * id. It submits only when every rule passes and either navigateToSubmitApproval is set or a
 * signature attachment exists; every failure path ends by launching AnimateToPageAction and
 * calling clearFocus.
 */
package app.ui.callbacks

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.leave.ui.ViewHelpers
import app.roster.options.RosterFormOptions
import app.types.DocumentType2
import app.types.ProfileField
import app.ui.util.ScreenHelpers
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.StringMatcher
import java.util.Locale

/**
 * Holds the pager, view model, Compose states and callbacks the action needs; implementing
 * Function0<Unit> lets an instance be passed wherever a () -> Unit is expected.
 * profilePictureState, setCurrentPage and pagerState2 are only forwarded to CustomFieldUpdater,
 * and focusedIndexState goes to both the updater and AnimateToPageAction. focusedFieldState is
 * written only on the page-advance path, and keyboardVisible is used solely as the signature id
 * handed to the request when navigateToSubmitApproval is true.
 */
class StaffProfileSubmitAction(
    private val pagerState: PagerState,
    private val viewModel: StaffProfileViewModel,
    private val navigateToSubmitApproval: Boolean,
    private val context: Context,
    private val keyboardVisible: String,
    private val sessionStore: SessionStore,
    private val lifecycleScope: CoroutineScope,
    private val clearFocus: () -> Unit,
    private val focusedIndexState: Ref.IntRef,
    private val profilePictureState: ScrollState,
    private val setCurrentPage: MutableState<Any?>,
    private val pagerState2: MutableState<Any?>,
    private val focusedFieldState: MutableIntState,
) : Function0<Unit> {
    /**
     * Reads pagerState.currentPage once at entry to pick the path; every page change happens
     * later, in coroutines launched on lifecycleScope, so nothing in this call alters the value it
     * branched on.
     */
    override fun invoke(): Unit {
        val rawCurrentPageIndex = pagerState.currentPage
        // Page 2 validates and submits the profile; other pages advance to the next page.
        if (rawCurrentPageIndex == 2) {
            // One CustomFieldUpdater is built per invocation, and every validation failure below
            // goes through it with three arguments: a code (0 for field checks, 1 for attachment
            // checks, 2 when only the signature is missing), the ProfileField to point at (NONE
            // for attachment, photo and signature failures) and a message id. Family-detail
            // failures use a different message id from the generic one, and the photo check uses a
            // third.
            val toastLambda = CustomFieldUpdater(viewModel, lifecycleScope, focusedIndexState, context, profilePictureState, setCurrentPage, pagerState2)
            // The unchecked cast assumes staffProfileState holds a UIState<StaffProfile?>; when
            // its data is null, an empty StaffProfile() is validated instead, so the checks run
            // against that object's default values.
            val nullableResource = viewModel.staffProfileState.value as UIState<StaffProfile?>
            val profile = nullableResource.data ?: StaffProfile()
            val compulsoryEditableFields = profile.compulsoryEditableFields
            // Country flags compare statutoryCountry case-insensitively, so "singapore" or
            // "SINGAPORE" also match; any other country leaves all four false, and only the
            // country-independent rules apply.
            val isSingapore = profile.statutoryCountry.equals("Singapore", true)
            val isIndonesia = profile.statutoryCountry.equals("Indonesia", true)
            val countryIsMalaysia = profile.statutoryCountry.equals("Malaysia", true)
            val isThaiCountry = profile.statutoryCountry.equals("Thailand", true)
            val rbacTypes = profile.rbacTypes
            // Starts true and flips to false as soon as any rbacTypes entry is in
            // RosterFormOptions.bypassUserIds; it never flips back, and an empty rbacTypes leaves
            // it true. Only the false state enables the two Indonesian BPJS checks after the loop.
            var shouldShowBpjsFields = true
            for (itemVal in rbacTypes) {
                val itemType: String = itemVal
                val pageIndex = RosterFormOptions.profanityWords
                if (RosterFormOptions.bypassUserIds.contains(itemType)) {
                    shouldShowBpjsFields = false
                }
            }
            val profilePhoto = profile.profilePicUrl
            // Text fields are trimmed before the emptiness checks, so a value of only spaces
            // counts as empty; a few checks below also treat a lone "-" as empty.
            val name = profile.name.trim().toString()
            val identityType = profile.identityType.trim().toString()
            // True only when the trimmed identityType is exactly "FIN" (case-sensitive); it gates
            // the work-permit expiry check.
            val isNric = identityType == "FIN"
            val nricFin = profile.nricFin.trim().toString()
            val workPermit = profile.workPermit
            val workPermitExpiry = profile.workPermitExpiryDate.trim().toString()
            val email = profile.email.trim().toString()
            val dob = profile.dateOfBirth.trim().toString()
            val isStudent = profile.isStudent
            val phoneNumber = profile.phoneNumber.trim().toString()
            val cardType = profile.cardType.trim().toString()
            val firstPrGrantedDate = profile.firstPrGrantedDate.trim().toString()
            val studentPassExpiryDate = profile.studentPassExpiryDate.trim().toString()
            val numberOfChildren = profile.numberOfChildren.trim().toString()
            val nationality = profile.nationality.trim().toString()
            val bpjsEmployment = profile.BPJSKetenagakerjaanNo.trim().toString()
            val bpjsHealth = profile.BPJSKesehatanNo.trim().toString()
            val npwpNumber = profile.npwpNo.trim().toString()
            val maritalStatus = profile.maritalStatus.trim().toString()
            val race = profile.race.trim().toString()
            val gender = profile.gender.trim().toString()
            val address1 = profile.address1.trim().toString()
            val address2 = profile.address2.trim().toString()
            val postalCode = profile.postalCode.trim().toString()
            val religion = profile.religion.trim().toString()
            val qualification = profile.highestQualificationAttained.trim().toString()
            val familyDetails = profile.familyDetails
            // Keeps the family entries whose fullName or identityNumber is empty; a non-empty
            // result blocks submission after the loop. Example: two entries, one with an empty
            // identityNumber, leave one item here. The compulsory FAMILY_DETAILS check inside the
            // loop only asks whether the list has any entries.
            val validFamilyDetails = profile.familyDetails.filter { it.fullName.isEmpty() || it.identityNumber.isEmpty() }
            val accountName = profile.bankDetails.accountName.trim().toString()
            val bankCountry = profile.bankDetails.country.trim().toString()
            val bankEntity = profile.bankDetails.fullBankEntity.trim().toString()
            val branchCode = profile.bankDetails.branchCode.trim().toString()
            val accountNumber = profile.bankDetails.accountNumber.trim().toString()
            val bicCode = profile.bankDetails.fullBankEntityBic.trim().toString()
            // Indexes contacts 0 and 1 directly, so the profile must carry at least two emergency
            // contacts before this action runs; with fewer, the index access fails before any
            // check is reached. These contact values are compared untrimmed, unlike the fields
            // above.
            val emerName1 = profile.emergencyContacts[0].contactName
            val emerRel1 = profile.emergencyContacts[0].relationship
            val emerMobile1 = profile.emergencyContacts[0].mobileNumber
            val emerHome1 = profile.emergencyContacts[0].homeOfficeNumber
            val emerName2 = profile.emergencyContacts[1].contactName
            val emerRel2 = profile.emergencyContacts[1].relationship
            val emerMobile2 = profile.emergencyContacts[1].mobileNumber
            val emerHome2 = profile.emergencyContacts[1].homeOfficeNumber
            // True when the view model's maritalStatusState reads "Single" (ignoring case) while
            // the profile's stored maritalStatus matches "Married". Before that comparison, the
            // stored value is mapped through ScreenHelpers.findKeysMatchingString against the
            // marital-status options, falling back to the raw value when that returns null. The
            // cast requires the state value to be a non-null String. When true, a missing
            // marriage-certificate attachment blocks the final submit.
            val isSingleMarried = (viewModel.maritalStatusState.value as String).equals("Single", true) && StringMatcher.matchesIgnoreCase(ScreenHelpers.findKeysMatchingString(RosterFormOptions.maritalStatuses(), context, profile.maritalStatus) ?: profile.maritalStatus, "Married")
            // Attachment lookups match on name case-insensitively and take the first hit with
            // find, so any duplicate entries after the first are ignored. isEditing, isBackSide
            // and isBankStatement hold that entry's isCompulsory flag, and are false when the
            // entry is absent.
            val idCardFront = profile.attachments.find { it.name.equals(DocumentType2.IDENTITY_CARD_FRONT.value, true) }
            val isEditing = idCardFront?.isCompulsory ?: false
            val idCardBack = profile.attachments.find { it.name.equals(DocumentType2.IDENTITY_CARD_BACK.value, true) }
            val isBackSide = idCardBack?.isCompulsory ?: false
            val bankStatement = profile.attachments.find { it.name.equals(DocumentType2.BANK_STATEMENT.value, true) }
            val isBankStatement = bankStatement?.isCompulsory ?: false
            // The student ID, marriage certificate and signature are checked only for presence,
            // not for a file or URL.
            val idDocument = profile.attachments.find { it.name.equals(DocumentType2.STUDENT_ID.value, true) }
            val idDocument2 = profile.attachments.find { it.name.equals(DocumentType2.MARRIAGE_CERTIFICATE.value, true) }
            val idDocument3 = profile.attachments.find { it.name.equals(DocumentType2.SIGNATURE.value, true) }
            // Collects the attachments flagged fromAdmin other than the NRIC front and back, the
            // identity-card front and the bank statement. Each compulsory one with neither a file
            // nor a URL blocks submission in the scan that follows the fixed attachment checks.
            val fromAdminAttachments = profile.attachments.filter {
                !it.name.equals(DocumentType2.NRIC_FRONT.value, true) &&
                    !it.name.equals(DocumentType2.IDENTITY_CARD_FRONT.value, true) &&
                    !it.name.equals(DocumentType2.NRIC_BACK.value, true) &&
                    !it.name.equals(DocumentType2.IDENTITY_CARD_FRONT.value, true) &&
                    !it.name.equals(DocumentType2.BANK_STATEMENT.value, true) &&
                    it.fromAdmin
            }
            // Set when a compulsory field check fails; the remaining checks are then skipped.
            var shouldContinue = false
            // Walks compulsoryEditableFields in list order and validates only the fields listed
            // there, so a field absent from the list is never checked here, however empty it is.
            // Each item runs through a chain of branches, one per ProfileField; the matching
            // branch sets shouldContinue to its failure condition and then either breaks after the
            // updater call or continues to the next item. After the loop, shouldContinue is true
            // only if a break happened, because a passing branch resets it to false.
            val editableLoopItem = compulsoryEditableFields.iterator()
            while (editableLoopItem.hasNext()) {
                val sItem: StaffProfile.CompulsoryEditableField = editableLoopItem.next()
                val itemStr = sItem.field
                val localeObj = Locale.ROOT
                // The field name is lowercased with Locale.ROOT so the result does not depend on
                // the device locale; it is then compared against each ProfileField in the branches
                // below, starting with the profile picture.
                val lowerCase = itemStr.toString().lowercase(localeObj)
                // Every item except the profile picture takes this branch; the picture is handled
                // in the else at the bottom of the loop body.
                if (!ViewHelpers.equalsIgnoreCase(ProfileField.PROFILE_PICTURE, localeObj, "toLowerCase(...)", lowerCase)) {
                    val contactVal: ProfileField = ProfileField.NAME
                    val isHighestEdu: Boolean = ViewHelpers.equalsIgnoreCase(contactVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu) {
                        // Fails only when the item's makeCompulsory flag is set and the trimmed
                        // name is empty; the same makeCompulsory-and-empty pattern repeats in most
                        // branches below, with extra country or status conditions where noted.
                        shouldContinue = sItem.makeCompulsory && name.isEmpty()
                        if (shouldContinue) {
                            // Breaking here leaves shouldContinue true, which skips every
                            // post-loop rule and goes straight to the page animation and
                            // clearFocus.
                            toastLambda.invoke(0, contactVal, 2131952111)
                            break
                        } else {
                            // continue skips the remaining branches for this item; a passing check
                            // never stops the loop.
                            continue
                        }
                    }
                    val emailVal: ProfileField = ProfileField.EMAIL
                    val isHighestEdu2: Boolean = ViewHelpers.equalsIgnoreCase(emailVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu2) {
                        shouldContinue = sItem.makeCompulsory && email.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, emailVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val identityTypeVal: ProfileField = ProfileField.IDENTITY_TYPE
                    val isHighestEdu3: Boolean = ViewHelpers.equalsIgnoreCase(identityTypeVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu3) {
                        // Identity type is enforced only for Singapore profiles; for any other
                        // country, a compulsory but empty identity type passes.
                        shouldContinue = sItem.makeCompulsory && isSingapore && identityType.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, identityTypeVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val nricVal: ProfileField = ProfileField.NRIC_FIN
                    val isHighestEdu4: Boolean = ViewHelpers.equalsIgnoreCase(nricVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu4) {
                        shouldContinue = sItem.makeCompulsory && nricFin.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, nricVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val workPermitVal: ProfileField = ProfileField.WORK_PERMIT
                    val isHighestEdu5: Boolean = ViewHelpers.equalsIgnoreCase(workPermitVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu5) {
                        // All five conditions must hold: compulsory, Singapore, identityType
                        // exactly "FIN", the workPermit flag set, and an empty trimmed expiry
                        // date. Example: a Singapore FIN holder with workPermit true and expiry "
                        // " fails; the same profile with any other identityType passes.
                        shouldContinue = sItem.makeCompulsory && isSingapore && isNric && workPermit && workPermitExpiry.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, workPermitVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val nationalityVal: ProfileField = ProfileField.NATIONALITY
                    val isHighestEdu6: Boolean = ViewHelpers.equalsIgnoreCase(nationalityVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu6) {
                        shouldContinue = sItem.makeCompulsory && nationality.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, nationalityVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val cardTypeVal: ProfileField = ProfileField.CARD_TYPE
                    val isHighestEdu7: Boolean = ViewHelpers.equalsIgnoreCase(cardTypeVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu7) {
                        shouldContinue = sItem.makeCompulsory && cardType.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, cardTypeVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val dobVal: ProfileField = ProfileField.DATE_OF_BIRTH
                    val isHighestEdu8: Boolean = ViewHelpers.equalsIgnoreCase(dobVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu8) {
                        // Unlike the other fields, date of birth is required for Malaysia even
                        // when makeCompulsory is false, and a lone "-" counts as missing. Example:
                        // a Malaysia profile with dob "-" and makeCompulsory false fails. The rule
                        // runs only if DATE_OF_BIRTH appears in compulsoryEditableFields at all.
                        shouldContinue = (sItem.makeCompulsory || countryIsMalaysia) && (dob.isEmpty() || dob.equals("-"))
                        if (shouldContinue) {
                            toastLambda.invoke(0, dobVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val maritalStatusVal: ProfileField = ProfileField.MARITAL_STATUS
                    val isHighestEdu9: Boolean = ViewHelpers.equalsIgnoreCase(maritalStatusVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu9) {
                        shouldContinue = sItem.makeCompulsory && maritalStatus.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, maritalStatusVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val phoneNumberVal: ProfileField = ProfileField.PHONE_NUMBER
                    val isHighestEdu10: Boolean = ViewHelpers.equalsIgnoreCase(phoneNumberVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu10) {
                        shouldContinue = sItem.makeCompulsory && phoneNumber.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, phoneNumberVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val raceVal: ProfileField = ProfileField.RACE
                    val isHighestEdu11: Boolean = ViewHelpers.equalsIgnoreCase(raceVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu11) {
                        shouldContinue = sItem.makeCompulsory && race.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, raceVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val address1Val: ProfileField = ProfileField.ADDRESS1
                    val isHighestEdu12: Boolean = ViewHelpers.equalsIgnoreCase(address1Val, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu12) {
                        shouldContinue = sItem.makeCompulsory && address1.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, address1Val, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val address2Val: ProfileField = ProfileField.ADDRESS2
                    val isHighestEdu13: Boolean = ViewHelpers.equalsIgnoreCase(address2Val, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu13) {
                        shouldContinue = sItem.makeCompulsory && address2.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, address2Val, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val postalCodeVal: ProfileField = ProfileField.POSTAL_CODE
                    val isHighestEdu14: Boolean = ViewHelpers.equalsIgnoreCase(postalCodeVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu14) {
                        shouldContinue = sItem.makeCompulsory && postalCode.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, postalCodeVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val numberOfChildrenVal: ProfileField = ProfileField.NUMBER_OF_CHILDREN
                    val isHighestEdu15: Boolean = ViewHelpers.equalsIgnoreCase(numberOfChildrenVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu15) {
                        // Number of children is enforced only for Indonesia profiles.
                        shouldContinue = sItem.makeCompulsory && numberOfChildren.isEmpty() && isIndonesia
                        if (shouldContinue) {
                            toastLambda.invoke(0, numberOfChildrenVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val genderVal: ProfileField = ProfileField.GENDER
                    val isHighestEdu16: Boolean = ViewHelpers.equalsIgnoreCase(genderVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu16) {
                        shouldContinue = sItem.makeCompulsory && gender.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, genderVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val religionVal: ProfileField = ProfileField.RELIGION
                    val isHighestEdu17: Boolean = ViewHelpers.equalsIgnoreCase(religionVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu17) {
                        shouldContinue = sItem.makeCompulsory && religion.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, religionVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val qualificationVal: ProfileField = ProfileField.HIGHEST_QUALIFICATION_ATTAINED
                    val isHighestEdu18: Boolean = ViewHelpers.equalsIgnoreCase(qualificationVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu18) {
                        shouldContinue = sItem.makeCompulsory && qualification.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, qualificationVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val familyDetailsVal: ProfileField = ProfileField.FAMILY_DETAILS
                    val isHighestEdu19: Boolean = ViewHelpers.equalsIgnoreCase(familyDetailsVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu19) {
                        // Only asks whether any family entries exist, and uses the family-specific
                        // message id; incomplete entries are caught after the loop through
                        // validFamilyDetails.
                        shouldContinue = sItem.makeCompulsory && familyDetails.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, familyDetailsVal, 2131952119)
                            break
                        } else {
                            continue
                        }
                    }
                    val bankEntityVal: ProfileField = ProfileField.FULL_BANK_ENTITY
                    val isHighestEdu20: Boolean = ViewHelpers.equalsIgnoreCase(bankEntityVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu20) {
                        // Bank entity, BIC, bank country and both relationship fields treat a lone
                        // "-" as missing, as well as an empty value.
                        shouldContinue = sItem.makeCompulsory && (bankEntity.isEmpty() || bankEntity.equals("-"))
                        if (shouldContinue) {
                            toastLambda.invoke(0, bankEntityVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val bicVal: ProfileField = ProfileField.FULL_BANK_ENTITY_BIC
                    val isHighestEdu21: Boolean = ViewHelpers.equalsIgnoreCase(bicVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu21) {
                        shouldContinue = sItem.makeCompulsory && (bicCode.isEmpty() || bicCode.equals("-"))
                        if (shouldContinue) {
                            toastLambda.invoke(0, bicVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val countryFieldVal: ProfileField = ProfileField.COUNTRY
                    val isHighestEdu22: Boolean = ViewHelpers.equalsIgnoreCase(countryFieldVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu22) {
                        // COUNTRY is checked against the bank details' country, not
                        // statutoryCountry.
                        shouldContinue = sItem.makeCompulsory && (bankCountry.isEmpty() || bankCountry.equals("-"))
                        if (shouldContinue) {
                            toastLambda.invoke(0, countryFieldVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val accountNameVal: ProfileField = ProfileField.ACCOUNT_NAME
                    val isHighestEdu23: Boolean = ViewHelpers.equalsIgnoreCase(accountNameVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu23) {
                        shouldContinue = sItem.makeCompulsory && accountName.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, accountNameVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val accountNumberVal: ProfileField = ProfileField.ACCOUNT_NUMBER
                    val isHighestEdu24: Boolean = ViewHelpers.equalsIgnoreCase(accountNumberVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu24) {
                        shouldContinue = sItem.makeCompulsory && accountNumber.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, accountNumberVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val branchCodeVal: ProfileField = ProfileField.BRANCH_CODE
                    val isHighestEdu25: Boolean = ViewHelpers.equalsIgnoreCase(branchCodeVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu25) {
                        shouldContinue = sItem.makeCompulsory && branchCode.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, branchCodeVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val emerNameVal: ProfileField = ProfileField.CONTACT_NAME
                    val isHighestEdu26: Boolean = ViewHelpers.equalsIgnoreCase(emerNameVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu26) {
                        // Fields without a suffix check emergency contact 0, and the _2 fields
                        // check contact 1.
                        shouldContinue = sItem.makeCompulsory && emerName1.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, emerNameVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val relationVal: ProfileField = ProfileField.RELATIONSHIP
                    val isHighestEdu27: Boolean = ViewHelpers.equalsIgnoreCase(relationVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu27) {
                        shouldContinue = sItem.makeCompulsory && (emerRel1.isEmpty() || emerRel1.equals("-"))
                        if (shouldContinue) {
                            toastLambda.invoke(0, relationVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val mobileNumberVal: ProfileField = ProfileField.MOBILE_NUMBER
                    val isHighestEdu28: Boolean = ViewHelpers.equalsIgnoreCase(mobileNumberVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu28) {
                        shouldContinue = sItem.makeCompulsory && emerMobile1.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, mobileNumberVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val homeOfficeVal: ProfileField = ProfileField.HOME_OFFICE_NUMBER
                    val isHighestEdu29: Boolean = ViewHelpers.equalsIgnoreCase(homeOfficeVal, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu29) {
                        shouldContinue = sItem.makeCompulsory && emerHome1.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, homeOfficeVal, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val emerName2Val: ProfileField = ProfileField.CONTACT_NAME_2
                    val isHighestEdu30: Boolean = ViewHelpers.equalsIgnoreCase(emerName2Val, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu30) {
                        shouldContinue = sItem.makeCompulsory && emerName2.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, emerName2Val, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val relation2Val: ProfileField = ProfileField.RELATIONSHIP_2
                    val isHighestEdu31: Boolean = ViewHelpers.equalsIgnoreCase(relation2Val, localeObj, "toLowerCase(...)", lowerCase)
                    if (isHighestEdu31) {
                        shouldContinue = sItem.makeCompulsory && (emerRel2.isEmpty() || emerRel2.equals("-"))
                        if (shouldContinue) {
                            toastLambda.invoke(0, relation2Val, 2131952111)
                            break
                        } else {
                            continue
                        }
                    }
                    val mobile2Val: ProfileField = ProfileField.MOBILE_NUMBER_2
                    // The last two fields are matched inline, by comparing the
                    // Locale.ROOT-lowercased ProfileField.value with the item name, instead of
                    // through ViewHelpers.
                    val lower2 = mobile2Val.value.lowercase(localeObj)
                    // A name that matches neither MOBILE_NUMBER_2, HOME_OFFICE_NUMBER_2 nor any
                    // earlier branch falls through to the end of the loop body and on to the next
                    // item, leaving shouldContinue false.
                    if (lowerCase != lower2) {
                        val homeOffice2Val = ProfileField.HOME_OFFICE_NUMBER_2
                        if (lowerCase == homeOffice2Val.value.lowercase(localeObj)) {
                            shouldContinue = sItem.makeCompulsory && emerHome2.isEmpty()
                            if (shouldContinue) {
                                toastLambda.invoke(0, homeOffice2Val, 2131952111)
                                break
                            } else {
                                continue
                            }
                        }
                    } else {
                        // No continue is needed when this check passes, since it is the last
                        // statement of the loop body.
                        shouldContinue = sItem.makeCompulsory && emerMobile2.isEmpty()
                        if (shouldContinue) {
                            toastLambda.invoke(0, mobile2Val, 2131952111)
                            break
                        }
                    }
                } else {
                    // The picture counts as present if the profile has a URL or the view model's
                    // bitmapState is non-null; it fails only when both are absent, and reports
                    // code 0 with ProfileField.NONE and its own message id.
                    shouldContinue = sItem.makeCompulsory && profilePhoto.isEmpty() && viewModel.bitmapState.value == null
                    if (shouldContinue) {
                        toastLambda.invoke(0, ProfileField.NONE, 2131952160)
                        break
                    }
                }
            }
            // The post-loop rules form one else-if chain, so at most one updater call happens and
            // the first failing rule wins; when the loop already failed, the whole chain is
            // skipped.
            if (!shouldContinue) {
                // A "Blue" card type (case-insensitive) needs a first PR granted date; if the date
                // is present, the chain moves on to the next rule.
                if (cardType.equals("Blue", true) && firstPrGrantedDate.isEmpty()) {
                    val firstPrStr: ProfileField = ProfileField.FIRST_PR_GRANTED_DATE
                    toastLambda.invoke(0, firstPrStr, 2131952111)
                } else {
                    val studentPassStr: String = "Student Pass"
                    // Any card type starting with "Student Pass", ignoring case, needs a student
                    // pass expiry date.
                    if (StringMatcher.startsWithIgnoreCase(cardType, studentPassStr) && studentPassExpiryDate.isEmpty()) {
                        val studentPassStr: ProfileField = ProfileField.STUDENT_PASS_EXPIRY_DATE
                        toastLambda.invoke(0, studentPassStr, 2131952111)
                    } else if (isIndonesia && !shouldShowBpjsFields && bpjsEmployment.isEmpty()) {
                        val bpjsEmploymentStr: ProfileField = ProfileField.BPJS_OF_EMPLOYMENT
                        toastLambda.invoke(0, bpjsEmploymentStr, 2131952111)
                    } else if (isIndonesia && !shouldShowBpjsFields && bpjsHealth.isEmpty()) {
                        val bpjsHealthStr: ProfileField = ProfileField.BPJS_HEALTH
                        toastLambda.invoke(0, bpjsHealthStr, 2131952111)
                    } else if (isIndonesia && npwpNumber.isEmpty()) {
                        val npwpStr: ProfileField = ProfileField.NPWP
                        toastLambda.invoke(0, npwpStr, 2131952111)
                    } else if (validFamilyDetails.isNotEmpty()) {
                        val familyDetailsStr: ProfileField = ProfileField.FAMILY_DETAILS
                        toastLambda.invoke(0, familyDetailsStr, 2131952119)
                    } else if ((isThaiCountry && idCardFront == null) || (isEditing && idCardFront == null)) {
                        toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                    } else if (idCardFront != null && idCardFront.isCompulsory && idCardFront.file.file.isEmpty() && idCardFront.url.isEmpty()) {
                        toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                    } else if (isBackSide && idCardBack == null) {
                        toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                    } else if (idCardBack != null && idCardBack.isCompulsory && idCardBack.file.file.isEmpty() && idCardBack.url.isEmpty()) {
                        toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                    } else if (isBankStatement && bankStatement == null) {
                        toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                    } else if (bankStatement != null && bankStatement.isCompulsory && bankStatement.file.file.isEmpty() && bankStatement.url.isEmpty()) {
                        toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                    } else {
                        // Reaching this block means every earlier rule passed; shouldContinue is
                        // still false and is reused below as the failure flag for the admin
                        // attachments.
                        var shouldShowFileError = false
                        val fromAdminIter = fromAdminAttachments.iterator()
                        while (fromAdminIter.hasNext()) {
                            val attachment: Attachment = fromAdminIter.next()
                            // The first compulsory admin attachment with neither a local file nor
                            // a url triggers one updater call and ends the scan; an empty
                            // fromAdminAttachments list passes.
                            if (attachment.isCompulsory && attachment.file.file.isEmpty() && attachment.url.isEmpty()) {
                                shouldShowFileError = true
                            }
                            if (shouldShowFileError) {
                                toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                                shouldContinue = true
                                break
                            }
                        }
                        if (!shouldContinue) {
                            // A student profile needs a student-ID attachment entry, and the
                            // Single-versus-Married case needs a marriage-certificate entry; only
                            // presence is checked.
                            if (isStudent && idDocument == null) {
                                toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                            } else if (isSingleMarried && idDocument2 == null) {
                                toastLambda.invoke(1, ProfileField.NONE, 2131952111)
                            } else if (navigateToSubmitApproval || idDocument3 != null) {
                                // keyboardVisible is passed as the signature id only on the
                                // navigateToSubmitApproval path; when submission proceeds only
                                // because a signature attachment exists, the id is null.
                                val signatureId: String? = if (navigateToSubmitApproval) keyboardVisible else null
                                // submitState is set to an in-progress UIState before the
                                // coroutine is launched.
                                viewModel.submitState.value = UIState(true)
                                // The request runs in the view model's scope on Dispatchers.Main,
                                // so it is tied to the view model rather than to the
                                // lifecycleScope used for the page animations.
                                viewModel.viewModelScope.launch(Dispatchers.Main) {
                                    viewModel.buildAssociateRequestCoroutine(context, signatureId, sessionStore)
                                }
                                // Returning skips the AnimateToPageAction launch and the
                                // clearFocus call that every failure path reaches.
                                return
                            } else {
                                // Every other check passed, but there is no signature attachment
                                // and navigateToSubmitApproval is false; code 2 with its own
                                // message id reports that.
                                toastLambda.invoke(2, ProfileField.NONE, 2131952141)
                            }
                        }
                    }
                }
            }
            // Reached after any failure on page 2. AnimateToPageAction gets the same
            // focusedIndexState instance the updater received, and clearFocus runs right after the
            // launch returns, without waiting for the animation.
            lifecycleScope.launch(block = AnimateToPageAction(pagerState, focusedIndexState))
            clearFocus.invoke()
        } else {
            // Off page 2, moves one page ahead with no validation: from page 0 the target is 1,
            // and from page 1 it is 2. focusedFieldState receives the target index before the
            // animation is launched.
            val newPageIndex = pagerState.currentPage + 1
            focusedFieldState.intValue = newPageIndex
            lifecycleScope.launch(block = AnimateToIndexAction(pagerState, newPageIndex))
        }
    }
}

// The chat room form's save handler (ChatRoomSaveAction) stands moved out whole in ChatRoomSaveAction.kt, where it waits.
