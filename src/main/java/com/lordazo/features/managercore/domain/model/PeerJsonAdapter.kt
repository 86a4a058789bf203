/*
 * Converts Peer objects to and from JSON objects with Moshi. fromJson matches each name against
 * the options table and reads the eight string fields with stringAdapter and isExpanded with
 * booleanAdapter. Along the way, mask0 records which of the two defaulted properties,
 * profilePicBase64 and isExpanded, actually appeared. When both appear, Peer's normal constructor
 * is called. Otherwise the synthetic defaults constructor is looked up once by reflection, cached
 * in constructorRef, and left to fill in the missing ones. toJson always writes all nine fields in
 * one fixed order.
 */
package com.lordazo.features.managercore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PeerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Peer>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matching name, or -1 for a name not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "parent", "name", "assignmentName", "period", "type", "profilePicUrl",
            "profilePicBase64", "isExpanded"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isExpanded")

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes one thread's stored
     * value visible to other threads. Two threads racing here may both look it up, but they store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Peer>? = null

    /**
     * A capacity of 26 exactly fits "GeneratedJsonAdapter(Peer)": 21 characters, plus 4, plus 1.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Peer").append(')')
        }

    override fun fromJson(reader: JsonReader): Peer {
        var id: String? = null
        var parent: String? = null
        var name: String? = null
        var assignmentName: String? = null
        var period: String? = null
        var type: String? = null
        var profilePicUrl: String? = null
        var profilePicBase64: String? = null
        // This placeholder is only passed on when the name is absent, and then its mask bit stays
        // set, so the defaults constructor uses Peer's own default instead.
        var isExpanded: Boolean = false
        // Bits cleared here mark the defaulted properties that were present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws instead of being accepted. If a name appears
                // twice, the later value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> parent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent",
                        "parent", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> assignmentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignmentName",
                        "assignmentName", reader)
                4 -> period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period",
                        "period", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                6 -> profilePicUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profilePicUrl",
                        "profilePicUrl", reader)
                7 -> {
                    profilePicBase64 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profilePicBase64",
                            "profilePicBase64", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isExpanded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpanded",
                            "isExpanded", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -385 is -1 with bit 7 (0x80, 128) and bit 8 (0x100, 256) cleared: -1 - 128 - 256. That
        // value means both defaulted fields were present, and bit 7 is cleared only after
        // profilePicBase64 got a non-null value, so the cast below holds.
        if (mask0 == -385) {
            return Peer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                parent = parent ?: throw Util.missingProperty("parent", "parent", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                assignmentName = assignmentName ?: throw Util.missingProperty("assignmentName", "assignmentName", reader),
                period = period ?: throw Util.missingProperty("period", "period", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                profilePicUrl = profilePicUrl ?: throw Util.missingProperty("profilePicUrl", "profilePicUrl", reader),
                profilePicBase64 = profilePicBase64 as String,
                isExpanded = isExpanded
            )
        }
        // Some defaulted properties are missing, so the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<Peer> = this.constructorRef
            ?: Peer::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the nine property values, then mask0, whose set bits pick the
        // parameters that take their defaults, then null for the marker parameter. Required
        // strings still throw missingProperty when absent, and profilePicBase64 may be null here
        // only when its bit is still set.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            parent ?: throw Util.missingProperty("parent", "parent", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            assignmentName ?: throw Util.missingProperty("assignmentName", "assignmentName", reader),
            period ?: throw Util.missingProperty("period", "period", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            profilePicUrl ?: throw Util.missingProperty("profilePicUrl", "profilePicUrl", reader),
            profilePicBase64,
            isExpanded,
            mask0,
            null
        )
    }

    /**
     * A null value fails here, so nullable Peer fields need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Peer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("parent")
        stringAdapter.toJson(writer, value.parent)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("assignmentName")
        stringAdapter.toJson(writer, value.assignmentName)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("profilePicUrl")
        stringAdapter.toJson(writer, value.profilePicUrl)
        writer.name("profilePicBase64")
        stringAdapter.toJson(writer, value.profilePicBase64)
        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value.isExpanded)
        writer.endObject()
    }
}
