/*
 * Routes click events from several screens through one listener. The kind number picks the branch,
 * and target is cast to the type that branch expects. Kind and target must therefore be paired
 * when the listener is built, or the cast throws ClassCastException. Some branches read form input
 * and send a request to the screen's view model. Others queue a navigation through
 * enqueuePageAction or reconfigure an object held by target. Nothing is kept between clicks; each
 * call reads what it needs from target and the clicked view.
 */
package app.account

import com.lordazo.R

import R3.s_2
import R3.x_2
import Y2.u_2
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.LayoutDrawSignatureBinding
import app.ui.util.enqueuePageAction
import b3.D_2
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.EnterPinCodeFragment
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.onboarding.presentation.landingnewjob.LandingNewJobFragment
import com.lordazo.features.onboarding.presentation.resetpassword.ResetPasswordFragment
import com.lordazo.features.onboarding.presentation.updateprofile.UpdateProfileFragment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest

/**
 * Kinds 0 to 8 each have their own branch, and every other value falls through to the
 * landing-screen branch at the end.
 */
class FragmentClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = (target as ResetPasswordFragment)
                val newPassword = binding.binding.newPasswordLayout.editText?.text.toString()
                val confirmPassword = binding.binding.confirmPasswordLayout.editText?.text.toString()
                // Blank is checked before mismatch, so two empty fields show the empty-field
                // message rather than the mismatch one. A field holding only spaces counts as
                // blank.
                if (newPassword.isBlank() || confirmPassword.isBlank()) {
                    binding.showError(binding.getString(2131952080))
                } else if (newPassword != confirmPassword) {
                    binding.showError(binding.getString(2131952136))
                } else {
                    // The id key of the payload depends on the active role
                    val passwordResetPayload = when (binding.navArgs.getActiveRole()) {
                        "Staff" -> mapOf(
                            "associateId" to binding.navArgs.getActiveId(),
                            "oldPassword" to binding.navArgs.currentPassword,
                            "newPassword" to newPassword
                        )

                        "Manager" -> mapOf(
                            "clientManagerId" to binding.navArgs.getActiveId(),
                            "oldPassword" to binding.navArgs.currentPassword,
                            "newPassword" to newPassword,
                        )

                        else -> mapOf(
                            "candidateId" to binding.navArgs.getActiveId(),
                            "oldPassword" to binding.navArgs.currentPassword,
                            "newPassword" to newPassword,
                        )

                    }
                    // Any role other than "Staff" or "Manager", including an unexpected string, is
                    // sent with the candidateId key. oldPassword comes from
                    // navArgs.currentPassword, which ResetPasswordStateObserver replaces with the
                    // new password after a successful reset, so a second reset sends the latest
                    // password as the old one.
                    binding.viewModel.resetPassword(
                        binding.navArgs.getActiveRole(),
                        passwordResetPayload
                    )
                }
            }

            1 -> {
                val binding = (target as EnterPinCodeFragment)
                // Only queues navigation to the company info screen; nothing from the screen's
                // input is read here.
                enqueuePageAction(R.id.companyInfoFragment, binding.findNavController())
            }
            2 -> {
                val fragment = (target as UpdateProfileFragment)
                // The named argument decides which request parameter of updateProfile is filled.
                // Staff and Manager requests set isProfileCompleted true and isFirstLogin false,
                // while any other role sends a CandidateRequest that sets only isFirstLogin.
                when (fragment.getArgs().getActiveRole()) {
                    "Staff" -> {
                        fragment.viewModel.updateProfile(
                            fragment.getArgs().getActiveRole(),
                            associateRequest = AssociateRequest(
                                isProfileCompleted = true,
                                isFirstLogin = false
                            )
                        )
                    }

                    "Manager" -> {
                        fragment.viewModel.updateProfile(
                            fragment.getArgs().getActiveRole(),
                            managerRequest = ManagerRequest(
                                isProfileCompleted = true,
                                isFirstLogin = false
                            )
                        )
                    }

                    else -> {
                        fragment.viewModel.updateProfile(
                            fragment.getArgs().getActiveRole(),
                            candidateRequest = CandidateRequest(
                                isFirstLogin = false
                            )
                        )
                    }

                }
            }
            3 -> {
                val binding = (target as LayoutDrawSignatureBinding)
                binding.signaturePad.c()
                binding.signaturePad.c = true
            }
            4 -> {
                s_2.a(target as s_2)
            }
            5 -> {
                val controlView = (target as R3.g).g
                val player = controlView.h1
                // Nothing changes unless h1 is non-null and W0(29) returns true; otherwise the
                // click has no effect at all.
                if (player != null && (player as Di.g).W0(29)) {
                    val oldParameters = (controlView.h1 as D_2).K1()
                    val host = controlView.h1
                    val sdkInt = u_2.a
                    // The builder starts from the parameters returned by K1, and only the a(1) and
                    // e(1) calls alter it before i_2 builds the replacement that X1 applies.
                    val builder = j3.h_2(oldParameters)
                    builder.a(1)
                    builder.e(1)
                    val newParameters = j3.i_2(builder)
                    (host as D_2).X1(newParameters)
                    val settingsAdapter = controlView.f
                    val subText = controlView.resources.getString(2131952210)
                    settingsAdapter.e[1] = subText
                    controlView.M.dismiss()
                }
            }

            6 -> {
                val viewHolder = (target as R3.m_2)
                val controlView = viewHolder.x
                // The adapter position picks the branch: position 0 passes g to f, position 1
                // passes H, and any other position, including RecyclerView.NO_POSITION (-1), only
                // dismisses M.
                val position = viewHolder.bindingAdapterPosition
                val anchor = controlView.C0
                when (position) {
                    0 -> {
                        controlView.f(controlView.g, anchor)
                    }

                    1 -> {
                        controlView.f(controlView.H, anchor)
                    }

                    else -> {
                        controlView.M.dismiss()
                    }
                }
            }

            7 -> {
                val controlView = (target as R3.g).g
                val player = controlView.h1
                // Same guard as kind 5. Here the builder gets a(3) and has u set to -3, and M is
                // dismissed only when the guard passes.
                if (player != null && (player as Di.g).W0(29)) {
                    val oldParameters = (controlView.h1 as D_2).K1()
                    val host = controlView.h1

                    val builder = j3.h_2(oldParameters)
                    builder.a(3)
                    builder.u = -3

                    val newParameters = j3.i_2(builder)
                    (host as D_2).X1(newParameters)
                    controlView.M.dismiss()
                }
            }

            8 -> {
                val layoutManager = (target as x_2)
                // g() runs on every click, before the id check, even when the id matches neither
                // button.
                layoutManager.g()
                when (v!!.id) {
                    R.id.btnTakePicture -> {
                        layoutManager.q.start()
                    }

                    R.id.btnChooseFile -> {
                        layoutManager.r.start()
                    }
                }
            }

            else -> {
                // Reached by any kind not listed above, so an unmatched kind paired with some
                // other target type throws ClassCastException here.
                val fragment = (target as LandingNewJobFragment)
                enqueuePageAction(R.id.signUpFragment_staff, fragment.findNavController())
            }
        }
    }


}
