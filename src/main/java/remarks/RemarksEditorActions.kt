package remarks

/**
 * What a remarks editor hands its edits to: the two numbers it edits and the remarks text
 * (remarksSaveHandler forwards each of them before it closes the editor).
 */
interface RemarksEditorActions {
    fun onFirstValueChanged(value: Int)

    fun onSecondValueChanged(value: Int)

    fun onRemarksChanged(remarks: String)
}
