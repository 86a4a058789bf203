/*
 * Wraps one untyped payload with an integer kind and implements many unrelated callback
 * interfaces, each method casting the payload to the one type it needs and delegating to it. The
 * secondary constructors pick the kind and build a matching payload: signed content decoded from
 * bytes (20), an HTTP client (11), an activity helper (21), a content provider client (17), or a
 * default from createPayload for any other kind. Only toString and close branch on kind. Every
 * other method that reads the payload fails with a cast exception when the payload has another
 * type. The AFM methods share one BufferedInputStream payload and consume it strictly in order, so
 * each value must be read by the branch that owns its key.
 */
package app.util4

import H7.G0_2
import H7.I0_2
import H7.X
import H7.Z_2
import H7.d0_2
import H7.i0_2
import H7.j0_2
import H7.l0_2
import H7.p0_2
import H7.q0_2
import H7.u0_2
import H7.w0_2
import M2.K_2
import Of.F_2
import Rg.H_2
import Y3.e0_2
import ah.P_2
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.common.io.BaseEncoding
import com.google.protobuf.h1_2
import com.lordazo.features.core.presentation.base.MainActivity
import graphics.canvas.L
import graphics.canvas.O_2
import graphics.canvas.Y_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import fi.b0_2
import java.io.BufferedInputStream
import java.io.IOException
import java.util.Collections
import java.util.StringTokenizer
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import sf.c0_2
import w.VoucherScreenCallbacks
import w.n0_2
import w.r0_2

/**
 * kind is read only by toString and close. payload is a var, and each method re-casts it on every
 * call, so a payload swapped later changes what the next call sees.
 */
