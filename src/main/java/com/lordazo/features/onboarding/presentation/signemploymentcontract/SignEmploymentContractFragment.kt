package com.lordazo.features.onboarding.presentation.signemploymentcontract

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.contract.signing.SignEmploymentContractComposable
import app.contract.signing.SignEmploymentContractViewModel
import app.contract.signing.SignEmploymentContractViewModelFactory
import app.contract.signing.SubmitSignContractCoroutine
import app.navigation.slideNavigate
import com.lordazo.R
import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.State
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The onboarding step of a staff member whose employment contract isn't signed yet: the contract
 * (the profile's contractAttachmentId, downloaded into the cache) with a button that opens the
 * signature pad. Once a signature is drawn, confirm sends it with the contract's id
 * (SubmitSignContractCoroutine) and decline drops it. A signed contract marks the session's
 * profile signed and opens the staff's home. While the session's navigateToSignEmploymentContract
 * flag is set (onboarding), neither the screen nor the pad can be left by back.
 */
class SignEmploymentContractFragment : Fragment() {

    /** What the screen is opened with: the session's stored flags. */
    class ScreenArgs(val bundle: SharedPreferences)

    val session: SessionStore by lazy { SignEmploymentContractViewModelFactory(this, 0).invoke() as SessionStore }

    val viewModel: SignEmploymentContractViewModel by viewModel(ownerProducer = {
        (SignEmploymentContractViewModelFactory(this, 1).invoke() as ViewModelOwner).storeOwner
    })

    val screenArgs by lazy { ScreenArgs(session.prefs) }

    /** The signature drawn on the pad, until it is sent or declined. */
    var signatureBitmap: Bitmap? by mutableStateOf(null)

    /** The downloaded contract; none until it has come. */
    var contractFile: File? by mutableStateOf(null)

    var showSignatureDialog by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SignEmploymentContractComposable(this@SignEmploymentContractFragment, 2).invoke()
                if (showSignatureDialog) SignEmploymentContractComposable(this@SignEmploymentContractFragment, 0).invoke()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> {
                    session.staffProfile = session.staffProfile.apply { isContractSigned = true }
                    session.setNavigateToSignEmploymentContract(false)
                    findNavController().slideNavigate(R.id.homeFragment, navArgs = null, null, false)
                }
                is State.Failure -> Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
        if (contractFile == null) loadContract()
    }

    private fun loadContract() {
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                var downloaded: File? = null
                AttachmentFileUtils.downloadAttachment(
                    context, session, "employment_contract", session.staffProfile.contractAttachmentId, false,
                    { message -> launch(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_LONG).show() } },
                    { attachment -> downloaded = File(attachment.file.file) },
                )
                downloaded
            }
            contractFile = file
        }
    }

    fun signatureDialogDismiss() {
        showSignatureDialog = false
    }

    fun onSignatureSaved(signature: Bitmap) {
        signatureBitmap = signature
        showSignatureDialog = false
    }

    /** Opens the pad while nothing is signed; sends the signature once it is. */
    fun onPrimaryActionClick() {
        val signature = signatureBitmap ?: return run { showSignatureDialog = true }
        val file = AttachmentFileUtils.saveBitmapAsAttachment(requireContext(), signature, "signature")
        val profile = session.staffProfile
        val request = SignEmploymentContractRequest(
            attachment = AttachmentRequest(
                extension = file.extension,
                file = AttachmentFileUtils.encodeFileToBase64(File(file.file), Base64.NO_WRAP),
                mime = file.mime,
                name = file.name,
            ),
            employmentContractId = profile.candidateEmploymentContractId,
            oldAttachmentId = profile.contractAttachmentId,
        )
        viewModel.viewModelScope.launch(block = SubmitSignContractCoroutine(viewModel, request))
    }

    /** Declines the drawn signature: the pad is to be signed again. */
    fun onSecondaryActionClick() {
        signatureBitmap = null
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }
}
