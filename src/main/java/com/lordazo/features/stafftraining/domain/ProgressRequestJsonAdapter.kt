/*
 * Reads and writes ProgressRequest as a JSON object with nine keys. fromJson matches each key
 * against options by index and parses its value with one of three shared child adapters. It
 * records each key it sees by clearing a bit in a mask. The mask then picks either the primary
 * constructor or a reflective default-arguments constructor cached in constructorRef. toJson
 * writes all nine keys in the same order and rejects a null value.
 */
package com.lordazo.features.stafftraining.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// ProgressRequest的适配器
class ProgressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressRequest>() {

    /**
     * selectName returns each key's position in this list, and fromJson's branches and mask bits
     * depend on that order. Index k clears bit 2^k, so reordering keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "questions",    // 问题集
        "duration",
        "courseProgress",
        "quizProgress",
        "status",       // 状态
        "employeeRemarks",
        "trainingProgressId",
        "moduleId",
        "quizId"
    )

    /**
     * The Question element adapter is resolved from the Moshi instance passed in, and the
     * List<Question> type is built at runtime because generics are erased.
     */
    private val nullableListOfQuestionAdapter: JsonAdapter<MutableList<Quiz.Question>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, Quiz.Question::class.java
        ), emptySet(), "questions"
    )

    /**
     * One adapter serves duration, courseProgress and quizProgress, and the boxed Integer class
     * lets it carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "duration"
    )

    /**
     * Shared by all five String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "status"
    )

    @Volatile
    private var constructorRef: Constructor<ProgressRequest>? = null

    /**
     * The capacity of 37 is the exact length of GeneratedJsonAdapter(ProgressRequest): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(capacity = 37) {
            append("GeneratedJsonAdapter(").append("ProgressRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): ProgressRequest {
        reader.beginObject()
        // Starts with all 32 bits set, and each key read clears its own bit, so any low bit still
        // set marks a missing field.
        var i = -1
        var questions: MutableList<Quiz.Question>? = null
        var duration: Int? = null
        var courseProgress: Int? = null
        var quizProgress: Int? = null
        var status: String? = null
        var employeeRemarks: String? = null
        var trainingProgressId: String? = null
        var moduleId: String? = null
        var quizId: String? = null

        // Loops until the object's closing brace. If a key repeats, the last value wins and its
        // bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with JSON null still clears its bit. Since every default is null,
                // the field ends up null either way.
                0 -> {
                    questions = this.nullableListOfQuestionAdapter.fromJson(reader);
                    i = i and (1.inv())
                }

                1 -> {
                    duration = this.nullableIntAdapter.fromJson(reader);
                    i = i and (2.inv())
                }

                2 -> {
                    courseProgress = this.nullableIntAdapter.fromJson(reader);
                    i = i and (4.inv())
                }

                3 -> {
                    quizProgress = this.nullableIntAdapter.fromJson(reader);
                    i = i and (8.inv())
                }

                4 -> {
                    status = this.nullableStringAdapter.fromJson(reader);
                    i = i and (16.inv())
                }

                5 -> {
                    employeeRemarks = this.nullableStringAdapter.fromJson(reader);
                    i = i and (32.inv())
                }

                6 -> {
                    trainingProgressId = this.nullableStringAdapter.fromJson(reader);
                    i = i and (64.inv())
                }

                7 -> {
                    moduleId = this.nullableStringAdapter.fromJson(reader);
                    i = i and (128.inv())
                }

                8 -> {
                    quizId = this.nullableStringAdapter.fromJson(reader);
                    i = i and (256.inv())
                }
            }
        }
        // Consumes the closing brace. beginObject above fails unless the reader is at the start of
        // an object.
        reader.endObject()
        // -512 equals ~511, meaning all nine low bits were cleared because every key was present,
        // so the primary constructor is used.
        if (i == -512) {
            return ProgressRequest(
                questions,
                duration,
                courseProgress,
                quizProgress,
                status,
                employeeRemarks,
                trainingProgressId,
                moduleId,
                quizId
            )
        } else {
            // These are the nine field types, then the Int mask, then the marker, which is the
            // shape of Kotlin's synthetic default-arguments constructor. Set bits tell it to use
            // the default. For example, with only duration and status present, the mask is -1 & ~2
            // & ~16 = -19.
            val constructor = this.constructorRef
                ?: ProgressRequest::class.java.getDeclaredConstructor(
                    MutableList::class.java, Int::class.javaObjectType, Int::class.javaObjectType
                    , Int::class.javaObjectType, String::class.java, String::class.java
                    , String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached so that getDeclaredConstructor runs once per adapter instance rather
                    // than on every object with missing keys.
                    this.constructorRef = it
                }
            // Bits above the ninth are also set but match no parameter. For example, an empty
            // object {} leaves i at -1, so all nine fields take their defaults.
            return constructor.newInstance(
                questions,
                duration,
                courseProgress,
                quizProgress,
                status,
                employeeRemarks,
                trainingProgressId,
                moduleId,
                quizId,
                i,
                null
            )
        }
    }

    override fun toJson(jsonWriter: JsonWriter, progressRequest: ProgressRequest?) {
        // A null top-level value is rejected here, while nullSafe() handles null before this
        // method is reached.
        if (progressRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in options order regardless of value. Null fields reach the child
        // adapters as JSON null, and whether their names are kept depends on the writer's
        // serializeNulls setting.
        jsonWriter.beginObject()
        jsonWriter.name("questions");
        this.nullableListOfQuestionAdapter.toJson(jsonWriter, progressRequest.questions)
        jsonWriter.name("duration");
        this.nullableIntAdapter.toJson(jsonWriter, progressRequest.duration)
        jsonWriter.name("courseProgress");
        this.nullableIntAdapter.toJson(jsonWriter, progressRequest.courseProgress)
        jsonWriter.name("quizProgress");
        this.nullableIntAdapter.toJson(jsonWriter, progressRequest.quizProgress)
        jsonWriter.name("status");
        this.nullableStringAdapter.toJson(jsonWriter, progressRequest.status)
        jsonWriter.name("employeeRemarks");
        this.nullableStringAdapter.toJson(jsonWriter, progressRequest.employeeRemarks)
        jsonWriter.name("trainingProgressId");
        this.nullableStringAdapter.toJson(jsonWriter, progressRequest.trainingProgressId)
        jsonWriter.name("moduleId");
        this.nullableStringAdapter.toJson(jsonWriter, progressRequest.moduleId)
        jsonWriter.name("quizId");
        this.nullableStringAdapter.toJson(jsonWriter, progressRequest.quizId)
        jsonWriter.endObject()
    }
}
