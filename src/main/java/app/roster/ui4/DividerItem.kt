package app.roster.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.StaffUi.Divider as SeparatorLine

object DividerItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The padding is 20.dp on all sides, so the line is inset horizontally and spaced
        // vertically.
        SeparatorLine(modifier = Modifier.padding(20.dp).fillMaxWidth())
    }
}
