package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * Renders the managers of a single approval level.
 *
 * Each manager of [levelDetails] is rendered as an [ApproverRow] followed by a [Divider].
 * If [levelDetails] has no managers, the column stays empty.
 */
@Composable
fun ApproverLevelContent(levelDetails: ApproverLevel) {
    Column(
        modifier             = Modifier,
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment  = Alignment.Start
    ) {
        // Managers render in list order. A divider follows every row, so the last row also ends
        // with one.
        levelDetails.managers.forEach { manager ->
            ApproverRow(
                manager = manager
            )
            Divider()
        }
    }
}
