/*
 * Draws one row of the job results list: a 15-unit top gap, then a job card for the job at the
 * given index. On the last index it launches an effect that loads the next page. Its fields are
 * passed straight into the card's callbacks and the effect.
 */
package app.candidate.ui3

import android.content.Context
import com.lordazo.features.candidatecore.domain.model.Job
import di.KoinApp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class JobItemContent(
    val jobs: List<Job>,
    val keyword: String?,
    val allJobs: List<Job>,
    val theme: KoinApp,
    val uiState: CandidateSpotlightViewModel,
    val flag: Function0<Unit>,
    val label: Context,
    val extra: String?,
    val onClick: Boolean
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changedInt: Int) {
        var changed = changedInt
        // Fills in the change bits the caller left unset. A different item scope adds 4 and the
        // same one adds 2. A different index adds 32 and the same one adds 16.
        changed = when {
            ((changed and 6) == 0) -> (if ((composer as Composer).changedInstance(itemScope)) 4 else 2) or changed
            else -> changed
        }
        changed = when {
            ((changed and 48) == 0) -> (if ((composer as Composer).changed(index)) 32 else 16) or changed
            else -> changed
        }
        if ((changed and 147) == 146 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The index comes from the lazy list, so it is always within 0 until jobs.size.
        val job = jobs[index]
        val composer2 = composer as Composer
        composer2.startReplaceGroup(367541571)
        l0.Gaps.spacer(composer2, androidx.compose.foundation.layout.SizeInDp.size(Modifier, 15f))
        val keyword = keyword
        // The card gets only a flag saying whether a keyword is present, not the keyword text.
        val locationText = keyword != null
        val theme = theme
        val label = CountryPickerLambda(keyword, theme, job, 8)
        val jobsLocationText = flag
        val uiState = uiState
        val jobsText = ViewShiftLambda(uiState, jobsLocationText, theme, 8)
        val context = this.label
        SearchScreenCalls.jobCard(job, locationText, label, jobsText, ContextLambda(13, context), composer2, 64)
        composer2.startReplaceGroup(427561943)
        // The last item triggers loading of the next page
        if (index == allJobs.size - 1) {
            // The effect is keyed on the constant true, so it runs once while this item stays
            // composed. ListContentBuilder passes the same list as jobs and allJobs, so with 20
            // jobs the effect fires when index 19 is composed, and an empty list never fires it.
            J0.ComposeCalls.launchedEffect(composer2, true, EffectLambda(uiState, theme, extra, onClick, keyword))
        }
        composer2.endReplaceGroup()
        composer2.endReplaceGroup()
    }
}
