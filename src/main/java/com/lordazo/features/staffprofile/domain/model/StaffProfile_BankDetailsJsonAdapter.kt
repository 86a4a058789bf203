/*
 * Reads and writes StaffProfile.BankDetails as a JSON object of six string properties, all sharing
 * one string adapter. fromJson rejects an explicit null for any property and records in a bitmask
 * which properties appeared. When all six appeared it calls the ordinary constructor. Otherwise it
 * calls the Kotlin default-arguments constructor, found by reflection and cached in
 * constructorRef, so that the missing properties take their declared defaults. toJson writes every
 * property in a fixed order, whatever values were read.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile.BankDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaffProfile_BankDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankDetails>() {
    @Volatile
    private var constructorRef: Constructor<BankDetails>? = null

    /**
     * Key index n matches when-branch n in fromJson and clears mask bit 1 shl n, so this order
     * must stay in step with both.
     */
    private val options = JsonReader.Options.of(
        "accountName", "country", "fullBankEntity", "branchCode", "accountNumber", "fullBankEntityBic"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.javaObjectType, emptySet(), "accountName"
    )

    override fun fromJson(reader: JsonReader): BankDetails {
        reader.beginObject()
        // Each bit is cleared once its property has been read; unread ones take the constructor defaults.
        var mask = -1
        var accountName: String? = null
        var country: String? = null
        var fullBankEntity: String? = null
        var branchCode: String? = null
        var accountNumber: String? = null
        var fullBankEntityBic: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is an error rather than a fall-back to the default;
                    // only an absent key leaves the default in play.
                    accountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountName", "accountName", reader)
                    // Clearing bit 0 marks accountName as supplied, so the default-arguments
                    // constructor keeps the value read here.
                    mask = mask and 1.inv()
                }
                1 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fullBankEntity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullBankEntity", "fullBankEntity", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    branchCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("branchCode", "branchCode", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fullBankEntityBic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullBankEntityBic", "fullBankEntityBic", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // The unknown name and its value are consumed together so the next selectName
                    // starts on a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys were read. With only
        // accountName and country present the mask is -4, so bits 2 to 5 stay set and the other
        // four properties take their defaults below.
        if (mask == -64) {
            return BankDetails(
                accountName = accountName as String,
                country = country as String,
                fullBankEntity = fullBankEntity as String,
                branchCode = branchCode as String,
                accountNumber = accountNumber as String,
                fullBankEntityBic = fullBankEntityBic as String
            )
        }

        // The lookup asks for six strings, then the Int mask and the marker type, which is the
        // shape Kotlin gives a constructor that has default arguments.
        val localConstructor: Constructor<BankDetails> = this.constructorRef
            ?: BankDetails::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Missing properties arrive as null, but their mask bits are still set, so the constructor
        // ignores those nulls and uses the defaults; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            accountName, country, fullBankEntity, branchCode, accountNumber, fullBankEntityBic, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankDetails?) {
        // A null value is refused; callers wrap the adapter in nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time, including properties that were filled from defaults
        // on reading.
        writer.beginObject()
        writer.name("accountName")
        stringAdapter.toJson(writer, value_.accountName)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("fullBankEntity")
        stringAdapter.toJson(writer, value_.fullBankEntity)
        writer.name("branchCode")
        stringAdapter.toJson(writer, value_.branchCode)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("fullBankEntityBic")
        stringAdapter.toJson(writer, value_.fullBankEntityBic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StaffProfile.BankDetails)"
}
