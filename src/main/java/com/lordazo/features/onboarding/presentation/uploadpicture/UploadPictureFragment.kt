/*
 * Runs the onboarding step where the user picks a profile picture and uploads it for the session's
 * active role: "Staff", "Manager", or any other role, which is handled as a candidate.
 * setupObservers may first redirect to another screen based on flags in the session prefs;
 * otherwise it fills in the title, subtitle and current picture for the role and wires the
 * buttons. A button opens the source sheet, then handlePermissionResult checks or requests a
 * permission, then launchPickerForSource starts the picker, and the picker's result goes to
 * uploadSelectedPicture and the ViewModel. The ViewModel's state holders drive the loading dialog,
 * the failure message and, on success, a write to SessionStore followed by navigation onward.
 * pickSource and permissionSource are shared state: the sheet's callbacks write them, and the
 * picker launch and the messages read them.
 */
package com.lordazo.features.onboarding.presentation.uploadpicture

import app.profile.UploadPictureOptionsSheet
import app.profile.ProfileViewModel
import com.lordazo.databinding.FragmentUploadPictureBinding
import com.lordazo.databinding.UploadPictureSaveLoadingDialogBinding
import app.types.AppPermission
import app.types.ProfileField
import app.attachment.SessionStore
import app.ui.binding.ViewBindingScreenFragment
import app.ui.dialog.ConfirmDialog
import app.dialog2.createDialog
import app.ui.dialog.createMessageDialog
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import forms.FormNavigator
import navigation.navigate
import com.lordazo.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import coil.load
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream

class UploadPictureFragment : ViewBindingScreenFragment<FragmentUploadPictureBinding>() {
    /**
     * Requests one permission at a time: a grant goes straight on to launchPickerForSource, a
     * denial shows the permission rationale.
     */
    lateinit var permissionResultLauncher: ActivityResultLauncher<String>
    /**
     * Runs every picker intent from launchPickerForSource; its result callback is what starts the
     * upload.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * A new sheet is assigned on each showPickSourceDialog call, and handlePermissionResult
     * dismisses it, so it must have been shown before that method runs.
     */
    lateinit var uploadPicturePickSourceDialog: UploadPictureOptionsSheet
    /**
     * Shown while a holder reports Loading and dismissed on Failure or Success; it is created only
     * at the end of setupObservers.
     */
    lateinit var saveLoadingDialog: FormNavigator
    lateinit var infoDialog: ConfirmDialog
    /**
     * Fragment-scoped ViewModel from Koin that performs the profile update and exposes the
     * loading, error and success holders.
     */
    val viewModel: ProfileViewModel by viewModel()
    /**
     * Session data read and written here: active role, token, picture URL, the per-role profiles
     * and the prefs holding the redirect flags.
     */
    val profile: SessionStore by inject()
    /**
     * Registered when the fragment is constructed, and each of its results goes to
     * handleNavigationResult.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleNavigationResult(binding.root, it.resultCode, it.data)
        }

    val lazyDialogDelegate = lazy {
        return@lazy AlertDialog.Builder(requireContext())
            .setView(
                UploadPictureSaveLoadingDialogBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                ).root
            ).setOnCancelListener {
            }
            .create()
    }
    /**
     * One of "document", "gallery" or "camera"; launchPickerForSource starts nothing for any other
     * value, and the no-app message names it.
     */
    var pickSource = "document"
    /**
     * Set to "camera" or "external storage" by handlePermissionResult and inserted into the
     * rationale message.
     */
    var permissionSource = "external storage"

