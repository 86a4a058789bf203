package v5

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import com.lordazo.R

/** The modifier steps and the empty view in the short form the compiled screens call. */
object ListStateViews {
    /** [modifier] clipped to [shape]. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** The empty view of a list with nothing to show: [text], or the plain "nothing here" text when null. */
    @JvmStatic
    fun emptyListText(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, text: String?) {
        val body: @Composable () -> Unit = {
            Text(text ?: stringResource(R.string.empty_no_items), (modifier ?: Modifier).padding(16.dp), style = Typography.body14OnSurface(currentComposer))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** [ErrorView] in its compiled form: [errorMessage] and a retry that runs [onRetryClick]; a null modifier is the default. */
    @JvmStatic
    fun errorView(modifier: Modifier?, errorMessage: String, onRetryClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { ErrorView(modifier ?: Modifier, errorMessage) { onRetryClick() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
