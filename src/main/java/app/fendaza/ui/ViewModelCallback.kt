package app.fendaza.ui

// kind 0 updates the page index, any other kind replaces the request items
class ViewModelCallback(
    private val viewModel: FendaZaViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an Int. A null or any other type throws ClassCastException.
                val count = p1 as Int
                viewModel.pageState.intValue = count
            }
            else -> {
                val list = p1 as List<*>
                // copy keeps the other UIState fields and replaces only data.
                viewModel.requestsState.value =
                    viewModel.requestsState.value.copy(data = list)

            }
        }
    }
}
