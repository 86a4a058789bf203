package app.support2

import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Attachment
import components.PrimaryButton

/** The buttons and the attachment slot that the screens share. */
object SupportUtils {

    /**
     * The primary button as its compiled callers call it, with the composer and the masks. They give
     * only the label, the click and the modifier, and leave the other parameters at their defaults
     * (the defaults mask), so the button is [PrimaryButton], enabled.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun primaryButton(
        p0: Any?, text: String, onClick: () -> Unit, modifier: Modifier, p4: Boolean, p5: Boolean,
        p6: Any?, p7: Any?, p8: Long, p9: Long, p10: Long, p11: Long, p12: Any?, p13: Any?, p14: Long,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = { PrimaryButton(text, onClick, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The tab row above a pager as its compiled callers call it (the timesheet form's
     * AnimatedVisibilityContent), through tabs.AttachmentList: a tap hands the tab's index to
     * onTabSelected.
     */
    @JvmStatic
    @JvmName("callPagerTabs")
    fun PagerTabs(
        titles: List<*>, pagerState: androidx.compose.foundation.pager.PagerState, isScrollable: Boolean, secondFlag: Boolean,
        onTabSelected: (Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = tabs.AttachmentList.Tabs(titles, pagerState, isScrollable, secondFlag, onTabSelected, composer, changed, defaults)

    /** A full-width action button in [buttonColor] (the primary colour unless given). */
    @Composable
    fun customButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, buttonColor: Color = AppColors.Primary) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor, contentColor = AppColors.OnPrimary),
        ) {
            Text(text, style = Typography.buttonStyle(currentComposer))
        }
    }

    /**
     * An attachment slot: an empty one (null) offers the picker through [onSelect]; a filled one
     * shows its name, which opens it ([onView]), and a delete button ([onDelete]).
     */
    @Composable
    fun attachmentItem(attachment: Attachment?, onSelect: () -> Unit, onView: () -> Unit, onDelete: () -> Unit) {
        if (attachment == null) {
            Box(
                Modifier.border(1.dp, AppColors.border, RoundedCornerShape(5.dp)).clickable(onClick = onSelect).padding(8.dp)
            ) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = AppColors.Primary)
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(attachment.name.ifEmpty { attachment.file.name }, Modifier.clickable(onClick = onView), color = AppColors.Primary)
                IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = null, tint = AppColors.requiredColor) }
            }
        }
    }

    /** A button of [text] that runs [onClick]; while [isLoading] it shows a spinner and can't be pressed. */
    @Composable
    fun LabeledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false) {
        Button(onClick = onClick, modifier = modifier, enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.Primary, contentColor = AppColors.OnPrimary)) {
            if (isLoading) androidx.compose.material.CircularProgressIndicator(Modifier.size(16.dp), AppColors.OnPrimary, 2.dp)
            else Text(text, style = Typography.buttonStyle(currentComposer))
        }
    }

    /** The quiz's instructor field: a tappable grey box of the row's height. */
    @Composable
    fun ActionCard(modifier: Modifier, onClick: () -> Unit) {
        Box(
            modifier
                .height(35.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(AppColors.FieldBackground)
                .clickable(onClick = onClick)
        )
    }
}
