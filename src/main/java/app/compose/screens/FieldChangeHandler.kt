/*
 * A three-argument callback that receives the chosen string and finishes an input step. It
 * dismisses the form navigator, stores the string in contentState and runs onSubmit, then resets
 * one part of the view model's state according to use_case.
 */
package app.compose.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.jaldelio.viewmodel.JaldeLioViewModel
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.functions.Function3

internal class FieldChangeHandler(
    private val inputController: forms.FormNavigator,
    private val onSubmit: () -> Unit,
    private val viewModel: JaldeLioViewModel,
    private val contentState: MutableState<String>,
    private val use_case: Int,
) : Function3<String, Composer, Int, Unit> {

    override fun invoke(
        p1: String,
        p2: Composer,
        p3: Int,
    ) {
          inputController.dismiss()
          // The new text is stored before onSubmit runs, so onSubmit runs with the updated value
          // already in place.
          contentState.value = p1
          onSubmit()
          // Cases 0 and 2 reset the submit state, 1 replaces costCentersState with a fresh
          // UIState, and any other value clears the selection.
          when (use_case){
              0 -> viewModel.resetSubmitState()
              1 -> viewModel.costCentersState.value = UIState()
              2 -> viewModel.resetSubmitState()
           else -> viewModel.clearSelection()
          }
    }
}
