@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ga

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.attachment.SessionStore
import app.ui.support.AttachmentImage

/**
 * Restart block of [AttachmentImage]: composes the image again with the arguments of
 * the first call, its two change masks and its defaults mask.
 */
class a_2(
    val modifier: Modifier,
    val context: Context?,
    val sharedPrefs: SessionStore?,
    val bitmap: Bitmap?,
    val attachment: String?,
    val isDirectUrl: Boolean,
    val useOriginalSize: Boolean,
    val isLoading: Boolean,
    val showPlaceholder: Boolean,
    val showError: Boolean,
    val errorRes: Int,
    val placeholderRes: Int,
    val colorFilter: ColorFilter?,
    val contentScale: ContentScale?,
    val backgroundColor: Long,
    val clickable: Boolean,
    val onClick: Function1<*, *>?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AttachmentImage(
            modifier, context, sharedPrefs, bitmap, attachment, isDirectUrl, useOriginalSize, isLoading,
            showPlaceholder, showError, errorRes, placeholderRes, colorFilter, contentScale, backgroundColor,
            clickable, onClick, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
        )
    }
}
