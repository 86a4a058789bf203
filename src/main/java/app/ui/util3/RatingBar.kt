package app.ui.util3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A row of [maxRating] stars, [starSpacing] apart, of which the first [rating] (rounded) are
 * filled. An editable bar ([isEditable]) hands the tapped star's number to [onRatingChange].
 */
@JvmName("RatingBar")
@Composable
fun RatingBar(maxRating: Int, rating: Float, starSpacing: Dp, isEditable: Boolean, onRatingChange: ((Float) -> Unit)? = null) {
    Row(horizontalArrangement = Arrangement.spacedBy(starSpacing)) {
        for (star in 1..maxRating) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
                    .then(if (isEditable && onRatingChange != null) Modifier.clickable { onRatingChange(star.toFloat()) } else Modifier),
                tint = if (star <= Math.round(rating)) AppColors.tertiary else AppColors.placeholder,
            )
        }
    }
}
