/*
 * Scroll helpers: a scroll state kept through saved instance state, and vertical scrolling for a
 * modifier.
 */
package v5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/**
 * The state starts at offset 0; ScrollState.Saver restores the offset after recreation.
 */
@Composable
fun rememberScrollState(): ScrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

fun Modifier.verticalScrollable(state: ScrollState, enabled: Boolean = true): Modifier =
    verticalScroll(state, enabled)
