/*
 * Draws a form field for one attachment inside a column padded 10 dp at the top. The attachment
 * argument alone picks the look: null shows a bordered, centred upload box, and non-null shows a
 * filled row with the name and a close icon. The field holds no state of its own. The caller owns
 * the attachment and must change it from onUploadClick or onRemoveClick for the field to switch
 * views.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment

/**
 * One document slot: its title (with " *" when required), then either an upload box while the
 * slot is empty, or the attachment's name, which opens it, and a cross that removes it.
 */
@Composable
fun AttachmentUploadField(
    modifier: Modifier = Modifier,
    title: String? = null,
    isRequired: Boolean = false,
    attachment: Attachment? = null,
    onUploadClick: () -> Unit = {},
    onViewClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {}
) {
    Column(modifier = modifier.padding(top = 10.dp)) {
        // A null title draws no label, so the row sits right under the column's top padding.
        // isRequired only has an effect when a title is given.
        if (title != null) {
            Text(if (isRequired) "$title *" else title, style = Typography.labelTextStyle(currentComposer))
        }
        val shape = RoundedCornerShape(5.dp)
        // Both branches use the 5 dp shape, the 5 dp top padding and the 55 dp height, so
        // switching between them doesn't shift the layout below.
        if (attachment == null) {
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth()
                    .height(55.dp)
                    .border(1.dp, AppColors.Primary, shape)
                    .background(AppColors.fieldBackground, shape)
                    .clickable { onUploadClick() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so the upload text is the row's only label.
                Icon(Icons.Filled.Add, contentDescription = null, tint = AppColors.Primary)
                Text(stringResource(R.string.upload_text), style = Typography.bodyTextStyle(currentComposer))
            }
        } else {
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth()
                    .height(55.dp)
                    .background(AppColors.fieldBackground, shape)
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the name whatever space the close icon leaves. A long name is cut
                // to one line with an ellipsis rather than pushing the icon out of the row.
                Text(
                    attachment.name,
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onViewClick() },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = Typography.bodyTextStyle(currentComposer)
                )
                // Only the 20 dp icon removes the attachment; the rest of the row doesn't respond
                // to taps.
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onRemoveClick() },
                    tint = AppColors.Primary
                )
            }
        }
    }
}
