package appraisal.home

import com.lordazo.features.core.domain.model.UIState
import app.navigation.routes.RouteNavigator
import refresh.PullRefreshContainer
import app.attachment.SessionStore
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * Full-size column holding a pull-to-refresh container that shows refreshing
 * while any of the three states is refreshing.
 */
class AppraisalsLayout(
    @JvmField val firstUiState: J0.d0_2,
    @JvmField val secondUiState: J0.d0_2,
    @JvmField val thirdUiState: J0.d0_2,
    @JvmField val node: Node,
    @JvmField val sessionStore: SessionStore,
    @JvmField val items: List<*>,
    @JvmField val pagerState: app.compose.helpers.F_2,
    @JvmField val selectedTabIndex: J0.i0_2,
    @JvmField val onItemClick: RouteNavigator
) : Function2<J0.m_2, Int, Unit> {
    override fun invoke(composer: J0.m_2, changed: Int) {
        // This lambda takes no arguments of its own, so it skips only when the caller marks
        // nothing changed and skipping is allowed.
        if ((changed and 0xb) == 2 && (composer as J0.q_2).D()) {
            (composer as J0.q_2).Q()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val composerImpl = composer as J0.q_2
            val keyHash = composerImpl.P
            val locals = composerImpl.n()
            val columnModifier = composer.materializeModifier(fillMaxSize)
            val constructor = v1.j.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.j0()
            }
            J0.d_2.W(composer, columnPolicy, v1.j.e)
            J0.d_2.W(composer, locals, v1.j.d)
            val setKeyHash = v1.j.f
            if (composerImpl.O || composerImpl.M() != keyHash) {
                androidx.lifecycle.f_2.z(keyHash, composerImpl, keyHash, setKeyHash)
            }
            J0.d_2.W(composer, columnModifier, v1.j.c)
            // Reading value during composition subscribes this scope, so a change in any of the
            // three refresh flags recomposes the container.
            val firstRefreshing = (firstUiState.value as UIState).isRefreshing
            val second = secondUiState
            val secondRefreshing = (second.value as UIState).isRefreshing
            val third = thirdUiState
            val store = sessionStore
            PullRefreshContainer(
                null,
                zg.n_2.w(booleanArrayOf(firstRefreshing, secondRefreshing, (third.value as UIState).isRefreshing)),
                RefreshAction(node, store, 1),
                R0.q_2.e(
                    -1983323151,
                    AppraisalsViewPager(items, pagerState, selectedTabIndex, store, onItemClick, second, third),
                    composer
                ),
                composer, 3072, 1
            )
            // Closes the column node opened above.
            composerImpl.q(true)
        }
    }
}
