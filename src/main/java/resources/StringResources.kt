package resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * The string of id, read from the composition's context, as the callers that hold a composer ask
 * for it.
 */
@OptIn(InternalComposeApi::class)
fun stringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)
