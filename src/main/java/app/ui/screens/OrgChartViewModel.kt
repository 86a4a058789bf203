/*
 * Loads the organization chart and derives the list the screen shows. loadOrgChart parses the
 * chart into chartState, flatten turns that into peers in tree order, and updateFilteredPeers
 * turns peers and searchQuery into filteredPeers, so they must run in that order. With no query,
 * the shown list follows expanded peers; with a query, it holds matching assignment peers with
 * their ancestors and descendants. Because of neverEqualPolicy, every assignment notifies readers,
 * even when the new list equals the old one.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.peer.ui.EntityType
import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.data.remote.model.PeerResponse
import com.lordazo.features.managercore.domain.ManagerGetOrganizationChartUseCase
import com.lordazo.features.managercore.domain.model.OrgChartRequest
import com.lordazo.features.managercore.domain.model.Peer
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class OrgChartViewModel(
    val sharedPrefs: SessionStore,
    val managerGetOrganizationChartUseCase: ManagerGetOrganizationChartUseCase
): ViewModel() {

    var searchActive = mutableStateOf(false)
        private set

    val onSearchStarted = ToggleFlagAction(this, 1)

    var searchQuery = mutableStateOf("")
        private set

    /**
     * Built with kind 3, so invoking it only stores its string argument in searchQuery and does
     * not rebuild filteredPeers.
     */
    val onSearchQueryChanged = OrgChartCallback(this, 3)

    var chartState = mutableStateOf(UIState<List<Peer>>(), neverEqualPolicy())
        private set

    /**
     * Every chart peer in tree order, with its isExpanded flag; OrgChartCallback also writes it
     * directly.
     */
    internal var peers: MutableState<List<Peer>> = mutableStateOf(emptyList(), neverEqualPolicy())

    fun getPeers(): List<Peer> {
        return peers.value
    }

    var filteredPeers: MutableState<List<Peer>> = mutableStateOf(emptyList(), neverEqualPolicy())
        private set

    companion object {
        /**
         * If forceExpanded is null and the query is empty, expansion flags are kept; otherwise
         * every peer is rewritten, expanded when a query is present and set to forceExpanded when
         * not. For example, an empty query with false collapses all peers, leaving only roots in
         * the tree.
         */
        fun updateFilteredPeers(instance: OrgChartViewModel, forceExpanded: Boolean? = null) {
            if (forceExpanded != null || instance.searchQuery.value.isNotEmpty()) {
                val isExpand = if (instance.searchQuery.value.isNotEmpty()) true else forceExpanded ?: false
                instance.peers.value = instance.getPeers().map { it.copy(isExpanded = isExpand) }
            }

            val query = instance.searchQuery.value.trim()
            val tree = mutableListOf<Peer>()
            val queue = ArrayDeque<Peer>()
            queue.addAll(instance.getPeers().filter { it.parent.isEmpty() })

            while (queue.isNotEmpty()) {
                val peer = queue.removeLast()
                val parentIndex = tree.indexOfFirst { it.id == peer.parent }
                // The queue is used as a stack, and each peer is inserted right after its parent.
                // For children A and B of P, queued as [A, B], B is popped first into [P, B], then
                // A gives [P, A, B], so siblings end in name order with each subtree after its
                // root. Roots go to the end, so they come out in reverse of their order in peers.
                val insertIndex = when (parentIndex) {
                    -1 -> tree.size
                    else -> parentIndex + 1
                }
                tree.add(insertIndex, peer)

                // only expanded nodes show their children
                if (peer.isExpanded) {
                    val children = instance.getPeers().filter { it.parent == peer.id }
                        .sortedBy { it.name }
                    queue.addAll(children)
                }
            }

            val result: List<Peer> = if (query.isEmpty()) {
                tree
            } else {
                // Only assignment peers can match, and both comparisons ignore case; the
                // expansion-based tree is not used once a query is set.
                val matches = instance.getPeers().filter {
                    it.type.lowercase() == EntityType.ASSIGNMENT.value.lowercase() &&
                            it.name.lowercase().contains(query.lowercase())
                }

                if (matches.isEmpty()) {
                    emptyList()
                } else {
                    val byId = instance.getPeers().associateBy { it.id }
                    val resultPeers = mutableListOf<Peer>()
                    // Ids already emitted, so a peer appears once even when matches share
                    // ancestors or one match lies below another.
                    val added = mutableSetOf<String>()

                    // include ancestors as context
                    for (match in matches) {
                        if (!added.add(match.id)) continue
                        val chain = mutableListOf<Peer>()
                        var parentId = match.parent
                        // The climb stops at a root, at an id missing from peers, or at an
                        // ancestor already emitted; prepending makes the chain read from the
                        // highest ancestor down.
                        while (parentId.isNotEmpty() && byId[parentId] != null && added.add(parentId)) {
                            val parent = byId[parentId]!!
                            chain.add(0, parent)
                            parentId = parent.parent
                        }
                        resultPeers.addAll(chain)
                        resultPeers.add(match)

                        collectDescendants(
                            instance.getPeers(), added,
                            resultPeers, match
                        )
                    }
                    resultPeers
                }
            }

            instance.filteredPeers.value = result
        }

        /**
         * The second filter marks all siblings in added before forEach descends into any of them;
         * a child already emitted is skipped along with its subtree, and children keep peers order
         * rather than name order.
         */
        fun collectDescendants(allPeers: List<Peer>, added: MutableSet<String>,resultPeers:MutableList<Peer>, parent:Peer) {
            allPeers.filter { it.parent == parent.id }
                .filter { added.add(it.id) }
                .forEach { child ->
                    resultPeers.add(child)
                    collectDescendants(allPeers, added, resultPeers, child)
                }
        }

        /**
         * Uses the same ordering as updateFilteredPeers but ignores isExpanded; a peer whose
         * parent id is absent is never queued and is dropped.
         */
        fun flatten(instance: OrgChartViewModel) {
            val allPeers = instance.chartState.value.data ?: emptyList()
            val hierarchy = mutableListOf<Peer>()
            val queue = ArrayDeque<Peer>()
            queue.addAll(allPeers.filter { it.parent.isEmpty() })

            while (queue.isNotEmpty()) {
                val parent = queue.removeLast()
                val parentIndex = hierarchy.indexOfFirst { it.id == parent.parent }
                val insertIndex = when (parentIndex) {
                    -1 -> hierarchy.size
                    else -> parentIndex + 1
                }
                hierarchy.add(insertIndex, parent)

                val children = allPeers.filter { it.parent == parent.id }
                    .sortedBy { it.name }

                queue.addAll(children)
            }

            instance.peers.value = hierarchy
        }
    }

    fun loadOrgChart(context: Context) {
        // emit loading state first
        chartState.value = UIState(isLoading = true)

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = OrgChartRequest(sharedPrefs.managerProfile.clientId)
                var result: Any? = null
                withContext(Dispatchers.IO) {
                    result = managerGetOrganizationChartUseCase(request)
                }
                // A result that is not a ResponseBody throws here and ends in handleError, as a
                // JSON error does.
                val rawResponse = (result as ResponseBody).string()

                val listType = Types.newParameterizedType(List::class.java, PeerResponse::class.java)
                val rawList = Moshi.Builder().build()
                    .adapter<List<PeerResponse>>(listType)
                    .fromJson(rawResponse) ?: emptyList()

                val mapped = rawList.map { it.toPeer() }

                chartState.value = UIState(
                    isLoading = false,
                    data = mapped
                )
                // flatten reads chartState and updateFilteredPeers reads peers, so this order
                // matters; false collapses every peer unless a query is active.
                flatten(this@OrgChartViewModel)
                updateFilteredPeers(this@OrgChartViewModel, false)
            } catch (e: Throwable) {
                handleError(e, chartState)
            }
        }
    }

}
