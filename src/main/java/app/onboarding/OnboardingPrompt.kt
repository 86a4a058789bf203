package app.onboarding

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.attachment.SessionStore
import com.lordazo.R

/**
 * Takes a signed-in session to its first screen. A first login, or a staff member whose
 * employment contract is not signed yet, goes through onboarding, whose screens read the
 * navigateToResetPass and navigateToSignEmploymentContract flags set here; anyone else goes to the
 * active role's home. The screens before it (splash, log-in) leave the back stack. Nothing
 * happens without a NavController.
 */
fun NavController?.showOnboardingPrompt(session: SessionStore) {
    val navController = this ?: return
    val firstLogin = when (session.activeRole) {
        "Staff" -> session.staffProfile.isFirstLogin
        "Manager" -> session.managerProfile.isFirstLogin
        else -> session.candidateProfile.isFirstLogin
    }
    val contractUnsigned = session.activeRole == "Staff" && !session.staffProfile.isContractSigned
    session.setNavigateToResetPass(firstLogin)
    session.setNavigateToSignEmploymentContract(contractUnsigned)
    val destination = when {
        firstLogin || contractUnsigned -> R.id.onboardingContainerFragment
        session.activeRole == "Staff" -> R.id.homeFragment
        session.activeRole == "Manager" -> R.id.managerMenuContainerFragment
        else -> R.id.candidateMainFragment
    }
    val clearBackStack = NavOptions.Builder()
        .setPopUpTo(navController.graph.id, true)
        .build()
    navController.navigate(destination, null, clearBackStack)
}
