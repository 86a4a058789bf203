/*
 * Renders a job card with a fixed 270dp height: a cropped 100dp banner, a company-name badge, then
 * the title, a displayed company name and the location, and at the bottom a row with the salary
 * line and a save toggle. JobDetailsContent takes the card width, the job, the badge text and a
 * save callback. Its invoke reads only job fields, and salaryText builds the salary from
 * salaryUnit, salaryType, the range and the currency. Nothing is stored between compositions: save
 * taps go out through onSave, and the icon shows whatever isSaved the supplied job carries.
 */
package app.jobs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lordazo.R as Res
import text.matchesIgnoreCase
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.types.SalaryType
import app.types.SalaryUnit
import com.lordazo.features.candidatecore.domain.model.Job

/**
 * cardHeight is used as the card's width in dp (see the size call below), and onSave receives the
 * requested saved state together with the job.
 */
class JobDetailsContent (
    private val cardHeight : Float,
    private val job: Job,
    private val companyName: String,
    private val onSave: (Any?, Job) -> Unit
){
    @Composable
    operator fun invoke() {
        // The width comes from cardHeight and the height is fixed at 270dp. SpaceBetween and the
        // weighted spacer below keep the salary and save row at the card's bottom edge.
        Column(
            modifier = Modifier.size(cardHeight.dp, 270.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {

                // The banner fills the width at 100dp and is cropped to fill it, with
                // AppColors.placeholder passed as the fallback.
                showAvatarImage(
                    modifier = Modifier.fillMaxWidth().height(100.dp),
                    imageUrl = job.bannerPictureUrl,
                    clip = true,
                    contentScale = ContentScale.Crop,
                    fallback = AppColors.placeholder
                )

                Box(
                    modifier = Modifier.background(AppColors.accent, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge shows the constructor's companyName, which is separate from the
                    // name chosen from the job further down.
                    Text(
                        text = companyName,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                        style = Typography.textStyleOverlay(currentComposer)
                    )
                }

                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
                    Spacer(modifier = Modifier.size(5.dp))

                    Text(
                        text = job.jobTitle,
                        maxLines = 2,
                        style = Typography.textStyle16PrimaryBase(currentComposer))

                    Spacer(modifier = Modifier.size(2.dp))

                    // When showCompanyNameAndLogo is true the brand profile name is shown,
                    // otherwise alternativeCompanyName.
                    val fullString = if (job.showCompanyNameAndLogo) job.brandProfileName else job.alternativeCompanyName
                    Text(
                        text = fullString,
                        maxLines = 2,
                        style = Typography.textStyle12PrimaryBase(currentComposer)
                    )

                    Spacer(modifier = Modifier.size(4.dp))

                    // The whole location row is shifted 2dp left of the column's 10dp padding.
                    Row(
                        modifier = Modifier.fillMaxWidth().offset(x = (-2).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconImage(
                            painter = painterResource(Res.drawable.location_pin),
                            modifier = Modifier.width(15.dp),
                            colorFilter = ColorFilter.tint(AppColors.accent)
                        )

                        Spacer(modifier = Modifier.size(2.dp))

                        Text(
                            text = job.workLocation,
                            maxLines = 1,
                            style = Typography.textStyle12Primary(currentComposer)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) gives the salary all the width not taken by the spacer and icon, so
                // long salary text is confined to its own area instead of pushing the icon out.
                Row(
                    modifier = Modifier.weight(1f).padding(bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    salaryText()
                }

                Spacer(modifier = Modifier.size(5.dp))

                // Whether the filled or empty save icon is shown depends on job.isSaved alone.
                val nameKey = when {
                    job.isSaved -> Res.drawable.save_mode
                    else -> Res.drawable.save_unmode
                }
                val iconRes = painterResource(nameKey)

                // A tap sends !job.isSaved to onSave along with the job, for example false when
                // the job is currently saved. The icon changes only once a job with the new
                // isSaved is supplied.
                IconImage(
                    painter = iconRes,
                    modifier = Modifier
                        .padding(end = 5.dp, bottom = 7.dp)
                        .size(20.dp, 30.dp)
                        .clickable { onSave(!job.isSaved, job) },
                    colorFilter = ColorFilter.tint(AppColors.accent)
                )
            }
        }

    }

    // Prefix ("up to" / "starting from") and amount, shown only when a salary unit is set.
    @Composable
    private fun salaryText() {
        // An empty salaryUnit leaves the salary area blank, because neither the prefix nor the
        // amount is emitted.
        if (job.salaryUnit.isEmpty()) return

        // Each unit is compared with matchesIgnoreCase against the enum's value. Any non-empty
        // unit that matches none of hour, day, week or month falls through to perAnnum.
        val unit = when {
            job.salaryUnit.matchesIgnoreCase(SalaryUnit.HOUR.value
            ) -> stringResource(Res.string.perHour)

            job.salaryUnit.matchesIgnoreCase(SalaryUnit.DAY.value
            ) -> stringResource(Res.string.perDay)

            job.salaryUnit.matchesIgnoreCase(SalaryUnit.WEEK.value
            ) -> stringResource(Res.string.perWeek)

            job.salaryUnit.matchesIgnoreCase(SalaryUnit.MONTH.value
            ) -> stringResource(Res.string.perMonth)

            else -> stringResource(Res.string.perAnnum)
        }

        // Both ends of the range are formatted by the job's own numberFormatter, even for types
        // that show only the minimum or no number at all.
        val min = job.numberFormatter.format(job.salaryMinRange)
        val max = job.numberFormatter.format(job.salaryMaxRange)

        // Negotiable and any unrecognised salary type get an empty prefix.
        val prefix = when {
            job.salaryType.matchesIgnoreCase( SalaryType.UP_TO.value)
                -> stringResource(Res.string.upTo)

            job.salaryType.matchesIgnoreCase(SalaryType.STARTING_FROM
                .value) -> stringResource(Res.string.startingFrom)

            else -> ""
        }

        // The prefix Text and the following spacer are emitted even when the prefix is empty.
        Text(
            text = prefix,
            style = Typography.textStyleSalaryPrefix(currentComposer)
        )

        // An empty Spacer padded 2dp on each side takes 4dp of width in the row.
        Spacer(modifier = Modifier.padding(2.dp))

        // The checks run in order, so negotiable is matched first. Up to and starting from produce
        // the same single amount and differ only by their prefix. Any other type shows the full
        // range: with currency USD and formatted amounts 1,000 and 2,000, the text is "USD 1,000"
        // plus the unit, then " to USD 2,000" plus the unit.
        val amount = when {
            job.salaryType.matchesIgnoreCase(SalaryType.NEGOTIABLE.value
            ) -> stringResource(Res.string.negotiable)
            job.salaryType.matchesIgnoreCase( SalaryType.UP_TO.value
            ) -> "${job.salaryCurrency} $min$unit"
            job.salaryType.matchesIgnoreCase(
                SalaryType.STARTING_FROM.value
            ) -> "${job.salaryCurrency} $min$unit"
            else -> "${job.salaryCurrency} $min$unit to ${job.salaryCurrency} $max$unit"
        }

        Text(
            text = amount,
            style = Typography.textStyleSalary(currentComposer)
        )
    }

}
