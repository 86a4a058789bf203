package app.leave

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.SessionStore
import app.ui.theme.AppColors
import app.ui.util2.ComposeAndroidUtils

/** A row of a leave's card: [title] in [titleColor], then [subTitle] when [showSubTitle]. */
@Composable
fun CompactDetailRow(title: String, subTitle: String = "", showSubTitle: Boolean = true, titleColor: Color = AppColors.textSecondary) {
    Column(Modifier.padding(vertical = 1.dp)) {
        Text(title, color = titleColor, fontSize = 11.sp)
        if (showSubTitle) Text(subTitle, color = AppColors.textPrimary, fontSize = 12.sp)
    }
}

/** A person's picture from [data] when [loadPicture], else the profile placeholder alone. */
@Composable
fun ACAsyncImageView(modifier: Modifier, placeholder: SessionStore, data: String, loadPicture: Boolean) =
    ComposeAndroidUtils.ProfileImage(modifier, placeholder, if (loadPicture) data else "")
