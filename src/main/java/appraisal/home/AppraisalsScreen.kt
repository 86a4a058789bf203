/*
 * Builds the appraisals screen. It reads the screen width and keeps the selected sort option and
 * the search query as remembered state. It then filters the loaded appraisals by name against the
 * query and sorts them by the selected option. The result goes to AppraisalContent inside a
 * crossfade keyed on the loading flag, and the restart group lets Compose rerun Content with the
 * same arguments when state read here changes.
 */
package appraisal.home

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.UIState
import defaults.InitialStateFactory
import app.navigation.routes.RouteNavigator
import recompose.RestartAction

object AppraisalsScreen {
    @JvmStatic
    fun Content(
        appraisalsData: UIState<*>,
        enabled: Boolean,
        onItemClick: RouteNavigator,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        // The restart group opened here is closed at the end so this function can be recomposed on
        // its own.
        composerImpl.startRestartGroup(332727823)
        val screenWidthDp = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()

        // Labels of the two sort options
        val sortOptions = listOf(
            *arrayOf(
                Ng.ScreenCalls.stringResource(composerImpl, 2131953083),
                Ng.ScreenCalls.stringResource(composerImpl, 2131953081)
            )
        )

        // Selected sort option, saved across configuration changes
        composerImpl.startReplaceGroup(2057604550)
        var rememberedFactory = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The factory object is created once and reused, so rememberSaved receives the same
        // initializer on every pass.
        if (rememberedFactory == empty) {
            rememberedFactory = InitialStateFactory(28)
            composerImpl.updateRememberedValue(rememberedFactory)
        }
        @Suppress("UNCHECKED_CAST")
        val initialTab = rememberedFactory as () -> Any?
        composerImpl.endReplaceGroup()
        // rememberSaved keeps the selected index across configuration changes, and its result must
        // be a MutableIntState.
        val selectedTabState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, initialTab, composerImpl, 3080, 6) as androidx.compose.runtime.MutableIntState

        // Search query state
        composerImpl.startReplaceGroup(2057606221)
        var rememberedQuery = composerImpl.rememberedValue()
        if (rememberedQuery == empty) {
            rememberedQuery = androidx.compose.runtime.mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedQuery)
        }
        val searchQuery = rememberedQuery as androidx.compose.runtime.MutableState<Any?>
        composerImpl.endReplaceGroup()

        // Reading intValue here subscribes this function to the selection, so a new selection
        // recomposes it and the sort below runs again.
        val selectedTab = selectedTabState.intValue

        // Filter appraisals based on search query
        val data = appraisalsData.data as List<*>?
        val matches = ArrayList<Any?>()
        // Null data is treated as an empty list. Every element must be an AppraisalItem, and only
        // those whose name contains the query, ignoring case, are kept.
        for (element in (data ?: emptyList<Any?>()) as Iterable<*>) {
            if (K6.ScreenHelpers.containsIgnoringCase((element as Appraisal.AppraisalItem).name, searchQuery.value as String)) {
                matches.add(element)
            }
        }

        // Sort the matches by the order of the selected option
        val sortedAppraisals = matches.sortedWith(AppraisalSortComparator(if (selectedTab == 0) 1 else 0))

        // Crossfades between the loading and loaded states over 300 ms, and the content lambda
        // receives the target isLoading value.
        Pi.CrossfadeCalls.crossfade(
            appraisalsData.isLoading, null, f0.Tweens.tweenWithDefaults(300, 0, null, 6), null,
            R0.ComposableLambdaCalls.rememberComposableLambda(
                360385934,
                AppraisalContent(
                    screenWidthDp,
                    appraisalsData,
                    sortedAppraisals,
                    sortOptions,
                    selectedTabState,
                    searchQuery,
                    enabled,
                    onItemClick
                ),
                composerImpl
            ),
            composerImpl, 24960, 10
        )
        val scope = composerImpl.endRestartGroup()
        // endRestartGroup returns null when nothing read inside needs restarting. Otherwise the
        // scope reruns Content with the same arguments and flags.
        if (scope != null) {
            scope.updateScope(RestartAction(appraisalsData, enabled, onItemClick, changed, 5))
        }
    }
}
