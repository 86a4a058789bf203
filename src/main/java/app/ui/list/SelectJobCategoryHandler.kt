/*
 * One callback class serves three roles, chosen by kind, and the argument's cast depends on that
 * kind. Kind 0 redraws the compose view from a category-load State. Kind 1 drives the save loading
 * dialog and navigation from a profile-update State. Other kinds take the category list, collect
 * the checked sub-categories, store them in the session store and launch UpdateProfileLauncher in
 * viewModelScope, which posts its progress to the view model's updateState.
 */
package app.ui.list

import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.State
import com.lordazo.R
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import com.lordazo.databinding.FragmentSelectJobCategoryBinding
import androidx.navigation.NavController
import app.ui.dialog.createMessageDialog
import kotlinx.coroutines.launch

// kind 0 renders the job category state, kind 1 reacts to the profile update,
// any other kind saves the checked sub-categories.
class SelectJobCategoryHandler(
    val fragment: SelectJobCategoryFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as State<*>
                // Default and Empty are ignored, so the compose view keeps whatever it last
                // showed.
                if (state !is State.Default && state !is State.Empty) {
                    when (state) {
                        is State.Failure -> {
                            (fragment.binding!! as FragmentSelectJobCategoryBinding).composeView.setContent {
                                // Failure shows an empty list with the error message. The second
                                // argument is true only in the Loading branch.
                                fragment.JobCategoryScreen(emptyList(), false, false, state.errorMessage)
                            }
                        }
                        is State.Loading -> {
                            (fragment.binding!! as FragmentSelectJobCategoryBinding).composeView.setContent {
                                fragment.JobCategoryScreen(emptyList(), true, false, null)
                            }
                        }
                        is State.Success -> {
                            (fragment.binding!! as FragmentSelectJobCategoryBinding).composeView.setContent {
                                // A null list becomes empty and null entries are dropped, so [a,
                                // null, b] renders as [a, b].
                                fragment.JobCategoryScreen((state.data as List<JobCategory?>?).orEmpty().filterNotNull(), false, false, null)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            1 -> {
                val state2 = p1 as State<*>
                // Default and Empty leave the dialog and navigation untouched.
                if (state2 is State.Default || state2 is State.Empty) {
                } else {
                    if (state2 is State.Failure) {
                        val loadingDialog = fragment.saveLoadingDialog
                        // The loading dialog is dismissed before the error dialog is shown. Its OK
                        // action presses back on the activity and leaves the screen.
                        loadingDialog.dismiss()
                        val stringV3 = fragment.getString(R.string.error).uppercase()
                        val dialog = createMessageDialog(
                            title = stringV3,
                            onPositiveAction = { fragment.requireActivity().onBackPressed() },
                            message = state2.errorMessage,
                            positiveButtonText = fragment.getString(R.string.ok)
                        )
                        // The message dialog is kept on the fragment in navigationHelper before it
                        // is shown.
                        fragment.navigationHelper = dialog
                        dialog.show(fragment.childFragmentManager, null)
                    } else if (state2 is State.Loading) {
                        val loadingDialog = fragment.saveLoadingDialog
                        // Loading shows the dialog, and both Success and Failure dismiss it.
                        loadingDialog.show()
                    } else {
                        if (state2 !is State.Success) {
                            // Any State subtype other than the four handled ones throws.
                            throw NoWhenBranchMatchedException()
                        }
                        val loadingDialog = fragment.saveLoadingDialog
                        loadingDialog.dismiss()
                        // The NavController comes from SelectJobCategoryLambda kind 0. If it is
                        // null, the dialog is already dismissed and no navigation happens.
                        val navController = SelectJobCategoryLambda(fragment, 0)() as NavController?
                        if (navController != null) {
                            navController.navigate(R.id.navigation_home_fragment)
                        }
                    }
                }
            }

            else -> {
                // Flattens all sub-categories and keeps the checked ones in order. For example, A
                // with [x checked, y] and B with [z checked] gives [x, z].
                val list = p1 as List<JobCategory>
                val flatMap = ArrayList<JobCategory.JobSubCategory>()
                for (element2 in list) {
                    flatMap.addAll(element2.subCategories)
                }
                val list2 = ArrayList<JobCategory.JobSubCategory>()
                for (element in flatMap) {
                    if (element.isChecked) {
                        list2.add(element)
                    }
                }
                // With nothing checked, the code shows only an error dialog whose OK button does
                // nothing, and it sends no request.
                if (list2.isEmpty()) {
                    val stringV = fragment.getString(R.string.error).uppercase()
                    val string = fragment.requireContext().getString(R.string.emptyjobcategory)
                    val dialog = createMessageDialog(
                        title = stringV,
                        onPositiveAction = { },
                        message = string,
                        positiveButtonText = fragment.getString(R.string.ok)
                    )
                    fragment.navigationHelper = dialog
                    dialog.show(fragment.childFragmentManager, null)
                } else {
                    // The selection is written to the session store before the request runs, so it
                    // stays there even if the update later fails.
                    val lazyStateHolder = fragment.sessionStore.value
                    lazyStateHolder.candidateSelectedJobCategories = list2
                    val itSelectedJobSubCategories = list2.map { it.id }
                    val candidateRequest = CandidateRequest(
                        jobCategoryIds = itSelectedJobSubCategories
                    )
                    val viewModel = fragment.viewModel
                    // The launch is bound to the view model's scope, not the fragment's, and is
                    // cancelled only when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        UpdateProfileLauncher(viewModel, candidateRequest).invoke()
                    }
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
