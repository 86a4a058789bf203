package recompose

import androidx.compose.runtime.Composer
import app.navigation.routes.RouteNavigator
import appraisal.home.AppraisalsScreen
import com.lordazo.features.core.domain.model.UIState

/** Draws a restarted scope again with its arguments (kind 5: a page of the appraisal list, AppraisalsScreen.Content). */
class RestartAction(
    private val appraisalsData: UIState<*>,
    private val enabled: Boolean,
    private val onItemClick: RouteNavigator,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppraisalsScreen.Content(appraisalsData, enabled, onItemClick, composer, changed or 1)
    }
}
