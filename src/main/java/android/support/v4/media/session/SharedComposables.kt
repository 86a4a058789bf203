package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lordazo.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.support.showDatePickerDialog
import app.ui.theme.AppColors
import com.lordazo.features.staffhome.domain.model.Announcement
import java.time.LocalDate
import skeleton.ShimmerBox

/**
 * Composables that screens call: [AnnouncementCard] (an announcement's card), [DatePickerDialog] (the
 * picker of a month's date) and [LoadingMessage] (a loading message); Java callers call them in their JVM
 * form, with the composer, the changed mask and, for [AnnouncementCard] and [LoadingMessage], the defaults mask.
 */
object SharedComposables {

    /**
     * An announcement's category, title, the start of its message, and its author and date; a tap
     * hands the announcement to [onClick]. A card that stands alone ([elevated], as in the home
     * carousel) is raised with rounded corners; in a list, where dividers part the rows, it is flat.
     */
    @JvmStatic
    @Composable
    fun AnnouncementCard(
        modifier: Modifier = Modifier,
        announcement: Announcement,
        elevated: Boolean = true,
        onClick: (Announcement) -> Unit,
    ) {
        Card(
            modifier = modifier.clickable { onClick(announcement) },
            shape = if (elevated) RoundedCornerShape(10.dp) else RoundedCornerShape(0.dp),
            elevation = if (elevated) 4.dp else 0.dp,
            backgroundColor = AppColors.CardBackground,
        ) {
            Column(Modifier.fillMaxWidth().padding(15.dp)) {
                Text(announcement.category, color = AppColors.primary, fontSize = 12.sp)
                Text(
                    announcement.title,
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    announcement.description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.textSecondary,
                    fontSize = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    announcement.author + " · " + announcement.date,
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppColors.textTertiary,
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * [AnnouncementCard]'s placeholder while the announcements load: a card of the same shape whose category,
     * title, message and author lines pulse grey (the app's shimmer).
     */
    @JvmStatic
    @Composable
    fun AnnouncementCardPlaceholder(modifier: Modifier = Modifier, elevated: Boolean = true) {
        Card(
            modifier = modifier,
            shape = if (elevated) RoundedCornerShape(10.dp) else RoundedCornerShape(0.dp),
            elevation = if (elevated) 4.dp else 0.dp,
            backgroundColor = AppColors.CardBackground,
        ) {
            Column(Modifier.fillMaxWidth().padding(15.dp)) {
                ShimmerBox(null, 80f, 12f)
                ShimmerBox(Modifier.padding(top = 6.dp), 200f, 16f)
                ShimmerBox(Modifier.padding(top = 6.dp), 240f, 28f)
                ShimmerBox(Modifier.padding(top = 6.dp), 120f, 12f)
            }
        }
    }

    /**
     * The date picker dialog opening on [selected] (today when null): a pick goes to [onConfirm],
     * and [onCancel] closes it. Every caller passes 0 for [year] and [month]. Callers that need a
     * month take the picked date's month.
     */
    @JvmStatic
    @Composable
    fun DatePickerDialog(
        selected: LocalDate?,
        year: Int,
        month: Int,
        onConfirm: (LocalDate) -> Any?,
        onCancel: () -> Unit,
    ) {
        // Defaults mask 253: the session, the min and max dates, the range rule, the week's first
        // day and the year range take their defaults.
        showDatePickerDialog(
            null, selected ?: LocalDate.now(), null, null, false, null, 0, 0, onConfirm, onCancel,
            currentComposer, 0, 253,
        )
    }

    /**
     * A spinner of [size] dp beside [text] (a loading message), centred in [modifier].
     */
    /** As LoadingMessage, with the size in whole dp, as the swap requests' rows pass it. */
    @JvmStatic
    @Composable
    fun LoadingMessage(modifier: Modifier, size: Int, text: String) = LoadingMessage(modifier, size.toFloat(), text)

    @JvmStatic
    @Composable
    fun LoadingMessage(modifier: Modifier = Modifier, size: Float = 24f, text: String) {
        Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(size.dp), color = AppColors.primary, strokeWidth = 2.dp)
            Text(text, Modifier.padding(start = 10.dp), color = AppColors.textSecondary, fontSize = 14.sp)
        }
    }

    /**
     * [content], and over it, once a load has failed ([hasError]), the error [message] under [title]:
     * its button hands a refused session ([isUnauthorized], a 401) to [onUnauthorized] and any
     * other error to [onRetry].
     */
    @JvmStatic
    @Composable
    fun ErrorContainer(
        hasError: Boolean,
        isUnauthorized: Boolean,
        message: String,
        onUnauthorized: () -> Any?,
        title: String? = null,
        onRetry: () -> Any?,
        content: @Composable () -> Unit,
    ) {
        content()
        if (hasError) {
            AlertDialog(
                onDismissRequest = {},
                icon = { Icon(painterResource(R.drawable.ic_dialog_alert), contentDescription = null) },
                title = title?.let { { Text(it) } },
                text = { Text(message) },
                confirmButton = {
                    TextButton(onClick = { if (isUnauthorized) onUnauthorized() else onRetry() }) {
                        Text(stringResource(R.string.action_ok_upper))
                    }
                },
            )
        }
    }

    /** [ErrorContainer] as compiled-form Kotlin callers call it (an explicit composer and masks), through SharedComposablesCalls. */
    @JvmStatic
    @JvmName("callErrorContainer")
    fun ErrorContainer(
        hasError: Boolean, isUnauthorized: Boolean, message: String, onUnauthorized: Function0<*>, title: String?,
        onRetry: Function0<*>, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = SharedComposablesCalls.ErrorContainer(hasError, isUnauthorized, message, onUnauthorized, title, onRetry, content, composer, changed, defaults)
}
