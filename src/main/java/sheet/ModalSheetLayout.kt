package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Material's modal bottom sheet over a screen: [sheetContent] shows while [sheetState] is shown,
 * [content] under it. Its JVM form is ModalSheetLayout(Function3, ModalBottomSheetState,
 * Function2, Composer, int); androidx.compose.material.ModalBottomSheetLayoutCall (Java) calls it so.
 */
@OptIn(ExperimentalMaterialApi::class)
@JvmName("ModalSheetLayout")
@Composable
fun ModalSheetLayout(sheetContent: @Composable ColumnScope.() -> Unit, sheetState: ModalBottomSheetState, content: @Composable () -> Unit) {
    ModalBottomSheetLayout(sheetContent = sheetContent, sheetState = sheetState, content = content)
}
