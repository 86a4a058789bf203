package com.lordazo.features.onboarding.presentation.selectjobcategory

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.ui.list.JobCategoryContent2
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import app.ui.dialog.ConfirmDialog
import com.lordazo.databinding.FragmentSelectJobCategoryBinding
import com.lordazo.features.core.domain.model.State
import app.ui.list.SelectJobCategoryViewModel
import forms.FormNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.AppTheme

class SelectJobCategoryFragment : ViewBindingScreenFragment<FragmentSelectJobCategoryBinding>() {

    private val viewModel: SelectJobCategoryViewModel by viewModel()

    override fun createBinding() = FragmentSelectJobCategoryBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Results arrive through loadingState, observed in setupListeners.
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
                    // The pair's first value is the category list and the second is showSearch.
                    // The list is always shown as updatable, with OK as the action label.
                    binding.composeView.setContent {
                        JobCategoryScreen(
                            it.data.first,
                            true,
                            it.data.second,
                            getString(R.string.ok)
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
                    findNavController().addNewJobArgDirection()
                }

                is State.Failure -> {
                    saveLoadingDialog.dismiss()
                    // The dialog is kept in navigationHelper so its OK button can cancel this same
                    // instance.
                    navigationHelper = ConfirmDialog(
                        context = requireContext(),
                    ).setupDialog(
                        title = getString(R.string.error),
                        message = getString(R.string.last_save_failed),
                        positiveButton = DialogAction(
                            getString(R.string.ok),
                        ) {
                            navigationHelper?.cancel()
                        })
                    navigationHelper?.show()
                }

                else -> {}
            }

        }
    }

    override fun setupObservers() {
        // The observers above call show and dismiss on this lateinit, which throws if it is
        // unassigned when a state arrives.
        saveLoadingDialog = FormNavigator(requireContext())
    }

    private var navigationHelper: ConfirmDialog? = null

    @Composable
    private fun JobCategoryScreen(
        categories: List<String>,
        isUpdatable: Boolean,
        showSearch: Boolean,
        action: String
    ) {
        AppTheme.ThemedBackground(false) {
            JobCategoryContent2(
                onItemClick = viewModel::saveJobCategory,
                action,
                categories,
                isUpdatable,
                showSearch
            )
        }
    }

    private lateinit var saveLoadingDialog: FormNavigator

}
