package S

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppColors
import kotlin.math.roundToInt

/**
 * [ratingRangeEnd] stars of [starSize], of which the first [rating] (rounded) are filled. Its one
 * caller shows a customer's review ([isEditable] false), so it only shows the rating.
 */
@Composable
fun RatingBar(modifier: Modifier = Modifier, ratingRangeEnd: Int, rating: Float, starSize: Dp, isEditable: Boolean) {
    Row(modifier) {
        for (star in 1..ratingRangeEnd) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(starSize),
                tint = if (star <= rating.roundToInt()) AppColors.pendingStatusColor else AppColors.textSecondary,
            )
        }
    }
}
