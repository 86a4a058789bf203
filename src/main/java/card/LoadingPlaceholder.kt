package card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A card's loading form (app.util3.LoadingPlaceholder), as the compiled callers call it, with the
 * composer and the changed mask.
 */
fun LoadingPlaceholder(modifier: Modifier, composer: Composer?, changed: Int) {
    val placeholder: @Composable () -> Unit = { app.util3.LoadingPlaceholder(modifier) }
    (placeholder as (Composer?, Int) -> Unit)(composer, 1)
}
