/*
 * Draws one fixed-height, rounded card of a carousel, sized from the screen width so that cards
 * sit a set gap apart and fill the pager page by page, with the item at page centred in it as
 * text.
 */
package app.ui.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * One card of CardCarousel: as wide as the screen less the pager's padding on both sides, with
 * horizontalGap between neighbours, showing the card at page.
 */
@Composable
fun CarouselPage(page: Int, items: MutableState<List<Any?>>, screenWidth: Dp, contentPadding: Dp, horizontalGap: Dp) {
    // The half gap on each side plus the width makes a slot of screenWidth − 2·contentPadding.
    // With 360, 20 and 10 dp, the card is 310 dp wide and its slot is 320 dp, which is the pager's
    // inner width.
    Card(
        modifier = Modifier
            .padding(horizontal = horizontalGap / 2)
            .width(screenWidth - contentPadding * 2 - horizontalGap)
            .height(150.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = AppColors.cardBackground
    ) {
        Box(contentAlignment = Alignment.Center) {
            // page must be a valid index into items.value. A null item shows as an empty string.
            Text(items.value[page]?.toString() ?: "", modifier = Modifier.padding(15.dp), color = AppColors.textColor)
        }
    }
}
