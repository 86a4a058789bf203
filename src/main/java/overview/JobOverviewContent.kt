/*
 * Shows a job's overview as one scrolling column: a header block with the title, the employer's
 * name and a location and type line, then titled blocks for salary, description, requirements,
 * experience and qualification. The Java JobOverview.Content calls it with the composer and the
 * changed mask. Each block goes through Section, which hides a block whose text is empty, so a job
 * with few fields shows only its header and the blocks it fills. The salary block also needs a
 * positive maximum.
 */
package overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job

/**
 * The first page of a job's details: its title and company, where and how it is worked, the salary
 * range in the job's currency, and the description, requirements and other asks that it has. A null
 * job shows nothing.
 */
@JvmName("JobOverviewContent")
@Composable
fun JobOverviewContent(job: Job?) {
    // Returns before any layout is emitted, so a null job leaves the page blank, not an empty
    // background.
    if (job == null) return
    // Only the outer column scrolls. The blocks share the section background and are set apart by
    // the screen background that shows through Section's 10 dp spacers.
    Column(Modifier.background(AppColors.screenBackground).fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(Modifier.background(AppColors.sectionBackground).fillMaxWidth().padding(20.dp)) {
            Text(job.jobTitle, style = Typography.textStyle16PrimaryBase(currentComposer))
            // Picks the employer's name. When showCompanyNameAndLogo is false and
            // alternativeCompanyName is "", brandProfileName is shown.
            Text(if (job.showCompanyNameAndLogo) job.clientName else job.alternativeCompanyName.ifEmpty { job.brandProfileName },
                style = Typography.textStyle12PrimaryAltTwo(currentComposer))
            Spacer(Modifier.size(5.dp))
            // Drops empty parts before joining, so location "Remote" with an empty type shows
            // "Remote" with no dangling separator.
            Text(listOf(job.workLocation, job.employmentType).filter { it.isNotEmpty() }.joinToString(" · "),
                style = Typography.textStyle12PrimaryAltTwo(currentComposer))
        }
        // The salary block depends only on the maximum, so a minimum of 0 still prints as the
        // lower end.
        if (job.salaryMaxRange > 0) {
            val format = job.numberFormatter
            // Currency "sgd" and unit "monthly" give a text that starts "SGD " and ends "
            // monthly". With both empty, trim removes the spaces left at the ends.
            Section(stringResource(R.string.salary),
                "${job.salaryCurrency.uppercase()} ${format.format(job.salaryMinRange)} - ${format.format(job.salaryMaxRange)} ${job.salaryUnit}".trim())
        }
        Section(stringResource(R.string.description), job.jobDescription)
        Section(stringResource(R.string.requirements), job.jobRequirements)
        Section(stringResource(R.string.experience), job.yearsOfExperience)
        Section(stringResource(R.string.highest_qualification), job.qualification)
    }
}

/** One titled block of the overview; an empty text hides it. */
@Composable
private fun Section(title: String, text: String) {
    // Returns before the spacer, so a hidden block leaves no gap behind it.
    if (text.isEmpty()) return
    Spacer(Modifier.size(10.dp))
    Column(Modifier.background(AppColors.sectionBackground).fillMaxWidth().padding(20.dp)) {
        Text(title, style = Typography.textStyle16PrimaryBase(currentComposer))
        Spacer(Modifier.size(5.dp))
        Text(text, style = Typography.textStyle12PrimaryAltTwo(currentComposer))
    }
}
