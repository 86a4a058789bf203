/*
 * Converts ManagerRequest to and from JSON for Moshi. Writing emits the three properties in a
 * fixed order. Reading records in a bit mask which keys appeared. If all three keys appeared, it
 * calls the constructor directly. Otherwise it uses Kotlin's default-argument constructor, which
 * it finds by reflection once and then caches.
 */
package com.lordazo.features.managercore.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ManagerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerRequest>() {
    /**
     * The order of these keys fixes the indices that selectName returns (0 profilePic, 1
     * isFirstUpdate, 2 isFirstLogin), and the when branches in fromJson depend on those indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "profilePic",
            "isFirstUpdate",
            "isFirstLogin",
        )

    private val nullableAttachmentRequestAdapter: JsonAdapter<AttachmentRequest?> =
        moshi.adapter(
            AttachmentRequest::class.java,
            emptySet(),
            "profilePic",
        )

    /**
     * One boxed Boolean adapter serves both isFirstUpdate and isFirstLogin.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isFirstUpdate",
        )

    @Volatile
    private var constructorRef: Constructor<ManagerRequest>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: ManagerRequest?,
    ) {
        // A null request throws instead of being written as JSON null.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("profilePic")
        nullableAttachmentRequestAdapter.toJson(writer, value_.profilePic)
        writer.name("isFirstUpdate")
        nullableBooleanAdapter.toJson(writer, value_.isFirstUpdate)
        writer.name("isFirstLogin")
        nullableBooleanAdapter.toJson(writer, value_.isFirstLogin)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ManagerRequest? {
        var profilePic: AttachmentRequest? = null
        var isFirstUpdate: Boolean? = null
        var isFirstLogin: Boolean? = null
        // The mask starts with all bits set, meaning every parameter takes its default. A key that
        // appears clears its bit, even when its value is JSON null.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    profilePic = nullableAttachmentRequestAdapter.fromJson(reader)
                    // A cleared bit marks a parameter that was read from the JSON.
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    isFirstUpdate = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    isFirstLogin = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all cleared. For example, JSON with only profilePic and
        // isFirstLogin leaves 0xFFFFFFFA, so the reflective path runs and isFirstUpdate takes its
        // default.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters have explicit values, construct an ManagerRequest directly
            return ManagerRequest(
                profilePic = profilePic,
                isFirstUpdate = isFirstUpdate,
                isFirstLogin = isFirstLogin,
            )
        }
        // Partial constructor
        val localConstructor =
            constructorRef ?: ManagerRequest::class.java.getDeclaredConstructor(
                AttachmentRequest::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Call the constructor we have, passing all parameter values + the mask values + null for the
        // default constructor marker.
        return localConstructor.newInstance(
            profilePic,
            isFirstUpdate,
            isFirstLogin,
            mask,
            null,
        )
    }

    /**
     * The capacity of 36 is the exact length of the text: a 21-character prefix, the 14-character
     * class name and ")".
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(" +
                "ManagerRequest" +
                ')')
        }
    }
}
