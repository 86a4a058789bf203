/*
 * Converts JobCategory.JobSubCategory to and from a JSON object with the keys id, subCategory,
 * iconUrl, isChecked and isShown. fromJson reads the keys in any order into locals and tracks the
 * two Boolean fields in a bit mask. It then builds the object either through the primary
 * constructor or through a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes all five keys back in a fixed order. The three String fields are required and may
 * not be null; the two Boolean fields may be absent but not null.
 */
package com.lordazo.features.candidatecore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobCategory_JobSubCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobCategory.JobSubCategory>() {
    /**
     * The position of each name in this list is the index selectName returns, and the branches in
     * fromJson match on those indexes, so reordering the list breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subCategory",
        "iconUrl", "isChecked", "isShown")

    /**
     * One shared adapter reads and writes all three String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isChecked")

    @Volatile
    private var constructorRef: Constructor<JobCategory.JobSubCategory>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("JobCategory.JobSubCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): JobCategory.JobSubCategory {
        var id: String? = null
        var subCategory: String? = null
        var iconUrl: String? = null
        // The Boolean locals start at false only so that they hold a value. When the key is
        // absent, its mask bit stays set and the defaults constructor ignores this value.
        var isChecked: Boolean? = false
        var isShown: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so that parsing moves on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required String fails here. A key that is
                    // missing altogether is reported only after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    subCategory = this.stringAdapter.fromJson(reader)
                    if (subCategory == null) {
                        throw Util.unexpectedNull("subCategory", "subCategory", reader)
                    }
                }
                2 -> {
                    iconUrl = this.stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                    }
                }
                3 -> {
                    isChecked = this.booleanAdapter.fromJson(reader)
                    if (isChecked == null) {
                        throw Util.unexpectedNull("isChecked", "isChecked", reader)
                    }
                    // Bit value 8 is bit 3, which belongs to isChecked, the fourth constructor
                    // parameter, matching its option index.
                    mask = mask and (8.inv())
                }
                4 -> {
                    isShown = this.booleanAdapter.fromJson(reader)
                    if (isShown == null) {
                        throw Util.unexpectedNull("isShown", "isShown", reader)
                    }
                    mask = mask and (16.inv())
                }
            }
        }
        reader.endObject()
        // -25 is -1 with the bits 8 and 16 cleared, meaning both Booleans were present, so no
        // default is needed and the primary constructor is called directly. The !! calls cannot
        // fail because each branch above rejected null.
        if (mask == (-25)) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (subCategory == null) {
                throw Util.missingProperty("subCategory", "subCategory", reader)
            }
            if (iconUrl == null) {
                throw Util.missingProperty("iconUrl", "iconUrl", reader)
            }
            return JobCategory.JobSubCategory(
                id,
                subCategory,
                iconUrl,
                isChecked!!,
                isShown!!
            )
        } else {
            // Here at least one Boolean was absent. For example, JSON with only isChecked gives a
            // mask of -1 and ~8, which is -9, so this path runs and isShown, whose bit 16 is still
            // set, takes its declared default.
            var constructorRef: Constructor<JobCategory.JobSubCategory>? = this.constructorRef
            if (constructorRef == null) {
                // The defaults constructor takes the five fields, then the Int mask, then a marker
                // parameter that is passed as null below.
                constructorRef = JobCategory.JobSubCategory::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }

            // The required fields are checked on this path too, because the mask tracks only the
            // Booleans.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (subCategory == null) {
                throw Util.missingProperty("subCategory", "subCategory", reader)
            }
            if (iconUrl == null) {
                throw Util.missingProperty("iconUrl", "iconUrl", reader)
            }
            return constructorRef.newInstance(
                id,
                subCategory,
                iconUrl,
                isChecked,
                isShown,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobCategory.JobSubCategory?) {
        if (value_ == null) {
            // Only non-null values can be written; writing a nullable value needs this adapter
            // wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("subCategory")
            this.stringAdapter.toJson(writer, value_.subCategory)
            writer.name("iconUrl")
            this.stringAdapter.toJson(writer, value_.iconUrl)
            writer.name("isChecked")
            this.booleanAdapter.toJson(writer, value_.isChecked)
            writer.name("isShown")
            this.booleanAdapter.toJson(writer, value_.isShown)
            writer.endObject()
        }
    }
}
