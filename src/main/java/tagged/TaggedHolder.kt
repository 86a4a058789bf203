/*
 * A single class, TaggedHolder, serves many unrelated roles. A constructor sets the integer tag
 * and fills the two untyped slots, first and second, with the objects one role needs. Each method
 * casts those slots to its own types. The roles include an operation dispatch table for an
 * evaluator, a use-case attachment map, a growable index array with tracked positions, local
 * document queries that merge cached documents with pending mutation batches, media load event
 * forwarding, a semaphore-guarded decoder pool and header list editing. A method called on a
 * holder built for another role throws at its first cast, so each caller must pair the constructor
 * with the matching methods.
 */
package tagged

import android.content.Context
import android.graphics.BitmapRegionDecoder
import android.os.Bundle
import android.util.Pair
import android.util.SparseIntArray

import androidx.camera.core.impl.E0_2
import androidx.camera.core.impl.F0_2
import androidx.camera.core.impl.N0_2
import androidx.camera.core.impl.P0_2
import androidx.camera.core.impl.i_2

import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.u_2
import com.google.common.base.Preconditions
import com.google.common.collect.l6_2

import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Semaphore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

import asserts.Assert
import auth.AuthDispatchers
import authstore.CodeVerifierCache
import availability.ApiAvailability
import classdata.ClassData
import classdata.ClassDataFinder
import classlookup.KotlinClassLookup
import classnames.ClassId
import clocks.SystemClock
import clocks.WallClock
import collections.ImmutableSortedMap
import common.HandlerWrapper
import common.MutationQueue
import concurrency.BackgroundQueue
import crash.StackTraceTrimmer
import datasource.DataSource
import datasource.DataSourceFactory
import datasource.DefaultDataSource
import deserialization.BinaryClassDeserializer
import dispatch.ListenerTask
import drm.DrmSessionEventListener
import evalscope.EvalScope
import feed.ItemBatch
import feed.ItemFilter
import httpheaders.HeadersBuilder
import httpsource.HttpDataSourceFactory
import keys.KeySelector
import lazyref.LazyValue
import logging.Logger
import longquery.LongQuery
import mediasource.LoadEventInfo
import mediasource.MediaLoadData
import mediasource.MediaPeriodId
import mediasource.MediaSourceEventListener
import messaging.Rpc
import messaging.RpcContinuations
import messaging.RpcExecutors
import metadata.MetadataVersions
import model.DocumentCollections
import model.DocumentKey
import model.MutableDocument
import model.SnapshotVersion
import mutation.FieldMask
import mutation.MutationBatch
import mutation.PatchMutation
import player.LoadErrorTask
import player.LoadEventTask
import player.MediaSourceHolder
import player.PlayerStatics
import playlist.MediaSourceList
import prefs.SharedPrefs
import provider.CachingLazy
import provider.Provider
import query.Query
import reflectids.ReflectClassIds
import registry.TaggedRegistry
import scheduling.CancellableRunnable
import settings.SettingsFactory
import sorting.OrderedComparator
import sqlite.EncodedPath
import sqlite.MutationBatchRowProcessor
import sqlite.MutationRowProcessor
import sqlite.RemoteDocumentRowProcessor
import sqlite.SQLitePersistence
import storage.KeyValueStore
import tasks.Task
import tasks.TaskContinuation
import transport.SchedulerConfig
import transport.TransportRuntime
import transport.Uploader
import viewmodel.AppViewModel

