package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import chat.viewmodel.SheetCalls
import com.lordazo.R

/**
 * The sheet that asks where an attachment comes from: a document, the camera or the gallery, one
 * row each, running the action of the row tapped. Its JVM form is
 * OptionsSheetContent(Function0, Function0, Function0, Composer, int).
 */
@JvmName("OptionsSheetContent")
@Composable
fun OptionsSheetContent(onDocument: () -> Unit, onCamera: () -> Unit, onGallery: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        OptionRow(stringResource(R.string.field_document), onDocument)
        HorizontalDivider()
        OptionRow(stringResource(R.string.camera), onCamera)
        HorizontalDivider()
        OptionRow(stringResource(R.string.photos), onGallery)
    }
}

@Composable
private fun OptionRow(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(15.dp), textAlign = TextAlign.Center)
}

/** The sheet as the callers that hold a composer call it. */
fun OptionsSheet(onDocument: () -> Unit, onCamera: () -> Unit, onGallery: () -> Unit, composer: Composer, changed: Int) {
    SheetCalls.optionsSheet(onDocument, onCamera, onGallery, composer, changed)
}
