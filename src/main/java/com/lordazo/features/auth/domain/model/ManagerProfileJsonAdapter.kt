/*
 * Converts ManagerProfile objects to and from JSON through Moshi. Reading walks the object key by
 * key and matches each key against a fixed list of eleven names. Each value is decoded with one of
 * three shared delegate adapters, and reading a field clears that field's bit in an integer mask.
 * After the object closes, the mask decides whether the plain constructor or a cached reflective
 * defaults constructor builds the result. Writing emits all eleven fields in one fixed order.
 */
package com.lordazo.features.auth.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ManagerProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ManagerProfile>() {
  /**
   * Key order here fixes the indexes that selectName returns, so it must stay in step with the
   * when branches in fromJson and with the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isFirstLogin",
      "email", "profilePicture", "baseUrl", "modulesActive", "replaceOnMobile", "clientLogo",
      "clientId", "rbacTypes")

  /**
   * One String adapter serves all eight string fields, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Serves both isFirstLogin and replaceOnMobile.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isFirstLogin")

  /**
   * Serves both modulesActive and rbacTypes, decoding each as List<String>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "modulesActive")

  /**
   * Lazily filled cache of the defaults constructor. It is volatile so a reference stored by one
   * thread is seen by others, though two threads may both look it up before either one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<ManagerProfile>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ManagerProfile)"

  override fun fromJson(reader: JsonReader): ManagerProfile {
    var id: String? = null
    var name: String? = null
    // The false start value only matters when the key is absent, and it is then passed along with
    // its mask bit still set.
    var isFirstLogin: Boolean? = false
    var email: String? = null
    var profilePicture: String? = null
    var baseUrl: String? = null
    var modulesActive: List<String>? = null
    var replaceOnMobile: Boolean? = false
    var clientLogo: String? = null
    var clientId: String? = null
    var rbacTypes: List<String>? = null
    // Bit i stands for the option at index i. All 32 bits start set and each field read clears its
    // own bit, so after reading id and name the mask is -4 (...11111100).
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching key from options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected with an error naming the field, while an absent key
          // is handled later through the mask.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // A repeated key overwrites the earlier value, and clearing the same bit again leaves
          // the mask unchanged.
          mask0 = mask0 and 0b11111111111111111111111111111110.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111111111101.toInt()
        }
        2 -> {
          isFirstLogin = booleanAdapter.fromJson(reader)
          if (isFirstLogin == null) {
            throw Util.unexpectedNull("isFirstLogin", "isFirstLogin", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111111111011.toInt()
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111111110111.toInt()
        }
        4 -> {
          profilePicture = stringAdapter.fromJson(reader)
          if (profilePicture == null) {
            throw Util.unexpectedNull("profilePicture", "profilePicture", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111111101111.toInt()
        }
        5 -> {
          baseUrl = stringAdapter.fromJson(reader)
          if (baseUrl == null) {
            throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111111011111.toInt()
        }
        6 -> {
          modulesActive = listOfStringAdapter.fromJson(reader)
          if (modulesActive == null) {
            throw Util.unexpectedNull("modulesActive", "modulesActive", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111110111111.toInt()
        }
        7 -> {
          replaceOnMobile = booleanAdapter.fromJson(reader)
          if (replaceOnMobile == null) {
            throw Util.unexpectedNull("replaceOnMobile", "replaceOnMobile", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111101111111.toInt()
        }
        8 -> {
          clientLogo = stringAdapter.fromJson(reader)
          if (clientLogo == null) {
            throw Util.unexpectedNull("clientLogo", "clientLogo", reader)
          }
          mask0 = mask0 and 0b11111111111111111111111011111111.toInt()
        }
        9 -> {
          clientId = stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw Util.unexpectedNull("clientId", "clientId", reader)
          }
          mask0 = mask0 and 0b11111111111111111111110111111111.toInt()
        }
        10 -> {
          rbacTypes = listOfStringAdapter.fromJson(reader)
          if (rbacTypes == null) {
            throw Util.unexpectedNull("rbacTypes", "rbacTypes", reader)
          }
          mask0 = mask0 and 0b11111111111111111111101111111111.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the reader would be left at the
          // unknown value instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This constant has bits 0 to 10 cleared and the upper 21 bits set, which happens only when
    // all eleven keys were present. If any key is missing, its bit stays set, the mask differs,
    // and construction takes the reflective path.
    if (mask0 == 0b11111111111111111111100000000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ManagerProfile(
          id = id!!,
          name = name!!,
          isFirstLogin = isFirstLogin!!,
          email = email!!,
          profilePicture = profilePicture!!,
          baseUrl = baseUrl!!,
          modulesActive = modulesActive!!,
          replaceOnMobile = replaceOnMobile!!,
          clientLogo = clientLogo!!,
          clientId = clientId!!,
          rbacTypes = rbacTypes!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ManagerProfile>? = this.constructorRef
          ?: ManagerProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the found constructor so later reads with missing keys skip
        // getDeclaredConstructor.
        this.constructorRef = it
      }
      // The synthetic constructor takes the eleven values, then the mask, then a marker argument
      // passed as null. A parameter with a default whose bit is still set uses that default
      // instead of the placeholder held here.
      return localConstructor!!.newInstance(
          id, 
          name, 
          isFirstLogin, 
          email, 
          profilePicture, 
          baseUrl, 
          modulesActive, 
          replaceOnMobile, 
          clientLogo, 
          clientId, 
          rbacTypes, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ManagerProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Key names are written as literals here, so renaming a key means changing both this sequence
    // and options.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isFirstLogin")
    booleanAdapter.toJson(writer, value_.isFirstLogin)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("profilePicture")
    stringAdapter.toJson(writer, value_.profilePicture)
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("modulesActive")
    listOfStringAdapter.toJson(writer, value_.modulesActive)
    writer.name("replaceOnMobile")
    booleanAdapter.toJson(writer, value_.replaceOnMobile)
    writer.name("clientLogo")
    stringAdapter.toJson(writer, value_.clientLogo)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("rbacTypes")
    listOfStringAdapter.toJson(writer, value_.rbacTypes)
    writer.endObject()
  }
}
