package app.scaffold

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.routes.NavEventHandler
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * The frame of the screens that the staff menu opens, as the payslip frame (PayslipContent) calls it
 * with its composer and masks. The menu's host already shows the title bar, the drawer and its
 * links, so the frame is plain: with [showRoleIcon] (more than one role) a "Switch role" link calls
 * [onRoleClick], then [content]. The other settings (badges, chat bot, back arrow, bottom bar) go
 * unused here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AppScaffold(
    scaffoldState: ScaffoldState,
    topBar: Any?,
    title: String,
    showChatBot: Boolean,
    showNotifications: Boolean,
    showRoleIcon: Boolean,
    showBack: Boolean,
    showMenu: Boolean,
    route: String,
    unreadNotifications: String,
    unreadChatMessages: String,
    onBack: Any?,
    onChat: () -> Unit,
    navEventHandler: NavEventHandler,
    onNotifications: () -> Unit,
    sessionLauncher: () -> Unit,
    onRoleClick: () -> Unit,
    floatingButton: Any?,
    flag18: Boolean,
    flag19: Boolean,
    flag20: Boolean,
    bottomBar: Any?,
    flag22: Boolean,
    flag23: Boolean,
    value24: Int,
    value25: Float,
    extra26: Any?,
    extra27: Any?,
    content: Any,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
) {
    val frame: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize()) {
            if (showRoleIcon) {
                Text(stringResource(R.string.switch_role), Modifier.clickable(onClick = onRoleClick).padding(16.dp, 8.dp), color = AppColors.primary)
            }
            (content as @Composable () -> Unit)()
        }
    }
    (frame as (Composer, Int) -> Unit)(composer, 0)
}
