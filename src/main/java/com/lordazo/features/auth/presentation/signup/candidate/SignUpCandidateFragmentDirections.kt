package com.lordazo.features.auth.presentation.signup.candidate

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.lookup.model.TypeCodeEnum
import com.lordazo.R

/**
 * Where the candidate sign-up screen leads, by the actions of main_nav_graph.
 */
object SignUpCandidateFragmentDirections {

    /** The country list, to pick a code of the given type; it is passed as the argument "typeCode". */
    fun navigateToLookUpCountry(typeCode: TypeCodeEnum): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_signUpCandidateFragment_to_selectCountriesFragment
        override val arguments = bundleOf("typeCode" to typeCode.name)
    }

    fun navigateToPinCode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpCandidateFragment_to_enterPinCodeFragment)

    fun navigateToProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpCandidateFragment_to_candidateMainFragment)
}
