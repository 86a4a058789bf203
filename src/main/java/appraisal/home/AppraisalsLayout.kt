/*
 * Lays out the appraisals area as a full-size column that holds a pull-to-refresh container. The
 * refreshing indicator is driven by three UI states taken together. The refresh action is built
 * from the view model and the session store. The container's content is a remembered lambda that
 * renders the pager over the given items, the pager state and the selected tab. The first state is
 * read only for its refreshing flag, while the second and third are also handed to the pager
 * content.
 */
package appraisal.home

import com.lordazo.features.core.domain.model.UIState
import app.navigation.routes.RouteNavigator
import app.refresh.RefreshableBox.Content as PullRefreshContainer
import app.attachment.SessionStore
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier
import appraisal.home.AppraisalViewModel as Node

/**
 * Full-size column holding a pull-to-refresh container that shows refreshing
 * while any of the three states is refreshing.
 */
class AppraisalsLayout(
    @JvmField val firstUiState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val secondUiState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val thirdUiState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val node: Node,
    @JvmField val sessionStore: SessionStore,
    @JvmField val items: List<*>,
    @JvmField val pagerState: androidx.compose.foundation.pager.PagerState,
    @JvmField val selectedTabIndex: androidx.compose.runtime.MutableIntState,
    @JvmField val onItemClick: RouteNavigator
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Recomposition is skipped only when the bits under mask 0xb equal 2 and the composer permits
     * skipping. Otherwise the column node is created or reused and its properties are updated.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(fillMaxSize)
            val constructor = v1.ComposeUiNodeSetters.newNode
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, columnModifier, v1.ComposeUiNodeSetters.setModifier)
            // Each state must hold a UIState, because its value is cast before isRefreshing is
            // read.
            val firstRefreshing = (firstUiState.value as UIState<*>).isRefreshing
            val second = secondUiState
            val secondRefreshing = (second.value as UIState<*>).isRefreshing
            val third = thirdUiState
            val store = sessionStore
            // anyTrue over the three flags keeps the indicator on while at least one state is
            // refreshing. For example, first false, second true and third false still shows
            // refreshing.
            PullRefreshContainer(
                null,
                util.ArrayUtils.anyTrue(booleanArrayOf(firstRefreshing, secondRefreshing, (third.value as UIState<*>).isRefreshing)),
                RefreshAction(node, store, 1),
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    -1983323151,
                    AppraisalsViewPager(items, pagerState, selectedTabIndex, store, onItemClick, second, third),
                    composer
                ),
                composer, 3072, 1
            )
            // Closes the column node, matching the startReusableNode call above.
            composerImpl.endNode()
        }
    }
}
