/*
 * Shows a chat detail's card content inside a full-width rounded surface, inset 20dp from each
 * side.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.chat.domain.model.Chat
import androidx.compose.material.Surface as TintedSurface
import app.ui.theme.AppColors

@Composable
fun Chat.Detail.renderDetail() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        TintedSurface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            color = AppColors.surface
        ) {
            // The label selects the Chat.Detail receiver, because a plain this inside the Column
            // content would be its ColumnScope.
            renderCardContent(this@renderDetail)
        }
    }
}
