package app.listing

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.leave.DispatchLambda
import app.leave.ui2.TrainingViewModel
import app.training.course.CourseDetailContent
import app.training.course.CourseDrawerContent
import app.training.course.CourseLoadState
import app.training.course.LaunchTrainingAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlinx.coroutines.CoroutineScope

/**
 * [ListingContent]'s body: the course's module drawer ([CourseDrawerContent], whose back leaves
 * through the training list's [courses]; a module picked closes it) over the course's body
 * ([CourseDetailContent]: its header, whose icon opens the drawer, module pager and bar). A page
 * change hides the module's content (DispatchLambda kind 13) until the new module is in.
 */
@JvmName("ListingContent")
@Composable
fun ListingContentBody(
    drawerState: DrawerState, courses: TrainingViewModel, openDrawer: LaunchTrainingAction, courseState: MutableState<UIState<Course>>,
    pagerState: PagerState, moduleCursor: MutableIntState, onFinishClick: () -> Unit, closeDrawer: LaunchTrainingAction,
    contentVisible: MutableState<Boolean>, scope: CoroutineScope, viewModel: CourseLoadState, context: Context,
    sessionStore: SessionStore, attachments: AttachmentViewModel, openAttachment: () -> Unit,
) {
    val drawer = remember(courses, courseState) {
        CourseDrawerContent(courses, courseState, { index -> moduleCursor.intValue = index; closeDrawer.invoke() }, moduleCursor)
    }
    val onPage = remember(viewModel) { DispatchLambda(13, viewModel, moduleCursor) }
    ModalDrawer(drawerContent = { with(drawer) { Content() } }, drawerState = drawerState) {
        CourseDetailContent(pagerState, openDrawer, courseState, moduleCursor, contentVisible, scope, viewModel, context,
            sessionStore, attachments, openAttachment, onFinishClick, onPage)
    }
}
