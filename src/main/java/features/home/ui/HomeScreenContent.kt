/*
 * Renders two home-screen pieces with Compose. HomeScreenContent cross-fades on the UI state's
 * loading flag and hands that flag, the padding and the staff events to StaffEventsContent.
 * CarouselSection draws nothing for a null carousel. Otherwise it shows a scrolling banner, title
 * and description above a fixed bottom bar, whose one button invokes an ActionInvoker with the
 * navigator and the carousel.
 */
package features.home.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.PrimaryButton as LabeledButton
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.model.StaffEvent
import app.manager.ui.StaffEventsContent
import image.NetworkImage
import app.navigation.routes.RouteNavigator
import app.ui.theme.Typography.textStyle12PrimaryAltTwo
import app.ui.theme.Typography.textStyle16PrimaryBase

/**
 * Only uiState.isLoading is read here; the state's payload is ignored.
 */
@Composable
fun HomeScreenContent(
    uiState: UIState<*>,
    horizontalPadding: Dp,
    staffEvents: List<StaffEvent>
) {
    // Crossfade keys on the Boolean, so the 300 ms fade runs only when loading flips. The padding
    // goes in as a raw Float of dp, and the content is invoked with the current composer and 0 as
    // its changed flags.
    Crossfade(targetState = uiState.isLoading, animationSpec = tween(300)) { isLoading ->
        StaffEventsContent(
            horizontalPadding.value,
            staffEvents
        ).invoke(isLoading, currentComposer, 0)
    }
}

@Composable
fun CarouselSection(carousel: Carousel?, bannerWidth: Dp, navigator: RouteNavigator) {
    if (carousel != null) {
        // The outer column fills the screen, so the weighted area below gets whatever height the
        // bottom bar leaves.
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) lets this region shrink and scroll, so a long description never pushes
            // the button bar off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Height is half the width; for example, 360.dp wide gives 180.dp tall.
                NetworkImage(
                    modifier = Modifier.size(width = bannerWidth, height = bannerWidth / 2),
                    imageUrl = carousel.bannerPictureUrl,
                    crossfade = true,
                    isCircular = false,
                    showPlaceholder = false,
                    showShimmer = false,
                    contentScale = ContentScale.FillWidth
                )

                // Vertical spacing totals 35.dp: 10 above the title, 5 between the texts and 20
                // below.
                Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = carousel.carouselTitle,
                        style = textStyle16PrimaryBase(currentComposer)
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = carousel.carouselDescription,
                        style = textStyle12PrimaryAltTwo(currentComposer)
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Divider()

                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 15.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The label comes from a resource id and is shown in upper case. Each click
                    // builds a fresh ActionInvoker.
                    val recognition = stringResource(2131952314)
                    // The carousel's job opens on its id (ActionInvoker kind 2).
                    LabeledButton(
                        text = recognition.uppercase(),
                        onClick = {
                            app.candidate.ui2.ActionInvoker(2, navigator, carousel).invoke()
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