    override fun setupViews() {
        permissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    launchPickerForSource()
                } else {
                    showPermissionRationale()
                }
            }

        // Only RESULT_OK together with a data Uri leads to an upload.
        imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A result without a Uri shows the selection failure and uploads nothing. The
                    // session is treated as active unless the fragment was opened with a
                    // "callback" argument.
                    viewModel.uploadSelectedPicture(
                        activityResult.data?.data ?: return@registerForActivityResult showMessage(getString(R.string.select_failed)),
                        sessionActive = arguments?.containsKey("callback") != true,
                    )
                } else {
                    // Any other result code, including the user cancelling, ends in the same
                    // selection-failure message.
                    showMessage(getString(R.string.select_failed))
                }
            }
    }

    /**
     * The holders are observed with viewLifecycleOwner, so updates stop once the view is
     * destroyed.
     */
    override fun setupListeners() {
        // Each role's update reports through its own holder (Staff through loading, Manager
        // through error, any other role through success), so the three are observed alike.
        for (holder in listOf(viewModel.loading, viewModel.error, viewModel.success)) holder.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> showSaveLoading()

                is State.Failure -> {
                    dismissSaveLoading()
                    // Nothing is retried; the user can pick a picture again to start a new upload.
                    showMessage(getString(R.string.upload_failed))
                }

                // The returned profile replaces the session's copy, and the holders go back to
                // Default so that this success is not handled again when the screen is shown anew.
                is State.Success -> {
                    dismissSaveLoading()
                    // Data of any other type is not stored, but the states are still reset and the
                    // screen still navigates on.
                    when (val updated = state.data) {
                        is StaffProfile -> profile.staffProfile = updated
                        is ManagerProfile -> profile.managerProfile = updated
                        is CandidateProfile -> profile.candidateProfile = updated
                    }
                    viewModel.resetStates()
                    navigate(
                        navController = findNavController(), destinationId = R.id.addComplianceDetailsFragment
                    )
                }

                else -> {}
            }
        }
    }

    override fun setupObservers() {
        // The enabled callback has an empty body, so system back does nothing on this screen while
        // this fragment is started.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                },
            )
        // The flags are checked in this order and the first one that is true wins; its return
        // skips all of the setup below, including the buttons and saveLoadingDialog.
        if (profile.prefs.getBoolean("navigateToResetPass", false)) {
            return navigate(
                navController = findNavController(), destinationId = R.id.resetPasswordFragment
            )
        } else if (profile.prefs.getBoolean("navigateToLandingNewJob", false)) {
            return navigate(
                navController = findNavController(),
                destinationId = R.id.action_uploadPictureFragment_to_landingNewJobFragment,
            )
        } else if (profile.prefs.getBoolean("navigateToSignEmploymentContract", false)) {
            return navigate(
                navController = findNavController(),
                destinationId = R.id.action_uploadPictureFragment_to_signEmploymentContractFragment,
            )
        }

        // Starts the picker for the current pickSource with no permission check; with the default
        // "document" this opens the image content picker.
        binding.primaryButton.setOnClickListener {
            launchPickerForSource()
        }
        binding.editImageView.isVisible = true
        binding.editImageView.setOnClickListener {
            showPickSourceDialog()
        }
        // Default wiring for every role; in the Staff branch, a matching field entry can replace
        // both this listener and the edit icon's visibility.
        binding.secondaryButton.text = getString(R.string.browse)
        binding.secondaryButton.setOnClickListener {
            showPickSourceDialog()
        }
        try {
            // Roles are matched exactly against "Staff" and "Manager", and any other value reads
            // the candidate profile, the same split that uploadSelectedPicture makes.
            when (profile.activeRole) {
                "Staff" -> {
                    binding.titleTextView.text =
                        String.format(getString(R.string.welcome_text), profile.staffProfile.name)

                    // The check uses the role's own picture field, but the image is loaded from
                    // the session's active URL and sent with the active token as a Bearer header.
                    if (profile.staffProfile.profilePicUrl.isNotEmpty()) {
                        binding.profileImageView.load(profile.activeProfilePicUrl) {
                            placeholder(R.drawable.no_preview)
                            addHeader("Authorization", "Bearer ${profile.activeToken}")
                        }
                    }
                    binding.subtitleTextView.text = getString(R.string.upload_text)

                    // Looks for the first editable-field entry whose name matches the
                    // profile-picture field, ignoring case; when there is none, the defaults set
                    // above stay in place.
                    profile.staffProfile.compulsoryEditableFields.firstOrNull { field ->
                        field.field.equals(
                            ProfileField.PROFILE_PICTURE.value, true
                        )
                    }?.apply {
                        // A compulsory field adds the required label in parentheses after the
                        // subtitle, for example "<add text> (<required>)".
                        binding.subtitleTextView.text = if (makeCompulsory) {
                            "${getString(R.string.add_profile_picture_text)} (${
                                getString(R.string.required)
                            })"
                        } else {
                            getString(R.string.add_profile_picture_text)
                        }

                        if (makeEditableDuringOnboarding) {
                            binding.editImageView.isVisible = true
                            binding.editImageView.setOnClickListener {
                                showPickSourceDialog()
                            }
                        } else {
                            // Invisible rather than gone, so the icon keeps its space in the
                            // layout.
                            binding.editImageView.isInvisible = true
                        }

                        binding.secondaryButton.text = getString(R.string.browse)
                        // With a matching field entry, the secondary button keeps its Browse text
                        // but navigates to the pin code screen instead of opening the source
                        // sheet.
                        binding.secondaryButton.setOnClickListener {
                            navigate(
                                navController = findNavController(),
                                destinationId = R.id.pinCodeFragment,
                                args = bundleOf("view" to this),
                            )
                        }
                    }
                }

                "Manager" -> {
                    binding.titleTextView.text = String.format(
                        getString(R.string.welcome_text),
                        profile.managerProfile.name,
                        )
                    if (profile.managerProfile.profilePicture.isNotEmpty()) {
                        binding.profileImageView.load(profile.activeProfilePicUrl) {
                            placeholder(R.drawable.no_preview)
                            addHeader("Authorization", "Bearer ${profile.activeToken}")
                        }
                    }
                    binding.subtitleTextView.text = getString(R.string.upload_text_manager)
                }

                else -> {
                    binding.titleTextView.text = String.format(
                        getString(R.string.welcome_text),
                        profile.candidateProfile.name,
                        )
                    if (profile.candidateProfile.profilePicUrl.isNotEmpty()) {
                        binding.profileImageView.load(profile.activeProfilePicUrl) {
                            placeholder(R.drawable.no_preview)
                            addHeader("Authorization", "Bearer ${profile.activeToken}")
                        }
                    }
                    binding.subtitleTextView.text = getString(R.string.upload_text_candidate)
                }
            }
        } catch (_: Exception) {
            // Any exception thrown while filling in the role's text and picture stops the rest of
            // this block and uses "!" in place of the name.
            binding.titleTextView.text = String.format(getString(R.string.welcome_text), "!")
        }

        // Created last, so showSaveLoading and dismissSaveLoading depend on setupObservers having
        // reached this line.
        saveLoadingDialog = FormNavigator(requireContext())
    }

    override fun createBinding(): FragmentUploadPictureBinding {
        return FragmentUploadPictureBinding.inflate(layoutInflater, null, false)
    }

    fun launchIntentSafely(intent: Intent) {
        // resolveActivity returns null when no installed activity handles the intent; the message
        // then names the current pickSource, for example "gallery".
        if (intent.resolveActivity(context?.packageManager!!) != null) {
            imagePickerLauncher.launch(intent)
        } else {
            showMessage(message = String.format(getString(R.string.no_app_available_to), pickSource))
        }
    }

    fun launchPickerForSource() {
        when (pickSource) {
            "document" -> launchIntentSafely(
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                },
            )

            "gallery" -> launchIntentSafely(
                Intent(Intent.ACTION_PICK).apply { type = "image/*" },
            )

            "camera" -> launchIntentSafely(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            )
        }
    }

    fun showPickSourceDialog() {
        // Each callback sets pickSource before the permission check, so whichever picker is
        // launched later, and any no-app message, uses that choice. Document and gallery ask for
        // READ_EXTERNAL_STORAGE, and camera asks for the app's camera permission value.
        uploadPicturePickSourceDialog = UploadPictureOptionsSheet().apply {
            onDocumentPicked = {
                pickSource = "document"
                handlePermissionResult(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            onCameraPicked = {
                pickSource = "camera"
                handlePermissionResult(arrayOf(AppPermission.CAMERA_PERMISSION.value))
            }
            onGalleryPicked = {
                pickSource = "gallery"
                handlePermissionResult(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
        uploadPicturePickSourceDialog.show(parentFragmentManager, null)
    }

    fun handlePermissionResult(permissions: Array<String>) {
        // contentEquals compares elements, so only an array holding exactly the camera permission
        // gives "camera"; any other array counts as "external storage".
        permissionSource = if (permissions.contentEquals(arrayOf(AppPermission.CAMERA_PERMISSION.value))) "camera" else "external storage"
        if (permissions.all { permission ->
                (checkSelfPermission(
                    requireContext(),
                    permission,
                ) == PackageManager.PERMISSION_GRANTED)
            }
        ) {
            // When everything is already granted, the picker starts at once and the system
            // permission dialog never appears.
            launchPickerForSource()
        } else if (shouldShowRequestPermissionRationale(permissions[0])) {
            // Only the first permission decides whether to explain or ask again
            showPermissionRationale()
        } else {
            // The answer arrives later in permissionResultLauncher's callback, which launches the
            // picker or shows the rationale.
            permissionResultLauncher.launch(permissions[0])
        }

        // The sheet is dismissed on all three branches, whether the picker started, the rationale
        // appeared or a permission request was made.
        uploadPicturePickSourceDialog.dismiss()
    }

    fun showSaveLoading() {
        saveLoadingDialog.show()
    }

    fun showPermissionRationale() {
        // The message fills permission_required_desc with one of two strings, chosen by whether
        // permissionSource is "camera", followed by permissionSource itself.
        infoDialog = createMessageDialog(
            positiveButtonText = getString(R.string.label_ok),
            onPositiveAction = {
                saveLoadingDialog.dismiss()
            },
            title = getString(R.string.permission_required),
            message = String.format(
                getString(R.string.permission_required_desc), if (permissionSource == "camera") getString(
                    R.string.nearby_free_barcode
                )
                else getString(
                    R.string.staff
                ), permissionSource
            ),
        )
        infoDialog.show(parentFragmentManager, null)
    }

    fun showMessage(message: String) {
        // Generic one-button dialog used for selection, upload and no-app messages; the OK action
        // adds no behaviour of its own.
        createDialog(message = message, positiveButtonText = getString(R.string.label_ok), onPositiveButtonTap = {})
            .show(parentFragmentManager, null)
    }

    fun dismissSaveLoading() {
        saveLoadingDialog.dismiss()
    }

    /**
     * The result of a picture activity started through activityLauncher: a returned picture is
     * uploaded as the image picker's is, anything else shows the selection failure.
     */
    fun handleNavigationResult(view: View, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.uploadSelectedPicture(uri, sessionActive = arguments?.containsKey("callback") != true)
        } else {
            showMessage(getString(R.string.select_failed))
        }
    }

    /**
     * Uploads the picture at uri as the active role's profile picture (JPEG at quality 70, in
     * Base64); the role's holder reports the result to the observers in setupListeners. The
     * request is the same whether or not the session is active.
     */
    private fun ProfileViewModel.uploadSelectedPicture(uri: Uri, sessionActive: Boolean) {
        // BitmapFactory.decodeStream returns null when the stream is null or cannot be decoded as
        // an image, and that case shows the selection failure and sends nothing.
        val bitmap = requireContext().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: return showMessage(getString(R.string.select_failed))
        val jpeg = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, jpeg)
        val picture = AttachmentRequest(
            extension = "jpg",
            file = Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT),
            mime = "image/jpeg",
            name = "profilePic",
        )
        // Exactly one of the three request arguments is filled, chosen by the role; any role other
        // than "Staff" or "Manager" sends a CandidateRequest.
        when (profile.activeRole) {
            "Staff" -> launchProfileUpdate(profile.activeRole, associateRequest = AssociateRequest(profilePic = picture))
            "Manager" -> launchProfileUpdate(profile.activeRole, managerUpdateRequest = ManagerRequest(profilePic = picture))
            else -> launchProfileUpdate(profile.activeRole, candidateUpdateRequest = CandidateRequest(profilePic = picture))
        }
    }
}
