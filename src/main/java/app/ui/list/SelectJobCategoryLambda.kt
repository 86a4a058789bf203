/*
 * Runs one fragment action chosen by the action code. Code 0 returns the nav controller for the
 * fragment's activity, or null when there is no activity. Code 2 launches category loading on the
 * view model's scope. Code 1 and every other code dismiss the navigation helper when it is not
 * null.
 */
package app.ui.list

import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import kotlinx.coroutines.launch

class SelectJobCategoryLambda(
    @JvmField val fragment: SelectJobCategoryFragment,
    @JvmField val action: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val activity = this.fragment.activity
                return if (activity != null) Navigation.findNavController(activity, 2131362320) else null
            }

            1 -> {
                this.fragment.navigationHelper?.dismiss()
                return Unit
            }

            2 -> {
                val viewModel = this.fragment.viewModel
                viewModel.viewModelScope.launch { LoadJobCategoriesLauncher(viewModel)() }
                return Unit
            }

            else -> {
                this.fragment.navigationHelper?.dismiss()
                return Unit
            }
        }
    }
}
