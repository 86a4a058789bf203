/*
 * Models a nested form tree: sections hold subsections, subsections hold items, and items list
 * inputs. An input can hold further items through fieldList, so the tree can nest to any depth.
 * The nested classes generate Moshi adapters and are Parcelable, while the outer class carries
 * neither annotation.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

data class CandidateApplicationManagement(
    val welcomeMessage: String,
    val exitMessage: String,
    val sections: List<Section>,
    var answers: Map<String, Any> = emptyMap()
) {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Section(
        val sectionTitle: String,
        val subSections: List<SubSection>
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class SubSection(
            val showSubSectionTitle: Boolean,
            val subSectionTitle: String,
            val subSectionItems: List<SubSectionItem>
        ) : Parcelable {
            @JsonClass(generateAdapter = true)
            @Parcelize
            data class SubSectionItem(
                val title: String,
                val compulsory: Boolean,
                val inputs: List<Input>
            ) : Parcelable {
                @JsonClass(generateAdapter = true)
                @Parcelize
                data class Input(
                    val fieldName: String,
                    val inputType: String,
                    val inputValue: List<String>,
                    val fieldList: List<SubSectionItem>
                ) : Parcelable
            }
        }
    }
}
