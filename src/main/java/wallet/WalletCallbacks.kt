package wallet

import android.content.Context
import app.valdadex.ui.ValdaDexViewModel

/**
 * The wallet screens' callbacks over the wallet view model, selected by [kind]: kind 2 loads the
 * transactions between the picked dates (when the transactions screen opens, on a pull and on a
 * retry), keeping the shown list while it refreshes.
 */
class WalletCallbacks(
    val viewModel: ValdaDexViewModel,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.loadTransactions(deepLoad = false, context = context)
        }
    }
}
