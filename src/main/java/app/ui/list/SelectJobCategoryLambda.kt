package app.ui.list

import androidx.lifecycle.U_2
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import coroutines.CoroutineLauncher
import support.AppHelpers

/**
 * action 0 returns the nav controller, or null when there is no host activity. Action 2 starts
 * loading job categories on the view model's scope. Action 1, and any other value, dismisses the
 * confirmation dialog.
 */
class SelectJobCategoryLambda(
    @JvmField val fragment: SelectJobCategoryFragment,
    @JvmField val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val activity = this.fragment.hostActivity()
                return if (activity != null) AppHelpers.requireNavController(activity) else null
            }

            1 -> {
                this.fragment.confirmationDialog.dismissInternal(false, false)
                return Unit
            }

            2 -> {
                val viewModel = this.fragment.viewModel
                CoroutineLauncher.launch(U_2.j(viewModel), null, null, LoadJobCategoriesLauncher(viewModel, null), 3)
                return Unit
            }

            else -> {
                this.fragment.confirmationDialog.dismissInternal(false, false)
                return Unit
            }
        }
    }
}
