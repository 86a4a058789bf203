/*
 * Bundles many unrelated callback behaviours into one class, where the constructor's kind value
 * picks the branch inside methods that switch on it, and methods without a switch act the same for
 * every kind. kind is the only state and never changes, so each instance commits to one behaviour
 * per method. Its paths include reading transport contexts from SQLite into builder-made objects,
 * applying signed piecewise curves to doubles, loading media extractor constructors by reflection,
 * setting a view's top margin from insets and rebuilding an F_2 from a Bundle.
 */
package app.dispatch2

import Q6.f_2
import Q6.t_2
import Qh.M_2
import R5.a_2
import R5.e_2
import R5.o_2
import V2.d0_2
import V2.h_2
import Y2.g
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import colorspace.i_2
import app.ui.lambdas4.z_2
import h3.A_2
import h3.F_2
import java.lang.reflect.Constructor
import app.util4.l_2
import w.G_2
import w.J_2
import app.ui.util4.p_2
import app.ui.util4.w0_2
import d5.f_2 as d5f
import r.a_2 as ra

class SwitchedCallbacks(val kind: Int) :
    g<Cursor>,
    f_2,
    d5f<Void?>,
    i_2,
    z_2,
    p_2,
    h_2,
    a_2,
    e_2,
    ra,
    G_2 {


    override fun a(result: TotalCaptureResult): Boolean {
        when (kind) {
            // Both branches make the same call, so kind has no effect on the result here.
            26 -> return M_2.h(result, false)
            else -> return M_2.h(result, false)
        }
    }

    override fun j0(o: o_2): Any? {
        val document  =(o.i() as r7.i_2)
        if(document.d()){
            return document
        }else if (document.b != r7.h_2.NO_DOCUMENT) {
            throw com.google.firebase.firestore.i_2(
                "Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
                com.google.firebase.firestore.h_2.UNAVAILABLE
            )
        }else{
            return null
        }


    }

    override fun f(t: t_2): Any {


        when (kind) {
            // Only kind 6 goes to the Firestore registrar; every other kind, including unknown
            // ones, uses the transport registrar.
            6 -> return FirestoreRegistrar.a(t)
            else -> return TransportRegistrar.a(t)
        }
    }


    override fun apply(o: Any?): Any? {


        // Kinds with no branch here reach the final return and yield false.
        when (kind) {


            25 -> {

                return null

            }

            24 -> {

                return true

            }

            8 -> {
                // True when the cursor holds at least one row.
                return (o as Cursor).count > 0

            }

            7 -> {
                // DISTINCT over the join with events lists each transport context once, and only
                // if at least one event references it.
                val cursor = (o as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf(),
                )
                val arrayList = ArrayList<V4.i_2>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = V4.i_2.a()
                        builder.U(
                            cursor.getString(1)
                        )
                        builder.d = g5.a_2.b(
                            cursor.getInt(2)
                        )
                        val string = cursor.getString(3)
                        // Null extras stay null rather than being decoded; flag 0 is Base64's
                        // default decoding.
                        builder.c = if (string == null) null else Base64.decode(string, 0)
                        arrayList.add(builder.r())
                    }
                } finally {
                    // Closing in finally releases the cursor even when a read or decode throws
                    // mid-loop.
                    cursor.close()
                }
                return arrayList
            }

            27 -> {
                // True if any element equals true, so an empty list gives false.
                return (o as List<*>).contains(true)
            }
        }



        J_2.g_2

        return false
    }



    override fun c(value: Double): Double {
        when (kind) {
            9 -> {

                val abs = Math.abs(value)
                // Sign is taken off, the curve applied to the magnitude and the sign restored;
                // e.g. 0.001 is below the threshold, giving 0.001 / 0.07739938 ≈ 0.01292.
                return Math.copySign(
                    if (abs >= 0.0031308049535603718) (Math.pow(
                        abs,
                        0.4166666666666667
                    ) - 0.05213270142180095) / 0.9478672985781991 else abs / 0.07739938080495357,
                    value
                )

            }

            10 -> {

                val abs = Math.abs(value)

                // Example: -0.02 has magnitude below 0.04045, so the linear branch returns -0.02 ×
                // 0.07739938 ≈ -0.001548.
                if (abs >= 0.04045) {
                    return Math.copySign(
                        Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4),
                        value
                    )
                }else{
                return Math.copySign(abs * 0.07739938080495357, value)
                }

            }

            else -> return value



        }


    }

    override fun b(x: Float): Float {
        return x
    }

    override fun invoke(p1: Any?) {


        (p1 as CategoryRenderer).let {}


        when (kind) {
            0 -> p1.javaClass
            1 -> p1.javaClass
            2 -> p1.javaClass
            3 -> p1.javaClass
            4 -> p1.javaClass
            else -> p1.javaClass
        }

    }





    override fun d(view: View, insets: w0_2): w0_2 {
        // Reads b from insets.a.f(7) as the top inset; the view must already have
        // MarginLayoutParams or the cast throws.
        val topInset = insets.a.f(7).b
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topInset
        // Reassigning layoutParams applies the changed margin.
        view.layoutParams = lp
        // Returns w0_2.b, not the insets passed in.
        return w0_2.b
    }

    override fun onSuccess(location: Any?) {
        (location as  sf.g).b()

    }

    override fun h(): Constructor<*>? {
        var constructor: Constructor<*>? = null
        when (kind) {
            18 -> {


                val flacLibraryClazz = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                // Comparing with true treats a null or non-Boolean result as unavailable.
                val isFlacAvailable = flacLibraryClazz.getMethod("isAvailable").invoke(null) == true


                // When the library is unavailable, kind 18 returns null instead of a constructor.
                if (isFlacAvailable){
                // asSubclass throws if the loaded class is not an l_2; the constructor taken here
                // has a single int parameter.
                constructor =
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(l_2::class.java)
                        .getConstructor(Integer.TYPE)}}





            else -> constructor =
               Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(l_2::class.java)
                    .getConstructor()}


        return constructor




    }

    override fun g(b: Any) {

        (b as A_2).b.javaClass
        return

    }


    override fun e(p1: Bundle): V2.i_2 {


        val data =
            p1.getParcelableArrayList<Bundle>(F_2.e)


        return when (data) {
            // A Bundle without the list under F_2.e gives an F_2 built with no arguments;
            // otherwise each entry is converted through Y2.a_2.a with d0_2.h and spread as
            // varargs.
            null -> return F_2()
            else -> return F_2(
                *Y2.a_2.a(d0_2.h, data).toTypedArray()
            )
        }
    }
}
