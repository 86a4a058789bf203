package app.chat2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.callbacks.ScreenLambda
import app.content.RefreshContent
import app.header.HeaderContent
import app.home.ui.PullRefreshContainer
import app.screens.ScreenViewModel
import app.ui.theme.AppColors
import app.util3.RenderTextField
import androidx.compose.ui.Modifier

/**
 * Renders the chat screen: a header, a text field and a pull-to-refresh list, all drawn inside the
 * error handling call below.
 */
class ChatContentLambda(
    private val viewModel: ScreenViewModel,
    private val textState: MutableState<String>,
    private val actions: ChatScreenState,
) {
    @Composable
    fun compose() {
        val compositionLocalOf = zg.n_2.w(booleanArrayOf(viewModel.uiState().hasError))
        // 401 marks an unauthorized request
        val composeUtils = zg.n_2.v(intArrayOf(viewModel.uiState().errorCode), 401)
        // A null message becomes empty, so it falls through to the generic text below.
        val composeCoroutineUseCase = arrayOf(viewModel.uiState().errorMessage)[0] ?: ""
        // Timeouts get a hint about the connection, an empty message gets a generic one
        val compositionLocalOf2 = if (composeCoroutineUseCase.length > 0) {
            if (K6.a_2.V(composeCoroutineUseCase, "timeout"))
                "Timeout due to internet loading speed. Please refresh and try again"
            else
                composeCoroutineUseCase
        } else {
            "An error occurred. Please try again"
        }
        // The error flag, the 401 check and the message go in with runners 2 and 3; content() is
        // drawn inside.
        android.support.v4.media.session.b_2.m(
            compositionLocalOf, composeUtils, compositionLocalOf2,
            ChatActionRunner(actions, 2), null, ChatActionRunner(actions, 3),
        ) {
            content()
        }
    }

    @Composable
    fun content() {
        Column(modifier = androidx.compose.foundation.layout.c_2.c) {
            val modifier = Modifier
            qc.l_2.e(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                color = AppColors.headerBackground,
                content = HeaderContent(14, viewModel),
            )
            val placeholder = Ng.a_2.W(2131952971)
            // The field shows textState's current value; edits go back through ScreenLambda with
            // the same textState.
            val value = textState.value
            RenderTextField(
                modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.l(modifier, 15f, 9f),
                        30f,
                    ),
                    1.0f,
                ),
                placeholder = placeholder,
                value = value,
                leadingIcon = ChatComposableSingletons.leadingIcon,
                onValueChange = ScreenLambda(17, actions, textState),
            )
            r4.c_2.a()
            // The refreshing flag is read from uiState on each composition; pulling to refresh
            // runs action 4.
            PullRefreshContainer(
                isRefreshing = zg.n_2.w(booleanArrayOf(viewModel.uiState().isRefreshing)),
                onRefresh = ChatActionRunner(actions, 4),
                content = RefreshContent(13, viewModel, actions),
            )
        }
    }
}
