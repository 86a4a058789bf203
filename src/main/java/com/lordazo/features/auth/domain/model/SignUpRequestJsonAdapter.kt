/*
 * Converts SignUpRequest to and from a JSON object with ten string keys, from nricFin through
 * assignmentStartDate. fromJson walks the object once and matches each key to its index in the
 * options table. It reads the value through a single shared String adapter and clears that key's
 * bit in a mask. After the closing brace, the mask decides whether the primary constructor can be
 * called directly. Otherwise a reflectively found default-argument constructor is called, cached
 * after first use, and it fills in the missing properties. toJson writes all ten properties back
 * in the same fixed order.
 */
package com.lordazo.features.auth.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
    /**
     * Index order here sets both the when branches 0 to 9 and the mask bits 0x01 to 0x200, so
     * adding or reordering a key means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nricFin",
        "clientEmployeeId", "name", "email", "phoneNumber", "clientTemplateId",
        "identityType", "identityNumber", "workPermitExpiryDate", "assignmentStartDate")

    /**
     * All ten properties are nullable strings, so this one adapter reads and writes every field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "nricFin")

    /**
     * Capacity 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "SignUpRequest" and 1 for ")".
     */
    public override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("SignUpRequest").append(')') }

    @Volatile
    private var constructorRef: Constructor<SignUpRequest>? = null

    public override fun fromJson(reader: JsonReader): SignUpRequest {
        var nricFin: String? = null
        var clientEmployeeId: String? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var clientTemplateId: String? = null
        var identityType: String? = null
        var identityNumber: String? = null
        var workPermitExpiryDate: String? = null
        var assignmentStartDate: String? = null
        // All 32 bits start set; bits 0 to 9 are cleared as their keys are read, and bits 10 to 31
        // are never cleared. For that reason the full case compares against ~0x03ff and not
        // against zero.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra fields in the
                    // input do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property is passed as
                    // null rather than defaulted; both end up null here.
                    nricFin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x01.inv())
                }
                1 -> {
                    clientEmployeeId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x02.inv())
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x04.inv())
                }
                3 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08.inv())
                }
                4 -> {
                    phoneNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    clientTemplateId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    identityType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    identityNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    workPermitExpiryDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    assignmentStartDate = this.nullableStringAdapter.fromJson(reader)
                    // 0x200 is bit 9, the last of the ten bits in use.
                    mask0 = mask0 and (0x200.inv())
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object before
        // construction.
        reader.endObject()
        // All ten properties were present, so the primary constructor can be used directly
        return if (mask0 == (0x03ff.inv())) {
            SignUpRequest(
                nricFin = nricFin,
                clientEmployeeId = clientEmployeeId,
                name = name,
                email = email,
                phoneNumber = phoneNumber,
                clientTemplateId = clientTemplateId,
                identityType = identityType,
                identityNumber = identityNumber,
                workPermitExpiryDate = workPermitExpiryDate,
                assignmentStartDate = assignmentStartDate,
            )
        } else {
            // Example: a body with only name and email clears 0x04 and 0x08, so mask0 = ~0x0C.
            // Bits 0, 1 and 4 to 9 stay set, and those eight properties take their null defaults.
            // The signature is ten Strings, then the Int mask, then the marker type.
            val localConstructor: Constructor<SignUpRequest> = this.constructorRef ?:
            com.lordazo.features.auth.domain.model.SignUpRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                it }
            // Arguments follow constructor order, with mask0 in the Int slot and null in the
            // marker slot.
            localConstructor.newInstance(
                nricFin,
                clientEmployeeId,
                name,
                email,
                phoneNumber,
                clientTemplateId,
                identityType,
                identityNumber,
                workPermitExpiryDate,
                assignmentStartDate,
                mask0,
                null,
            )
        }
    }

    /**
     * A null request throws instead of writing JSON null, so nullable values need the adapter
     * wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: SignUpRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table. Null values are kept or
        // dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("nricFin")
        this.nullableStringAdapter.toJson(writer, value_.nricFin)
        writer.name("clientEmployeeId")
        this.nullableStringAdapter.toJson(writer, value_.clientEmployeeId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("clientTemplateId")
        this.nullableStringAdapter.toJson(writer, value_.clientTemplateId)
        writer.name("identityType")
        this.nullableStringAdapter.toJson(writer, value_.identityType)
        writer.name("identityNumber")
        this.nullableStringAdapter.toJson(writer, value_.identityNumber)
        writer.name("workPermitExpiryDate")
        this.nullableStringAdapter.toJson(writer, value_.workPermitExpiryDate)
        writer.name("assignmentStartDate")
        this.nullableStringAdapter.toJson(writer, value_.assignmentStartDate)
        writer.endObject()
    }
}
