package app.ui.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ApproverManagersContent
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * The managers of one approval level, each with its action (app.chat.ui.ApproverManagersContent);
 * a level that is decided ([isSubmitted]) says its status ([amountChecked]) above them.
 */
@Composable
fun DetailContent(
    list: List<ApproverLevel.ApproverManager>,
    isSubmitted: Boolean,
    amountChecked: String,
    onAmountChecked: () -> Unit,
) {
    Column {
        if (isSubmitted) Text(amountChecked, Modifier.padding(horizontal = 15.dp), color = AppColors.textSecondary)
        ApproverManagersContent(ApproverLevel(list.size, "", list, amountChecked))
    }
}
