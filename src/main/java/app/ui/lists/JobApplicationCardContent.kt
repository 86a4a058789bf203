/*
 * Lays out a job application card inside a ConstraintLayout. JobApplicationCardContent places the
 * logo at the top start, the status badge at the top end, and a text column stretched between
 * them. FullWidthContent draws the same logo-and-column layout as shimmering placeholders while
 * the card loads. Both take a ConstraintLayoutScope receiver, so they run only inside a
 * ConstraintLayout's content.
 */
package app.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.ui.common.shimmer
import app.ui.image.UrlImage
import app.ui.theme.Typography
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

/**
 * A job application card's body: the company's logo and name (the application's own company where
 * it shows one, the client's brand otherwise), the job title, the date it was applied on and its
 * status on a badge of [statusColor].
 */
@Composable
fun ConstraintLayoutScope.JobApplicationCardContent(item: JobApplication, statusColor: Color) {
    val (logoRef, textRef, statusRef) = createRefs()
    // The logo and the company name both follow showCompanyNameAndLogo, so a card never pairs the
    // alternative logo with the brand name or the other way round.
    val logo = if (item.showCompanyNameAndLogo) item.alternativeCompanyLogo else item.clientLogo
    val company = if (item.showCompanyNameAndLogo) item.alternativeCompanyName else item.brandProfileName
    UrlImage(
        modifier = Modifier.size(40.dp).clip(CircleShape).constrainAs(logoRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        model = logo,
        crossfade = true,
        showLoading = true,
    )
    Column(
        Modifier.padding(horizontal = 10.dp).constrainAs(textRef) {
            top.linkTo(parent.top)
            start.linkTo(logoRef.end)
            end.linkTo(statusRef.start)
            // fillToConstraints makes the column as wide as the gap between the logo's end and the
            // badge's start, so long text wraps instead of running under the badge.
            width = Dimension.fillToConstraints
        }
    ) {
        Text(text = company, style = Typography.textStyle12Secondary(currentComposer))
        Text(text = item.jobTitle, style = Typography.textStyle16Primary(currentComposer))
        Text(text = item.appliedOn, style = Typography.textStyle12Tertiary(currentComposer))
    }
    // Clip and background come before padding, so the colour fills the padded area behind the
    // status text with 5 dp rounded corners.
    Box(
        Modifier.clip(RoundedCornerShape(5.dp)).background(statusColor).padding(horizontal = 8.dp, vertical = 4.dp)
            .constrainAs(statusRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
    ) {
        Text(text = item.status, style = Typography.textStyle12Surface(currentComposer))
    }
}

/** A loading job application card: a logo and three lines pulsing, the widest half of [screenWidth] dp. */
@Composable
fun ConstraintLayoutScope.FullWidthContent(screenWidth: Float) {
    val (logoRef, textRef) = createRefs()
    Box(Modifier.size(40.dp).shimmer(true, CircleShape).constrainAs(logoRef) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    })
    Column(Modifier.padding(horizontal = 10.dp).constrainAs(textRef) {
        top.linkTo(parent.top)
        start.linkTo(logoRef.end)
    }) {
        // Worked example: a screenWidth of 360 gives bars 90, 180 and 120 dp wide, each 12 dp
        // high.
        for (width in listOf(screenWidth / 4, screenWidth / 2, screenWidth / 3)) {
            Box(Modifier.padding(vertical = 3.dp).size(width.dp, 12.dp).shimmer(true, RoundedCornerShape(4.dp)))
        }
    }
}
