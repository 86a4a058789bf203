package helpers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list row that shows a spinner while items load: a progress indicator centred across the row.
 * The callers pass null for the modifier, which then is the plain [Modifier].
 * Its JVM form is LoadingSpinner(Modifier, Composer, int); AppHelpers (Java) calls it so.
 */
@JvmName("LoadingSpinner")
@Composable
fun LoadingSpinner(modifier: Modifier?) {
    Box(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
