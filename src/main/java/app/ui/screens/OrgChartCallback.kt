package app.ui.screens

import com.lordazo.features.managercore.domain.model.Peer

// Callbacks of the org chart screen; [kind] picks which one runs: replace the
// peer list, react to a search query change, list a peer's children, or store
// the search query.
class OrgChartCallback(
    private val viewModel: OrgChartViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            viewModel.peers.value = arg as List<Peer>
            OrgChartViewModel.updateFilteredPeers(viewModel)
        }
        1 -> {
            val it = arg as String
            // The query is stored first because updateFilteredPeers below reads it back from
            // searchQuery.
            viewModel.onSearchQueryChanged(it)
            if (viewModel.searchActive.value) viewModel.onSearchStarted()
            if (it.trim().isEmpty()) {
                // a cleared query collapses every node
                OrgChartViewModel.updateFilteredPeers(viewModel, false)
            } else {
                // A non-empty query makes updateFilteredPeers expand every node.
                OrgChartViewModel.updateFilteredPeers(viewModel)
            }
        }
        2 -> {
            // direct children of the given peer
            val peer = arg as Peer
            val searching = viewModel.searchQuery.value.isNotEmpty()
            // While searching, children come from the filtered list, so rows outside the results
            // stay hidden. The check is untrimmed, so a blank query counts as searching.
            val source = if (searching) viewModel.filteredPeers.value else viewModel.getPeers()
            source.filter { it.parent == peer.id }
        }
        else -> {
            viewModel.searchQuery.value = arg as String
            Unit
        }
    }
}
