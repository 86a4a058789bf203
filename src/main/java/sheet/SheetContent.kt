package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.attachment2.AttachmentViewModel
import app.ui.theme.AppColors
import coil.compose.AsyncImage

/**
 * The profile screen's bottom sheet (kind 1): the attachment that the view model holds, its name
 * over its image at its URL. Its invoke takes the sheet's column scope, the composer and the
 * change bits, as the compiled sheet calls it.
 */
class SheetContent(
    val kind: Int,
    val viewModel: AttachmentViewModel,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }

    @Composable
    private fun Content() {
        val attachment = viewModel.uiState.collectAsState().value.data
        Column(Modifier.fillMaxWidth().heightIn(min = 1.dp).padding(15.dp)) {
            if (attachment != null) {
                Text(attachment.name, color = AppColors.textPrimary, fontWeight = FontWeight.Medium)
                if (attachment.url.isNotEmpty()) {
                    AsyncImage(model = attachment.url, contentDescription = attachment.name, modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp).padding(top = 10.dp), contentScale = ContentScale.Fit)
                }
            }
        }
    }
}
