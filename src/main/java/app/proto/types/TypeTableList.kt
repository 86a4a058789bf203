/*
 * Holds an ordered list of TypeProto entries and presents it through SeekSource as a single period
 * of zero duration. A TypeTable whose bitField0 has the 1 bit set has its entries at or past
 * firstLocal copied with extra fields before storage, and the other constructors store the list
 * they are given.
 */
package app.proto.types

import exception.IllegalSectionException
import graphics.SeekSource
import java.util.ArrayList
import java.util.Collections
import proto.TypeProto
import proto.TypeTable
import util.Checks

class TypeTableList : SeekSource {

  val types: List<TypeProto>

  constructor(typeTable: TypeTable) {
    // Without the 1 bit, the table's list is kept as is and firstLocal is ignored. For example,
    // firstLocal 2 over five entries rebuilds indices 2, 3 and 4.
    var types = typeTable.typeList
    if ((typeTable.bitField0 and 1) == 1) {
      val firstLocal = typeTable.firstLocal

      // Types from firstLocal onward are rebuilt with bit 2 and the flag set
      val list = mutableListOf<TypeProto>()
      types.forEachIndexed { index, it ->
        list.add(
          if (index >= firstLocal) {
            val builder = TypeProto.newBuilder(it)
            builder.bitField0 = builder.bitField0 or 2
            builder.flag = true
            val type = builder.build()
            if (!type.isInitialized) throw IllegalSectionException()
            type
          } else {
            it
          }
        )
      }
      types = list
    }

    this.types = types
  }

  constructor(typeList: ArrayList<TypeProto>) {
    types = Collections.unmodifiableList(typeList)
  }

  constructor(types: List<TypeProto>) {
    this.types = types
  }

  fun getType(index: Int): TypeProto {
    return types[index]
  }

  override fun indexForTimeUs(timeUs: Long): Int {
    return if (timeUs < 0) 0 else -1
  }

  override fun getPeriodDurationUs(index: Int): Long {
    Checks.checkArgument(index == 0)
    return 0
  }

  override fun getSeekPoints(timeUs: Long): List<TypeProto> {
    return if (timeUs >= 0) types else Collections.emptyList()
  }

  override fun getSeekPointCount(): Int {
    return 1
  }
}
