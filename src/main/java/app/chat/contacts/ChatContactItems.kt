/*
 * Draws rows for the contacts list. chatContactItem wraps ContactRow in its own restart group and
 * registers ChatDetailLambda, which holds the same arguments, as that group's restart scope.
 * newGroupRow draws one clickable text inside the caller's group. Both call their composable
 * lambda as a plain (Composer, Int) function with the caller's composer.
 */
package app.chat.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import com.lordazo.features.chat.domain.model.ChatContact

/**
 * A contact's row in the contacts list: the contact's chat name and job order, on the picked colour
 * while it is picked; a tap hands the contact to [onSelect]. Restarted through [ChatDetailLambda].
 */
object ChatContactItems {
    /**
     * The row never reads enabled, key, isExpanded, changed or changedBits. They only travel to
     * ChatDetailLambda, so that a restart repeats this exact call.
     */
    @JvmStatic
    fun chatContactItem(
        item: ChatContact.Detail, enabled: Boolean, key: Long, isExpanded: Boolean, onSelect: Function1<*, *>,
        composer: Composer, changed: Int, changedBits: Int,
    ) {
        // Every path must reach endRestartGroup below, or the composition's groups become
        // unbalanced.
        val composerImpl = composer.startRestartGroup(-1052382317)
        val body: @Composable () -> Unit = { ContactRow(item, onSelect) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composerImpl, 1)
        // endRestartGroup returns null when nothing in the group read state, and then no restart
        // scope is set.
        @Suppress("UNCHECKED_CAST")
        composerImpl.endRestartGroup()?.updateScope(ChatDetailLambda(item, enabled, key, isExpanded, onSelect, changed, changedBits) as (Composer, Int) -> Unit)
    }

    /** The row that starts a new group, above the contacts; a tap runs [onClick]. */
    @JvmStatic
    fun newGroupRow(onClick: Function0<*>, composer: Composer) {
        val body: @Composable () -> Unit = {
            Text(
                stringResource(R.string.chat_new_group), Modifier.fillMaxWidth().clickable { onClick() }.padding(15.dp),
                style = AppTypography.body14OnSurface(currentComposer),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * onSelect is cast without a check when tapped, so it must accept a ChatContact.Detail. The
     * background follows isSelected on each recomposition.
     */
    @Composable
    private fun ContactRow(item: ChatContact.Detail, onSelect: Function1<*, *>) {
        Column(
            Modifier.fillMaxWidth().background(if (item.isSelected) AppColors.primaryAlt else AppColors.surface)
                .clickable { @Suppress("UNCHECKED_CAST") (onSelect as (ChatContact.Detail) -> Unit)(item) }
                .padding(horizontal = 15.dp, vertical = 12.dp),
        ) {
            Text(item.chatContactName, style = AppTypography.body14OnSurface(currentComposer))
            Text(item.jobOrderName, Modifier.padding(top = 4.dp), style = AppTypography.caption11Tertiary(currentComposer))
        }
    }
}
