/*
 * Handles the sign-up screen's clicks, picking the action from the type given at construction.
 * Types 0, 1 and 3 set which date the fragment's picker edits and rebuild its Compose content.
 * Type 2 checks the form, first the compulsory fields named in the fragment arguments and then the
 * always-required ones, and on success fills the shared signUpRequest and calls signUpStaff. Other
 * types fill the request without checks, pass it to actionHandler and queue navigation.
 */
package signup

import com.lordazo.R

import android.util.Patterns
import android.view.View
import app.types.ProfileField
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.ui.util.ScreenHelpers
import java.util.Locale

class SignUpClickListener(
    private val fragment: SignUpFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // dateField is set before setupComposeContent because SignUpContent reads it to
                // pick which request date seeds the picker and whether today is passed as its
                // third argument.
                fragment.dateField = DatePickerField.ASSIGNMENT_START_DATE
                fragment.setupComposeContent()
            }

            1 -> {
                fragment.dateField = DatePickerField.WORK_PERMIT_DATE
                fragment.setupComposeContent()
            }

            2 -> {
                val binding = fragment.binding

                val errorMessage = fragment.getString(R.string.error_empty_name)
                val identityType = fragment.signUpRequest.identityType

                // Spaces are stripped from the nric and employee ID values, so an input of only
                // spaces counts as empty in the checks below.
                val nric =
                    binding.etNricFin.editText?.text.toString().replace(" ", "")

                // True only when the Yes button is the checked one; with nothing checked the id
                // differs from rbYes and this is false.
                val checkWP =
                    binding.rgWorkPermitYesNo.checkedRadioButtonId == R.id.rbYes

                val expiryDate = fragment.signUpRequest.workPermitExpiryDate

                val clientEmployeeId =
                    binding.etEmployeeId.editText?.text.toString().replace(" ", "")

                val name = binding.etFullName.editText?.text.toString()
                val email = binding.etEmail.editText?.text.toString()
                val phoneNo = binding.etPhone.editText?.text.toString()

                //2.Validate the fields marked as compulsory.

                (fragment.arguments
                    ?.getParcelableArray("compulsoryEditableFields")
                        as? Array<StaffProfile.CompulsoryEditableField>)
                    ?.forEach {
                        // Field names are lower-cased with Locale.ROOT and compared with
                        // lower-cased ProfileField names, so case in the argument does not matter,
                        // and names matching none of the three branches are ignored. If the
                        // argument is missing or not this array type, the safe cast gives null and
                        // the loop is skipped.
                        val field = it.field.lowercase(Locale.ROOT)
                        //3.Expiry date validation if work permit is checked.
                        when {
                            field == ProfileField.WORK_PERMIT.name.lowercase(Locale.ROOT) -> {
                                //WORK PERMIT
                                if (it.makeCompulsory &&
                                    identityType != null
                                ) {
                                    // A missing expiry date only fails when the identity type
                                    // equals the second entry of fragment.identityTypes and Yes is
                                    // checked; other identity types pass whatever the date.
                                    if (identityType ==
                                        fragment.identityTypes[1] &&
                                        checkWP
                                    ) {
                                        //4.Work permit validation
                                        if (expiryDate == null) {
                                            fragment.showErrorDialog(errorMessage)
                                            // forEach is inline, so this return leaves onClick
                                            // itself: the first failing compulsory field shows one
                                            // dialog and skips the later checks and the
                                            // submission.
                                            return
                                        }
                                    }
                                }
                            }

                            field == ProfileField.STAFF_ID.name.lowercase(Locale.ROOT) -> {
                                //STAFF ID
                                if (it.makeCompulsory &&
                                    clientEmployeeId.isEmpty()
                                ) {
                                    //5.Staff ID validation
                                    fragment.showErrorDialog(errorMessage)
                                    return
                                }
                            }

                            field == ProfileField.PHONE_NUMBER.name.lowercase(Locale.ROOT) -> {
                                //PHONE NUMBER
                                if (it.makeCompulsory) {
                                    //6.Phone number validation
                                    if (phoneNo
                                            .isEmpty()
                                    ) {
                                        fragment.showErrorDialog(errorMessage)
                                        return
                                    }
                                }
                            }
                        }
                    }
                // The base checks run in this order and stop at the first failure; empty nric,
                // name and email all show the same message.
                if (nric.isEmpty()) {
                    fragment.showErrorDialog(errorMessage)
                } else if (name.isEmpty()) {
                    fragment.showErrorDialog(errorMessage)
                } else if (email.isEmpty()) {
                    fragment.showErrorDialog(errorMessage)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // An email that is present but does not match Patterns.EMAIL_ADDRESS gets the
                    // username_hint text instead of the generic message.
                    fragment.showErrorDialog(
                        fragment.requireContext().getString(R.string.username_hint)
                    )
                } else {
                    fragment.signUpRequest.nricFin = nric
                    fragment.signUpRequest.clientEmployeeId = clientEmployeeId
                    fragment.signUpRequest.name = name
                    fragment.signUpRequest.email = email
                    // The stored number joins the code shown in tvPhoneCode with the typed digits,
                    // e.g. "+1" and "5550100" give "+15550100"; the unchecked branch below stores
                    // phoneNo without the code.
                    fragment.signUpRequest.phoneNumber =
                        binding.tvPhoneCode.text.toString() + phoneNo

                    fragment.signUpRequest.clientTemplateId =
                        fragment.arguments?.getString("clientTemplateId")

                    // The url argument is null when the fragment has no arguments or no such key.
                    fragment.getViewModel().signUpStaff(
                        fragment.arguments?.getString("url"),
                        fragment.signUpRequest
                    )
                }
            }

            3 -> {
                fragment.dateField = DatePickerField.WORK_PERMIT_DATE
                fragment.setupComposeContent()
            }

            else -> {
                // No field is checked here; an empty form is stored and forwarded as is, and
                // navigation is queued regardless of the values.
                val binding = fragment.binding
                val nric =
                    binding.etNricFin.editText?.text.toString().replace(" ", "")
                val clientEmployeeId =
                    binding.etEmployeeId.editText?.text.toString().replace(" ", "")
                val name = binding.etFullName.editText?.text.toString()
                val email = binding.etEmail.editText?.text.toString()
                val phoneNo = binding.etPhone.editText?.text.toString()
                fragment.signUpRequest.nricFin = nric
                fragment.signUpRequest.clientEmployeeId = clientEmployeeId
                fragment.signUpRequest.name = name
                fragment.signUpRequest.email = email
                fragment.signUpRequest.phoneNumber = phoneNo
                fragment.signUpRequest.clientTemplateId =
                    fragment.arguments?.getString("clientTemplateId")
                fragment.getViewModel().actionHandler.invoke(fragment.signUpRequest)
                ScreenHelpers.enqueuePageAction(
                    R.id.action_aadhar_chip,
                    ScreenHelpers.findNavController(fragment)
                )
            }
        }
    }
}
