/*
 * Looks up objects of the given model class whose named field equals a given string. run builds a
 * query on the repository's realm, then hands that query's handle, results pointer, class and
 * config to ScreenStateHolder and returns what its find gives.
 */
package app.attachment

import Rg.d_2
import app.ui.util.ScreenHelpers
import com.google.common.util.concurrent.KindedValue
import io.realm.kotlin.internal.interop.LongPointerWrapper
import realmcore.RealmHandle
import realmresults.ScreenStateHolder

class ObjectQueryJob(
  private val repository: RealmClient,
  private val modelClass: d_2<*>,
  private val fieldName: String,
  private val fieldValue: String,
) {
  fun run(): Any? {
    val realm = repository.realm

    // The field name is spliced into the query text, while the value is bound to the $0
    // placeholder; for fieldName "email" the text reads email == $0.
    val flow = ScreenHelpers.createRealmQuery(
      realm,
      modelClass,
      "$fieldName == $0",
      fieldValue
    )
    return ScreenStateHolder(
      flow.realmHandle as RealmHandle,
      flow.resultsPointer as LongPointerWrapper,
      flow.modelClass as d_2<*>,
      flow.config as KindedValue
    ).find()
  }
}
