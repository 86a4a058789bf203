/*
 * Draws the chat screen: compose() turns the view model's uiState into error flags and a message,
 * then hands content() to ErrorContainer as its body. content() stacks a header surface, a search
 * field bound to textState, a divider and a pull-to-refresh area. Every ChatActionRunner and the
 * text change handler share the same actions object.
 */
package app.chat2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.chat2.SearchTextChange as ScreenLambda
import app.content.RefreshContent
import app.header.HeaderContent
import app.home.ui.HomeScreenKt.PullRefreshContainer
import app.tagged.AddressFormatter as ScreenViewModel
import app.ui.theme.AppColors
import app.util3.RenderTextField
import androidx.compose.ui.Modifier

class ChatContentLambda(
    private val viewModel: ScreenViewModel,
    private val textState: MutableState<String>,
    private val actions: ChatScreenState,
) {
    @Composable
    fun compose() {
        val compositionLocalOf = booleanArrayOf(viewModel.uiState().hasError).first()
        // 401 marks an unauthorized request
        val composeUtils = intArrayOf(viewModel.uiState().errorCode).contains(401)
        // A null message becomes empty, so it falls into the generic-message branch below.
        val composeCoroutineUseCase = arrayOf(viewModel.uiState().errorMessage)[0] ?: ""
        // Timeouts get a hint about the connection, an empty message gets a generic one
        val compositionLocalOf2 = if (composeCoroutineUseCase.length > 0) {
            if (K6.ScreenHelpers.containsIgnoringCase(composeCoroutineUseCase, "timeout"))
                "Timeout due to internet loading speed. Please refresh and try again"
            else
                composeCoroutineUseCase
        } else {
            "An error occurred. Please try again"
        }
        android.support.v4.media.session.SharedComposables.ErrorContainer(
            compositionLocalOf, composeUtils, compositionLocalOf2,
            ChatActionRunner(actions, 2), null, ChatActionRunner(actions, 3),
        ) {
            // The screen body is passed as the trailing lambda, so ErrorContainer decides when it
            // is shown.
            content()
        }
    }

    @Composable
    fun content() {
        Column(modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize) {
            // The bare Modifier is the base for both the header's width and the search field's
            // chain.
            val modifier = Modifier
            androidx.compose.material.Surface(
                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f),
                color = AppColors.headerBackground,
                content = HeaderContent(14, viewModel),
            )
            val placeholder = androidx.compose.ui.res.stringResource(2131952971)
            // Reading textState here makes the field recompose whenever the text held in that
            // state changes.
            val value = textState.value
            // The modifiers wrap from the inside out: padding of 15 and 9 first, then a height of
            // 30, then full width.
            RenderTextField(
                modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 9f),
                        30f,
                    ),
                    1.0f,
                ),
                placeholder = placeholder,
                value = value,
                // The file's singleton holder, ChatComposables, is left out for want of its loading row; its icon is drawn here.
                leadingIcon = { ChatTextContent.INSTANCE.invoke(androidx.compose.runtime.currentComposer, 0) },
                onValueChange = ScreenLambda(17, actions, textState),
            )
            androidx.compose.material.Divider()
            // The refresh indicator follows uiState's isRefreshing, and a pull runs the shared
            // actions through a ChatActionRunner.
            PullRefreshContainer(
                isRefreshing = booleanArrayOf(viewModel.uiState().isRefreshing).first(),
                onRefresh = ChatActionRunner(actions, 4),
                content = RefreshContent(13, viewModel, actions),
            )
        }
    }
}
