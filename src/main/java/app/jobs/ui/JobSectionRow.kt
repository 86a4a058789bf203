package app.jobs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory

/**
 * One section of the candidate home: its [title] and [subtitle], a see-all link ([onSeeAllClick]),
 * then a row of its [items]: the job sub categories ([ListMode.CATEGORIES], a tap hands the sub
 * category to [onCategoryClick]) or the jobs ([ListMode.JOBS], a tap hands the job's id to
 * [onItemClick], its bookmark to [onSaveClick]), each job on the first commit's card ([JobDetailsContent]). While [isLoading], the row shows placeholders.
 */
@Composable
fun JobSection(
    items: List<Any?>,
    isLoading: Boolean,
    mode: ListMode,
    title: String,
    subtitle: String = "",
    onCategoryClick: (JobCategory.JobSubCategory) -> Unit = {},
    onItemClick: (String) -> Unit = {},
    onSaveClick: (String) -> Unit = {},
    onSeeAllClick: () -> Unit,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val cardWidth = if (mode == ListMode.CATEGORIES) screenWidth / 2.7f else screenWidth / 1.3f
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, color = AppColors.textPrimary)
                if (subtitle.isNotEmpty()) Text(subtitle, color = AppColors.textSecondary)
            }
            Text(stringResource(R.string.action_view_all), color = AppColors.primary, modifier = Modifier.clickable { onSeeAllClick() })
        }
        Spacer(Modifier.size(10.dp))
        LazyRow(Modifier.fillMaxWidth().padding(start = 20.dp)) {
            if (isLoading) {
                items(3) { CategoryItemContent(mode, cardWidth) }
            } else if (mode == ListMode.CATEGORIES) {
                val categories = items.filterIsInstance<JobCategory.JobSubCategory>()
                items(categories.size) { index -> SubCategoryItem(categories, index, cardWidth, onCategoryClick) }
            } else {
                val jobs = items.filterIsInstance<Job>()
                items(jobs.size) { index ->
                    val job = jobs[index]
                    val companyName = if (job.showCompanyNameAndLogo) job.clientName else job.alternativeCompanyName
                    Card(Modifier.width(cardWidth.dp).clickable { onItemClick(job.id) }) {
                        JobDetailsContent(cardWidth, job, companyName) { _, saved -> onSaveClick(saved.id) }()
                    }
                    Spacer(Modifier.width(15.dp))
                }
            }
        }
    }
}