/**
 * The tag only matters to toString. Every other method chooses its behaviour by how it casts first
 * and second, so the constructor used decides which interfaces actually work.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder(
    @JvmField var tag: Int, @JvmField var second: Any?, @JvmField var first: Any?
) : DataSourceFactory, CodeVerifierCache, MediaSourceEventListener, DrmSessionEventListener, t_2, Provider,
    StackTraceTrimmer, TaskContinuation, ItemFilter, ClassDataFinder {

    /**
     * The boolean is ignored. This overload takes first before second and stores each argument in
     * the field of the same name, because the primary constructor's parameter order is second,
     * first.
     */
    constructor(tag: Int, first: Any?, second: Any?, z: Boolean) : this(tag, second, first)

    /**
     * Tag 13 keeps the name in first and the list in second, which toString joins into one line.
     */
    constructor(name: String, list: ArrayList<Any?>) : this(13, list, name)

    /**
     * The flag is ignored, and both slots start out null.
     */
    constructor(tag: Int, z: Boolean) : this(tag, null, null)

    /**
     * Only tags 14 and 21 get special contents. Every other tag builds the operation table that
     * evaluate and registerOps use.
     */
    constructor(tag: Int) : this(tag, null, null) {
        when (tag) {
            14 -> {
                // The fair semaphore starts with no permits, so acquireDecoder blocks until
                // releaseDecoder returns one.
                first = Semaphore(0, true)
                second = ConcurrentHashMap<BitmapRegionDecoder, Boolean>()
            }

            21 -> {
                val availability = ApiAvailability.instance
                first = SparseIntArray()
                second = availability
            }

            else -> {
                // Each s_2 group below is registered under every operation name it lists. s_2(6)
                // is not registered and stays in second as the evaluator for names missing from
                // the map.
                first = HashMap<String, s_2>()
                second = s_2(6)
                s_2(0).apply {
                    a.add(u_2.BITWISE_AND)
                    a.add(u_2.BITWISE_LEFT_SHIFT)
                    a.add(u_2.BITWISE_NOT)
                    a.add(u_2.BITWISE_OR)
                    a.add(u_2.BITWISE_RIGHT_SHIFT)
                    a.add(u_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
                    a.add(u_2.BITWISE_XOR)
                }.let { registerOps(it) }
                s_2(1).apply {
                    a.add(u_2.EQUALS)
                    a.add(u_2.GREATER_THAN)
                    a.add(u_2.GREATER_THAN_EQUALS)
                    a.add(u_2.IDENTITY_EQUALS)
                    a.add(u_2.IDENTITY_NOT_EQUALS)
                    a.add(u_2.LESS_THAN)
                    a.add(u_2.LESS_THAN_EQUALS)
                    a.add(u_2.NOT_EQUALS)
                }.let { registerOps(it) }
                s_2(2).apply {
                    a.add(u_2.APPLY)
                    a.add(u_2.BLOCK)
                    a.add(u_2.BREAK)
                    a.add(u_2.CASE)
                    a.add(u_2.DEFAULT)
                    a.add(u_2.CONTINUE)
                    a.add(u_2.DEFINE_FUNCTION)
                    a.add(u_2.FN)
                    a.add(u_2.IF)
                    a.add(u_2.QUOTE)
                    a.add(u_2.RETURN)
                    a.add(u_2.SWITCH)
                    a.add(u_2.TERNARY)
                }.let { registerOps(it) }
                s_2(3).apply {
                    a.add(u_2.AND)
                    a.add(u_2.NOT)
                    a.add(u_2.OR)
                }.let { registerOps(it) }
                s_2(4).apply {
                    a.add(u_2.FOR_IN)
                    a.add(u_2.FOR_IN_CONST)
                    a.add(u_2.FOR_IN_LET)
                    a.add(u_2.FOR_LET)
                    a.add(u_2.FOR_OF)
                    a.add(u_2.FOR_OF_CONST)
                    a.add(u_2.FOR_OF_LET)
                    a.add(u_2.WHILE)
                }.let { registerOps(it) }
                s_2(5).apply {
                    a.add(u_2.ADD)
                    a.add(u_2.DIVIDE)
                    a.add(u_2.MODULUS)
                    a.add(u_2.MULTIPLY)
                    a.add(u_2.NEGATE)
                    a.add(u_2.POST_DECREMENT)
                    a.add(u_2.POST_INCREMENT)
                    a.add(u_2.PRE_DECREMENT)
                    a.add(u_2.PRE_INCREMENT)
                    a.add(u_2.SUBTRACT)
                }.let { registerOps(it) }
                s_2(7).apply {
                    a.add(u_2.ASSIGN)
                    a.add(u_2.CONST)
                    a.add(u_2.CREATE_ARRAY)
                    a.add(u_2.CREATE_OBJECT)
                    a.add(u_2.EXPRESSION_LIST)
                    a.add(u_2.GET)
                    a.add(u_2.GET_INDEX)
                    a.add(u_2.GET_PROPERTY)
                    a.add(u_2.NULL)
                    a.add(u_2.SET_PROPERTY)
                    a.add(u_2.TYPEOF)
                    a.add(u_2.UNDEFINED)
                    a.add(u_2.VAR)
                }.let { registerOps(it) }
            }
        }
    }

    constructor(name: String, tag: Int) : this(tag, null, null) {
        when (tag) {
            // Tag 3 builds the use-case map that isEnabled, updateUseCase and the active-use-case
            // queries read, and keeps the name for the log line in buildAttachState.
            3 -> {
                second = LinkedHashMap<String, N0_2>()
                first = name
            }

            else -> {
                // Every other tag sets up code-verifier storage keyed by the given name.
                val store = SettingsFactory.create()
                first = name
                // Moves a verifier stored under the shared key to this key
                if (name != "supabase_code_verifier") {
                    val shared = store.get("supabase_code_verifier")
                    val own = store.get(name)
                    if (shared != null && own == null) {
                        store.put(name, shared)
                        store.remove("supabase_code_verifier")
                    }
                }
                val dispatcher = AuthDispatchers.dispatcher
                // The nested holder takes the store as first and the dispatcher as second through
                // the argument-swapping overload, and clearCodeVerifier reads them back in that
                // order.
                second = TaggedHolder(17, store, dispatcher, false)
            }
        }
    }

    constructor(context: Context) : this(context, HttpDataSourceFactory(0.toByte(), 6))

    /**
     * The application context is stored rather than the given one, and createDataSource later
     * pairs it with a fresh source from the factory.
     */
    constructor(context: Context, factory: DataSourceFactory) : this(1, factory, context.applicationContext)

    /**
     * The map starts empty and is cleared at the start of each limitPerKey call.
     */
    constructor(selector: KeySelector) : this(20, LinkedHashMap<Any?, Int>(), selector)

    constructor(persistence: SQLitePersistence) : this(25, persistence, TaggedRegistry(1))

    /**
     * trim tries the array's first trimmer, and the object in second is the fallback when the
     * result is still too long.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) : this(10, com.google.common.base.Q_2(), trimmers)

    constructor(viewModel: AppViewModel, sharedPrefs: SharedPrefs) : this(16, sharedPrefs, viewModel)

    /**
     * The cache goes to first and the queue to second, which is where queryDocuments and
     * fetchDocuments expect them. The owner argument is not stored.
     */
    constructor(cache: RemoteDocumentCache, queue: MutationQueue, owner: TaggedHolder) : this(24, queue, cache)

    /**
     * Both arguments are checked for null here, so cancelTask can cast them without further
     * checks.
     */
    constructor(runnable: CancellableRunnable?, future: ScheduledFuture<*>?) : this(28, null, null) {
        first = Preconditions.checkNotNull(runnable, "runnable")
        second = Preconditions.checkNotNull(future, "future")
    }

    /**
     * A name that has never been registered gives false rather than throwing. Otherwise the stored
     * entry's e flag is returned.
     */
    fun isEnabled(s: String): Boolean {
        return (second as LinkedHashMap<String, N0_2>).let {
            when {
                !it.containsKey(s) -> false
                else -> it[s]!!.e
            }
        }
    }

    /**
     * The method shifts the entries from position onward right by count, fills the gap with -1 and
     * moves tracked items at or after position. For example, on a 10-slot array insertGap(2, 3)
     * copies slots 2..6 to 5..9, so the old slots 7..9 fall off the end, then sets slots 2..4 to
     * -1.
     */
    fun insertGap(position: Int, count: Int) {
        first?.let { value ->
            val data = value as IntArray
            // When position is past the end, there is nothing to shift and the tracked items are
            // left alone.
            if (position >= data.size) {
                return
            }

            ensureCapacity(position + count)
            // The array is read again because ensureCapacity may have replaced it with a larger
            // copy.
            val resized = first as IntArray
            System.arraycopy(resized, position, resized, position + count, resized.size - position - count)
            Arrays.fill(first as IntArray, position, position + count, -1)
            second?.let {
                for (index in (second as ArrayList<LoadCountryCoroutine>).size - 1 downTo 0) {
                    with((second as ArrayList<LoadCountryCoroutine>)[index]) {
                        if (this.position >= position) {
                            this.position += count
                        }
                    }
                }
            }
        }
    }

    /**
     * The method closes a gap of count slots at position. On a 10-slot array, removeGap(2, 3)
     * copies slots 5..9 to 2..6 and sets the freed tail 7..9 to -1. Tracked items inside the
     * removed range are dropped, and those after it move back by count.
     */
    fun removeGap(position: Int, count: Int) {
        first?.let { value ->
            val data = value as IntArray
            if (position >= data.size) {
                return
            }

            ensureCapacity(position + count)
            val resized = first as IntArray
            System.arraycopy(resized, position + count, resized, position, resized.size - position - count)
            val filled = first as IntArray
            Arrays.fill(filled, filled.size - count, filled.size, -1)
            second?.let {
                // The loop walks backwards so that removeAt does not shift the items it has not
                // yet visited.
                for (index in (second as ArrayList<LoadCountryCoroutine>).size - 1 downTo 0) {
                    with((second as ArrayList<LoadCountryCoroutine>)[index]) {
                        if (this.position >= position) {
                            if (this.position < position + count) {
                                (second as ArrayList<LoadCountryCoroutine>).removeAt(index)
                            } else {
                                this.position -= count
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The array keeps its length with every slot set to -1, and the tracked-item list is
     * discarded.
     */
    fun clearIndexes() {
        first?.let {
            Arrays.fill(first as IntArray, -1)
        }
        second = null
    }

    /**
     * The method grows the index array so that position is a valid slot. New slots are always
     * filled with -1.
     */
    fun ensureCapacity(position: Int) {
        first?.let { value ->
            val data = value as IntArray
            if (position >= data.size) {
                // The length doubles until it exceeds position. For example, a 10-slot array with
                // position 25 grows 10 → 20 → 40, the 10 old values are copied, and slots 10..39
                // become -1.
                var length = data.size
                while (length <= position) {
                    length *= 2
                }
                first = IntArray(length)
                System.arraycopy(data, 0, first as IntArray, 0, data.size)
                val grown = first as IntArray
                Arrays.fill(grown, data.size, grown.size, -1)
            }
            return
        }

        // With no array yet, it allocates max(position, 10) + 1 slots. For example, position 3
        // gives 11 slots, all set to -1.
        first = IntArray(Math.max(position, 10) + 1)
        Arrays.fill(first as IntArray, -1)
    }

    /**
     * Only entries whose e flag is set add their a value to the builder. The keys of those entries
     * are logged together with the name kept in first.
     */
    fun buildAttachState(): E0_2 {
        val builder = E0_2()
        val attached = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, N0_2>).entries) {
            if (!entry.value.e) continue
            builder.a(entry.value.a)
            attached.add(entry.key)
        }
        Logger.debug("UseCaseAttachState", "All use case: $attached for camera: ${first}")
        return builder
    }

    /**
     * Only a name that is already present is replaced. The new entry keeps the old entry's e and f
     * flags, so an update never changes them, and an unknown name is ignored.
     */
    fun updateUseCase(
        s: String,
        sessionConfig: F0_2,
        useCaseConfig: P0_2,
        streamSpec: i_2,
        captureTypes: List<*>
    ) {
        with(second as LinkedHashMap<String, N0_2>) {
            if (containsKey(s)) {
                val info = N0_2(sessionConfig, useCaseConfig, streamSpec, captureTypes).apply {
                    e = this@with[s]!!.e
                    f = this@with[s]!!.f
                }
                put(s, info)
            }
        }
    }

    /**
     * A node that is not an o_2 is returned unchanged. For an o_2, its a name selects the
     * registered group, or the fallback in second, which is then called with the name, the scope
     * and the node's b arguments.
     */
    fun evaluate(scope: EvalScope, n: n_2): n_2 {
        val operations = first as HashMap<String, s_2>
        b2_2.q(scope)
        if (n is o_2) {
            val args = n.b
            val name = n.a
            // Unregistered operation names go to the fallback evaluator
            return (if (operations.containsKey(name)) operations[name] as s_2 else second as s_2).a(name, scope, args)
        }
        return n
    }

    /**
     * Each operation is keyed by the string form of zzb(). A name registered twice ends up mapped
     * to the later group.
     */
    fun registerOps(s: s_2) {
        for (op in s.a as ArrayList<u_2>) {
            val name = op.zzb().toString()
            (first as HashMap<String, s_2>).put(name, s)
        }
    }

    /**
     * The method collects the a values of entries with the e flag set. The result is a read-only
     * view of a new list, so later map changes don't show in it.
     */
    fun getActiveUseCases(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, N0_2>).entries) {
            if (!entry.value.e) continue
            list.add(entry.value.a)
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * This is the same walk as getActiveUseCases, but it collects each active entry's b value.
     */
    fun getActiveBindings(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, N0_2>).entries) {
            if (!entry.value.e) continue
            list.add(entry.value.b)
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * The method returns the documents of the query's collection as stored remotely, with pending
     * mutation batches applied and the query's filter applied. A query whose path is a single
     * document key takes the short path below instead.
     */
    fun queryDocuments(query: Query, readTime: SnapshotVersion): ImmutableSortedMap<DocumentKey, MutableDocument> {
        val path = query.path
        // The second condition is always true, so only the key test chooses between the two paths.
        if (DocumentKey.isDocumentKey(path) && Collections.EMPTY_LIST.isEmpty()) {
            val empty: ImmutableSortedMap<DocumentKey, MutableDocument> = DocumentCollections.EMPTY
            val key = DocumentKey(path)
            val list = (second as MutationQueue).allBatchesAffectingKey(key)
            val document = (first as RemoteDocumentCache).get(key)
            for (element in list) {
                // Every batch that touches the key is applied in the order the queue returns them.
                // A missing document is then left out of the result.
                element.applyToLocalView(document)
            }
            return if (document.isFoundDocument()) {
                empty.insert(document.key, document)
            } else empty
        }

        val cache = first as RemoteDocumentCache
        val persistence = cache.persistence as SQLitePersistence
        val collectionPath = query.path
        // One segment more than the collection path is the length of a direct child key, and the
        // row processor receives this value.
        val pathLength = collectionPath.segments.size + 1
        val prefix = EncodedPath.encode(collectionPath)
        // The rows read are those whose encoded path lies in the range from prefix, inclusive, to
        // prefixSuccessor, exclusive.
        val prefixEnd = EncodedPath.prefixSuccessor(prefix)
        val timestamp = readTime.timestamp
        val seconds = timestamp.seconds
        val backgroundQueue = BackgroundQueue()
        val semaphore = Semaphore(0)
        backgroundQueue.completedTasks = semaphore
        backgroundQueue.pendingTaskCount = 0
        // A one-element array lets the row processor replace the result map from its background
        // tasks.
        val results = arrayOf<ImmutableSortedMap<DocumentKey, MutableDocument>>(DocumentCollections.EMPTY)
        if (readTime == SnapshotVersion.NONE) {
            val remoteQuery = persistence.query("SELECT path, contents FROM remote_documents WHERE path >= ? AND path < ?")
            remoteQuery.binding(prefix, prefixEnd)
            remoteQuery.forEachRow(RemoteDocumentRowProcessor(cache, pathLength, backgroundQueue, query, results))
        } else {
            // Only rows read after readTime are kept. With readTime at 100 s and 5 ns, a row at
            // 100 s 6 ns or 101 s 0 ns passes, but one at 100 s 5 ns does not.
            val remoteQuery = persistence.query("SELECT path, contents FROM remote_documents WHERE path >= ? AND path < ?AND (read_time_seconds > ? OR (read_time_seconds = ? AND read_time_nanos > ?))")
            remoteQuery.binding(prefix, prefixEnd, seconds, seconds, timestamp.nanos)
            remoteQuery.forEachRow(RemoteDocumentRowProcessor(cache, pathLength, backgroundQueue, query, results))
        }

        try {
            // This waits for one permit per queued deserialization task, so results[0] holds every
            // document before it is read.
            semaphore.acquire(backgroundQueue.pendingTaskCount)
            backgroundQueue.pendingTaskCount = 0
        } catch (e: InterruptedException) {
            Assert.fail("Interrupted while deserializing documents", e)
            throw NullPointerException()
        }

        var documents = results[0]
        val queue = second as MutationQueue
        val batchPath = query.path
        val batchPathLength = batchPath.segments.size + 1
        val batchPrefix = EncodedPath.encode(batchPath)
        val batchPrefixEnd = EncodedPath.prefixSuccessor(batchPrefix)
        val batches = ArrayList<MutationBatch>()
        val batchQuery = (queue.persistence as SQLitePersistence).query("SELECT dm.batch_id, dm.path, SUBSTR(m.mutations, 1, ?) FROM document_mutations dm, mutations m WHERE dm.uid = ? AND dm.path >= ? AND dm.path < ? AND dm.uid = m.uid AND dm.batch_id = m.batch_id ORDER BY dm.batch_id")
        // The first argument caps how much of the mutations column SUBSTR returns for each row,
        // and the last two bind the collection's path range.
        batchQuery.binding(1000000, "", batchPrefix, batchPrefixEnd)
        batchQuery.forEachRow(MutationRowProcessor(queue, batches, batchPathLength))
        // Patched documents missing from the query result are loaded by key
        val missingKeys = HashSet<DocumentKey>()
        for (batch in batches) {
            for (mutation in batch.mutations) {
                if (mutation is PatchMutation && !documents.containsKey(mutation.key)) {
                    missingKeys.add(mutation.key)
                }
            }
        }

        // A key that the cache does not hold as a found document is not added.
        for (entry in cache.getAll(missingKeys).entries) {
            if (entry.value.isFoundDocument()) {
                documents = documents.insert(entry.key, entry.value)
            }
        }

        for (batch in batches) {
            mutations@ for (mutation in batch.mutations) {
                val parentPath = query.path
                val keyPath = mutation.key.path
                val segments = parentPath.segments
                // Only direct children of the queried collection are affected
                if (segments.size + 1 != keyPath.segments.size) {
                    continue
                }
                for (index in 0 until segments.size) {
                    if (parentPath.getSegment(index) != keyPath.getSegment(index)) {
                        continue@mutations
                    }
                }
                val key = mutation.key
                var document: MutableDocument? = documents.get(key)
                if (document == null) {
                    // A key with no document gets an invalid placeholder, so that a set mutation
                    // can create the document locally.
                    document = MutableDocument.newInvalidDocument(key)
                    documents = documents.insert(key, document)
                }

                mutation.applyToLocalView(document, FieldMask(HashSet()), batch.localWriteTime)
                // A document that is no longer found after the mutation, such as after a delete,
                // is removed from the result.
                if (!document.isFoundDocument()) {
                    documents = documents.remove(key)
                }
            }
        }

        var matching: ImmutableSortedMap<DocumentKey, MutableDocument> = DocumentCollections.EMPTY
        // The query's own filter runs last, so documents created or changed by mutations are
        // checked too.
        for (entry in documents) {
            if (query.matches(entry.value)) {
                matching = matching.insert(entry.key, entry.value)
            }
        }

        return matching
    }

    /**
     * The removal runs on the dispatcher that the name constructor stored in the nested holder.
     */
    override suspend fun clearCodeVerifier() {
        val store = second as TaggedHolder
        val key = first as String
        withContext(store.second as CoroutineContext) {
            (store.first as KeyValueStore).remove(key)
        }
    }

    /**
     * The method translates a child window and period into the parent's terms. A null return means
     * the event is dropped.
     */
    fun mapWindow(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = first as MediaSourceHolder
        var mapped: MediaPeriodId? = null
        // A period is mapped only if an active period in the holder has the same
        // windowSequenceNumber. Its period uid then becomes a pair of the holder's uid and the
        // original uid.
        if (mediaPeriodId != null) {
            var index = 0
            while (index < holder.activeMediaPeriodIds.size) {
                if ((holder.activeMediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                    index++
                    continue
                }
                PlayerStatics.staticIndex
                mapped = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                break
            }
            if (mapped == null) {
                return null
            }
        }
        // The window index is offset by the child's first index. For example, window 2 with
        // firstWindowIndexInChild 5 becomes 7.
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, mapped)
    }

    // Keeps at most seven items per key
    override fun limitPerKey(batch: ItemBatch) {
        // Counts start fresh on each call, so the limit applies within one batch. The first seven
        // items of a key in iteration order are kept, and any later ones are removed through the
        // iterator.
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = batch.items.iterator()
        while (iterator.hasNext()) {
            val key = (first as KeySelector).keyOf(iterator.next())
            val count = counts[key] ?: 0
            if (count == 7) {
                iterator.remove()
            } else {
                counts[key] = count + 1
            }
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // The event is posted to the list's handler only when mapWindow could map it. The load
        // callbacks differ only in the task type and the code they pass.
        val pair = mapWindow(windowIndex, mediaPeriodId)
        if (pair != null) {
            val sources = second as MediaSourceList
            (sources.eventHandler as HandlerWrapper).post(LoadErrorTask(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 0))
        }
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 elements or fewer are returned unchanged.
        if (elements.size <= 1024) {
            return elements
        }

        val trimmers = first as Array<StackTraceTrimmer>
        var trimmed = elements
        // The loop visits only index 0, so only the first trimmer ever runs, and it is given the
        // original array.
        for (index in 0 until 1) {
            val trimmer = trimmers[index]
            if (trimmed.size <= 1024) {
                break
            }

            trimmed = trimmer.trim(elements)
        }

        // If the trace is still longer than 1024, the object in second trims it.
        if (trimmed.size > 1024) {
            return (second as com.google.common.base.Q_2).e(trimmed)
        }
        return trimmed
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = mapWindow(windowIndex, mediaPeriodId)
        if (pair != null) {
            val sources = second as MediaSourceList
            (sources.eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 2))
        }
    }

    /**
     * Two items are the same when the selector's keys are equal, which is the same grouping that
     * limitPerKey counts by.
     */
    override fun isSameKey(o: Any?, other: Any?): Boolean {
        val selector = first as KeySelector
        return selector.keyOf(o) == selector.keyOf(other)
    }

    /**
     * Each call builds a new runtime with new wall and uptime clocks. The source in second is
     * reused directly if it is already a LazyValue and is otherwise wrapped in a CachingLazy.
     */
    override fun get(): Any {
        val wallClock = WallClock()
        val uptimeClock = SystemClock(4)
        val uploader = (first as l6_2).get()
        val source = second as com.google.common.util.concurrent.KindedValue
        val lazy = if ((source as Any) is LazyValue) {
            (source as Any) as LazyValue
        } else CachingLazy(source)
        val config = SchedulerConfig.DEFAULT
        return TransportRuntime(wallClock, uptimeClock, config, uploader as Uploader, lazy)
    }

    /**
     * The value is stored under the name kept in second, and the same scope object is returned for
     * chaining.
     */
    override fun h(n: n_2): EvalScope {
        val scope = first as EvalScope
        scope.assign(second as String, n)
        return scope
    }

    /**
     * Each call asks the factory for a new inner source and wraps it with the stored application
     * context.
     */
    override fun createDataSource(): DataSource {
        return DefaultDataSource(first as Context, (second as DataSourceFactory).createDataSource())
    }

    /**
     * A failed task, or a successful one whose result lacks the "google.messenger" key, is passed
     * through unchanged. Otherwise the original request is sent again through the Rpc, and that
     * new task is returned.
     */
    override fun then(task: Task): Any {
        val rpc = first as Rpc
        val request = second as Bundle
        return if (!task.isSuccessful()) {
            task
        } else {
            val bundle = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                rpc.send(request).onSuccessTask(RpcExecutors.direct, RpcContinuations.fallback)
            } else task
        }
    }

    /**
     * The flag is set before the future is cancelled. cancel(false) does not interrupt a run
     * already in progress, so that run can check the flag itself.
     */
    fun cancelTask() {
        (first as CancellableRunnable).cancelled = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = mapWindow(windowIndex, mediaPeriodId)
        if (pair != null) {
            val sources = second as MediaSourceList
            (sources.eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1))
        }
    }

    /**
     * The method applies every pending batch to each given document in place and returns the
     * documents sorted by key. The map's values are changed, not copied.
     */
    fun fetchDocuments(map: Map<DocumentKey, MutableDocument>): ImmutableSortedMap<DocumentKey, MutableDocument> {
        var documents: ImmutableSortedMap<DocumentKey, MutableDocument> = DocumentCollections.EMPTY
        val queue = second as MutationQueue
        val encodedPaths = ArrayList<String>()
        for (element in map.keys) {
            encodedPaths.add(EncodedPath.encode(element.path))
        }

        val persistence = queue.persistence as SQLitePersistence
        val arguments = Arrays.asList<Any>(1000000, "")
        // The key paths are split across as many subqueries as LongQuery needs. Each subquery
        // returns rows in its own order.
        val longQuery = LongQuery(persistence, arguments, encodedPaths)
        val batches = ArrayList<MutationBatch>()
        // A batch that touches several keys is added only once, because its id is recorded here.
        val seenBatchIds = HashSet<Int>()
        while (longQuery.argsIterator.hasNext()) {
            longQuery.performNextSubquery().forEachRow(MutationBatchRowProcessor(queue, seenBatchIds, batches, 0))
        }

        // Results of several subqueries are merged out of order
        if (longQuery.subqueriesPerformed > 1) {
            Collections.sort(batches, OrderedComparator(24))
        }

        for (entry in map.entries) {
            // Every batch is applied to every document, in batch order once sorted.
            for (batch in batches) {
                batch.applyToLocalView(entry.value)
            }
        }

        for (entry in map.entries) {
            documents = documents.insert(entry.key, entry.value)
        }

        return documents
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val finder = first as l6_2
        val deserializer = second as BinaryClassDeserializer
        deserializer.components().config
        // When no Kotlin class is found for the id, the result is null and nothing is
        // deserialized.
        val binaryClass = KotlinClassLookup.findKotlinClass(finder, classId, MetadataVersions.current) ?: return null
        ReflectClassIds.classIdOf(binaryClass.klass).equals(classId)
        return deserializer.readClassData(binaryClass)
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val pair = mapWindow(windowIndex, mediaPeriodId)
        if (pair != null) {
            val sources = second as MediaSourceList
            (sources.eventHandler as HandlerWrapper).post(ListenerTask(this, pair, mediaLoadData, 9))
        }
    }

    /**
     * The method blocks for a permit before taking the lock, then marks the first free decoder as
     * in use and returns it. It returns null if no decoder is free despite the permit.
     */
    fun acquireDecoder(): BitmapRegionDecoder? {
        (first as Semaphore).acquireUninterruptibly()
        synchronized(this) {
            for (entry in (second as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).entries) {
                if (entry.value) continue
                entry.setValue(true)
                return entry.key
            }
            return null
        }
    }

    override fun toString(): String {
        return when (tag) {
            // Tag 9 prints second as the end reason and first as the end state.
            9 -> "AnimationResult(endReason=$second, endState=$first)"
            // For example, name "x" with list [1, 2] prints "x , 1,2", and with an empty list it
            // prints "x " with a trailing space.
            13 -> "${first as String} ${(second as ArrayList<Any?>).let {
                if (it.isEmpty()) ""
                else ", ${it.joinToString(",")}"
            }}"
            else -> super.toString()
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = mapWindow(windowIndex, mediaPeriodId)
        if (pair != null) {
            val sources = second as MediaSourceList
            (sources.eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0))
        }
    }

    companion object {
        @JvmStatic
        fun releaseDecoder(holder: TaggedHolder, decoder: BitmapRegionDecoder) {
            val released = synchronized(holder) {
                for (entry in (holder.second as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).entries) {
                    if (decoder !== entry.key) {
                        continue
                    }

                    if (!entry.value) {
                        // This return exits releaseDecoder itself, so no permit is released.
                        return
                    }

                    entry.setValue(false)
                    return@synchronized true
                }
                false
            }
            if (released) {
                (holder.first as Semaphore).release()
            }
        }

        @JvmStatic
        fun isIdle(holder: TaggedHolder): Boolean = synchronized(holder) {
            (holder.second as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).isEmpty()
        }

        @JvmStatic
        fun recycleAll(holder: TaggedHolder) {
            // The monitor is reentrant, so acquireDecoder can lock the same holder again inside
            // this block. Each pass takes a permit, recycles one decoder and removes it, until the
            // map is empty.
            synchronized(holder) {
                while (!(holder.second as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).isEmpty()) {
                    val decoder = holder.acquireDecoder()!!
                    decoder.recycle()
                    (holder.second as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).remove(decoder)
                }
            }
        }
    }

    /**
     * The method adds a header to the alternating name/value list, replacing any header with the
     * same name regardless of case. Names must be non-empty, and both name and value may contain
     * only characters 0x20 through 0x7e.
     */
    fun addHeader(s: String, s1: String?) {
        val namesAndValues = (second as HeadersBuilder).namesAndValues
        if (s.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (i in 0 until s.length) {
            val charAt = s[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, s))
            }
        }

        if (s1 == null) {
            throw IllegalArgumentException("value == null")
        }
        for (i in 0 until s1.length) {
            val charAt = s1[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(String.format("Unexpected char %#04x at %d in header value: %s", charAt.code, i, s1))
            }
        }

        // Drops every existing name/value pair with the same name
        var index = 0
        // Removing a pair and stepping index back by 2 re-checks the same slot. For example,
        // ["Accept","a","accept","b"] followed by addHeader("ACCEPT","c") ends as ["ACCEPT","c"].
        while (index < namesAndValues.size) {
            if (s.equals(namesAndValues[index] as String, ignoreCase = true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                index -= 2
            }
            index += 2
        }

        namesAndValues.add(s)
        // Leading and trailing characters up to and including the space are trimmed only after
        // validation. This means a tab at either end has already been rejected.
        namesAndValues.add(s1.trim { it <= ' ' })
    }
}
