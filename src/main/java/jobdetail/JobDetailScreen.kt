/*
 * Renders a scrollable job detail screen from a job that may be null. It shows a banner half as
 * tall as the screen is wide and a company header, then optional sections for company pictures, an
 * embedded company video, company info and a list of further jobs. Each optional section appears
 * only when its data is non-empty, and a 10 dp spacer sets it apart from what comes before. A null
 * job turns every field into empty text or an empty list, so only the banner and an empty header
 * remain. Tapping a further job calls onAction with that job's id, while viewAction and onClick
 * are passed to each JobItem unchanged.
 */
package jobdetail

import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.signup.DispatchingLambda
import app.lambdas.dispatch.ViewActionHandler
import app.fendaza.LazyListConfigurator
import app.ui.callbacks.ClickActionHandler
import app.ui.support.RemoteImage
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util3.JobItem
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatehome.domain.model.Carousel
import java.util.UUID

/**
 * subCategories is used only to look up display names for the job's industry ids. jobDetailsList
 * feeds the "more jobs" list at the end.
 */
@Composable
fun JobDetailContent(
    subCategories: List<JobCategory.JobSubCategory>,
    job: Job?,
    jobDetailsList: List<Job>,
    onAction: DispatchingLambda,
    viewAction: ViewActionHandler,
    onClick: ClickActionHandler
) {
    val configuration = LocalConfiguration.current
    // screenWidthDp is in dp, so a 360 dp wide screen gives a 360 x 180 dp banner below.
    val screenWidth = configuration.screenWidthDp.dp
    // The whole screen scrolls as one column. The further jobs are drawn in a plain loop inside
    // it, so every item is composed at once.
    val backgroundModifier =
        Modifier
            .background(AppColors.screenBackground)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    val startAlignment = Alignment.Start

    Column(
        modifier = backgroundModifier,
        horizontalAlignment = startAlignment,
        verticalArrangement = Arrangement.Top
    ) {
        // isShowDefaultImage is true, so RemoteImage is asked for its default image when the job
        // or its banner URL is null.
        RemoteImage(
            modifier =
                Modifier
                    .size(screenWidth, screenWidth / 2),
            imageUrl = job?.bannerPictureUrl,
            isShowDefaultImage = true,
            isVideo = false,
            isAudio = false,
            isFile = false,
            scale = ContentScale.Crop
        )

        Column(
           modifier = Modifier
                .background(AppColors.sectionBackground)
                .fillMaxWidth()
                .padding(20.dp),
            horizontalAlignment = startAlignment,
            verticalArrangement = Arrangement.Top
        ) {
            // A null job gives null, and orEmpty turns that into "". When showCompanyNameAndLogo
            // is false the alternative name is shown, and when it is true clientName is shown.
            Text(
               text = (if (job == null || !job.showCompanyNameAndLogo) job?.alternativeCompanyName else job.clientName)
                    .orEmpty(),
                style = Typography.textStyle16PrimaryBase(currentComposer)
            )

            Spacer(modifier = Modifier.size(5.dp))

            Text(
               text = (job?.brandProfileDescription).orEmpty(),
                style = Typography.textStyle12PrimaryAltTwo(currentComposer)
            )
        }

        // With no job, the empty list hides the pictures section.
        val companyPictures = job?.companyPictures ?: buildList {}
        if (companyPictures.isNotEmpty()) {
            Spacer(modifier = Modifier.size(10.dp))

           Column(
               modifier = Modifier
                    .background(AppColors.sectionBackground)
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = startAlignment,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                   text = stringResource(R.string.about),
                    style = Typography.textStyle16PrimaryBase(currentComposer)
                )

                Spacer(modifier = Modifier.size(5.dp))

                // Each picture becomes a Carousel with a new random id and three empty strings.
                // The ids are created again every time this block recomposes.
                val carouselList = companyPictures.map {
                    Carousel(
                        id = UUID.randomUUID().toString(),
                       it,
                        "",
                        "",
                        ""
                    )
                }

                LazyListConfigurator(
                    list = carouselList,
                    applyEndSpacing = false,
                    onAction = { }
                )
            }
        }

        // An empty string or a string that URLUtil.isValidUrl rejects, such as one with no scheme,
        // hides the video section.
        val companyVideoHyperlink = job?.companyVideoHyperlink.orEmpty()

        if (companyVideoHyperlink.isNotEmpty() && URLUtil.isValidUrl(companyVideoHyperlink)) {
            Spacer(modifier = Modifier.size(10.dp))

           Column(
               modifier = Modifier
                    .background(AppColors.sectionBackground)
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = startAlignment,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                   text = stringResource(R.string.company_video),
                    style = Typography.textStyle16PrimaryBase(currentComposer)
                )

                Spacer(modifier = Modifier.size(5.dp))

                // The URL is loaded only inside factory, which runs when the view is first
                // created. Without an update block, the WebView keeps showing the first URL it was
                // given even if companyVideoHyperlink changes later.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            webViewClient = object : WebViewClient() {
                                // Returning true after loading the URL in the same view means
                                // links the page follows open in this 180 dp frame instead of
                                // being handed to another app.
                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    url: String
                                ): Boolean {
                                    view.loadUrl(url)
                                    return true // Keep navigation inside this WebView
                                }
                            }
                            loadUrl(companyVideoHyperlink)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(180.dp)
                )
            }
        }

        val benefits = job?.benefitAndOthers.orEmpty()
        val companySize = job?.companySize.orEmpty()
        // Industry lines follow the order of subCategories, not the order of the job's ids. For
        // example, subCategories [1 "Retail", 2 "Finance"] and industry [2, 1] give "• Retail\n•
        // Finance". An id listed twice in job.industry produces its line twice. Ids with no
        // matching subcategory are skipped.
        var industries: String = ""
        for (subCat in subCategories) {
            val industryIds = job?.industry ?: buildList {  }
            for (itemId in industryIds) {
                if (itemId == subCat.id) {
                    // The newline goes only between entries, so the text has no leading or
                    // trailing line break.
                    if (industries.isNotEmpty()) {
                        industries += "\n"
                    }
                    industries += "\u2022 ${subCat.subCategory}"
                }
            }
        }

        // The company info section appears if any one of the three values is non-empty. Inside it,
        // each label and value pair appears only for its own non-empty value.
        if (benefits.isNotEmpty() || companySize.isNotEmpty() || industries.isNotEmpty()) {
            Spacer(modifier = Modifier.size(10.dp))

           Column(
               modifier = Modifier
                    .background(AppColors.sectionBackground)
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = startAlignment,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                   text = stringResource(R.string.company_info),
                    style = Typography.textStyle16PrimaryBase(currentComposer)
                )

                // Benefits are shown as the raw string from the job, with no formatting.
                if (benefits.isNotEmpty()) {
                    Spacer(modifier = Modifier.padding(5.dp))
                    Text(
                       text = stringResource(R.string.preview_jobs_benefits),
                        style = Typography.textStyle14PrimaryAltBase(currentComposer)
                    )
                    Text(
                       text = benefits,
                        style = Typography.textStyle12PrimaryAltTwo(currentComposer)
                    )
                }

                // companySize is shown as given, under its label.
                if (companySize.isNotEmpty()) {
                    Spacer(modifier = Modifier.size(5.dp))

                    Text(
                       text = stringResource(R.string.company_size),
                        style = Typography.textStyle14PrimaryAltBase(currentComposer)
                    )

                    Text(
                       text = companySize,
                        style = Typography.textStyle12PrimaryAltTwo(currentComposer)
                    )
                }

                if (industries.isNotEmpty()) {
                    Spacer(modifier = Modifier.size(5.dp))

                    Text(
                       text = stringResource(R.string.industry),
                        style = Typography.textStyle14PrimaryAltBase(currentComposer)
                    )

                    Text(
                       text = industries,
                        style = Typography.textStyle12PrimaryAltTwo(currentComposer)
                    )
                }
            }
        }

        // An empty jobDetailsList hides both the heading and the list.
        if (jobDetailsList.isNotEmpty()) {
            Spacer(modifier = Modifier.size(10.dp))

            Text(
               text = stringResource(R.string.more_jobs_in),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = Typography.textStyle16PrimaryBase(currentComposer)
            )

            Spacer(modifier = Modifier.size(10.dp))

            for (item in jobDetailsList) {
                // The false argument is fixed for every item. The click lambda captures this
                // item's id so onAction receives the job that was tapped.
                JobItem(
                    item,
                    false,
                    { onAction(item.id) },
                   viewAction,
                    onClick
                )

                // A spacer follows every item, including the last, which leaves 15 dp at the
                // bottom of the scroll.
                Spacer(modifier = Modifier.size(15.dp))
            }
        }

    }
}
