/*
 * Shows each carousel entry as a 200 by 120 dp network image, cropped to fill and clipped to 5 dp
 * rounded corners. Each image shows a placeholder with shimmer while it loads and fades in once it
 * arrives.
 */
package app.fendaza

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.lordazo.features.candidatehome.domain.model.Carousel
import image.NetworkImage

/**
 * A row of carousel pictures that scrolls sideways; tapping one hands it to onAction.
 * applyEndSpacing leaves a gap after the last picture.
 */
@Composable
fun LazyListConfigurator(list: List<Carousel>, applyEndSpacing: Boolean, onAction: (Carousel) -> Unit) {
    // spacedBy puts 10 dp only between neighbouring items, not before the first or after the last.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Items are keyed by carousel id, so ids must be unique within list; LazyRow rejects
        // duplicate keys.
        items(list, key = { it.id }) { carousel ->
            NetworkImage(
                modifier = Modifier
                    .size(200.dp, 120.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable { onAction(carousel) },
                imageUrl = carousel.bannerPictureUrl,
                crossfade = true,
                isCircular = false,
                showPlaceholder = true,
                showShimmer = true,
                contentScale = ContentScale.Crop
            )
        }
        // The spacer is an item of its own, so spacedBy also places 10 dp before it: the gap after
        // the last picture comes to 10 + 20 = 30 dp.
        if (applyEndSpacing) {
            item { Spacer(modifier = Modifier.width(20.dp)) }
        }
    }
}
