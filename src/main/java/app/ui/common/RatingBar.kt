package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * [maxRating] stars in a row, [spacing] dp apart: the first [rating] of them (whole stars) in
 * [color], the rest in the outline grey. When [isEditable], tapping star n reports n.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    maxRating: Int,
    rating: Float,
    spacing: Float = 0f,
    color: Color = AppColors.tertiary,
    isEditable: Boolean,
    onRatingChange: (Float) -> Unit = {},
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        for (star in 1..maxRating) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = if (isEditable) Modifier.clickable { onRatingChange(star.toFloat()) } else Modifier,
                tint = if (star <= rating) color else AppColors.outline,
            )
        }
    }
}
