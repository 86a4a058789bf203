package remarks

// Forwards the edited values to the editor's callbacks, then runs onDone.
fun remarksSaveHandler(
    actions: RemarksEditorActions,
    onDone: () -> Unit
): (Int, Int, String) -> Unit = { first, second, editedRemarks ->
    actions.onFirstValueChanged(first)
    actions.onSecondValueChanged(second)
    actions.onRemarksChanged(editedRemarks)
    onDone()
}
