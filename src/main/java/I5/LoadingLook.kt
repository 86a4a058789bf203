package I5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The loading look of a form's buttons, in the short form the compiled screens call. */
object LoadingLook {
    /** [modifier], faded while [loading], so that a button shows it waits for a request. */
    @JvmStatic
    fun fadedWhileLoading(modifier: Modifier, loading: Boolean, color: Any?, composer: Composer, changed: Int): Modifier =
        if (loading) modifier.alpha(0.5f) else modifier
}
