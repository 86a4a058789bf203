package app.compose.lambda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation.routes.NavActionHandler
import app.types.FormMode
import app.ui.theme.AppColors
import com.lordazo.features.form.domain.model.Form

/**
 * A form's row: its title, its author, its status and when it was made (a form list entry holds no
 * department, so [showDepartment] adds nothing). A tap opens the form through [navController] with
 * its id: to sign (approve, reject or reroute) when it waits on the session ([title], the session's
 * id that showScreen hands on), else to edit while it has no approvals or rejections, else to view.
 */
@Composable
fun FormItem(title: String, showDepartment: Boolean, form: Form.FormList, navController: NavActionHandler) {
    Column(
        Modifier.fillMaxWidth()
            .clickable { navController(form.id, when {
                title in form.nextApprovers -> FormMode.SIGN.value
                form.isEditable() -> FormMode.EDIT.value
                else -> FormMode.VIEW.value
            }) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(form.title, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
        Text(form.userName, color = AppColors.textSecondary)
        Text(form.status, color = AppColors.textSecondary)
        Text(form.createdTime, color = AppColors.textSecondary)
    }
}
