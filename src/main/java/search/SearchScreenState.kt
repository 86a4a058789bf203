package search

import app.pelvivan.ui.PelviVanViewModel

/**
 * The staff search's screen state (ActionHandler kind 17): the report view model whose staff
 * search a typed query starts.
 */
class SearchScreenState(val viewModel: PelviVanViewModel)
