/*
 * Packs many UI callbacks into one Function1. The kind field picks which behaviour invoke runs,
 * and the four capture fields hold the objects that behaviour needs. The constructors differ only
 * in parameter order and types; each stores the kind, given or fixed, and the captures, and does
 * nothing else. invoke switches on kind and casts the captures and its single argument to the
 * types that branch expects. It then updates Compose state, changes captured models or calls
 * captured callbacks in a set order, sometimes launching work on a captured CoroutineScope. A
 * capture of the wrong type for the chosen kind throws ClassCastException when invoke runs, not at
 * construction.
 */
package app.claims.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.LifecycleOwner
import app.attachment.SessionStore
import app.attachments2.AttachmentSection
import app.attachments2.AttachmentViewModel
import app.capture.CaptureController
import app.chat.contacts.ContactsScreenState
import app.claims.DisposableAction
import app.claims.ManagerClaimsViewModel
import app.jobs.JobListFooter
import app.jobs.JobRow
import app.json.JsonParser
import app.teltalor.assignment.EdgePosition
import app.period.PeriodField
import app.profile.FamilyDateField
import app.search.SearchResultItem
import app.settings.TimeFormat
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.staffhome.StaffHomeLifecycleObserver
import app.staffhome.StaffHomeViewModel
import app.training.course.CourseViewModel
import app.types.FeatureModule
import app.ui.dialog.DateTimeUtils
import app.util3.ToastUtils
import com.lordazo.features.core.data.remote.model.GeminiResponse
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.ClientTemplateList
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.jaldelio.domain.model.GeminiClaimReceipt
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.staffcore.domain.model.Country
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.stafftraining.domain.Course
import java.time.LocalDate
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The fields are never reassigned after construction, so one instance can be invoked many times,
 * and each call reads the current contents of any captured state holders.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MultiLambda : Function1<Any?, Any?> {

	/**
	 * Selects the invoke branch. Kinds 0 to 28 each have their own branch, and every other value,
	 * including negatives, falls to the final else branch.
	 */
	@JvmField
	val kind: Int

	/**
	 * The four captures have no fixed meaning; the branch for the current kind decides what each
	 * one holds and its type, e.g. for kind 27 the first capture is the associate list.
	 */
	@JvmField
	val firstCapture: Any?

	@JvmField
	val secondCapture: Any?

	@JvmField
	val thirdCapture: Any?

	@JvmField
	val fourthCapture: Any?

	constructor(kind: Int, secondCapture: MutableState<*>, thirdCapture: MutableState<*>, firstCapture: Any?, fourthCapture: Any?) {
		// Fits kinds whose second and third captures are MutableState holders, such as 1, 12 and
		// 26.
		this.kind = kind
		this.firstCapture = firstCapture
		this.secondCapture = secondCapture
		this.thirdCapture = thirdCapture
		this.fourthCapture = fourthCapture
	}

	/**
	 * General form taking any captures. The argument order differs from the field numbering, so
	 * callers must follow this signature rather than the field names.
	 */
	constructor(firstCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, secondCapture: Any?, kind: Int) {
		this.kind = kind
		this.firstCapture = firstCapture
		this.thirdCapture = thirdCapture
		this.fourthCapture = fourthCapture
		this.secondCapture = secondCapture
	}

	// The flag only tells this capture order apart from the constructor above.
	constructor(firstCapture: Any?, thirdCapture: Any?, secondCapture: Any?, fourthCapture: Any?, kind: Int, swapped: Boolean) {
		this.kind = kind
		this.firstCapture = firstCapture
		this.thirdCapture = thirdCapture
		this.secondCapture = secondCapture
		this.fourthCapture = fourthCapture
	}

	/**
	 * Always builds kind 27, with the letter map, associate list, scope and list state that branch
	 * reads.
	 */
	constructor(thirdCapture: LinkedHashMap<*, *>, firstCapture: ArrayList<*>, fourthCapture: CoroutineScope, secondCapture: LazyListState) {
		this.kind = 27
		this.thirdCapture = thirdCapture
		this.firstCapture = firstCapture
		this.fourthCapture = fourthCapture
		this.secondCapture = secondCapture
	}

	/**
	 * Its parameter types fit kinds 22 and 23, which read a list, two callbacks and an assignment
	 * state.
	 */
	constructor(firstCapture: List<*>, fourthCapture: Function1<*, *>, thirdCapture: Function1<*, *>, secondCapture: MutableState<*>, kind: Int) {
		this.kind = kind
		this.firstCapture = firstCapture
		this.fourthCapture = fourthCapture
		this.thirdCapture = thirdCapture
		this.secondCapture = secondCapture
	}

	/**
	 * Always builds kind 21, whose branch writes a picked date into the assignment template.
	 */
	constructor(fourthCapture: Function1<*, *>, secondCapture: MutableState<*>, firstCapture: MutableState<*>, thirdCapture: MutableState<*>) {
		this.kind = 21
		this.fourthCapture = fourthCapture
		this.secondCapture = secondCapture
		this.firstCapture = firstCapture
		this.thirdCapture = thirdCapture
	}

	/**
	 * Returns Unit for every kind except 18, which returns a DisposableAction; the expected type
	 * of value also depends on kind, and a mismatch throws ClassCastException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(value: Any?): Any? {
		return when (kind) {
			0 -> {
				val approvers = firstCapture as MutableMap<String, Any?>
				val template = thirdCapture as LinkedHashMap<String, Any?>
				val onTemplateChange = fourthCapture as (LinkedHashMap<String, Any?>) -> Unit
				val approverCount = secondCapture as MutableState<Int>
				// Approver keys are one-based strings, so row index 0 removes key "1" and index 2
				// removes "3"; a key that is not present leaves the map unchanged, but the count
				// is still decremented.
				approvers.remove(((value as Int) + 1).toString())
				// The map is written back into the template before the change callback runs, so
				// the listener sees the removal.
				template["multiLevelApprovers"] = approvers
				onTemplateChange(template)
				approverCount.value = approverCount.value - 1
				Unit
			}

			// Switches the sheet content to attachments and records the picked file, then opens
			// the sheet; show suspends, so it runs in a coroutine on the captured scope.
			1 -> {
				val scope = firstCapture as CoroutineScope
				val sheetContent = secondCapture as MutableState<String>
				val selectedFileName = thirdCapture as MutableState<String>
				val sheetState = fourthCapture as SheetState
				val fileName = value as String
				sheetContent.value = "Attachments"
				selectedFileName.value = fileName
				scope.launch { sheetState.show() }
				Unit
			}

			2 -> {
				val coordinates = firstCapture as LayoutCoordinates
				val options = thirdCapture as List<String>
				val selectedOption = secondCapture as MutableState<String?>
				val onOptionSelect = fourthCapture as (String) -> Unit
				val position = value as Offset
				// Maps the vertical touch position onto the option shown at that height.
				selectedOption.value = options.getOrNull((position.y / coordinates.size.height * options.size).toInt())
				// Example: with height 500, 5 options and y = 230, 230 / 500 * 5 = 2.3, which
				// gives index 2. A y at or past the bottom gives index 5 or more, getOrNull
				// returns null and the callback is skipped, though the null still replaces the
				// selection.
				selectedOption.value?.let { onOptionSelect(it) }
				Unit
			}

			3 -> {
				val onClosePagerTile = firstCapture as (Boolean) -> Unit
				val onPageSelected = thirdCapture as () -> Unit
				val isSelected = secondCapture as MutableState<Boolean>
				val pageScaffoldState = fourthCapture as MutableIntState
				val page = value as Int
				// The tile is closed before the page is written, and onPageSelected runs only when
				// the selected flag is true.
				onClosePagerTile(false)
				if (isSelected.value) onPageSelected()
				// Scroll To Page after dialog is closed
				pageScaffoldState.intValue = page
				Unit
			}

			4 -> {
				val viewModel = firstCapture as ManagerClaimsViewModel
				val onAllChecked = thirdCapture as () -> Unit
				val claimsState = secondCapture as State<UIState<List<Claim>>>
				val onSelectedChange = fourthCapture as MutableState<Boolean>
				val updatedClaim = value as Claim
				// Replaces the claim whose id matches ignoring case. map keeps the list size, so
				// the checked count below is compared against the same total.
				val updatedClaims = claimsState.value.data.orEmpty()
					.map { if (it.id.equals(updatedClaim.id, ignoreCase = true)) updatedClaim else it }
				viewModel.onClaimsChange(updatedClaims)
				val isCheckAll = updatedClaims.filter { it.isChecked }.size == claimsState.value.data.orEmpty().size
				// The condition reduces to "all checked or flag set". For example, 3 of 3 checked
				// calls onAllChecked, while 2 of 3 calls it only if the flag is true; an empty
				// list counts as all checked because 0 equals 0.
				if (isCheckAll || onSelectedChange.value && !isCheckAll) onAllChecked()
				Unit
			}

			5 -> {
				val familyDetails = firstCapture as StaffProfile.FamilyDetails
				val onDismiss = thirdCapture as () -> Unit
				val dateField = secondCapture as State<FamilyDateField>
				val familyDetailsState = fourthCapture as MutableState<StaffProfile.FamilyDetails>
				// The picked date is stored as dd/MM/yyyy text. The captured FamilyDetails is
				// changed in place and then put back into the state before the dialog is
				// dismissed.
				val formattedDate = DateTimeUtils.formatDate(value as LocalDate, "dd/MM/yyyy")
				when (dateField.value) {
					FamilyDateField.DOB -> familyDetails.birthDate = formattedDate
					FamilyDateField.CLAIM_DATE -> familyDetails.mcysClaim.claimDate = formattedDate
					FamilyDateField.PAID_DATE -> familyDetails.mcysClaim.paidDate = formattedDate
					FamilyDateField.CLOSED_DATE -> familyDetails.mcysClaim.closedDate = formattedDate
				}
				familyDetailsState.value = familyDetails
				onDismiss()
				Unit
			}

			6 -> {
				val clearError = firstCapture as () -> Unit
				val profile = thirdCapture as StaffProfile
				val onProfileChange = fourthCapture as (StaffProfile) -> Unit
				val onCountryChange = secondCapture as (String) -> Unit
				val country = value as String
				// Changing country empties the bank name, branch code, account number and BIC, so
				// no value from the previous country is kept; the profile callback runs before the
				// country callback.
				clearError()
				profile.bankDetails.country = country
				profile.bankDetails.fullBankEntity = ""
				profile.bankDetails.branchCode = ""
				profile.bankDetails.accountNumber = ""
				profile.bankDetails.fullBankEntityBic = ""
				onProfileChange(profile)
				onCountryChange(country)
				Unit
			}

			7 -> {
				val clearError = firstCapture as () -> Unit
				val profile = thirdCapture as StaffProfile
				val banks = secondCapture as List<Bank>
				val onProfileChange = fourthCapture as (StaffProfile) -> Unit
				val bankName = value as String
				clearError()
				profile.bankDetails.fullBankEntity = bankName
				// The BIC comes from the first location of the first bank whose name matches
				// exactly; if no bank matches or it has no locations, the BIC is set to "-".
				val bics = banks.firstOrNull { it.name == bankName }?.location?.map { it.bic } ?: emptyList()
				profile.bankDetails.fullBankEntityBic = if (bics.isEmpty()) "-" else bics[0]
				onProfileChange(profile)
				Unit
			}

			8 -> {
				val clearError = firstCapture as () -> Unit
				val profile = thirdCapture as StaffProfile
				val countries = secondCapture as ArrayList<Country>
				val onProfileChange = fourthCapture as (StaffProfile) -> Unit
				val nationality = value as String
				clearError()
				profile.nationality = nationality
				// Prefixes change only when a country is found by exact name. The same code goes
				// to the profile phone prefix and to both prefixes of every emergency contact,
				// whose objects are changed in place.
				val phoneCode = countries.firstOrNull { it.name == nationality }?.phoneCode
				if (phoneCode != null) {
					profile.phoneNumberPrefix = phoneCode
					profile.emergencyContacts = profile.emergencyContacts.map { contact ->
						contact.homeOfficeNumberPrefix = phoneCode
						contact.mobileNumberPrefix = phoneCode
						contact
					}
				}
				onProfileChange(profile)
				Unit
			}

			9 -> {
				val clearError = firstCapture as () -> Unit
				val profile = thirdCapture as StaffProfile
				val context = secondCapture as Context
				val onProfileChange = fourthCapture as (StaffProfile) -> Unit
				// count must parse as an Int, since toInt throws NumberFormatException otherwise.
				// The current count is the number of family entries whose relationship equals the
				// string resource, ignoring case.
				val count = value as String
				clearError()
				profile.numberOfChildren = count
				val familyDetails = profile.familyDetails.toMutableList()
				var childCount = familyDetails
					.filter { it.relationship.equals(context.getString(2131951843), ignoreCase = true) }.size
				// Adds or removes child entries until they match the selected number of children.
				if (count.toInt() > childCount) {
					// Example: count "3" with one matching entry appends two new entries with that
					// relationship.
					val target = count.toInt()
					while (childCount < target) {
						val relationship = context.getString(2131951843)
						familyDetails.add(StaffProfile.FamilyDetails(relationship = relationship))
						childCount++
					}
				} else {
					// Example: count "1" with three matching entries loops twice, each pass
					// removing the last matching entry, so only the first one remains.
					for (i in count.toInt() until childCount) {
						val index = familyDetails
							.indexOfLast { it.relationship.equals(context.getString(2131951843), ignoreCase = true) }
						if (index != -1) {
							familyDetails.removeAt(index)
						}
					}
				}
				profile.familyDetails = familyDetails
				onProfileChange(profile)
				Unit
			}

			10 -> {
				val scope = firstCapture as CoroutineScope
				val captureController = thirdCapture as CaptureController
				val context = secondCapture as Context
				val onSaved = fourthCapture as (Any?) -> Unit
				// Saving runs in a coroutine on the captured scope, and onSaved is handed to the
				// controller rather than called here.
				scope.launch { captureController.save(context, onSaved) }
				Unit
			}

			11 -> {
				val context = firstCapture as Context
				val canSubmit = thirdCapture as () -> Boolean
				val onMessage = fourthCapture as (String) -> Unit
				val isSubmitted = secondCapture as MutableState<Boolean>
				// The Boolean argument is only cast, never read; the outcome depends on the
				// submitted flag and on canSubmit.
				value as Boolean
				// A tap after submitting only shows a toast. Otherwise the flag is set only when
				// canSubmit returns true, and a failed check reports a message through onMessage
				// instead.
				if (isSubmitted.value) {
					val message = context.getString(2131953066)
					ToastUtils.show(context, message)
				} else {
					if (canSubmit()) {
						isSubmitted.value = true
					} else {
						onMessage(context.getString(2131952107))
					}
				}
				Unit
			}

			12 -> {
				val onDismiss = firstCapture as () -> Unit
				val isChanged = secondCapture as MutableState<Boolean>
				val text = thirdCapture as MutableState<String>
				val pendingAction = fourthCapture as MutableState<() -> Unit>
				val newText = value as String
				isChanged.value = true
				text.value = newText
				// The stored pending action only calls onDismiss, and the dialog is also dismissed
				// straight away, after the new text is saved and marked as changed.
				pendingAction.value = { onDismiss() }
				onDismiss()
				Unit
			}

			13 -> {
				val viewModel = firstCapture as JaldeLioViewModel
				val onOtherStaffChange = thirdCapture as (Boolean) -> Unit
				val isOtherStaff = secondCapture as State<Boolean>
				val showDialog = fourthCapture as MutableState<Boolean>
				val index = value as Int
				viewModel.onAssignmentSelect(index)
				// An empty id is stored when no assignment is selected after the index change.
				viewModel.onAssignmentIdChange(viewModel.selectedAssignment()?.id ?: "")
				// In other-staff mode this fetches assignments for the staff id and the lowercase
				// claim module name; otherwise the other-staff flag is cleared. The dialog closes
				// either way.
				if (isOtherStaff.value) {
					viewModel.fetchOtherStaffAssignments(
						OtherStaffAssignmentRequest(viewModel.staffId(), FeatureModule.CLAIM.value.lowercase())
					)
				} else {
					onOtherStaffChange(false)
				}
				showDialog.value = false
				Unit
			}

			14 -> {
				val attachment = firstCapture as Attachment
				val viewModel = thirdCapture as JaldeLioViewModel
				val context = fourthCapture as Context
				val onFinished = secondCapture as () -> Unit
				val response = value as String
				// Reads the receipt details returned by Gemini and pre-fills the claim form with them.
				val text = try {
					// A parse error, or a missing candidate, part or text, yields null and skips
					// every form update; onFinished still runs at the end.
					JsonParser.adapter(GeminiResponse::class.java).fromJson(response)
						?.toGemini()?.candidates?.firstOrNull()?.content?.parts?.firstOrNull()?.text
				} catch (e: Exception) {
					null
				}
				// The greedy pattern takes everything from the first '{' to the last '}' on one
				// line, because '.' does not match line breaks; text around the JSON object is
				// dropped.
				val jsonPattern = Regex("\\{.*\\}")
				if (text != null) {
					val match = jsonPattern.find(text)
					if (match != null) {
						val receipt = try {
							JsonParser.adapter(GeminiClaimReceipt::class.java).fromJson(match.value)
						} catch (e: Exception) {
							null
						}
						if (receipt != null) {
							attachment.isReceipt = receipt.isReceipt
							if (receipt.receiptAmount != null) {
								// Example: amount 12.5 with exchange rate 2 stores "12.50" and a
								// converted amount of "6.25". If getting or converting the rate
								// throws, the converted amount stays "0". Both strings use the
								// default locale's decimal mark.
								val amount = receipt.receiptAmount.toDouble()
								val formattedAmount = String.format("%.2f", amount)
								var convertedAmount = "0"
								try {
									convertedAmount = String.format("%.2f", amount / viewModel.exchangeRate().toDouble())
								} catch (e: Exception) {
								}
								viewModel.onConvertedAmountChange(convertedAmount)
								viewModel.onReceiptAmountChange(formattedAmount)
							}
							if (receipt.receiptDate != null) {
								// The conversion serves only as a check: the date is kept, still
								// in dd/MM/yyyy form, only when it converts to a non-empty result.
								if (DateTimeUtils.convertDate(receipt.receiptDate, "dd/MM/yyyy", "dd MMM yyyy").isNotEmpty()) {
									viewModel.onReceiptDateChange(receipt.receiptDate)
								}
							}
							if (receipt.claimType != null) {
								val entitlements = viewModel.claimEntitlements()
								val subClaimIndex = viewModel.selectedSubClaimIndex
								val claimIndex = viewModel.selectedClaimIndex
								val attachments = viewModel.attachments
								// A type matching a top-level entitlement selects that
								// entitlement, and the sub claim resets to the first one when sub
								// claims exist. Custom fields are cleared and only receipt
								// attachments are kept before the form reloads.
								val index = entitlements.indexOfFirst { it.type == receipt.claimType }
								if (index != -1) {
									claimIndex.intValue = index
									if (viewModel.claimEntitlements()[index].subClaimEntitlement.isNotEmpty()) {
										subClaimIndex.intValue = 0
									}
									viewModel.customFields.value = emptyList()
									attachments.value = attachments.value.filter { it.forReceipt }
									viewModel.loadClaimForm(context, true)
								} else {
									// The type may name a sub claim; select its parent claim and the sub claim.
									val subEntitlement = viewModel.claimEntitlements()
										.flatMap { it.subClaimEntitlement }
										.firstOrNull { it.type == receipt.claimType }
									if (subEntitlement != null) {
										// parentIndex is the first entitlement that has a sub
										// claim of this type, and subIndex locates the sub claim
										// inside it; both must be found before any selection
										// changes.
										val parentIndex = viewModel.claimEntitlements().indexOfFirst { entitlement ->
											entitlement.subClaimEntitlement.any { it.type == subEntitlement.type }
										}
										if (parentIndex != -1) {
											val subIndex = viewModel.claimEntitlements()[parentIndex].subClaimEntitlement
												.indexOfFirst { it.type == receipt.claimType }
											if (subIndex != -1) {
												claimIndex.intValue = parentIndex
												subClaimIndex.intValue = subIndex
												viewModel.customFields.value = emptyList()
												attachments.value = attachments.value.filter { it.forReceipt }
												viewModel.loadClaimForm(context, true)
											}
										}
									}
								}
							}
							// These steps run for every parsed receipt, whether or not a claim
							// type matched. Any attachment with the same id is dropped before the
							// updated attachment, now carrying the receipt flag, is passed on.
							viewModel.updateFormState()
							val attachmentsState = viewModel.attachments
							attachmentsState.value = attachmentsState.value.filter { it.id != attachment.id }
							viewModel.onAttachmentUpdate(attachment)
						}
					}
				}
				onFinished()
				Unit
			}

			15 -> {
				// The dates sit inside Ref holders, so each call uses whichever state the holder
				// points to at that moment.
				val startDate = firstCapture as Ref.ObjectRef<MutableState<LocalDate?>>
				val endDate = thirdCapture as Ref.ObjectRef<MutableState<LocalDate?>>
				val periodField = secondCapture as State<PeriodField>
				val showPicker = fourthCapture as MutableState<Boolean>
				val date = value as LocalDate
				when (periodField.value) {
					// Choosing a start date clears the end date, so the end must be picked again;
					// choosing an end date leaves the start as it is.
					PeriodField.START_PERIOD -> {
						startDate.element.value = date
						endDate.element.value = null
					}
					PeriodField.END_PERIOD -> endDate.element.value = date
				}
				showPicker.value = false
				Unit
			}

			16 -> {
				val results = firstCapture as ArrayList<Any?>
				val selectedItems = thirdCapture as List<Any?>
				val onItemClick = fourthCapture as (Any?) -> Unit
				val onItemAction = secondCapture as (Any?) -> Unit
				val listScope = value as LazyListScope
				// Adds one list item per result, each drawn with the same selection list and the
				// same two callbacks.
				listScope.items(results) { item ->
					SearchResultItem(item, selectedItems, onItemClick, onItemAction)
				}
				Unit
			}

			17 -> {
				val jobs = firstCapture as List<Any?>
				val onClick = thirdCapture as () -> Unit
				val showDialog = secondCapture as MutableState<Boolean>
				val listState = fourthCapture as LazyListState
				val listScope = value as LazyListScope
				listScope.items(jobs) { item ->
					JobRow(item, onClick, showDialog)
				}
				// The footer is added after all job rows, so it is the last list item.
				listScope.item {
					JobListFooter(listState, showDialog)
				}
				Unit
			}

			18 -> {
				val lifecycleOwner = firstCapture as LifecycleOwner
				val viewModel = thirdCapture as StaffHomeViewModel
				val context = fourthCapture as Context
				val sessionStore = secondCapture as SessionStore
				// The observer is registered when this runs, and the returned DisposableAction is
				// built from the same owner and observer.
				val observer = StaffHomeLifecycleObserver(viewModel, context, sessionStore, 0)
				lifecycleOwner.lifecycle.addObserver(observer)
				DisposableAction(12, lifecycleOwner, observer)
			}

			19 -> {
				val state = firstCapture as UIState<List<CostCenter>>
				val viewModel = thirdCapture as StaffHomeViewModel
				val onDismiss = fourthCapture as () -> Unit
				val onSelected = secondCapture as () -> Unit
				val index = value as Int
				// The index must fall within the loaded cost centers; an out-of-range index, or no
				// data at all, throws IndexOutOfBoundsException. The selection is stored before
				// the dismiss and selected callbacks run.
				val costCenter = state.data.orEmpty()[index]
				viewModel.onCostCenterSelect(costCenter)
				onDismiss()
				onSelected()
				Unit
			}

			20 -> {
				val scope = firstCapture as CoroutineScope
				val viewModel = thirdCapture as CourseViewModel
				val context = fourthCapture as Context
				val sessionStore = secondCapture as SessionStore
				val module = value as Course.CourseContent.Module
				// openModule is called inside a coroutine launched on the captured scope.
				scope.launch { viewModel.openModule(module, context, sessionStore) }
				Unit
			}

			21 -> {
				val onAssignmentChange = fourthCapture as (NewAssignment) -> Unit
				val dateField = secondCapture as State<EdgePosition>
				val assignment = firstCapture as State<NewAssignment?>
				val showPicker = thirdCapture as MutableState<Boolean>
				val formattedDate = DateTimeUtils.formatDate(value as LocalDate, "dd/MM/yyyy")
				// Any position other than START writes the end date. The assignment must be
				// non-null, since each !! throws otherwise, and the picker flag is then flipped
				// rather than set to false.
				if (dateField.value == EdgePosition.START) {
					assignment.value!!.template["startDate"] = formattedDate
				} else {
					assignment.value!!.template["endDate"] = formattedDate
				}
				onAssignmentChange(assignment.value!!)
				showPicker.value = !showPicker.value
				Unit
			}

			22 -> {
				val clients = firstCapture as List<ClientTemplateList>
				val onAssignmentChange = fourthCapture as (NewAssignment) -> Unit
				val onClientSelect = thirdCapture as (String?) -> Unit
				val assignment = secondCapture as State<NewAssignment?>
				val clientName = value as String
				// The client is found by name ignoring case, and first throws
				// NoSuchElementException when none matches. The template is replaced by an empty
				// map before the callbacks run, and onClientSelect receives the client's id.
				val client = clients.first { it.name.equals(clientName, ignoreCase = true) }
				assignment.value!!.client = client
				assignment.value!!.template = LinkedHashMap()
				onAssignmentChange(assignment.value!!)
				onClientSelect(client.id)
				Unit
			}

			23 -> {
				val jobOrders = firstCapture as List<Map<String, Any?>>
				val onAssignmentChange = fourthCapture as (NewAssignment) -> Unit
				val onTemplateSelect = thirdCapture as (NewAssignment) -> Unit
				val assignment = secondCapture as State<NewAssignment?>
				val jobOrderName = value as String
				// Each job order must hold a String under jobOrderName, or the cast throws. The
				// first case-insensitive match is copied, so the listed order map itself is not
				// changed.
				val jobOrder = jobOrders.first { (it["jobOrderName"] as String).equals(jobOrderName, ignoreCase = true) }
				val template = jobOrder.toMutableMap()
				// The start date uses formatDate's default date, while the end date is the current
				// date plus one year; plusYears turns a 29 February into 28 February when the next
				// year is not a leap year.
				template["startDate"] = DateTimeUtils.formatDate(pattern = "dd/MM/yyyy")
				val endDate = LocalDate.now().plusYears(1L)
				template["endDate"] = DateTimeUtils.formatDate(endDate, "dd/MM/yyyy")
				assignment.value!!.template = template
				onAssignmentChange(assignment.value!!)
				onTemplateSelect(assignment.value!!)
				Unit
			}

			24 -> {
				val viewModel = firstCapture as StaffHomeViewModel
				val id = thirdCapture as String
				val isRefreshing = secondCapture as MutableState<Boolean>
				val lastUpdated = fourthCapture as MutableState<String>
				val refreshing = value as Boolean
				// The refresh is requested first. Then the refreshing flag takes the passed value,
				// and the last-updated text is rebuilt from day, full month name, year and the
				// pattern TimeFormat supplies.
				viewModel.refresh(id, false)
				isRefreshing.value = refreshing
				lastUpdated.value = DateTimeUtils.formatDateTime(pattern = "dd MMMM yyyy, " + TimeFormat.pattern())
				Unit
			}

			25 -> {
				val onDismiss = firstCapture as () -> Unit
				val scope = thirdCapture as CoroutineScope
				val selectedText = secondCapture as MutableState<String>
				val sheetState = fourthCapture as SheetState
				val text = value as String
				// Dismisses first, then stores the chosen text, then hides the sheet in a
				// coroutine, since hide suspends.
				onDismiss()
				selectedText.value = text
				scope.launch { sheetState.hide() }
				Unit
			}

			26 -> {
				val scope = firstCapture as CoroutineScope
				val section = secondCapture as MutableState<AttachmentSection>
				val selectedFileName = thirdCapture as MutableState<String>
				val sheetState = fourthCapture as SheetState
				val fileName = value as String
				// Same flow as kind 1, except the sheet section is held as an AttachmentSection
				// value instead of text.
				section.value = AttachmentSection.ATTACHMENTS
				selectedFileName.value = fileName
				scope.launch { sheetState.show() }
				Unit
			}

			27 -> {
				val letters = thirdCapture as LinkedHashMap<String, *>
				val associates = firstCapture as ArrayList<MyAssociate>
				val scope = fourthCapture as CoroutineScope
				val listState = secondCapture as LazyListState
				val letter = value as String
				// Scrolls to the first associate whose name starts with the tapped letter.
				for (entry in letters.entries) {
					// The letter must be a key of the map, so at most one entry matches and at
					// most one scroll starts. A name's first character is compared ignoring case,
					// and an empty name never matches.
					if (letter == entry.key && letters.isNotEmpty()) {
						val index = associates.indexOfFirst { it.associateName.take(1).equals(letter, ignoreCase = true) }
						if (index != -1) {
							scope.launch { listState.animateScrollToItem(index) }
						}
					}
				}
				Unit
			}

			28 -> {
				val scope = firstCapture as CoroutineScope
				val captureController = thirdCapture as CaptureController
				val context = fourthCapture as Context
				val attachmentViewModel = secondCapture as AttachmentViewModel
				// saveCapture runs in a coroutine on the captured scope, so this branch returns
				// before saving finishes.
				scope.launch { attachmentViewModel.saveCapture(captureController, context) }
				Unit
			}

			else -> {
				// Runs for every kind that has no branch above; it works like kind 27, but over a
				// sorted letter map and the contacts held in the screen state.
				val letters = firstCapture as TreeMap<String, *>
				val contactsState = thirdCapture as ContactsScreenState
				val scope = fourthCapture as CoroutineScope
				val listState = secondCapture as LazyListState
				val letter = value as String
				// Scrolls to the first contact whose name starts with the tapped letter.
				for (entry in letters.entries) {
					if (letter == entry.key && letters.isNotEmpty()) {
						// Contacts are read from the current UI state on each call; when there is
						// no data the list is empty and no scroll starts.
						val contacts = contactsState.uiState.data?.contacts ?: emptyList()
						val index = contacts.indexOfFirst { it.chatContactName.take(1).equals(letter, ignoreCase = true) }
						if (index != -1) {
							scope.launch { listState.animateScrollToItem(index) }
						}
					}
				}
				Unit
			}
		}
	}
}
