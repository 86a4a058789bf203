/*
 * Handles entered text inside composition: unless the composer can skip, it dismisses the form
 * navigator, stores the text in the shared state, runs the done callback and finally resets one
 * part of the view model chosen by kind.
 */
package app.claims

import com.lordazo.features.core.domain.model.UIState

class InputChangeHandler(private val controller: forms.FormNavigator, private val onDone: () -> Unit, private val viewModel: ManagerClaimsViewModel, private val textState: androidx.compose.runtime.MutableState<String>, private val kind: Int) : (String, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(text: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips the work when the text is unchanged and the composer allows skipping
        var dirty = changed
        // When the caller set none of the text's change bits, the composer itself compares text
        // with its last value and marks it changed (4) or unchanged (2).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as androidx.compose.runtime.Composer).changed(text)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
            return
        }
        // Each kind dismisses, stores text and runs onDone in that order; kind 1 then resets
        // _payNoBills to a fresh UIState, and every other kind calls clearReroute.
        when (kind) {
            0 -> { controller.dismiss(); textState.value = text; onDone(); viewModel.clearReroute() }
            1 -> { controller.dismiss(); textState.value = text; onDone(); viewModel._payNoBills.value = UIState() }
            else -> { controller.dismiss(); textState.value = text; onDone(); viewModel.clearReroute() }
        }
    }
}
