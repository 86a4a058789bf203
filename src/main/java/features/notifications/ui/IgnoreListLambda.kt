package features.notifications.ui

import androidx.compose.runtime.Composer
import com.lordazo.features.notifications.domain.model.Notification

/**
 * Composable content that ignores the list it is given.
 */
object IgnoreListLambda : (List<Notification>, Composer, Int) -> Unit {
    /**
     * Emits nothing, so any list it is given renders as empty content.
     */
    override fun invoke(list: List<Notification>, composer: Composer, changed: Int) { }
}