class PolymorphicHolder(@JvmField val kind: Int, @JvmField var payload: Any?) : n.k_2, o.m_2,
    q4.f_2, n5.j, Xe.e_2, sg.a_2,
    P_2, Y_2, t2.a_2, sh.n_2, r0_2, H.c_2<Void> {

    override fun m() {}

    override fun a(previousState: TotalCaptureResult) {}

    /**
     * Reports a fixed 1.0f regardless of payload.
     */
    override fun d() = 1.0f

    override fun i(listener: C.g) {}

    /**
     * Reads the maximum digital zoom from the payload with the SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
     * key and clamps it to at least 1: null gives 1, 0.5 gives 1, and 4.0 stays 4.0, so callers
     * can divide by it or use it as an upper zoom bound.
     */
    override fun c(): Float {
        var maxDigitalZoom =
            (payload as x.k_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxDigitalZoom == null || maxDigitalZoom < 1f) {
            maxDigitalZoom = 1f
        }
        return maxDigitalZoom
    }

    /**
     * Always returns null, whatever the request.
     */
    override fun e(request: q4.a_2): q4.b_2? = null

    override fun j(zoom: Int) {}

    /**
     * Returns the payload itself. The cast requires a b0_2 payload, the same type close expects
     * for kind 14.
     */
    override fun k(): fi.z_2 {
        return payload as b0_2
    }

    override fun s(parent: zh.g, listener: Eh.f_2) {}

    override fun onSuccess(result: Void?) {}

    /**
     * Tears down the failed session and then every session that repository.C() lists before it.
     * After that, the failed session is dropped from repository.e.
     */
    override fun onFailure(e: Throwable) {
        val session = payload as n0_2
        session.q()
        session.u.c()
        val repository: VoucherScreenCallbacks = session.b
        // The identity check stops the loop at the failed session, so later entries are untouched.
        // If the session is not in the list at all, every listed session gets q() and u.c().
        for (invocation in repository.C() as ArrayList<n0_2>) {
            if (invocation === session) {
                break
            }
            invocation.q()
            invocation.u.c()
        }
        // repository.b is the lock held around changes to repository.e. The removal runs after the
        // teardown calls, so those calls happen outside the lock.
        synchronized(repository.b) {
            (repository.e as LinkedHashSet<Any?>).remove(session)
        }
    }

    /**
     * Returns a new th.c_2 bound to this holder only when parent.b() is "b". Any other value gives
     * null.
     */
    override fun r(parent: zh.g): sh.o_2? {
        when (parent.b()) {
            "b" -> return th.c_2(this, 2)
        }
        return null
    }

    /**
     * Forwards the call to the ActionMenuView's x0 callback when one is set, and does nothing
     * otherwise.
     */
    override fun o(elt: n.m_2) {
        val callback: ng.b_2? = (payload as ActionMenuView).x0
        callback?.o(elt)
    }

    /**
     * Returns true as soon as any provider's a.q() returns true, and false when the view has no C0
     * listener or no provider returns true.
     */
    override fun f(menu: n.m_2, item: MenuItem): Boolean {
        val listener: o.m_2? = (payload as ActionMenuView).C0
        if (listener != null) {
            // The listener must itself be a PolymorphicHolder whose payload is a Toolbar.
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during the loop do not disturb it.
            val providers = ((listener as PolymorphicHolder).payload as Toolbar).J0.a as CopyOnWriteArrayList<K_2>
            for (provider in providers) {
                if (provider.a.q()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adapters that are not com.squareup.moshi.internal.NullSafeJsonAdapter or com.squareup.moshi.internal.NonNullJsonAdapter are wrapped as nullSafe or nonNull, depending on
     * logicalType.a().
     */
    override fun l(logicalType: Rg.w_2, primitive: String): Any {
        // The payload must be the Moshi instance; kind 12 builds one in createPayload. The adapter
        // is looked up for the type H_2.G derives from logicalType, with no annotations.
        val moshi = payload as com.squareup.moshi.Moshi
        var adapter: com.squareup.moshi.JsonAdapter<Any?> = moshi.adapter(H_2.G(logicalType), com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)
        if (adapter !is com.squareup.moshi.internal.NullSafeJsonAdapter && adapter !is com.squareup.moshi.internal.NonNullJsonAdapter) {
            adapter = if (logicalType.a()) adapter.nullSafe() else adapter.nonNull()
        }
        // A null decode result is rejected. For example, "null" decoded with a nullSafe adapter
        // yields null and ends here with IllegalStateException instead of returning.
        return adapter.fromJson(primitive) ?: throw IllegalStateException("Failed to decode $primitive")
    }

    override fun n(parent: zh.g, tag: Any?) {}
    override fun u(parent: zh.g, logicalType: zh.b_2, g: zh.g) {}
    /**
     * Always returns null.
     */
    override fun p(parent: zh.b_2, g: zh.g): sh.n_2? = null

    /**
     * Kind 15 prints the target followed by the key set of the map that lk.Borders.L returns.
     * Every other kind falls through to the default Object form of class name and hash code.
     */
    override fun toString(): String {
        when (kind) {
            15 -> {
                val target = payload as nh.q_2
                return "$target: " + (lk.Borders.L(target.H, nh.q_2.X[0]) as Map<*, *>).keys
            }
        }
        return super.toString()
    }

    /**
     * Sends the payload as a one-shot binder call and then reports completion with a null result.
     * The payload may be null, and the presence flag tells the receiving side whether a parcelable
     * follows.
     */
    override fun accept(response: Any?, callback: Any?) {
        val client = response as q5.c_2
        val completion = callback as R5.i_2
        val service = client.t() as q5.a_2
        val writeValue = payload as o5.p_2?
        val _data = Parcel.obtain()
        // The interface token has to come first so the receiving side can check the caller's
        // interface before reading the flag and value.
        _data.writeInterfaceToken(service.d)
        z5.a_2.a
        // 0 means no value follows; 1 means the parcelable is written immediately after it.
        if (writeValue == null) {
            _data.writeInt(0)
        } else {
            _data.writeInt(1)
            writeValue.writeToParcel(_data, 0)
        }
        try {
            // No reply parcel is passed, so nothing is read back. If transact throws, the parcel
            // is still recycled, but completion.b is skipped and the exception propagates.
            service.c.transact(1, _data, null, 1)
        } finally {
            _data.recycle()
        }
        // Runs only after the transaction returned, and passes null because no result value
        // exists.
        completion.b(null)
    }

    override fun h(
        uri: Uri,
        projection: Array<String>?,
        selection: Array<String>?
    ): Cursor? {
        // A null client means no provider was found for the uri (see the kind 17 constructor), so
        // the method returns null without querying.
        val provider = payload as ContentProviderClient? ?: return null
        return try {
            // The selection string is fixed. The selection array supplies the arguments that
            // replace its "?", and there is no sort order or cancellation signal.
            provider.query(
                uri,
                projection,
                "query = ?",
                selection,
                null,
                null
            )
        } catch (e: RemoteException) {
            // Only RemoteException is caught and turned into a logged warning with a null result.
            // Any other exception from the query reaches the caller.
            Log.w(
                "FontsProvider",
                "Unable to query the content provider",
                e
            )
            null
        }
    }

    /**
     * Passes the call through to the payload with one extra argument, the value qd.b_2.k computes
     * from originalBitmap.
     */
    override fun g(result: q4.a_2, originalBitmap: Bitmap, label: Map<*, *>) {
        (payload as C3.e_2).o(
            result,
            originalBitmap,
            label,
            qd.b_2.k(originalBitmap)
        )
    }

    /**
     * Ignores all three arguments and wraps the payload in a new L on every call.
     */
    override fun q(
        durationUs: Long,
        state: R1.k_2,
        mediaPeriodId: R1.b_2
    ): O_2 = L(payload as d1.k_2)

    companion object {

        // Only space, tab, CR and LF count. The end-of-stream value -1 is not whitespace, which
        // lets the read loops stop on it.
        fun isWhitespace(ch: Int): Boolean {
            return ch == ' '.code || ch == '\t'.code || ch == '\r'.code || ch == '\n'.code
        }

        // Consumes exactly one token, which must be ";". Because StringTokenizer splits only on
        // whitespace, "WX 250 ;" passes, while "WX 250;" makes "250;" a single number token that
        // fails to parse first.
        fun expectSemicolon(st: StringTokenizer) {
            if (!st.hasMoreTokens())
                throw IOException("CharMetrics is missing a semicolon after a command")
            val n = st.nextToken()
            if (";" != n)
                throw IOException("Error: Expected semicolon in stream actual='$n'")
        }

        // Default payload for the int-only constructor. Kind 6 gives the c0.n_2 that updateEntries
        // reads, kind 7 the empty TreeMap that mergeChange fills, and kind 12 the Moshi instance
        // that l uses. Every kind not listed gets Y2.n_2(10).
        private fun createPayload(kind: Int): Any? = when (kind) {
            4 -> L0.d_2(arrayOfNulls<o0.i_2>(16))
            6 -> c0.n_2(null)
            7 -> TreeMap<Any?, Any?>()
            12 -> {
                val builder = Gi.t_2(5)
                builder.a.add(ne.a_2(6))
                com.squareup.moshi.Moshi(builder)
            }
            24 -> AtomicLong()
            // kind 29 carries no payload
            29 -> null
            else -> Y2.n_2(10)
        }

        // Decodes in two stages, and each stage maps IOException, ClassCastException and
        // IllegalArgumentException to the checked tj.c_2, so callers handle a single exception
        // type. A parse that yields null fails with "No content found."
        @Throws(tj.c_2::class)
        private fun decodeSignedContent(bytes: ByteArray): Any? {
            tj.e_2.a
            val input = Xi.l_2(bytes)
            val contentInfo: aj.b_2 = try {
                aj.b_2.q(input.f()) ?: throw tj.c_2("No content found.")
            } catch (e: IOException) {
                throw tj.c_2("IOException reading content.", e)
            } catch (e: ClassCastException) {
                throw tj.c_2("Malformed content.", e)
            } catch (e: IllegalArgumentException) {
                throw tj.c_2("Malformed content.", e)
            }
            try {
                // The second stage reads the signed data out of contentInfo.b. It passes the
                // certificates, the signer's algorithm and a pair of the signer's a with the
                // signature from Ne.j to p2.c_2.i, whose result becomes the payload.
                val signedData = aj.d_2.q(contentInfo.b)
                signedData.b
                val certificates = signedData.c
                val signerInfo = signedData.d
                val algorithm = signerInfo.b
                val signature = Ne.j(signerInfo.c.a_3, 1)
                return p2.c_2.i(certificates, algorithm, ng.b_2(signerInfo.a, signature))
            } catch (e: ClassCastException) {
                throw tj.c_2("Malformed content.", e)
            } catch (e: IllegalArgumentException) {
                throw tj.c_2("Malformed content.", e)
            }
        }

        // API level 31 and higher get the u2.e_2 variant. Either way f() is called before the
        // helper is returned, so the holder never stores a helper that f() has not set up.
        private fun createForActivity(activity: MainActivity): u2.f_2 {
            val helper: u2.f_2 = if (Build.VERSION.SDK_INT >= 31) {
                u2.e_2(activity)
            } else {
                u2.f_2(activity)
            }
            helper.f()
            return helper
        }
    }

    /**
     * A malformed number escapes as NumberFormatException, not wrapped in IOException as readInt
     * does.
     */
    fun readFloat() = readToken().toFloat()

    /**
     * Wraps NumberFormatException in IOException so AFM callers handle one exception type for bad
     * numbers.
     */
    fun readInt(): Int {
        val token = readToken()
        return try {
            Integer.parseInt(token)
        } catch (e: NumberFormatException) {
            throw IOException("Error parsing AFM document:$e")
        }
    }

    /**
     * Skips leading whitespace, which also skips blank lines since CR and LF count, and then
     * collects characters up to CR, LF or end of stream. The terminator is consumed but not
     * returned, and trailing spaces are kept. For "  Helvetica Bold\r\n" it returns "Helvetica
     * Bold" and leaves the "\n" for the next read to skip.
     */
    fun readLine(): String {
        val buf = StringBuilder(60)
        val b = payload as BufferedInputStream
        var ch: Int = b.read()
        while (isWhitespace(ch)) ch = b.read()
        // The first non-whitespace character is appended before the loop, so the loop starts from
        // the character after it.
        buf.append(ch.toChar())
        ch = b.read()
        while (ch != -1 && ch != '\r'.code && ch != '\n'.code) {
            buf.append(ch.toChar())
            ch = b.read()
        }
        return buf.toString()
    }

    /**
     * Same skipping as readLine, but it stops at any whitespace and consumes that one delimiter.
     * For "StartFontMetrics 4.1" it returns "StartFontMetrics", and the next call returns "4.1".
     */
    fun readToken(): String {
        val buf = StringBuilder(24)
        val b = payload as BufferedInputStream
        var ch: Int = b.read()
        while (isWhitespace(ch)) ch = b.read()
        buf.append(ch.toChar())
        ch = b.read()
        while (ch != -1 && !isWhitespace(ch)) {
            buf.append(ch.toChar())
            ch = b.read()
        }
        return buf.toString()
    }

    /**
     * Both writers require the payload to be a Parcel.
     */
    fun writeByte2(v: Byte) = (payload as Parcel).writeByte(v)
    fun writeFloat2(v: Float) = (payload as Parcel).writeFloat(v)

    /**
     * Writes a one-byte flag and then, only when the unit type does not match 0L, the float that
     * R1.m_2.c extracts. The flag is 0 for the 0L unit type, 1 for a match with 4294967296L and 2
     * for a match with 8589934592L. A reader therefore reads the byte first and reads a float only
     * for a non-zero unit type.
     */
    fun writeFloatWithFlag(flaggedFloat: Long) {
        val unitType = R1.m_2.b(flaggedFloat)
        var flag = 0
        if (!R1.n_2.a(unitType, 0L)) {
            if (R1.n_2.a(unitType, 4294967296L)) {
                flag = 1
            } else if (R1.n_2.a(unitType, 8589934592L)) {
                flag = 2
            }
        }
        writeByte2(flag.toByte())
        if (!R1.n_2.a(R1.m_2.b(flaggedFloat), 0L)) {
            writeFloat2(R1.m_2.c(flaggedFloat))
        }
    }

    /**
     * The stream must begin with the StartFontMetrics token. Parsing ends at EndFontMetrics or,
     * once the char metrics block has been read, at the first unknown key. Before that block, an
     * unknown key throws IOException.
     */
    fun parseAfmFile(): te.b_2 {
        val ret = te.b_2()
        val ident = readToken()
        if ("StartFontMetrics" != ident)
            throw IOException("Error: The AFM file should start with StartFontMetrics and not '$ident'")
        // The version number that follows is read and discarded. A non-numeric version fails here
        // with NumberFormatException.
        readFloat()
        var charMetricsRead = false
        while (true) {
            // Every branch below must consume its key's whole value, even when the value is
            // discarded, because the next loop pass expects the stream to be positioned on a key
            // token.
            val isMetrics = readToken()
            when (isMetrics) {
                "EndFontMetrics" -> return ret
                "FontName" -> ret.a = readLine()
                "FullName" -> readLine()
                "FamilyName" -> ret.b = readLine()
                "Weight" -> readLine()
                "FontBBox" -> {
                    // The four box values are read in stream order into b, c, d and e. "FontBBox
                    // -166 -225 1000 931" gives b=-166, c=-225, d=1000 and e=931.
                    ret.c = c1.b_2(2).apply {
                        b = readFloat();
                        c = readFloat();
                        d = readFloat();
                        e = readFloat()
                    }
                }

                "Version" -> readLine()
                "Notice" -> readLine()
                "EncodingScheme" -> ret.d = readLine()
                "MappingScheme" -> readInt()
                "EscChar" -> readInt()
                "CharacterSet" -> ret.e = readLine()
                "Characters" -> readInt()
                "IsBaseFont" -> readToken().toBoolean()
                "VVector" -> readFloat().also { readFloat() }
                "IsFixedV" -> readToken().toBoolean()
                "CapHeight" -> ret.f = readFloat()
                "XHeight" -> ret.g = readFloat()
                "Ascender" -> ret.h = readFloat()
                "Descender" -> ret.i = readFloat()
                "StdHW" -> readFloat()
                "StdVW" -> readFloat()
                "Comment" -> ret.j.add(readLine())
                "UnderlinePosition" -> readFloat()
                "UnderlineThickness" -> readFloat()
                "ItalicAngle" -> ret.k = readFloat()
                "CharWidth" -> readFloat().also { readFloat() }
                "IsFixedPitch" -> readToken().toBoolean()
                "StartCharMetrics" -> {
                    // The declared count decides how many lines are read, and the list is presized
                    // to it. A count of 0 reads no lines and goes straight to the EndCharMetrics
                    // check.
                    val num: Int = readInt()
                    val chars: MutableList<te.a_2> = ArrayList(num)
                    for (i in 0 until num) {
                        val c = te.a_2()
                        c.c = ArrayList()
                        // Each character is one line of whitespace-separated commands, each ending
                        // in its own ";" token. Blank lines are skipped by readLine, so they do
                        // not count toward num.
                        val line = readLine()
                        val tk = StringTokenizer(line)
                        try {
                            while (tk.hasMoreTokens()) {
                                when (val command = tk.nextToken()) {
                                    "C" -> {
                                        // The decimal code is parsed only to reject a malformed
                                        // value and is then discarded.
                                        tk.nextToken().toInt()
                                        expectSemicolon(tk)
                                    }

                                    "CH" -> {
                                        // Parsed as base 16 and discarded; "1F" parses to 31.
                                        tk.nextToken().toInt(16)
                                        expectSemicolon(tk)
                                    }

                                    "WX" -> {
                                        // The width is the only metric kept as a number. "C 32 ;
                                        // WX 278 ; N space ;" leaves a=278 and b="space".
                                        c.a = tk.nextToken().toFloat(); expectSemicolon(tk)
                                    }

                                    "W0X", "W1X", "WY", "W0Y", "W1Y" -> {
                                        // One number is consumed and dropped so the tokenizer
                                        // stays aligned on the next command.
                                        tk.nextToken().toFloat(); expectSemicolon(tk)
                                    }

                                    "W", "W0", "W1", "VV" -> {
                                        // These commands take two numbers, and both are consumed
                                        // and dropped.
                                        tk.nextToken().toFloat(); tk.nextToken().toFloat()
                                        expectSemicolon(tk)
                                    }

                                    "N" -> {
                                        // The name is stored in b and later becomes this
                                        // character's key in ret.m.
                                        c.b = tk.nextToken(); expectSemicolon(tk)
                                    }

                                    "B" -> {
                                        // Four numbers are consumed and dropped.
                                        tk.nextToken().toFloat(); tk.nextToken().toFloat(); tk.nextToken().toFloat(); tk.nextToken().toFloat()
                                        expectSemicolon(tk)
                                    }

                                    "L" -> {
                                        // A new c7.a_2(12) is added for each L command. The two
                                        // operand tokens are consumed but not stored in it.
                                        val ligature = c7.a_2(12)
                                        tk.nextToken(); tk.nextToken()
                                        c.c.add(ligature)
                                        expectSemicolon(tk)
                                    }

                                    else -> throw IOException("Unknown CharMetrics command '$command'")
                                }
                            }
                        } catch (e: NumberFormatException) {
                            // A NumberFormatException from any command on the line becomes an
                            // IOException. A missing token raises NoSuchElementException from the
                            // tokenizer, which is not caught here.
                            throw IOException("Error: Corrupt AFM document:$e")
                        }
                        chars.add(c)
                    }
                    // After exactly num lines, the next token must close the block. If a file
                    // declares fewer characters than it lists, the next "C" lands here and the
                    // parse fails.
                    val endCharMetrics = readToken()
                    if ("EndCharMetrics" != endCharMetrics)
                        throw IOException("Error: Expected 'EndCharMetrics' actual '$endCharMetrics'")
                    ret.l = chars
                    // The map is keyed by name. When two characters share a name, the later one
                    // replaces the earlier in the map, while the list keeps both.
                    ret.m = HashMap(chars.size)
                    for (metrics in chars) {
                        ret.m[metrics.b] = metrics
                    }
                    // From here on an unknown key ends parsing instead of throwing.
                    charMetricsRead = true
                }

                else -> {
                    // once the char metrics were read, an unknown key ends parsing
                    if (!charMetricsRead) throw IOException("Unknown AFM key '$isMetrics'")
                    // Returns what has been parsed so far. The rest of the stream, including the
                    // unknown key's value, is left unread.
                    return ret
                }
            }
        }
    }

    /**
     * eg.b_2.c() runs before anything else and eg.b_2.e() runs in finally, so the two calls stay
     * paired even when the send throws.
     */
    fun publishData(metadata: c0_2, data: ByteArray?) {
        eg.b_2.c()
        // The path is "/" followed by j.b. With data, s is set to true and standard padded base64
        // is appended after "?". For example, bytes 1,2,3 turn "/x" into "/x?AQID", and an empty
        // array leaves a trailing "?".
        var url = "/" + (payload as vf.n_2).j.b
        if (data != null) {
            (payload as vf.n_2).s = true;
            url = "$url?" + BaseEncoding.base64().encode(data)
        }
        try {
            // The send is made while holding p.w, so concurrent publishers on the same payload are
            // serialized.
            synchronized((payload as vf.n_2).p.w) { vf.m_2.k((payload as vf.n_2).p, metadata, url) }
        } finally {
            eg.b_2.e()
        }
    }

    /**
     * Builds a fresh c0.n_2 holding one p1.p_2 per entry of source.b, and updates the payload map,
     * which carries state from one call to the next. Returns both the new map and the source in a
     * Ch.b_2.
     */
    fun updateEntries(
        source: e0_2,
        converter: w1.v_2
    ): Ch.b_2 {
        val labels = payload as c0.n_2
        val entries = source.b as List<*>
        val updatedLabels = c0.n_2(entries.size)
        for (index in 0 until entries.size) {
            val r = entries[index] as p1.r_2
            val labelId = r.a
            // The lookup reads the state left by the previous call, because this entry's
            // write-back happens only after the new value is built.
            val oldLabel = labels.d(labelId) as p1.q_2?
            val offset: Long
            val height: Long
            val prop: Boolean
            // With no earlier state, the entry's own r.b and r.d are used and the flag is false.
            // With earlier state, its a and c are reused and its b is passed through converter.E.
            if (oldLabel == null) {
                offset = r.b
                height = r.d
                prop = false
            } else {
                offset = oldLabel.a
                prop = oldLabel.c
                height = converter.E(oldLabel.b)
            }
            updatedLabels.g(
                r.a,
                p1.p_2(
                    r.a,
                    r.b,
                    r.d,
                    r.e,
                    r.f,
                    offset,
                    height,
                    prop,
                    r.g,
                    r.i,
                    r.j,
                    r.k
                )
            )
            // Only entries with r.e true have their r.b, r.c and r.e stored, through labels.g. All
            // others go to labels.h, so the next call sees the earlier-state branch only for
            // entries flagged here.
            if (r.e) {
                labels.g(labelId, p1.q_2(r.b, r.c, r.e))
            } else {
                labels.h(labelId)
            }
        }
        val ret = Ch.b_2()
        ret.b = updatedLabels; ret.c = source; return ret
    }

    /**
     * Kind 14 closes the b0_2 payload. Every other kind treats the payload as a possibly-null
     * ContentProviderClient, as the kind 17 constructor creates, and a null client is skipped.
     */
    override fun close() {
        when (kind) {
            14 -> (payload as b0_2).close()
            else -> {
                val client = payload as ContentProviderClient?
                if (client != null) {
                    // The AutoCloseable check comes first, so close() is used whenever the client
                    // supports it, and release() is the last fallback.
                    if (client is AutoCloseable) {
                        client.close()
                    } else if (client is ExecutorService) {
                        i.u_2.t(client)
                    } else {
                        client.release()
                    }
                }
            }
        }
    }

    override fun t() {}

    /**
     * Folds a new change into the one already stored for the same key in the ordered map. ADDED
     * then MODIFIED stays ADDED with the new document. ADDED then REMOVED drops the key entirely.
     * MODIFIED then REMOVED keeps the previous document under REMOVED. REMOVED then ADDED becomes
     * MODIFIED.
     */
    fun mergeChange(change: p7.e_2) {
        val document = change.b
        val key = document.a
        val changes = payload as TreeMap<r7.d_2, p7.e_2>
        val existing = changes[key]
        if (existing == null) {
            changes[key] = change
            return
        }
        val oldType = existing.a
        val newType = change.a
        val added = p7.d_2.ADDED
        // Any change except ADDED replaces an earlier METADATA-only entry outright, so METADATA
        // followed by METADATA keeps the newer one.
        if (newType != added && oldType == p7.d_2.METADATA) {
            changes[key] = change
            return
        }
        // A METADATA change keeps the earlier type and takes the new document. It does not apply
        // after REMOVED, which falls through to the unsupported case.
        if (newType == p7.d_2.METADATA && oldType != p7.d_2.REMOVED) {
            changes[key] = p7.e_2(oldType, document)
            return
        }
        val modified = p7.d_2.MODIFIED
        if (newType == modified && oldType == modified) {
            changes[key] = p7.e_2(modified, document)
            return
        }
        if (newType == modified && oldType == added) {
            changes[key] = p7.e_2(added, document)
            return
        }
        val removed = p7.d_2.REMOVED
        if (newType == removed && oldType == added) {
            changes.remove(key)
            return
        }
        if (newType == removed && oldType == modified) {
            val previousDocument = existing.b
            changes[key] = p7.e_2(removed, previousDocument)
            return
        }
        // Any other pairing, such as ADDED after ADDED or ADDED after METADATA, is reported
        // through qa.c_2.f and then a NullPointerException is thrown.
        if (newType != added || oldType != removed) {
            qa.c_2.f("Unsupported combination of changes %s after %s", newType, oldType)
            throw NullPointerException()
        }
        changes[key] = p7.e_2(modified, document)
    }

    /**
     * Requires an Af.f_2 payload, as the kind 11 constructor stores. The request runs in a
     * coroutine launched on the client, and this function suspends until that coroutine completes
     * the deferred. The response is then cast to Jf.c_2 and wrapped.
     */
    suspend fun fetch(url: String): qf.a_2 {
        val client = payload as Af.f_2
        val configure = D0.g(9, url, Jf.b_2.a)
        Gf.y_2.a(client, Jf.k_2.e)
        val deferred = CompletableDeferred<Any?>()
        val requestBuilder = Kf.d_2()
        val urlBuilder = requestBuilder.a
        // The URL builder gets its defaults before the configure block runs, so the block sees
        // these values and may change them.
        urlBuilder.f(F_2.e)
        urlBuilder.c = urlBuilder.a.b
        configure.invoke(requestBuilder)
        val call = Lf.j(requestBuilder, client)
        // The deferred is handed to the launched block, which is how its result reaches the await
        // below.
        client.launch(block = Jf.a_2(call, deferred, null))
        val response = deferred.await()
        return qf.a_2(response as Jf.c_2)
    }

    /**
     * Chooses one of three forms by the document's type name. A found document carries a version
     * and data; a missing one carries only a version. The committed-mutations flag is set when
     * document.k() says so. An unknown type name is reported through qa.c_2.f and then a
     * NullPointerException is thrown.
     */
    fun decodeMaybeDocument(document: t7.d_2): r7.i_2 {
        val serializer = payload as u2.f_2
        return when (document.j().name) {
            "DOCUMENT" -> {
                val found: H7.k_2 = document.i()
                val hasCommittedMutations = document.k()
                val key = serializer.g(found.name)
                val version = u2.f_2.j(found.j())
                val data = r7.j.d(found.i())
                val result = r7.i_2(key)
                result.a(version, data)
                if (hasCommittedMutations) {
                    result.e = r7.g.HAS_COMMITTED_MUTATIONS
                }
                result
            }
            "NO_DOCUMENT" -> {
                val missing: t7.g = document.l()
                val hasCommittedMutations = document.k()
                val key = serializer.g(missing.name)
                val version = u2.f_2.j(missing.h())
                val result = r7.i_2(key)
                result.b(version)
                if (hasCommittedMutations) {
                    result.e = r7.g.HAS_COMMITTED_MUTATIONS
                }
                result
            }
            "UNKNOWN_DOCUMENT" -> {
                // An unknown document gets its fields assigned directly, with empty r7.j data, and
                // is always marked HAS_COMMITTED_MUTATIONS whatever document.k() would return.
                val unknown: t7.n_2 = document.m()
                val key = serializer.g(unknown.name)
                val version = u2.f_2.j(unknown.h())
                val result = r7.i_2(key)
                result.c = version
                result.b = r7.h_2.UNKNOWN_DOCUMENT
                result.d = r7.j()
                result.e = r7.g.HAS_COMMITTED_MUTATIONS
                result
            }
            else -> {
                qa.c_2.f("Unknown MaybeDocument %s", document)
                throw NullPointerException()
            }
        }
    }

    /**
     * Decodes the base writes one by one. The main writes are then decoded with folding, so the
     * result can hold fewer mutations than batch.j(), which is used only as the list's initial
     * capacity.
     */
    fun decodeMutationBatch(batch: t7.p_2): s7.h_2 {
        val batchId = batch.g()
        val serializer = payload as u2.f_2
        val timestamp: h1_2 = batch.h()
        val timeValue = timestamp.i()
        val timeFraction = timestamp.h()
        val writeTime = K6.i_2(timeFraction, timeValue)
        val baseCount = batch.f()
        val baseMutations = ArrayList<Any?>(baseCount)
        for (index in 0 until baseCount) {
            baseMutations.add(serializer.h(batch.e(index)))
        }
        val count = batch.j()
        val mutations = ArrayList<Any?>(count)
        var index = 0
        while (index < batch.j()) {
            val write: I0_2 = batch.i(index)
            val next = index + 1
            // a transform write is folded into the write before it
            if (next < batch.j() && batch.i(next).t()) {
                qa.c_2.g(batch.i(index).u(), "TransformMutation should be preceded by a patch or set mutation")
                val builder: G0_2 = I0_2.x(write)
                val iterator = batch.i(next).n().f().iterator()
                while (iterator.hasNext()) {
                    builder.b(iterator.next() as H7.A_2)
                }
                mutations.add(serializer.h(builder.build() as I0_2))
                index = next
            } else {
                mutations.add(serializer.h(write))
            }
            index++
        }
        return s7.h_2(batchId, writeTime, baseMutations, mutations)
    }

    /**
     * Decodes a stored target into q7.v_2, with the purpose always LISTEN. A DOCUMENTS target
     * becomes a single-path query, and a QUERY target is rebuilt from its structured query. Any
     * other type is reported and then a NullPointerException is thrown.
     */
    fun decodeTarget(target: t7.k_2): q7.v_2 {
        val targetId = target.s()
        val version = u2.f_2.j(target.r())
        val lastVersion = u2.f_2.j(target.n())
        val token = target.q()
        val sequence = target.o()
        val query: p7.A_2
        when (target.t().name) {
            "DOCUMENTS" -> {
                val documents: u0_2 = target.m()
                val documentCount = documents.h()
                // The check passed to qa.c_2.g expects exactly one document.
                qa.c_2.g(documentCount == 1, "DocumentsTarget contained other than 1 document %d", documentCount)
                val decodedPath = u2.f_2.i(documents.g())
                // A decoded path whose a has size 4 maps to the fixed r7.k_2.b. Any other size
                // goes through u2.f_2.p.
                val path = if (decodedPath.a.size == 4) r7.k_2.b else u2.f_2.p(decodedPath)
                p7.v_2.e
                Collections.EMPTY_LIST
                val limitType = p7.t_2.LIMIT_TO_FIRST
                query = p7.v_2(path, limitType).d()
            }
            "QUERY" -> {
                val queryTarget: w0_2 = target.p()
                val parent = queryTarget.h()
                val structuredQuery: q0_2 = queryTarget.i()
                val decodedParent = u2.f_2.i(parent)
                var path: r7.k_2
                if (decodedParent.a.size == 4) {
                    path = r7.k_2.b
                } else {
                    path = u2.f_2.p(decodedParent)
                }
                val fromCount = structuredQuery.n()
                val collectionGroup: String?
                if (fromCount > 0) {
                    qa.c_2.g(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.")
                    val from: X = structuredQuery.m()
                    if (from.g()) {
                        collectionGroup = from.h()
                    } else {
                        path = path.a(from.h()) as r7.k_2
                        collectionGroup = null
                    }
                } else {
                    collectionGroup = null
                }
                val filters: List<p7.h_2>
                if (structuredQuery.w()) {
                    val filter: j0_2 = structuredQuery.s()
                    val parts: List<j0_2>
                    // One level of composite is flattened into its parts, and the condition passed
                    // to qa.c_2.g expects AND. A lone filter becomes a one-element list, so the
                    // loop below handles both shapes the same way.
                    if (filter.k() == i0_2.COMPOSITE_FILTER) {
                        qa.c_2.g(
                            filter.h().i() == Z_2.AND, "Only AND-type composite filters are supported, got %d",
                            filter.h().i()
                        )
                        parts = filter.h().h() as List<j0_2>
                    } else {
                        parts = Collections.singletonList(filter)
                    }
                    val decodedFilters = ArrayList<p7.h_2>(parts.size)
                    filters = decodedFilters
                    for (part in parts) {
                        when (part.k()) {
                            // A composite inside a composite is reported and then a
                            // NullPointerException is thrown, so filters nest only one level deep.
                            i0_2.COMPOSITE_FILTER -> {
                                qa.c_2.f("Nested composite filters are not supported.")
                                throw NullPointerException()
                            }
                            i0_2.FIELD_FILTER -> {
                                val fieldFilter: H7.e0_2 = part.j()
                                val field = r7.f_2.j(fieldFilter.i().g())
                                val operator: d0_2 = fieldFilter.j()
                                // The operators map one to one by name. An operator outside these
                                // ten is reported and then a NullPointerException is thrown.
                                val decodedOperator: p7.i_2 = when (operator) {
                                    d0_2.LESS_THAN -> p7.i_2.LESS_THAN
                                    d0_2.LESS_THAN_OR_EQUAL -> p7.i_2.LESS_THAN_OR_EQUAL
                                    d0_2.EQUAL -> p7.i_2.EQUAL
                                    d0_2.NOT_EQUAL -> p7.i_2.NOT_EQUAL
                                    d0_2.GREATER_THAN_OR_EQUAL -> p7.i_2.GREATER_THAN_OR_EQUAL
                                    d0_2.GREATER_THAN -> p7.i_2.GREATER_THAN
                                    d0_2.ARRAY_CONTAINS -> p7.i_2.ARRAY_CONTAINS
                                    d0_2.IN -> p7.i_2.IN
                                    d0_2.ARRAY_CONTAINS_ANY -> p7.i_2.ARRAY_CONTAINS_ANY
                                    d0_2.NOT_IN -> p7.i_2.NOT_IN
                                    else -> {
                                        qa.c_2.f("Unhandled FieldFilter.operator %d", operator)
                                        throw NullPointerException()
                                    }
                                }
                                decodedFilters.add(p7.h_2.a(field, decodedOperator, fieldFilter.k()))
                            }
                            i0_2.UNARY_FILTER -> {
                                val unaryFilter: p0_2 = part.l()
                                val field = r7.f_2.j(unaryFilter.h().g())
                                // Unary filters become equality checks against fixed values:
                                // IS_NAN is EQUAL to r7.n_2.a and IS_NULL is EQUAL to r7.n_2.b,
                                // while the NOT forms use NOT_EQUAL with the same values.
                                val decoded: p7.h_2 = when (unaryFilter.i().name) {
                                    "IS_NAN" -> p7.h_2.a(field, p7.i_2.EQUAL, r7.n_2.a)
                                    "IS_NULL" -> p7.h_2.a(field, p7.i_2.EQUAL, r7.n_2.b)
                                    "IS_NOT_NAN" -> p7.h_2.a(field, p7.i_2.NOT_EQUAL, r7.n_2.a)
                                    "IS_NOT_NULL" -> p7.h_2.a(field, p7.i_2.NOT_EQUAL, r7.n_2.b)
                                    else -> {
                                        qa.c_2.f("Unrecognized UnaryFilter.operator %d", unaryFilter.i())
                                        throw NullPointerException()
                                    }
                                }
                                decodedFilters.add(decoded)
                            }
                            else -> {
                                qa.c_2.f("Unrecognized Filter.filterType %d", part.k())
                                throw NullPointerException()
                            }
                        }
                    }
                } else {
                    filters = Collections.emptyList()
                }
                val orderByCount = structuredQuery.q()
                val orderBys: List<p7.s_2>
                if (orderByCount > 0) {
                    val decodedOrderBys = ArrayList<p7.s_2>(orderByCount)
                    orderBys = decodedOrderBys
                    for (index in 0 until orderByCount) {
                        val order: l0_2 = structuredQuery.p(index)
                        val field = r7.f_2.j(order.h().g())
                        val direction: p7.r_2 = when (order.g().name) {
                            "ASCENDING" -> p7.r_2.ASCENDING
                            "DESCENDING" -> p7.r_2.DESCENDING
                            else -> {
                                qa.c_2.f("Unrecognized direction %d", order.g())
                                throw NullPointerException()
                            }
                        }
                        decodedOrderBys.add(p7.s_2(direction, field))
                    }
                } else {
                    orderBys = Collections.emptyList()
                }
                // -1 marks an absent limit.
                val limit: Long = if (structuredQuery.u()) structuredQuery.o().g().toLong() else -1L
                val startAt: p7.c_2?
                if (structuredQuery.v()) {
                    val valuesList = structuredQuery.r().valuesList
                    val before = structuredQuery.r().g()
                    // The start bound's g() is passed straight through as the before argument.
                    startAt = p7.c_2(valuesList, before)
                } else {
                    startAt = null
                }
                val endAt: p7.c_2?
                if (structuredQuery.t()) {
                    val valuesList = structuredQuery.l().valuesList
                    // The end bound passes the negation of g(), so an end bound whose g() is false
                    // is built with true.
                    val inclusive = !structuredQuery.l().g()
                    endAt = p7.c_2(valuesList, inclusive)
                } else {
                    endAt = null
                }
                query = p7.A_2(path, collectionGroup, filters, orderBys, limit, startAt, endAt)
            }
            else -> {
                qa.c_2.f("Unknown targetType %d", target.t())
                throw NullPointerException()
            }
        }
        val purpose = q7.j.LISTEN
        return q7.v_2(query, targetId, sequence, purpose, version, lastVersion, token)
    }

    @Throws(tj.c_2::class)
    constructor(bytes: ByteArray) : this(20, decodeSignedContent(bytes))

    constructor(httpClient: Af.f_2) : this(11, httpClient)

    constructor(kind: Int) : this(kind, createPayload(kind))

    constructor(activity: MainActivity) : this(21, createForActivity(activity))

    constructor(context: Context, uri: Uri) : this(
        17,
        context.contentResolver.acquireUnstableContentProviderClient(uri)
    )
}
