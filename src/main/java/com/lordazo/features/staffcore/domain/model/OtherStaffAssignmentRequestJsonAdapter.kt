/*
 * Converts OtherStaffAssignmentRequest to and from JSON for Moshi. Every property is a nullable
 * string with a default. fromJson records which names appeared by clearing bits in a mask. It then
 * calls the normal constructor when all three appeared, or otherwise Kotlin's default-argument
 * constructor, which it fetches by reflection and caches, so absent properties take their declared
 * defaults. toJson writes the three properties in a fixed order.
 */
package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class OtherStaffAssignmentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<OtherStaffAssignmentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assignmentId", "moduleSelect",
          "selectFields")

  /**
   * One nullable string adapter serves all three properties; a JSON null is accepted and stored as
   * null rather than raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assignmentId")

  /**
   * The constructor is cached after the first lookup so reflection runs once per adapter;
   * concurrent first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OtherStaffAssignmentRequest>? = null

  override public fun toString(): String = "GeneratedJsonAdapter(${"OtherStaffAssignmentRequest"})"

  override public fun fromJson(reader: JsonReader): OtherStaffAssignmentRequest {
    var assignmentId: String? = null
    var moduleSelect: String? = null
    var selectFields: String? = null
    // mask0 starts with every bit set. Each property seen clears its own bit (bit 0 assignmentId,
    // bit 1 moduleSelect, bit 2 selectFields), so a bit that stays set means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          assignmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 ->  {
          moduleSelect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 ->  {
          selectFields = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, all three names present gives -1 and ~1 and ~2 and ~4 = 0xfffffff8. Any missing
    // name leaves its bit set and falls through to the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OtherStaffAssignmentRequest(
              assignmentId = assignmentId,
              moduleSelect = moduleSelect,
              selectFields = selectFields
      )
    }
    // The parameter types are the three strings, the int mask and the marker type, which matches
    // the shape of the default-argument constructor.
    val localConstructor: Constructor<OtherStaffAssignmentRequest> =
            this.constructorRef ?:
            OtherStaffAssignmentRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter. For example, if only moduleSelect was seen the mask is
    // 0xfffffffd, so assignmentId and selectFields use their defaults.
    return localConstructor.newInstance(
            assignmentId,
            moduleSelect,
            selectFields,
            mask0,
            null
    )
  }

  override public fun toJson(writer: JsonWriter, value_: OtherStaffAssignmentRequest?) {
    // A null request cannot be written directly; it must be wrapped with nullSafe() to emit a JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assignmentId")
    nullableStringAdapter.toJson(writer, value_.assignmentId)
    writer.name("moduleSelect")
    nullableStringAdapter.toJson(writer, value_.moduleSelect)
    writer.name("selectFields")
    nullableStringAdapter.toJson(writer, value_.selectFields)
    writer.endObject()
  }
}
