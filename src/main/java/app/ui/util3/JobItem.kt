package app.ui.util3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors as Palette
import com.lordazo.features.candidatecore.domain.model.Job
import jobcards.JobContent

/**
 * A job's card in a list: its body (JobContent) in a rounded card; tapping the card hands the job
 * to onClick. Moved out of UiHelpers.kt (its companion's JobItem hands on to it).
 */
@Composable
fun JobItem(
    item: Job,
    highlighted: Boolean,
    onClick: ((Job) -> Any?)?,
    onSave: Function2<*, *, *>?,
    onShare: ((Job) -> Any?)?
) {
    val elevation = 5f
    val shape = RoundedCornerShape(elevation.dp)
    // The primary border needs both includeOnCategorySpotlight and highlighted. Otherwise
    // the outline colour is used.
    val border = BorderStroke(1.dp, if (item.includeOnCategorySpotlight && highlighted) Palette.primary else Palette.outline)
    Card(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(Palette.cardBackground, RectangleShape)
            .clickable { onClick?.invoke(item) },
        shape = shape,
        border = border,
        elevation = elevation.dp
    ) {
        JobContent(item, onSave, onShare)
    }
}
