/*
 * Lays out a job card's body as a column. A header row puts a round company logo beside the job
 * title and company name. Below it are a line of location and employment type, and a right-aligned
 * row of bookmark and share icons. Both icons only pass the item to the caller's callbacks and
 * change nothing on the card. The bookmark's look therefore changes only when an item with another
 * isSaved is passed in.
 */
package jobcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import image.NetworkImage

/**
 * The body of a job's card: the company's logo and name (the client's when the job shows them,
 * else the alternative ones), the job title, where and how the job is worked, a bookmark that hands
 * onSave the job's new saved flag and the job, and a share button that hands the job to onShare.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun JobContent(item: Job, onSave: Function2<*, *, *>?, onShare: ((Job) -> Any?)?) {
    // One flag picks the name and logo together, so both come from the same side. With false, the
    // card shows alternativeCompanyName and alternativeCompanyLogo.
    val companyName = if (item.showCompanyNameAndLogo) item.clientName else item.alternativeCompanyName
    val companyLogo = if (item.showCompanyNameAndLogo) item.clientLogo else item.alternativeCompanyLogo
    Column(modifier = Modifier.fillMaxWidth().padding(15.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 40dp circle, cropped to fill. A failed load or a null url shows the placeholder
            // colour, and nothing is drawn while it loads.
            NetworkImage(
                modifier = Modifier.size(40.dp),
                imageUrl = companyLogo,
                crossfade = true,
                isCircular = true,
                showPlaceholder = true,
                showShimmer = false,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.size(10.dp))
            // weight(1f) lets the texts take the width the logo and gap leave. The title is
            // ellipsised after two lines, and the name is cut after one.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.jobTitle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = Typography.textStyle16PrimaryBase(currentComposer)
                )
                Text(text = companyName, maxLines = 1, style = Typography.textStyle12PrimaryAltTwo(currentComposer))
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Empty parts are dropped before joining, so "Leeds" and "" give "Leeds" with no stray
        // separator, and two empty parts give an empty line.
        Text(
            text = listOf(item.workLocation, item.employmentType).filter { it.isNotEmpty() }.joinToString(" · "),
            style = Typography.textStyle12Primary(currentComposer)
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The tap passes the flipped flag, so a saved job calls onSave(false, item). onSave is
            // cast unchecked to take a Boolean and a Job, and a null onSave makes the tap do
            // nothing.
            Icon(
                painter = painterResource(if (item.isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { (onSave as Function2<Boolean, Job, Any?>?)?.invoke(!item.isSaved, item) },
                tint = AppColors.accent
            )
            Spacer(modifier = Modifier.size(10.dp))
            // With a null onShare, the icon still takes taps but nothing happens.
            Icon(
                imageVector = Icons.Filled.Share,
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { onShare?.invoke(item) },
                tint = AppColors.accent
            )
        }
    }
}
