package chat.viewmodel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordazo.R

/** The contact sheet's fixed content. */
object ContactSheetSingletons {
    /** The cancel card's label, centred; the card's click hides the sheet. */
    @JvmField
    val cardContent: @Composable () -> Unit = {
        Text(stringResource(R.string.cancel), Modifier.fillMaxWidth().padding(15.dp), textAlign = TextAlign.Center)
    }
}
