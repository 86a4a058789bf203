/*
 * Draws the candidate home screen. It has a gradient header with a greeting and a search field,
 * and a row of section cards pushed down so they hang over the header's bottom edge. Below that is
 * a scrolling body with a carousel feed, a category section and one job section per jobLists
 * entry. Every shown value comes from uiState, and each state's isLoading drives its placeholders.
 * Every user action goes out through callbacks, so the screen holds no data of its own beyond its
 * scroll position.
 */
package app.candidate.coroutines

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.HomeCallbacks
import app.candidate.carousel.CarouselFeed
import app.jobs.ui.JobSection
import app.jobs.ui.ListMode
import app.cards.JobSectionCard
import app.input.AppTextField
import app.modifiers.loadingPlaceholder
import app.text.nonScaled
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppFonts
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatecore.domain.model.JobSectionType
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

/**
 * The `columns` value sets how far the cards overlap the header and how much space is reserved
 * below it. The `cardWidth` value is passed to each section card.
 */
@Composable
fun CandidateHomeScreen(
    columns: Dp,
    cardWidth: Dp,
    callbacks: HomeCallbacks,
    uiState: CandidateHomeUiState,
    context: Context,
    sectionTypes: List<JobSectionType>,
    jobLists: Map<SortOrder, String>,
    onJobsChanged: () -> Unit
) {
    // The outer column splits the screen into a fixed header and a body that takes all remaining
    // height through weight(1f) and scrolls on its own.
    Column(modifier = Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(AppColors.headerGradientStart, AppColors.headerGradientEnd)))
        ) {
            // The greeting column sets the header's height, and the Box lets the card row be
            // aligned to that header's bottom edge.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Leaves room at the bottom for the section cards that overlap the header.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = columns / 2 + 10.dp)
                ) {
                    // A missing profile gives an empty name, for example while it is still loading
                    // or after it failed to load.
                    val name = uiState.profileState.data?.name ?: ""
                    // The format resource gets one argument: the profile name, or a second
                    // resource when the name is empty. This way the greeting never has a blank
                    // where the name goes.
                    val greeting = String.format(
                        stringResource(2131953290),
                        if (name.isEmpty()) stringResource(2131952331) else name
                    )
                    Text(
                        text = greeting,
                        style = TextStyle(
                            color = AppColors.onHeader,
                            fontSize = 18.sp.nonScaled(),
                            fontFamily = AppFonts.title
                        ),
                        modifier = Modifier.loadingPlaceholder(uiState.profileState.isLoading)
                    )
                    // The field itself is disabled; tapping it opens the search.
                    AppTextField(
                        hint = stringResource(2131952989),
                        modifier = Modifier
                            .padding(vertical = 9.dp)
                            .height(30.dp)
                            .fillMaxWidth()
                            .clickable { callbacks.openSearch() }
                            .loadingPlaceholder(uiState.profileState.isLoading),
                        label = null,
                        enabled = false,
                        textColor = AppColors.onHeader,
                        hintColor = AppColors.onHeader,
                        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                        onValueChange = remember { { _: String -> } }
                    )
                }
                // The offset moves the row down without changing its layout size, so the cards
                // hang below the header by columns / 2. With columns = 80.dp that is 40.dp.
                Row(
                    modifier = Modifier
                        .offset(y = columns / 2)
                        .padding(horizontal = 20.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // Cards appear in the order of sectionTypes, and each tap passes its own type
                    // to openJobSection.
                    sectionTypes.forEachIndexed { index, type ->
                        JobSectionCard(
                            null,
                            stringResource(type.localizedType),
                            type.icon,
                            cardWidth,
                            uiState.profileState.isLoading
                        ) { callbacks.openJobSection(context, type) }
                        // Spacers go only between cards. Three types give two 10.dp gaps, and a
                        // single type gives none.
                        if (index != sectionTypes.size - 1) {
                            Spacer(modifier = Modifier.size(10.dp))
                        }
                    }
                }
            }
        }
        // This spacer makes room for the overhang that the offset does not reserve. With columns =
        // 80.dp it is 60.dp: 40.dp for the hanging cards plus 20.dp of gap.
        Spacer(modifier = Modifier.size(columns / 2 + 20.dp))
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Null carousel data renders as an empty feed, while the loading flag is passed
            // separately.
            CarouselFeed(
                uiState.carouselsState.data ?: emptyList(),
                uiState.carouselsState.isLoading
            ) { it: Carousel ->
                callbacks.updateCarouselTotalViews(it.id)
                // A tap reports a view and then a click for the same carousel id before asking
                // callbacks to open it.
                callbacks.updateCarouselTotalClicks(it.id)
                callbacks.openCarousel(it)
            }
            Spacer(modifier = Modifier.size(15.dp))
            // A sub-category tap starts a search with that sub-category's name and id. The filter
            // is built by populate() and copied again for every tap.
            JobSection(
                uiState.subCategoriesState.data ?: emptyList(),
                uiState.subCategoriesState.isLoading,
                ListMode.CATEGORIES,
                stringResource(2131952406),
                onCategoryClick = { it: JobCategory.JobSubCategory ->
                    callbacks.openSearch(it.subCategory, it.id, CandidateSearchFilter.populate().copy())
                },
                onSeeAllClick = { callbacks.openAllCategories() }
            )
            // There is one job section per entry, in the map's iteration order. The key picks the
            // job list and the subtitle, and the value is the section title.
            for (entry in jobLists.entries) {
                Spacer(modifier = Modifier.size(15.dp))
                // This falls back to an empty list when job data is null and also when the data
                // has no list for this sort order.
                val jobs = (uiState.jobPostsState.data ?: emptyMap())[entry.key] ?: emptyList()
                JobSection(
                    jobs,
                    uiState.jobPostsState.isLoading,
                    ListMode.JOBS,
                    entry.value,
                    subtitle = when (entry.key) {
                        // POPULAR has its own subtitle, and every other sort order shares the
                        // second one.
                        SortOrder.POPULAR -> stringResource(2131952798)
                        else -> stringResource(2131952643)
                    },
                    onItemClick = { id: String -> callbacks.openJob(id) },
                    onSaveClick = { jobId: String -> callbacks.saveJob(uiState, jobId, entry.key, onJobsChanged) },
                    onSeeAllClick = { callbacks.openAllJobs(context, entry.key) }
                )
            }
        }
    }
}
