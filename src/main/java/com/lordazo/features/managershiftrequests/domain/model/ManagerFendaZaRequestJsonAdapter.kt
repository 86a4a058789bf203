/*
 * Converts ManagerFendaZaRequest to and from JSON with Moshi. Reading walks the object's keys and
 * hands each known value to a nullable list or string adapter. It also records in a bit mask which
 * properties were present. The mask then picks either the plain constructor or Kotlin's
 * defaults-aware constructor, which is looked up by reflection and cached. Writing emits the three
 * properties in a fixed order through the same delegate adapters.
 */
package com.lordazo.features.managershiftrequests.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ManagerFendaZaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ManagerFendaZaRequest>() {
    /**
     * selectName returns index 0, 1 or 2 in this key order, and the when branches below depend on
     * that mapping.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("fendaZaRequestIds", "action", "rejectionRemarks")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(),
                    "fendaZaRequestIds"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Holds the defaults-taking constructor once it has been looked up. Volatile makes a stored
     * value visible to other threads, though two concurrent first reads may each do the lookup.
     */
    @Volatile private var constructorRef: Constructor<ManagerFendaZaRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ManagerFendaZaRequest)"

    override fun fromJson(reader: JsonReader): ManagerFendaZaRequest {
        var fendaZaRequestIds: List<String>? = null
        var action: String? = null
        var rejectionRemarks: String? = null
        // A set bit i means property i was absent and should take its default, and each matched
        // key clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit and stores null, and a repeated
                    // key overwrites the earlier value.
                    fendaZaRequestIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    rejectionRemarks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all three keys were present. If only action
        // was present, the mask is -3 with bits 0 and 2 set, so the defaults path is taken.
        if (mask == -8) {
            return ManagerFendaZaRequest(fendaZaRequestIds, action, rejectionRemarks)
        } else {
            val localConstructor: Constructor<ManagerFendaZaRequest> = this.constructorRef ?:
            ManagerFendaZaRequest::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
            // Set mask bits make the constructor use property defaults, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                fendaZaRequestIds, action, rejectionRemarks, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ManagerFendaZaRequest?) {
        if (value_ == null) {
            // A top-level null is rejected here, and nullSafe() wraps the adapter to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fendaZaRequestIds")
        this.nullableListOfStringAdapter.toJson(writer, value_.fendaZaRequestIds)
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)
        writer.name("rejectionRemarks")
        this.nullableStringAdapter.toJson(writer, value_.rejectionRemarks)
        writer.endObject()
    }
}
