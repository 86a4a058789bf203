/*
 * Holds the application-management JSON in a shape where every field may be null, and turns it
 * into a domain model with the same nesting. The mapper at each level puts an empty string for a
 * missing string, false for a missing flag and an empty list for a missing list, then maps its
 * children. So one call on the root converts the whole tree. Inputs and sub-section items refer to
 * each other through fieldList, so conversion recurses as deep as the JSON nests.
 */
package com.lordazo.features.candidateapplyjob.data.remote.model

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CandidateApplicationManagementResponse(
    @param:Json(name = "welcomeMessage") val welcomeMessage: String?,
    @param:Json(name = "exitMessage") val exitMessage: String?,
    @param:Json(name = "sections") val sections: List<SectionResponse>?
) {
    @JsonClass(generateAdapter = true)
    data class SectionResponse(
        @param:Json(name = "sectionTitle") val sectionTitle: String?,
        @param:Json(name = "subSections") val subSections: List<SubSectionResponse>?
    ) {
        @JsonClass(generateAdapter = true)
        data class SubSectionResponse(
            @param:Json(name = "showSubSectionTitle") val showSubSectionTitle: Boolean?,
            @param:Json(name = "subSectionTitle") val subSectionTitle: String?,
            @param:Json(name = "subSectionItems") val subSectionItems: List<SubSectionItemResponse>?
        ) {
            @JsonClass(generateAdapter = true)
            data class SubSectionItemResponse(
                @param:Json(name = "title") val title: String?,
                @param:Json(name = "compulsory") val compulsory: Boolean?,
                @param:Json(name = "inputs") val inputs: List<InputResponse>?
            ) {
                @JsonClass(generateAdapter = true)
                data class InputResponse(
                    @param:Json(name = "fieldName") val fieldName: String?,
                    @param:Json(name = "inputType") val inputType: String?,
                    @param:Json(name = "inputValue") val inputValue: List<String>?,
                    @param:Json(name = "fieldList") val fieldList: List<SubSectionItemResponse>?
                ) {
                    /**
                     * Calls toSubSectionItem on each nested field, and that in turn calls toInput
                     * on the item's inputs. An input whose fieldList is null or absent ends the
                     * recursion with an empty list.
                     */
                    fun toInput(): CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input {
                        return CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input(
                            fieldName = fieldName ?: "",
                            inputType = inputType ?: "",
                            inputValue = inputValue ?: emptyList(),
                            fieldList = fieldList?.map { it.toSubSectionItem() } ?: emptyList()
                        )
                    }
                }

                /**
                 * Example: an item whose title, compulsory and inputs are all null becomes a
                 * SubSectionItem with title "", compulsory false and no inputs.
                 */
                fun toSubSectionItem(): CandidateApplicationManagement.Section.SubSection.SubSectionItem {
                    return CandidateApplicationManagement.Section.SubSection.SubSectionItem(
                        title = title ?: "",
                        compulsory = compulsory ?: false,
                        inputs = inputs?.map { it.toInput() } ?: emptyList()
                    )
                }
            }

            /**
             * A null showSubSectionTitle is read as false.
             */
            fun toSubSection(): CandidateApplicationManagement.Section.SubSection {
                return CandidateApplicationManagement.Section.SubSection(
                    showSubSectionTitle = showSubSectionTitle ?: false,
                    subSectionTitle = subSectionTitle ?: "",
                    subSectionItems = subSectionItems?.map { it.toSubSectionItem() } ?: emptyList()
                )
            }
        }

        /**
         * Sub-sections keep the order they had in the JSON list.
         */
        fun toSection(): CandidateApplicationManagement.Section {
            return CandidateApplicationManagement.Section(
                sectionTitle = sectionTitle ?: "",
                subSections = subSections?.map { it.toSubSection() } ?: emptyList()
            )
        }
    }

    /**
     * Entry point for callers. A response with every field null yields empty messages and no
     * sections, never a null.
     */
    fun toCandidateApplicationManagement(): CandidateApplicationManagement {
        return CandidateApplicationManagement(
            welcomeMessage = welcomeMessage ?: "",
            exitMessage = exitMessage ?: "",
            sections = sections?.map { it.toSection() } ?: emptyList()
        )
    }
}
