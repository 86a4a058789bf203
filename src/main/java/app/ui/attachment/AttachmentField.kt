/*
 * Draws a one-line attachment slot for a form: a leading clip icon, then either an Attach prompt
 * or the chosen file's name with a delete button, depending on whether an attachment is passed.
 */
package app.ui.attachment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment

/**
 * A form's one attachment: without [attachment], Attach ([onAddClick]); with one, its name
 * ([onAttachmentClick]) and a button that removes it ([onRemoveClick]).
 */
@Composable
fun AttachmentField(
    modifier: Modifier,
    attachment: Attachment?,
    onAddClick: () -> Unit,
    onAttachmentClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.AttachFile, contentDescription = null, tint = AppColors.textSecondary)
        // Null means nothing is attached, so only the add prompt shows and no delete button is
        // offered.
        if (attachment == null) {
            Text(stringResource(R.string.attach), Modifier.weight(1f).clickable(onClick = onAddClick), color = AppColors.textPrimary)
        } else {
            // The name fills the row's free width, so the whole stretch opens it and the close
            // button stays at the end.
            Text(attachment.name, Modifier.weight(1f).clickable(onClick = onAttachmentClick), color = AppColors.textPrimary)
            // The delete string gives the icon-only button an accessibility description.
            IconButton(onClick = onRemoveClick) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_delete)) }
        }
    }
}
