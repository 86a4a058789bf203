/*
 * Shows the job categories loaded by the view model as a Compose list, and moves on to home once
 * the view model reports a saved update. Loading starts in setupViews, and the loadingState
 * observer renders the result. updateState drives either the navigation or an error dialog. Both
 * observers share one loading dialog, created in setupObservers, so it must exist before either
 * observer sees a Loading state.
 */
package com.lordazo.features.onboarding.presentation.selectjobcategory

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.list.JobCategoryContent2
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.createMessageDialog
import app.attachment.SessionStore
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.databinding.FragmentSelectJobCategoryBinding
import com.lordazo.features.core.domain.model.State
import app.ui.list.SelectJobCategoryViewModel
import forms.FormNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.AppTheme
import app.ui.theme.ThemedBackground

class SelectJobCategoryFragment : ViewBindingScreenFragment<FragmentSelectJobCategoryBinding>() {

    val viewModel: SelectJobCategoryViewModel by viewModel()

    val sessionStore = inject<SessionStore>()

    override fun createBinding() = FragmentSelectJobCategoryBinding.inflate(layoutInflater)

    override fun setupViews() {
        // The result arrives through loadingState; LiveData hands its latest value to an observer
        // added later, so the order of this call against setupListeners does not lose it.
        viewModel.loadJobCategories()
    }

    override fun setupListeners() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    saveLoadingDialog.show()
                }

                is State.Success -> {
                    saveLoadingDialog.dismiss()
                    // The data is the category list, shown neither loading nor failed.
                    binding.composeView.setContent {
                        // A null list shows as empty and null entries are dropped, so [A, null, B]
                        // shows A and B; updates and search are off and no action is passed.
                        JobCategoryScreen(
                            it.data.orEmpty().filterNotNull(),
                            false,
                            false,
                            null
                        )
                    }
                }

                is State.Failure -> {
                    saveLoadingDialog.dismiss()
                    Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_LONG).show()
                }

                else -> {}
            }
        }

        viewModel.updateState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    saveLoadingDialog.show()
                }

                is State.Success -> {
                    saveLoadingDialog.dismiss()
                    findNavController().addNewJobArgDirection()
                }

                is State.Failure -> {
                    saveLoadingDialog.dismiss()
                    // Kept in a field so the OK action can dismiss this same dialog; the action
                    // reads the field when clicked.
                    navigationHelper = createMessageDialog(
                        title = getString(R.string.error),
                        message = getString(R.string.last_save_failed),
                        positiveButtonText =
                            getString(R.string.ok),
                        onPositiveAction = {
                            navigationHelper?.dismiss()
                        })
                    navigationHelper?.show(childFragmentManager, null)
                }

                else -> {}
            }

        }
    }

    override fun setupObservers() {
        saveLoadingDialog = FormNavigator(requireContext())
    }

    var navigationHelper: ConfirmDialog? = null

    /**
     * Wraps the list in ThemedBackground with false; JobCategoryContent2 returns a function that
     * is invoked at once and takes action before the list, an order unlike this function's own
     * parameters.
     */
    @Composable
    @JvmName("JobCategoryContent")
    fun JobCategoryScreen(
        categories: List<JobCategory>,
        isUpdatable: Boolean,
        showSearch: Boolean,
        action: String?
    ) {
        ThemedBackground(false) {
            JobCategoryContent2(
                this,
                action,
                categories,
                isUpdatable,
                showSearch
            )()
        }
    }

    /**
     * Any use before setupObservers assigns it throws.
     */
    lateinit var saveLoadingDialog: FormNavigator

    /** After the profile is saved, onboarding goes on to the home screen. */
    private fun NavController.addNewJobArgDirection() = navigate(R.id.navigation_home_fragment)

}
