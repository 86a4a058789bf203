/*
 * Runs the launch screen. During setup it requests notification permission where the OS requires
 * it, starts the maintenance check and wipes WebView cache and web storage. Results for the token
 * refresh and for the staff, manager and candidate profiles each go from the injected session view
 * model to their own handler on a SplashStateHolder that is given this fragment.
 * navigateToNextScreen chooses between the login screens and the main activity.
 */
package com.lordazo.features.auth.presentation.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ViewBindingScreenFragment
import coil.load
import com.lordazo.R
import com.lordazo.features.auth.domain.model.ProfileInfo
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import app.roster.options.RosterFormOptions
import com.lordazo.databinding.FragmentSplashBinding
import app.ui.dialog.ConfirmDialog
import app.ui.util.ScreenHelpers
import org.koin.android.ext.android.inject
import app.attachment.SessionStore
import app.features.whatsnew.ActionSplashFragmentToLoginFragment
import app.features.whatsnew.ActionSplashFragmentToLoginWithFingerprintFragment
import app.features.whatsnew.SessionViewModel
import app.features.whatsnew.WhatsNewDialogFragment
import java.io.File

class SplashFragment :
    ViewBindingScreenFragment<FragmentSplashBinding>() {

    var updateDialog: WhatsNewDialogFragment? = null

    var confirmationDialog: ConfirmDialog? = null

    var profileInfo: ProfileInfo? = null

    val viewModel: SessionViewModel by inject()

    /**
     * Created as a field initializer because activity-result launchers must be registered before
     * the fragment starts; the callback is empty, so the user's answer is ignored here.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    val preferences: SessionStore by inject()

    /**
     * Built on first use and then reused by every observer below.
     */
    val stateHolder by lazy { SplashStateHolder(this) }

    override fun createBinding(): FragmentSplashBinding =
        FragmentSplashBinding.inflate(layoutInflater)

    override fun setupViews() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission not granted
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }

        }

        // The maintenance status comes first. Its observer then refreshes the token, or with an
        // explicit false "shouldRefreshToken" loads the active role's profile straight away.
        viewModel.checkMaintenance()

        // CLEAR WEBVIEW CACHE
        val webView = WebView(requireContext())
        // clearCache(true) also removes disk files and affects every WebView in the app, not just
        // this temporary instance, which is destroyed right after.
        webView.clearCache(true)
        webView.clearHistory()
        webView.destroy()
        WebStorage.getInstance().deleteAllData()
    }

    override fun setupListeners() {
        // Each stream has its own handler; with viewLifecycleOwner, updates stop when the view is
        // destroyed, and a recreated view receives the latest value again.
        viewModel.refreshTokenState.observe(viewLifecycleOwner) {
            stateHolder.handleTokenState(it)
        }

        viewModel.staffProfileState.observe(viewLifecycleOwner){
            stateHolder.handleProfileState(it)
        }

        viewModel.managerProfileState.observe(viewLifecycleOwner){
            stateHolder.handleManageProfileState(it)
        }

        viewModel.candidateProfileState.observe(viewLifecycleOwner){
            stateHolder.handleCandidateProfileState(it)
        }
    }

    override fun setupObservers() {
      // With no saved logo path the image view keeps what the layout gives it; otherwise Coil
      // loads the file and shows the placeholder resource while loading.
      if (preferences.clientLogoPath != null) {
          binding.imageView.load(File(preferences.clientLogoPath!!)) {
              placeholder(2131231105)
          }
      }
    }

    fun navigateToNextScreen() {
        // Production builds use the saved "showFingerPrintLogin" flag, which is false when never
        // set, to choose fingerprint login over the regular login screen. Other builds go straight
        // to the main activity through ScreenHelpers.enqueuePageAction.
        if (RosterFormOptions.isProduction) {
            if (preferences.prefs.getBoolean("showFingerPrintLogin",false)){
                findNavController().navigate(ActionSplashFragmentToLoginWithFingerprintFragment())
            }else{
                findNavController().navigate(ActionSplashFragmentToLoginFragment())
            }
        } else {
            ScreenHelpers.enqueuePageAction(R.id.action_splashFragment_to_mainActivity, findNavController())
        }
    }
}
