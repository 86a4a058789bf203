/*
 * Converts AnnouncementRequest to and from JSON with Moshi. toJson writes the three properties in
 * a fixed order. fromJson accepts them in any order, skips unknown keys and records in a bitmask
 * which ones appeared. When all three appeared, it calls the plain constructor. Otherwise it
 * builds the object through Kotlin's defaults constructor, which is looked up by reflection and
 * then cached.
 */
package com.lordazo.features.staffhome.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AnnouncementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementRequest>() {
    /**
     * The index order must match the when branches in fromJson: 0 announcementId, 1 status, 2
     * userAcknowledgement.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("announcementId", "status", "userAcknowledgement")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "announcementId")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can become a null property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userAcknowledgement")

    override fun toJson(writer: JsonWriter, value_: AnnouncementRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("announcementId")
        this.nullableStringAdapter.toJson(writer, value_.announcementId)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("userAcknowledgement")
        this.nullableBooleanAdapter.toJson(writer, value_.userAcknowledgement)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(AnnouncementRequest)") }
    }

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnnouncementRequest>? = null

    override fun fromJson(reader: JsonReader): AnnouncementRequest? {
        var announcementId: String? = null
        var status: String? = null
        var userAcknowledgement: Boolean? = null
        // Each property that was read clears its bit; -8 means all three were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    announcementId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userAcknowledgement = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only announcementId and status leaves mask0 = -1 and not 1 and not
        // 2 = -4, so control falls to the defaults path.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return AnnouncementRequest(announcementId, status, userAcknowledgement)
        }

        // Missing properties fall back to their defaults through the synthetic defaults constructor.
        var localRef = this.constructorRef
        if (localRef == null) {
            localRef = AnnouncementRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaObjectType, Integer.TYPE, DefaultConstructorMarker::class.java
            )
            this.constructorRef = localRef
        }
        // Set bits in mask0 mark the parameters that take their defaults, and the trailing null
        // fills the marker slot; since every default is null, the result equals the plain
        // constructor's.
        return localRef.newInstance(announcementId, status, userAcknowledgement, mask0, null)
    }
}
