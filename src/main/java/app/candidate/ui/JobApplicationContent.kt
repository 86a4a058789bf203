/*
 * Lays out one screen of the application flow as a column: a step indicator, a horizontal pager of
 * application pages and, only when no existing application is given, a bottom button. The
 * indicator and the pager share pagerState, so tapping a step launches PageLoadCoroutine in scope
 * for that page, and the button label follows the current page. The indicator, pager and button
 * all show a loading placeholder while the application state is loading. The button hands every
 * shared state to ApplicationSubmitCheck.
 */
package app.candidate.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.PrimaryButton
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import navigation.ApplicationViewModelHolder
import kotlinx.coroutines.CoroutineScope
import app.ui.modifier.loadingPlaceholder
import state.ApplyUiState as UiStateHolder
import stepper.StepIndicator
import app.ui.theme.AppColors
import androidx.compose.material.ModalBottomSheetState as Delayer
import app.candidate.ui.ApplyDialogType as ScreenState
import app.pager.coroutines.PageLoadCoroutine
import kotlinx.coroutines.launch
import java.util.Locale

class JobApplicationContent(
    val pagerState: PagerState,
    val uiStateHolder: UiStateHolder,
    val pageCount: Int,
    val item: JobApplication?,
    val scope: CoroutineScope,
    val jobs: List<Any?>,
    val viewModel: ApplicationViewModelHolder,
    val pageInput: MutableState<Any?>,
    val delayer: Delayer,
    val submitId: String,
    val context: Context,
    val onExit: () -> Unit,
    val screenState: MutableState<ScreenState>,
    val errorMessage: MutableState<String>
) : (Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        // Only the application state drives the loading placeholders here; the profile state is
        // not read.
        val uiState = uiStateHolder.applicationState
        Column(
            modifier = Modifier.fillMaxSize().background(AppColors.background),
        ) {
            Spacer(Modifier.height(20.dp))
            // A step tap starts PageLoadCoroutine in scope with the pager state and the tapped
            // page index; nothing of it runs during composition.
            StepIndicator(
                Modifier.loadingPlaceholder(uiState.isLoading),
                pageCount,
                pagerState.currentPage,
                PaddingValues(horizontal = 20.dp),
                { page: Int -> scope.launch(block = PageLoadCoroutine(pagerState, page)) },
            )
            Spacer(Modifier.height(20.dp))
            // Weight 1f gives the pager all the height left after the spacers and the indicator,
            // which keeps the bottom bar on screen below it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f).loadingPlaceholder(uiState.isLoading),
                pageContent = JobApplicationPage(pageCount, item, uiStateHolder, jobs, viewModel, scope, pageInput, delayer),
            )
            // The bottom action bar is only shown when no existing application is displayed
            if (item == null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    HorizontalDivider()
                    Row(
                        modifier = Modifier.padding(20.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Every page before the last gets the first label and the last page gets
                        // the second: with pageCount 3, pages 0 and 1 show the first label and
                        // page 2 the second. With pageCount 0 the check is 0 < -1, so the second
                        // label is used.
                        val label = stringResource(
                            if (pagerState.currentPage < pageCount - 1) 2131952648 else 2131951707
                        ).uppercase(Locale.ROOT)
                        // The click is handled by ApplicationSubmitCheck, which receives the
                        // pager, the scope, the page count and submitId together with the shared
                        // screen and error states.
                        PrimaryButton(
                            text = label,
                            onClick = ApplicationSubmitCheck(
                                viewModel,
                                pagerState,
                                scope,
                                pageCount,
                                submitId,
                                context,
                                onExit,
                                screenState,
                                errorMessage
                            ),
                            modifier = Modifier.fillMaxWidth().loadingPlaceholder(uiState.isLoading),
                        )
                    }
                }
            }
        }
    }
}
