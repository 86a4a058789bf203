/*
 * Calls CandidateApplyViewModel.getWarningMessage directly on hand-built sub-section items and
 * answer maps, with no view model instance. When a compulsory answer is missing, the first
 * argument, 2, comes back as the pair's first element together with false. The pair (null, true)
 * means every check passed.
 */
package app.candidate.ui

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement.Section.SubSection.SubSectionItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The application form's rule for compulsory questions, which Submit applies before it posts. */
class CandidateApplyViewModelTest {

    private fun item(title: String, compulsory: Boolean, vararg inputs: SubSectionItem.Input) = SubSectionItem(title, compulsory, inputs.toList())
    private fun input(name: String, type: String, fields: List<SubSectionItem> = emptyList()) = SubSectionItem.Input(name, type, emptyList(), fields)
    private fun check(items: List<SubSectionItem>, answers: Map<String, Any>) = CandidateApplyViewModel.getWarningMessage(2, items, answers, null, null)

    @Test
    fun compulsoryAnswersAreCheckedByTheirKind() {
        val items = listOf(item("Skills", true, input("skills", "Checkbox")), item("Hobby", false, input("hobby", "Input Short Text")))
        // A checkbox needs a picked option; an optional question may stay empty.
        assertEquals(Pair(2, false), check(items, mapOf("skills" to emptyList<String>())))
        assertEquals(Pair(null, true), check(items, mapOf("skills" to listOf("Cooking"))))
    }

    @Test
    fun eachAddedRowNeedsItsFields() {
        val family = listOf(item("Family", true, input("family", "Add Button", listOf(item("Name", false, input("name", "Input Short Text"))))))
        // The second row's empty name fails the check even though the Name item is not marked
        // compulsory.
        assertEquals(Pair(2, false), check(family, mapOf("family" to listOf(mapOf("name" to "Ann"), mapOf("name" to "")))))
        assertEquals(Pair(null, true), check(family, mapOf("family" to listOf(mapOf("name" to "Ann")))))
    }

    @Test
    fun aCompulsoryAnswerAfterCompleteAddedRowsIsStillChecked() {
        val items = listOf(item("Family", true, input("family", "Add Button", listOf(item("Name", false, input("name", "Input Short Text")))), input("phone", "Input Short Text")))
        // The phone input has no answer, so the check fails even after complete Family rows.
        assertEquals(Pair(2, false), check(items, mapOf("family" to listOf(mapOf("name" to "Ann")))))
    }
}
