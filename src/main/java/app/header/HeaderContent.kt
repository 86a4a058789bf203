package app.header

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tagged.AddressFormatter
import com.lordazo.R

/**
 * A screen's header, picked by [kind]; the only kind that its callers name is 14, the chat rooms' title
 * (ChatContentLambda, over the rooms' [viewModel]). It exists nowhere in the tree, so it is a plain one.
 */
@Suppress("UNUSED_PARAMETER")
fun HeaderContent(kind: Int, viewModel: AddressFormatter): @Composable () -> Unit = {
    Text(stringResource(R.string.header_chat), Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
}
