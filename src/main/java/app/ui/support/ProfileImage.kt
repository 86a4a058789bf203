package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attachment.SessionStore
import app.ui.util2.ComposeAndroidUtils

/** A person's picture from [imageUrl], through [ComposeAndroidUtils.ProfileImage]. */
@Composable
fun ProfileImage(modifier: Modifier, session: SessionStore, imageUrl: String) =
    ComposeAndroidUtils.ProfileImage(modifier, session, imageUrl)
