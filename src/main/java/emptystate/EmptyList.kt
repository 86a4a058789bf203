package emptystate

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * What a list shows when it has no rows: [message], or "Nothing here yet", in the middle of
 * [modifier]; called with the composer as the compiled lists call it.
 */
fun EmptyList(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, message: String?) {
    val body: @Composable () -> Unit = {
        Box(modifier ?: Modifier, contentAlignment = Alignment.Center) {
            Text(message ?: stringResource(R.string.empty_no_items), color = AppColors.primary)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 1)
}
