package app.fendaza

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selvilin.ui.FendaZaPlaceholder
import app.ui.layout.SpacerLayout

internal object SwapRequestListItem {
    @Composable
    operator fun LazyItemScope.invoke(index: Int)  {
        FendaZaPlaceholder(colors = null)
        SpacerLayout(modifier = Modifier.Companion.padding(10.dp))
    }
}
