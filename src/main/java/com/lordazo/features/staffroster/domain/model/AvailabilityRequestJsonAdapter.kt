/*
 * Converts AvailabilityRequest to and from JSON with Moshi, using child adapters that are built
 * once from the Moshi instance passed in. fromJson matches each name in the object against options
 * and stores the value in a local variable. It tracks which defaulted properties appeared in a bit
 * mask. It then builds the object either through the primary constructor or through a reflected
 * defaults constructor, which is cached in constructorRef. toJson writes every property back under
 * the same names.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityRequest>() {
    /**
     * The order of these names sets the indices 0 to 7 that the when branches in fromJson match
     * on, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "date",
            "time",
            "subSectionFromDate",
            "slots",
            "isChecked",
            "isExpanded",
            "generalRanking"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by date, time and subSectionFromDate, each of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfSlotAdapter: JsonAdapter<List<Slot>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Slot::class.java), emptySet(), "slots")

    /**
     * Primitive boolean adapter shared by isChecked and isExpanded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isChecked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "generalRanking")

    @Volatile
    private var constructorRef: Constructor<AvailabilityRequest>? = null

    override fun fromJson(reader: JsonReader): AvailabilityRequest? {
        var id: String? = null
        var date: String? = null
        var time: String? = null
        var subSectionFromDate: String? = null
        var slots: List<Slot>? = null
        // These start values only fill constructor slots. When a property's mask bit stays set,
        // the constructor uses the declared default instead of the value passed.
        var isChecked: Boolean? = false
        var isExpanded: Boolean? = false
        var generalRanking: Int? = 0

        // Bits cleared for defaulted properties that were present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names that are not in options are skipped together with their values, so
                    // unknown JSON keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here with unexpectedNull. A missing id
                    // fails later with missingProperty. The same rule applies to slots.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    time = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    subSectionFromDate = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    slots = listOfSlotAdapter.fromJson(reader)
                    if (slots == null) {
                        throw Util.unexpectedNull("slots", "slots", reader)
                    }
                }

                5 -> {
                    isChecked = booleanAdapter.fromJson(reader)
                    if (isChecked == null) {
                        throw Util.unexpectedNull("isChecked", "isChecked", reader)
                    }
                    // Clears bit 5, which matches isChecked's position among the constructor
                    // parameters, so the constructor keeps the value that was read.
                    mask = mask and 32.inv()
                }

                6 -> {
                    isExpanded = booleanAdapter.fromJson(reader)
                    if (isExpanded == null) {
                        throw Util.unexpectedNull("isExpanded", "isExpanded", reader)
                    }
                    mask = mask and 64.inv()
                }

                7 -> {
                    generalRanking = intAdapter.fromJson(reader)
                    if (generalRanking == null) {
                        throw Util.unexpectedNull("generalRanking", "generalRanking", reader)
                    }
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -225 is -1 with bits 32, 64 and 128 cleared. That means all three defaulted properties
        // were present, so the plain constructor can receive every value directly.
        if (mask == -225) {
            return AvailabilityRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                date = date,
                time = time,
                subSectionFromDate = subSectionFromDate,
                slots = slots ?: throw Util.missingProperty("slots", "slots", reader),
                isChecked = isChecked!!,
                isExpanded = isExpanded!!,
                generalRanking = generalRanking!!
            )
        }

        // Example: JSON that carries only isChecked leaves mask at -33. Bits 64 and 128 stay set,
        // so this path lets isExpanded and generalRanking take their defaults. The parameter list
        // gives the eight property types, then the Int mask, then the marker type.
        val localConstructor: Constructor<AvailabilityRequest> =
            constructorRef
                ?: AvailabilityRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

        // The trailing null fills the marker parameter, and mask tells the constructor which
        // arguments to replace with their defaults.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            date,
            time,
            subSectionFromDate,
            slots ?: throw Util.missingProperty("slots", "slots", reader),
            isChecked,
            isExpanded,
            generalRanking,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityRequest?) {
        // A null top-level value is rejected instead of being written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All eight properties are written in declaration order, under the same names that options
        // reads.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)

        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)

        writer.name("subSectionFromDate")
        nullableStringAdapter.toJson(writer, value_.subSectionFromDate)

        writer.name("slots")
        listOfSlotAdapter.toJson(writer, value_.slots)

        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)

        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value_.isExpanded)

        writer.name("generalRanking")
        intAdapter.toJson(writer, value_.generalRanking)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the exact length of the text built here.
        return buildString(41) { append("GeneratedJsonAdapter(").append("AvailabilityRequest").append(')') }
    }
}
