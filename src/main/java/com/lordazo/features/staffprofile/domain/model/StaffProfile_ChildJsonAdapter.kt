/*
 * Reads and writes StaffProfile.Child as a JSON object with name and dateOfBirth strings. fromJson
 * rejects an explicit null and tracks which keys appeared in a bitmask, with one bit per property.
 * When both keys appear it calls the ordinary constructor. Otherwise it uses the reflective
 * default-arguments constructor, which it looks up once and caches in constructorRef. toJson
 * always writes both keys.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile.Child
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaffProfile_ChildJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Child>() {
    @Volatile
    private var constructorRef: Constructor<Child>? = null

    /**
     * Index 0 clears mask bit 1 and index 1 clears bit 2, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("name", "dateOfBirth")

    private val stringAdapter = moshi.adapter<String>(
        String::class.javaObjectType, emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): Child {
        reader.beginObject()
        var name: String? = null
        var dateOfBirth: String? = null
        // Each bit is cleared once its property has been read; unread ones take the constructor defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected, while an absent name leaves bit 0 set for the
                    // default.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. With only name present
        // the mask is -2, so bit 1 stays set and dateOfBirth takes its default through the
        // reflective constructor.
        if (mask == -4) {
            return Child(
                name = name as String,
                dateOfBirth = dateOfBirth as String
            )
        }

        // The parameter list of two strings, the Int mask and the marker is the shape of Kotlin's
        // default-arguments constructor for Child.
        val localConstructor: Constructor<Child> = this.constructorRef
            ?: Child::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A missing name or dateOfBirth is passed as null, and its set mask bit tells the
        // constructor to use the default instead; the final null fills the marker slot.
        return localConstructor.newInstance(name, dateOfBirth, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Child?) {
        // Null input is refused, so nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StaffProfile.Child)"
}
