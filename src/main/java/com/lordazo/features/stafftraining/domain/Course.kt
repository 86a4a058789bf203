/*
 * Models a staff training course and its nested content so it can be passed between Android
 * components as a Parcelable. A Course holds its metadata as strings plus a CourseContent. The
 * CourseContent holds a mutable list of Modules, each able to carry a Video and Images beside
 * remote links and local Attachments. Status and type checks compare stored strings with
 * CourseType and EventStatus values. isValid also weighs the current time against the parsed start
 * and end dates.
 */
package com.lordazo.features.stafftraining.domain

import android.os.Parcelable
import com.lordazo.features.core.domain.model.Attachment
import app.ui.dialog.DateTimeUtils
import kotlinx.parcelize.Parcelize
import strings.StringUtils2
import app.types.CourseType
import app.types.EventStatus
import java.time.LocalDateTime

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every property here,
 * including the nested content, is written to and restored from the parcel.
 */
@Parcelize
data class Course(
    val id: String,
    val courseDescription: String,
    val courseName: String,
    val startDate: String,
    val endDate: String,
    val courseType: String,
    var courseProgress: Int,
    val bannerImage: String,
    var course: CourseContent,
    val employeeRemarks: String,
    var courseLink: String = "",
    var status: String,
    var isExpanded: Boolean = true,
) : Parcelable {

    fun isInternalCourse(): Boolean {
        return StringUtils2.equalsIgnoreCase(
            courseType,
            CourseType.INTERNAL_COURSE.value,
            true
        )
    }

    /**
     * True only for ongoing or completed status, the same two statuses isValid accepts without
     * looking at dates.
     */
    fun isStarted() =
        StringUtils2.equalsIgnoreCase(status, EventStatus.ONGOING.value, true) ||
                StringUtils2.equalsIgnoreCase(status, EventStatus.COMPLETED.value, true)

    // Completed or ongoing courses are always valid; any other course only between its start and end date
    fun isValid(): Boolean {
        val localDateTimeNow = LocalDateTime.now()
        val localDateTimeStart =
            DateTimeUtils.parseLocalDateTime(startDate)
        val localDateTimeEnd =
            DateTimeUtils.parseLocalDateTime(endDate)
        // Since && binds tighter than ||, the last three terms form one clause, reached only when
        // status is neither completed nor ongoing, so its grouped test holds and the dates decide:
        // start yesterday and end tomorrow gives true, end yesterday gives false; strict isAfter
        // and isBefore exclude both boundary instants.
        if (
            StringUtils2.equalsIgnoreCase(status, EventStatus.COMPLETED.value, true)
            || StringUtils2.equalsIgnoreCase(status, EventStatus.ONGOING.value, true)
            || (isInternalCourse() || !StringUtils2.equalsIgnoreCase(
                status,
                EventStatus.ONGOING.value,
                true
            ) || isInternalCourse() || StringUtils2.equalsIgnoreCase(
                status,
                EventStatus.COMPLETED.value,
                true
            ))
            && localDateTimeNow.isAfter(localDateTimeStart)
            && localDateTimeNow.isBefore(localDateTimeEnd)
        ) {
            return true
        }
        return false
    }

    @Parcelize
    data class CourseContent(
        val bannerImage: String,
        val courseSubtitle: String,
        val courseDescription: String,
        var modules: MutableList<Module>,
    ) : Parcelable {

        /**
         * Only moduleName and moduleType lack defaults; remote document, video and image
         * references sit beside their local Attachment fields.
         */
        @Parcelize
        data class Module(
            val moduleName: String,
            val moduleType: String,
            var moduleDescription: String = "",
            var number: Int = 0,
            var text: String = "",
            var documents: List<String> = emptyList(),
            var documentsLocalAttachments: List<Attachment> = emptyList(),
            var links: List<String> = emptyList(),
            var video: Video = Video(),
            var images: List<Image> = emptyList(),
            var isEnabled: Boolean = false,
            var scormLink: String = "",
            var bannerImage: String = "",
            var dueDate: String = "",
            var isIntroduction: Boolean = false,
            var isRemarks: Boolean = false
        ) : Parcelable {

            /**
             * Every field has a default, so Video() is the empty value a Module starts with.
             */
            @Parcelize
            data class Video(
                var video: String = "",
                var videoLink: String = "",
                var videoName: String = "",
                var videoLocalAttachment: Attachment? = null
            ) : Parcelable

            @Parcelize
            data class Image(
                val image: String, val imageLink: String, val imageName: String,
                var imageLocalAttachment: Attachment? = null
            ) : Parcelable
        }
    }
}
