/*
 * Draws one leave as a grid cell: a NetworkImage and a Text in a centred column. Both use the
 * shimmer modifier with the same state.isLoading flag, so they start and stop shimmering together.
 */
package features.leave.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.common.shimmer
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import image.NetworkImage

/**
 * One cell of the calendar grid for a leave that overlaps the shown month: the associate's picture
 * with the name under it, both shimmering while [state] loads.
 */
@Composable
fun LazyGridItemScope.OverlapLeaveItem(leave: Leave, state: UIState<*>) {
    Column(
        modifier = Modifier.padding(bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image's own shimmer is off (showShimmer false), so only the shimmer modifier drives
        // it and it follows state.isLoading like the name below. Crop fills the 32 dp circle
        // without distortion.
        NetworkImage(
            modifier = Modifier.size(32.dp).shimmer(state.isLoading),
            imageUrl = leave.profilePicUrl,
            crossfade = true,
            isCircular = true,
            showPlaceholder = true,
            showShimmer = false,
            contentScale = ContentScale.Crop
        )
        // One line only: a long name is cut with an ellipsis instead of wrapping or widening the
        // cell.
        Text(
            text = leave.associateName,
            style = Typography.textStyle12Tertiary(currentComposer),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.shimmer(state.isLoading)
        )
    }
}
