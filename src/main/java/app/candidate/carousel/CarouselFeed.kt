/*
 * Draws the home's carousels in one horizontally scrolling lazy row whose card width comes from
 * the screen width, so each card leaves the next one partly in view; the loading flag replaces the
 * whole list with a placeholder, and the click hands back the tapped carousel.
 */
package app.candidate.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.modifiers.loadingPlaceholder
import app.ui.support.RemoteImage
import app.ui.theme.AppColors
import com.lordazo.features.candidatehome.domain.model.Carousel

/**
 * The candidate home's carousels, side by side: each its banner, title and description; a tap hands
 * it to [onClick]. While [isLoading], one placeholder card shows.
 */
@Composable
fun CarouselFeed(carousels: List<Carousel>, isLoading: Boolean, onClick: (Carousel) -> Unit) {
    // Each card slot is the screen width less 60dp: on a 360dp screen it is 300dp, which after the
    // row's 20dp leading padding leaves the last 40dp showing the next card.
    val width = (LocalConfiguration.current.screenWidthDp - 60).dp
    LazyRow(contentPadding = PaddingValues(horizontal = 20.dp)) {
        if (isLoading) {
            // The placeholder takes a card's width, so the row keeps its shape while loading; no
            // carousels are drawn until loading ends.
            item { Spacer(Modifier.width(width).height(140.dp).loadingPlaceholder(true)) }
        } else {
            items(carousels) { carousel ->
                Card(Modifier.width(width).padding(end = 10.dp).clickable { onClick(carousel) }) {
                    Column {
                        RemoteImage(Modifier.fillMaxWidth().height(100.dp), carousel.bannerPictureUrl, true, false, false, false, ContentScale.Crop)
                        Text(carousel.carouselTitle, color = AppColors.textPrimary, modifier = Modifier.padding(8.dp, 4.dp))
                        // No top padding here, so the description sits right under the title.
                        Text(carousel.carouselDescription, color = AppColors.textSecondary, modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 8.dp))
                    }
                }
            }
        }
    }
}
