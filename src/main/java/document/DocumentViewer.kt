package document

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A document on the device, shown whole to be read: a PDF's pages one under another, an image as
 * it is; anything else shows no page.
 */
@Composable
fun DocumentViewer(path: String, modifier: Modifier = Modifier) {
    val pages = produceState(emptyList<Bitmap>(), path) { value = renderPages(path) }
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(pages.value) { page ->
            Image(page.asImageBitmap(), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
    }
}

/** The pages of the file at path: each PDF page rendered on white, or the one image it holds. */
private suspend fun renderPages(path: String): List<Bitmap> =
    if (path.endsWith(".pdf", ignoreCase = true)) fileviewercontent.renderPdfPages(path)
    else withContext(Dispatchers.IO) { listOfNotNull(BitmapFactory.decodeFile(path)) }
