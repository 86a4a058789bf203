package app.training.pager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.types.ContentType
import app.ui.callbacks.ClickActionHandler
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.stafftraining.domain.Course

/**
 * The course screen's body: the open module, its description over [ModuleContentRenderer], shown while
 * [completed] (the module's content is visible). [onModuleClick] fetches a module's missing files,
 * [onFinish] opens a picture, [onModuleSelected] takes a module changed in place (its remarks);
 * a link opens in a custom tab.
 */
@Composable
fun CoursePager(
    modifier: Modifier,
    status: String,
    module: Course.CourseContent.Module,
    completed: Boolean,
    onModuleClick: (Course.CourseContent.Module) -> Unit,
    onFinish: (Any?) -> Any?,
    onModuleSelected: (Any?) -> Any?,
    navigation: PagerState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val openLink = ClickActionHandler(context, 14)
    Column(modifier.verticalScroll(rememberScrollState()).padding(20.dp)) {
        AnimatedVisibility(visible = completed) {
            Column {
                // The module's own words (its description) head its content; the introduction's renderer shows its own.
                if (!module.moduleType.equals(ContentType.INTRODUCTION.value, ignoreCase = true) && module.moduleDescription.isNotBlank()) {
                    Text(module.moduleDescription.trim(), style = Typography.bodyStyle(currentComposer))
                    Spacer(Modifier.size(15.dp))
                }
                ModuleContentRenderer(module, 300f, 200f, onModuleClick, navigation, 200f, status, context,
                    { attachment: Attachment -> onFinish(attachment) }, scope, { link -> openLink(link) },
                    { changed -> onModuleSelected(changed) })(this@AnimatedVisibility)
            }
        }
    }
}
