package manager.dashboard

/**
 * The dashboard's error banner's OK for an error other than a refused session (kind 0): it loads
 * the dashboard again.
 */
class ItemActionLambda(private val viewModel: ManagerDashboardViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadDashboard()
    }
}
