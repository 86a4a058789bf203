/*
 * Shows a loaded attachment in Compose according to the UIState the view model publishes.
 * FileViewerContent reads that state on each recomposition and picks one branch: a loading column,
 * a retry column, an image, a PDF, or a hand-off to another app. Images come from loadFilePreview
 * and PDF pages from renderPdfPages, each run inside produceState keyed on the file path.
 * renderPdfPages does its file work on the IO dispatcher, and CenteredColumn gives the loading and
 * retry views one shared layout.
 */
package fileviewercontent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.types.AttachmentType
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v5.loadFilePreview
import java.io.File

/**
 * The file viewer's body: a message and a spinner while the attachment loads; then a PNG or JPG
 * image, or a PDF's pages one under another; any other file is handed to another app
 * (onsendForm with its path and MIME type) and the viewer is left (onBackPressed). When nothing
 * came, a retry button loads the attachment again.
 */
@Composable
fun FileViewerContent(
    uiState: State<UIState<Attachment>>,
    onBackPressed: () -> Unit,
    viewModel: AttachmentViewModel,
    context: Context?,
    sharedPrefs: SessionStore,
    @Suppress("UNUSED_PARAMETER") onResetRole: () -> Unit,
    onsendForm: (Any?, Any?) -> Unit,
) {
    // Reading uiState.value here ties this composable to the state, so each new UIState recomposes
    // it. isLoading is checked first, so a reload shows the spinner even while older data is still
    // held.
    val state = uiState.value
    val attachment = state.data
    if (state.isLoading) {
        CenteredColumn {
            Text(stringResource(2131952795), Modifier.padding(bottom = 10.dp), textAlign = TextAlign.Center)
            CircularProgressIndicator()
        }
    } else if (attachment == null) {
        CenteredColumn {
            state.errorMessage?.let { Text(it, Modifier.padding(bottom = 10.dp), textAlign = TextAlign.Center) }
            // The retry button runs the same viewModel.loadAttachment call with the same context
            // and session that FileViewerLoader makes on first load.
            TextButton(onClick = { viewModel.loadAttachment(context, sharedPrefs) }) {
                Text(stringResource(2131952154))
            }
        }
    } else {
        val file = attachment.file
        // The when matches by String equality, so an extension that differs from an AttachmentType
        // value only in letter case falls through to the else branch.
        when (file.extension) {
            AttachmentType.PNG.value, AttachmentType.JPG.value -> {
                // The state starts as null and is produced again when the path changes. Nothing is
                // drawn until the result is a Bitmap, so any other result leaves the screen blank.
                val image = produceState<Any?>(null, file.file) { value = loadFilePreview(file.file) }
                (image.value as? Bitmap)?.let {
                    Image(it.asImageBitmap(), attachment.name, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                }
            }
            AttachmentType.PDF.value -> {
                // The list stays empty until renderPdfPages has rendered every page, because it
                // returns all pages together.
                val pages = produceState(emptyList<Bitmap>(), file.file) { value = renderPdfPages(file.file) }
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(pages.value) { page ->
                        Image(page.asImageBitmap(), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                    }
                }
            }
            else -> LaunchedEffect(true) {
                // LaunchedEffect(true) runs once while this branch stays in composition. It hands
                // the file off, then leaves the viewer.
                onsendForm(file.file, file.mime)
                onBackPressed()
            }
        }
    }
}

@Composable
private fun CenteredColumn(content: @Composable () -> Unit) {
    // Padding is applied before fillMaxSize, so the content is centred inside a 32 dp inset on
    // each side.
    Column(
        Modifier.padding(horizontal = 32.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

/** Every page of the PDF at path, rendered on white; none when it can't be read. */
internal suspend fun renderPdfPages(path: String): List<Bitmap> = withContext(Dispatchers.IO) {
    try {
        // The nested use blocks close each page, then the renderer, then the descriptor, including
        // when an exception is thrown. Each page is closed before the next one is opened.
        ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                            // A new bitmap starts transparent, so filling it with white first
                            // keeps pages with no background readable. At 4 bytes per pixel, a
                            // 612×792 page takes 1,938,816 bytes.
                            it.eraseColor(Color.WHITE)
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // If the file cannot be opened or parsed, the result is an empty list, so the viewer shows
        // an empty column.
        emptyList()
    }
}
