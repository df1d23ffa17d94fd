/*
 * ValueHolder keeps one untyped delegate and implements many unrelated callback interfaces. Each
 * method casts that delegate to the type it needs, such as a GMS client, a menu host, a
 * ContentResolver, an InputStream, a WireSerializer or an ArcView, so a given instance only serves
 * the methods that match the object it was built with; any other call throws ClassCastException.
 * Constructors pick the delegate, either as given, as a set or ValueSlot chosen by kind, or as
 * FileMetadata parsed from JSON. The serializer-backed methods come in matching encode/decode
 * pairs between local document, batch and target models and their proto forms, while the rest
 * route UI, billing, logging and profile-install events.
 */
package unnamed

import com.google.android.exoplayer2.util.Assertions

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import com.miralix.godog.R
import io.github.florent37.shapeofview.shapes.ArcView
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import org.json.JSONException
import org.json.JSONObject

class ValueHolder : MenuChangeListener, ExecutorAware, ResultCallback, PanelCloser, NavigationItemListener, ProfileCompressionListener, InstallResultListener, MenuCloseListener, ArcPathProvider, ThumbnailQuerier, InsetsListener, StreamProvider {

    @JvmField
    var delegate: Any? = null

    constructor()

    constructor(delegate: Any?, flag: Boolean) { this.delegate = delegate }

    constructor(loggerImpl: EventLoggerImpl) { delegate = loggerImpl }

    /**
     * Rejects null up front, so every later cast in this class at least sees a real object.
     */
    constructor(delegate: Any?) {
        ArgumentChecks.requireNonNull(delegate, "object")
        this.delegate = delegate
    }

    /**
     * The kind picks the backing store: 23 gives a ValueSlot(1), 26 an insertion-ordered
     * LinkedHashSet, and any other value an unordered HashSet.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            23 -> ValueSlot(1)
            26 -> LinkedHashSet<Any?>()
            else -> HashSet<Any?>()
        }
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject, location: StorageLocation) {
        // The new FileMetadata becomes the delegate before any field is read, so the content
        // fields below are written into the same object that cloneMetadata later reads.
        val metadata = FileMetadata()
        delegate = metadata
        json.optString("generation")
        json.optString("name")
        json.optString("bucket")
        json.optString("metageneration")
        json.optString("timeCreated")
        json.optString("updated")
        json.optLong("size")
        json.optString("md5Hash")
        // The key must be present and not JSON null; a null "metadata" value is treated like a
        // missing one and leaves the custom metadata slot as FileMetadata() set it up.
        if (json.has("metadata") && !json.isNull("metadata")) {
            val jsonObject = json.getJSONObject("metadata")
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = jsonObject.getString(key)
                // The first entry swaps in a fresh user-set HashMap, so the slot's earlier value
                // is never written to; every later entry lands in that same map, e.g.
                // {"a":"1","b":"2"} creates the map once and holds both pairs.
                if (!(metadata.customMetadata as ValueSlot).isUserSet) {
                    metadata.customMetadata = ValueSlot.ofUser(HashMap<Any?, Any?>())
                }
                ((metadata.customMetadata as ValueSlot).value as MutableMap<Any?, Any?>).put(key, value)
            }
        }
        // optionalString returns null for a missing or JSON-null key, so such fields keep
        // FileMetadata's initial slots, and only supplied values are wrapped with
        // ValueSlot.ofUser.
        val contentType = optionalString("contentType", json)
        if (contentType != null) {
            (delegate as FileMetadata).contentType = ValueSlot.ofUser(contentType)
        }
        val cacheControl = optionalString("cacheControl", json)
        if (cacheControl != null) {
            metadata.cacheControl = ValueSlot.ofUser(cacheControl)
        }
        val contentDisposition = optionalString("contentDisposition", json)
        if (contentDisposition != null) {
            metadata.contentDisposition = ValueSlot.ofUser(contentDisposition)
        }
        val contentEncoding = optionalString("contentEncoding", json)
        if (contentEncoding != null) {
            metadata.contentEncoding = ValueSlot.ofUser(contentEncoding)
        }
        val contentLanguage = optionalString("contentLanguage", json)
        if (contentLanguage != null) {
            metadata.contentLanguage = ValueSlot.ofUser(contentLanguage)
        }
    }

    companion object {
        @JvmField
        val dataProjection = arrayOf(MediaStore.Images.Media.DATA)

        // Fails on the first element of the list, if there is one.
        @JvmStatic
        fun requireSingle(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                TypeChecks.failCast(iterator.next())
                throw NullPointerException()
            }
        }

        /**
         * Volatile, so a value written by one thread is seen by others without locking.
         */
        @Volatile
        @JvmField
        var instance: ValueHolder? = null

        /**
         * Unlike JSONObject.optString, which gives "" for a missing key, this returns null for
         * both a missing key and an explicit JSON null, so callers can tell absent from empty.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun optionalString(key: String, json: JSONObject): String? {
            return if (json.has(key) && !json.isNull(key)) {
                json.getString(key)
            } else {
                null
            }
        }

        /**
         * Converts each index field in list order into an IndexSegment: tag 3 when the value-mode
         * case equals 2, otherwise 1 for ascending and 2 for any other order. For example, fields
         * [a ascending, b descending] give [(1, a), (2, b)].
         */
        @JvmStatic
        fun buildIndexes(z: IndexProto): ArrayList<IndexSegment> {
            val result = ArrayList<IndexSegment>()
            for (segment in z.getFieldsList() as Iterable<IndexFieldProto>) {
                val path = FieldPathModel.fromServerFormat(segment.getFieldPath())
                val mode: Int = segment.getValueModeCase()
                val tag: Int = if (UnboxedEnums.areEqual(mode, 2)) 3 else (if (segment.getOrder() == IndexOrder.ASCENDING) 1 else 2)
                result.add(IndexSegment(tag, path))
            }
            return result
        }
    }

    override fun setExecutor(executor: Executor) {}

    /**
     * A status code of 0 counts as success, which fetches the remote service with the client's
     * scopes. A failure goes to the connection-failed listener if one is set and is otherwise
     * dropped.
     */
    override fun onResult(ar1: ConnectionOutcome) {
        val isSuccessful = ar1.statusCode == 0
        val client = delegate as GmsClientBase
        if (isSuccessful) {
            client.getRemoteService(null, client.getScopes())
            return
        }
        if (GmsClientBase.getConnectionFailedListener(client) != null) {
            GmsClientBase.getConnectionFailedListener(client).onConnectionFailed(ar1)
        }
    }

    /**
     * Only a true z triggers notifyChecked; false leaves the slot untouched.
     */
    fun notifyIfChecked(i: Int, z: Boolean) {
        val target = delegate as ValueSlot
        if (z) {
            target.notifyChecked(i)
        }
    }

    override fun getDelegate(): Any? = delegate

    /**
     * Only the root menu notifies the window callback. Submenus skip it, and so does a host
     * without an action bar, with no callback, or already destroyed; true is returned either way.
     */
    override fun onMenuChanged(ue: MenuBuilderWrapper): Boolean {
        if (ue === ue.getRootMenu()) {
            val dz = delegate as HostContext
            if (dz.hasActionBar) {
                val callback = dz.window.callback
                if (callback != null && !dz.isDestroyed) {
                    callback.onMenuOpened(108, ue)
                }
            }
        }
        return true
    }

    /**
     * The delegate must be a non-null FileMetadata, and NullChecks.check runs before any of its
     * slots are read.
     */
    fun cloneMetadata(): FileMetadata {
        val copy = FileMetadata(0)
        copy.contentType = ValueSlot.ofDefault("")
        copy.cacheControl = ValueSlot.ofDefault("")
        copy.contentDisposition = ValueSlot.ofDefault("")
        copy.contentEncoding = ValueSlot.ofDefault("")
        copy.contentLanguage = ValueSlot.ofDefault("")
        copy.customMetadata = ValueSlot.ofDefault(Collections.emptyMap<Any?, Any?>())
        val value = delegate as FileMetadata?
        NullChecks.check(value)

        copy.contentType = value!!.contentType as ValueSlot
        copy.cacheControl = value.cacheControl as ValueSlot
        copy.contentDisposition = value.contentDisposition as ValueSlot
        copy.contentEncoding = value.contentEncoding as ValueSlot
        copy.contentLanguage = value.contentLanguage as ValueSlot
        copy.customMetadata = value.customMetadata as ValueSlot
        return copy
    }

    /**
     * A submenu is mapped to its root menu before the lookup, because panels hold root menus. The
     * scan takes the first panel whose menu is that target, skips null entries, and does nothing
     * when none matches. For submenu S of root R in panel P, it reports P closing with R and then
     * closes P with true, ignoring z.
     */
    override fun closePanel(ue: MenuBuilderWrapper, z: Boolean) {
        var mOuterMenu: MenuBuilderWrapper = ue
        val menu = ue.getRootMenu()

        var i = 0
        val i1: Int = if (menu !== ue) 1 else 0

        if (i1 != 0) { mOuterMenu = menu }

        val dz = delegate as HostContext
        val fs = dz.panels
        val i2 = fs?.size ?: 0
        var yk: PanelState? = null
        while (i < i2) {
            val candidate = fs!![i]
            if (candidate != null && candidate.menu === mOuterMenu) {
                yk = candidate
                break
            }
            i++
        }
        if (yk != null) {
            if (i1 != 0) {
                dz.callOnPanelClosed(yk.featureId, yk, menu)
                dz.closePanel(yk, true)
            } else {
                dz.closePanel(yk, z)
            }
        }
    }

    /**
     * Selects thumbnail rows whose image_id equals the uri's last path segment, e.g. "42" for a
     * uri ending in /42. The id is passed as a bound selection argument rather than pasted into
     * the query, and the resolver's cursor or null is returned as is.
     */
    override fun queryThumbnail(uri: Uri): Cursor? {
        val ss = arrayOf(uri.lastPathSegment)
        val thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI
        return (delegate as ContentResolver).query(thumbnailsUri, dataProjection, "kind = 1 AND image_id = ?", ss, null)
    }

    /**
     * Hands out the stored stream once and clears the field, so a second call returns null.
     */
    override fun next(): InputStream? {
        val next = delegate as InputStream?
        delegate = null
        return next
    }

    /**
     * Codes without a name, such as 9, get an empty message. Codes 6, 7 and 8 are logged as errors
     * with o1 as the throwable, so o1 must then be a Throwable or null; other codes are logged at
     * debug level.
     */
    override fun onInstallResult(i: Int, o1: Any?) {
        val message: String
        when (i) {
            1 -> { message = "RESULT_INSTALL_SUCCESS" }
            2 -> { message = "RESULT_ALREADY_INSTALLED" }
            3 -> { message = "RESULT_UNSUPPORTED_ART_VERSION" }
            4 -> { message = "RESULT_NOT_WRITABLE" }
            5 -> { message = "RESULT_DESIRED_FORMAT_UNSUPPORTED" }
            6 -> { message = "RESULT_BASELINE_PROFILE_NOT_FOUND" }
            7 -> { message = "RESULT_IO_EXCEPTION" }
            8 -> { message = "RESULT_PARSE_EXCEPTION" }
            10 -> { message = "RESULT_INSTALL_SKIP_FILE_SUCCESS" }
            11 -> { message = "RESULT_DELETE_SKIP_FILE_SUCCESS" }
            else -> { message = "" }
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", message, o1 as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun onProfileCompressed() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    override fun onMenuClosed(ue: MenuBuilderWrapper) {}

    // Returns false once the selected item was handled by the main screen.
    override fun onNavigationItemSelected(ue: MenuBuilderWrapper, item: MenuItem): Boolean {
        val navigationBar = delegate as NavigationBarHost
        // Without a listener nothing is switched or recolored.
        val ra = navigationBar.itemSelectedListener ?: return false

        val ra2 = ra as MainTabSelectListener
        val mainActivity = ra2.activity
        val d = mainActivity.navigationItems

        val itemId = item.itemId

        // The item's position in navigationItems iteration order is the pager page; with ids [a,
        // b, c], selecting b gives index 1. An id not in the map returns true with no other
        // effect.
        var i2: Int? = null
        var i = 0
        for (entry in d.entries) {
            if (entry.key == itemId) { i2 = i; break }
            i++
        }
        val itemIndex: Int? = i2
        if (itemIndex == null) { return true }

        val idx: Int = itemIndex

        val h: ViewPager2 = mainActivity.viewPager
        val currentItem: Int = h.currentItem
        val d1 = mainActivity.navigationItems
        // A different page is shown without animation and logged. Reselecting the current page
        // looks up the fragment by the "f" + item id tag that ViewPager2's fragment adapter uses
        // and calls onReselected if the fragment implements ReselectableTab.
        if (currentItem != idx) {
            val h1: ViewPager2 = mainActivity.viewPager
            h1.setCurrentItem(idx, false)

            // The index was found in this same map, so the lookup is present here.
            val pa: BottomTab = d1[item.itemId]!!

            val analyticsEvent: AnalyticsEvent
            val screenName: ScreenName
            // The tab's ordinal picks both the analytics event and the screen name; an ordinal
            // outside 0 to 4 throws NoWhenBranchMatchedException.
            when (pa.ordinal) {
                0 -> { analyticsEvent = AnalyticsEvent.settingsTabOpened; screenName = ScreenName.screenSettings }
                1 -> { analyticsEvent = AnalyticsEvent.lessonsTabOpened; screenName = ScreenName.screenLessons }
                2 -> { analyticsEvent = AnalyticsEvent.healthTabOpened; screenName = ScreenName.healthScreen }
                3 -> { analyticsEvent = AnalyticsEvent.clickerTabOpened; screenName = ScreenName.screenClicker }
                4 -> { analyticsEvent = AnalyticsEvent.settingsTabOpened; screenName = ScreenName.screenSettings }
                else -> { throw NoWhenBranchMatchedException() }
            }
            Analytics.logEvent(analyticsEvent, { screenName }); Analytics.trackScreen(screenName)
        } else {
            val pa: BottomTab? = d1[item.itemId]
            if (pa != null) {
                val f1 = mainActivity.bottomNavigationFragmentsAdapter
                val fitTag = "f" + TabIds.itemIdOf(pa)
                val f: Fragment? = f1.fragmentManager.findFragmentByTag(fitTag)
                (f as? ReselectableTab)?.onReselected()
            }
        }

        val pa: BottomTab? = d1[item.itemId]
        // The orange color is used when tabOrdinals maps this tab's ordinal to 1; any other value,
        // or -1 for a missing tab, gives the violet color. Both paths above recolor the system
        // bars, including on reselects.
        val color = if ((if (pa == null) -1 else BottomTabMappings.tabOrdinals[pa.ordinal]) == 1) { R.color.orange_gradient_top_color } else { R.color.pastelViolet6 }
        val window = mainActivity.window
        val color2 = ContextColors.getColor(mainActivity, color)
        SystemBars.applyColor(window, color2)

        return false
    }

    override fun onApplyWindowInsets(view: View, n: WindowInsetsData): WindowInsetsData {
        val coordinatorLayout = this.delegate as CoordinatorLayout
        // An equal insets object skips all work, so repeated dispatches of the same insets cause
        // no layout pass.
        if (coordinatorLayout.n != n) {
            coordinatorLayout.n = n
            // Drawing stays enabled while there is a positive top inset or a background; with
            // neither, setWillNotDraw(true) lets the view skip onDraw.
            coordinatorLayout.o = n.getSystemWindowInsetTop() > 0
            coordinatorLayout.setWillNotDraw(!(coordinatorLayout.o || coordinatorLayout.background != null))
            val a = n.impl

            if (!a.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && a.isConsumed()) break
                }
            }
            // A layout is requested only when the insets changed; the same insets object is
            // returned in every case.
            coordinatorLayout.requestLayout()
        }
        return n
    }

    /**
     * Bundles the billing result and purchase list into one PurchasesResult and resolves the
     * pending deferred with it.
     */
    override fun onQueryPurchasesResponse(ch: BillingResult, list: List<*>) { (delegate as PurchasesDeferred).resolve(PurchasesResult(ch, list)) }

    /**
     * The type-case ordinal selects the branch: 0 is a missing document, 1 a found document, 2 an
     * unknown document, and anything else fails. Committed mutations set state 2 for the first
     * two, while an unknown document always gets type 4, empty ObjectData and state 2.
     * encodeDocument writes the same three shapes back.
     */
    fun decodeDocument(md: MaybeDocumentProto): MutableDoc {
        val z = UnboxedEnums.ordinalOf(md.getDocumentTypeCase())
        val serializer = delegate as WireSerializer
        if (z != 0) {
            if (z != 1) {
                if (z != 2) {
                    Assertions.fail("Unknown MaybeDocument %s", md)
                    throw NullPointerException()
                }
                val wo = md.getUnknownDocument()
                val nc = serializer.decodeKey(wo.getName())
                val ve = WireSerializer.decodeVersion(wo.getVersion())
                val fh = MutableDoc(nc)
                fh.version = ve
                fh.documentType = 4
                fh.data = ObjectData()
                fh.documentState = 2
                return fh
            }
            val gc = md.getDocument()
            val z1 = md.getHasCommittedMutations()
            val nc = serializer.decodeKey(gc.getName())
            val ve = WireSerializer.decodeVersion(gc.getUpdateTime())
            val ik = ObjectData.fromMap(gc.getFieldsMap())
            val fh = MutableDoc(nc)
            fh.convertToFoundDocument(ve, ik)
            if (z1) {
                fh.documentState = 2
            }
            return fh
        }
        val dj = md.getNoDocument()
        val z1 = md.getHasCommittedMutations()
        val fh = MutableDoc.newNoDocument(serializer.decodeKey(dj.getName()), WireSerializer.decodeVersion(dj.getReadTime()))
        if (z1) {
            fh.documentState = 2
        }
        return fh
    }

    /**
     * Base writes decode one for one, but the writes list can shrink, because a transform write is
     * merged into the write before it.
     */
    fun decodeBatch(y1: WriteBatchProto): MutationBatchData {
        val a = y1.getBatchId()
        val instant = y1.getLocalWriteTime()
        val serializer = delegate as WireSerializer
        val seconds = instant.A()
        val nanos = instant.z()
        val instant2 = TimePoint(nanos, seconds)
        val i = y1.getBaseWritesCount()
        val list = ArrayList<Any?>(i)

        for (index in 0 until i) { list.add(serializer.decodeMutation(y1.getBaseWrites(index))) }

        val list2 = ArrayList<Any?>(y1.getWritesCount())
        var i2 = 0

        while (i2 < y1.getWritesCount()) {
            val write = y1.getWrites(i2)
            val i3 = i2 + 1

            // A transform write is folded into the preceding write.
            if (i3 < y1.getWritesCount() && y1.getWrites(i3).hasTransform()) {
                // For example, writes [set A, transform A, patch B] merge the first two into one
                // set carrying A's field transforms and then decode patch B alone, giving two
                // mutations from three protos. The assert requires the write before a transform to
                // carry an update.
                Assertions.hardAssert(y1.getWrites(i2).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation")
                val b = WriteProto.newBuilderFrom(write)
                for (next in y1.getWrites(i3).getTransform().getFieldTransformsList() as Iterable<FieldTransformProto>) {
                    b.copyOnWrite()
                    WriteProto.addUpdateTransform(b.instance as WriteProto, next)
                }
                list2.add(serializer.decodeMutation(b.build() as WriteProto))
                // Moving to the transform's index lets the i2++ below step past it, so the
                // transform is never decoded on its own.
                i2 = i3
            } else {
                list2.add(serializer.decodeMutation(write))
            }
            i2++
        }
        return MutationBatchData(a, instant2, list, list2)
    }

    /**
     * Type-case ordinal 0 is a query target and 1 a documents target holding exactly one document.
     * The record is always built with LISTEN purpose and a null final argument.
     */
    fun decodeTarget(zj: TargetProto): TargetRecord {
        val q = zj.getTargetId()
        val l = zj.getSnapshotVersion()
        val snapshotVersion = WireSerializer.decodeVersion(l)
        val read = WireSerializer.decodeVersion(zj.getLastLimboFreeSnapshotVersion())
        val f = zj.getResumeToken()
        val l2 = zj.getLastListenSequenceNumber()

        val target: TargetModel
        val ordinal = zj.getTargetTypeCase().ordinal

        if (ordinal != 0) {
            if (ordinal != 1) {
                Assertions.fail("Unknown targetType %d", zj.getTargetTypeCase())
                throw NullPointerException()
            }
            val sd = zj.getDocuments()
            val count = sd.getDocumentsCount()
            Assertions.hardAssert(count == 1, "DocumentsTarget contained other than 1 document %d", count)
            val path = WireSerializer.decodeResourcePath(sd.getDocument())
            // A decoded path of exactly four segments becomes the empty local path; any other
            // length goes through toLocalPath.
            target = QueryModel.atPath(if (path.segments.size == 4) ResourcePathModel.EMPTY else WireSerializer.toLocalPath(path)).toTarget()
        } else {
            val c = zj.getQuery()
            val d = c.getParent()
            val e = c.getStructuredQuery()
            val f2 = WireSerializer.decodeResourcePath(d)
            var parent: ResourcePathModel = if (f2.segments.size == 4) ResourcePathModel.EMPTY else WireSerializer.toLocalPath(f2)
            val fromCount: Int = e.getFromCount()
            var h: String? = null

            // At most one collection selector is allowed. With all descendants it becomes the
            // collection-group id h and the parent stays unchanged; otherwise the collection id is
            // appended to the parent, e.g. rooms/r1 plus messages gives rooms/r1/messages.
            if (fromCount > 0) {
                Assertions.hardAssert(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.")
                val from = e.getFrom()
                if (from.getAllDescendants()) {
                    h = from.getCollectionId()
                } else {
                    parent = parent.append(from.getCollectionId()) as ResourcePathModel
                }
            }

            // A conjunction of plain filters is stored flat, anything else as a single filter.
            val filters: List<Any?> = if (e.hasWhere()) {
                val filter = WireSerializer.decodeFilter(e.getWhere())
                // For example, AND(a==1, b==2) is stored as [a==1, b==2], while an OR, or an AND
                // that contains a nested composite, is stored as a one-item list.
                if (filter is CompositeFilterModel && filter.filters.none { it is CompositeFilterModel } && filter.isConjunction()) {
                    Collections.unmodifiableList(filter.filters)
                } else {
                    Collections.singletonList(filter)
                }
            } else {
                Collections.emptyList()
            }

            val orderBys: List<Any?> = if (e.getOrderByCount() > 0) {
                val orderByCount = e.getOrderByCount()
                val accum = ArrayList<Any?>(orderByCount)

                // Orders keep their proto sequence. Direction ordinal 1 maps to tag 1, 2 to tag 2,
                // and any other ordinal fails.
                for (index in 0 until orderByCount) {
                    val orderBy = e.getOrderBy(index)
                    val fieldPath = FieldPathModel.fromServerFormat(orderBy.getField().getFieldPath())
                    val direction = orderBy.getDirection().ordinal
                    val sortTag: Int
                    if (direction != 1) {
                        sortTag = 2
                        if (direction != 2) {
                            Assertions.fail("Unrecognized direction %d", orderBy.getDirection())
                            throw NullPointerException()
                        }
                    } else {
                        sortTag = 1
                    }
                    accum.add(OrderByModel(sortTag, fieldPath))
                }
                accum
            } else {
                Collections.emptyList()
            }
            // -1 stands for no limit.
            val j: Long = if (e.hasLimit()) { e.getLimit().getValue().toLong() } else { -1L }
            // The start bound keeps its before flag as given, while the end bound stores it
            // negated, so an end bound with before=true is stored with false.
            val startAt: BoundModel? = if (e.hasStartAt()) { BoundModel(e.getStartAt().getValuesList(), e.getStartAt().getBefore()) } else { null }
            val endAt: BoundModel? = if (e.hasEndAt()) { BoundModel(e.getEndAt().getValuesList(), !e.getEndAt().getBefore()) } else { null }
            target = TargetModel(parent, h, filters, orderBys, j, startAt, endAt)
        }
        return TargetRecord(target, q, l2, QueryPurpose.LISTEN, snapshotVersion, read, f, null)
    }

    /**
     * Writes the batch id, local write time, base writes and writes in their list order. Each
     * setter is preceded by copyOnWrite, which protobuf-lite builders need so that changes don't
     * reach a message already built from the same builder.
     */
    fun encodeBatch(oh: MutationBatchData): WriteBatchProto {
        val b = WriteBatchProto.newBuilder()
        val batchId = oh.batchId
        b.copyOnWrite(); WriteBatchProto.setBatchId(b.instance as WriteBatchProto, batchId)
        val serializer = delegate as WireSerializer
        val writeTime = WireSerializer.encodeTimestamp(oh.localWriteTime)
        b.copyOnWrite(); WriteBatchProto.setLocalWriteTime(b.instance as WriteBatchProto, writeTime)

        for (next in oh.baseMutations as List<MutationData>) {
            val y = serializer.encodeMutation(next)
            b.copyOnWrite(); WriteBatchProto.addBaseWrites(b.instance as WriteBatchProto, y)
        }

        for (next2 in oh.mutations as List<MutationData>) {
            val y2 = serializer.encodeMutation(next2)
            b.copyOnWrite(); WriteBatchProto.addWrites(b.instance as WriteBatchProto, y2)
        }

        return b.build() as WriteBatchProto
    }

    /**
     * The mirror of decodeDocument. Type 3 becomes a no-document with read time, a found document
     * carries its fields and update time, type 4 becomes an unknown document with its version, and
     * anything else fails. State 2 sets hasCommittedMutations.
     */
    fun encodeDocument(fh: MutableDoc): MaybeDocumentProto {
        val m = MaybeDocumentProto.newBuilder()
        val b = UnboxedEnums.areEqual(fh.documentType, 3)
        val serializer = delegate as WireSerializer
        val docKey = fh.key
        if (b) {
            val sD = NoDocumentProto.newBuilder()
            val r8 = serializer.encodeKey(docKey)
            sD.copyOnWrite(); NoDocumentProto.setName(sD.instance as NoDocumentProto, r8)
            val u = WireSerializer.encodeTimestamp(fh.version.timestamp)
            sD.copyOnWrite(); NoDocumentProto.setReadTime(sD.instance as NoDocumentProto, u)
            val sD3 = sD.build() as NoDocumentProto
            m.copyOnWrite(); MaybeDocumentProto.setNoDocument(m.instance as MaybeDocumentProto, sD3)
        } else if (fh.isFoundDocument()) {
            val d = DocumentProto.newBuilder()
            val r3 = serializer.encodeKey(docKey)
            d.copyOnWrite(); DocumentProto.setName(d.instance as DocumentProto, r3)

            val fields = fh.data.buildProto().getMapValue().getFieldsMap()
            d.copyOnWrite(); DocumentProto.mutableFields(d.instance as DocumentProto).putAll(fields)

            val u4 = WireSerializer.encodeTimestamp(fh.version.timestamp)
            d.copyOnWrite(); DocumentProto.setUpdateTime(d.instance as DocumentProto, u4)
            val d7 = d.build() as DocumentProto

            m.copyOnWrite(); MaybeDocumentProto.setDocument(m.instance as MaybeDocumentProto, d7)
        } else if (UnboxedEnums.areEqual(fh.documentType, 4)) {
            val m2 = UnknownDocumentProto.newBuilder()
            val r4 = serializer.encodeKey(docKey)
            m2.copyOnWrite(); UnknownDocumentProto.setName(m2.instance as UnknownDocumentProto, r4)
            val u2 = WireSerializer.encodeTimestamp(fh.version.timestamp)
            m2.copyOnWrite(); UnknownDocumentProto.setVersion(m2.instance as UnknownDocumentProto, u2)
            val b7 = m2.build() as UnknownDocumentProto
            m.copyOnWrite(); MaybeDocumentProto.setUnknownDocument(m.instance as MaybeDocumentProto, b7)
        } else {
            Assertions.fail("Cannot encode invalid document %s", fh)
            throw NullPointerException()
        }
        val b2 = UnboxedEnums.areEqual(fh.documentState, 2)
        m.copyOnWrite(); MaybeDocumentProto.setHasCommittedMutations(m.instance as MaybeDocumentProto, b2)
        return m.build() as MaybeDocumentProto
    }

    /**
     * Only LISTEN targets may be stored; the two array entries fill the assert message's
     * placeholders. A document query is written as a documents target with one name, which matches
     * decodeTarget's one-document rule, and every other target goes through the serializer's query
     * encoding.
     */
    fun encodeTarget(k: TargetRecord): TargetProto {
        val array = arrayOfNulls<Any>(2)
        array[0] = QueryPurpose.LISTEN
        val z = QueryPurpose.LISTEN == k.purpose
        array[1] = k.purpose
        Assertions.hardAssert(z, "Only queries with purpose %s may be stored, got %s", *array)
        val u2 = TargetProto.newBuilder()

        u2.copyOnWrite(); TargetProto.setTargetId(u2.instance as TargetProto, k.targetId)
        u2.copyOnWrite(); TargetProto.setLastListenSequenceNumber(u2.instance as TargetProto, k.sequenceNumber)
        val serializer = delegate as WireSerializer
        val z1 = WireSerializer.encodeTimestamp(k.lastLimboFreeSnapshotVersion.timestamp)
        u2.copyOnWrite(); TargetProto.setLastLimboFreeSnapshotVersion(u2.instance as TargetProto, z1)
        val z2 = WireSerializer.encodeTimestamp(k.snapshotVersion.timestamp)
        u2.copyOnWrite(); TargetProto.setSnapshotVersion(u2.instance as TargetProto, z2)
        u2.copyOnWrite(); TargetProto.setResumeToken(u2.instance as TargetProto, k.resumeToken)
        val a2 = k.target

        if (a2.isDocumentQuery()) {
            val g = DocumentsTargetProto.newBuilder()
            val name = WireSerializer.encodeResourceName(serializer.databaseId as DatabaseRef, a2.path)
            g.copyOnWrite(); DocumentsTargetProto.addDocument(g.instance as DocumentsTargetProto, name)
            val c = g.build() as DocumentsTargetProto
            u2.copyOnWrite(); TargetProto.setDocuments(u2.instance as TargetProto, c)
        } else {
            val s = serializer.encodeQueryTarget(a2)
            u2.copyOnWrite(); TargetProto.setQuery(u2.instance as TargetProto, s)
        }
        return u2.build() as TargetProto
    }

    fun logSessionEvent(sessionEvent: SessionEventData) {
        // The transport factory is fetched from the lazy provider on each call. The event is sent
        // as JSON on the named transport at default priority.
        val transportFactory = (delegate as LazyProvider).get() as TransportFactoryApi
        val encoding = PayloadEncoding("json")
        val transform = EncoderCallback(this, 9)
        (transportFactory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transform).schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), ScheduleCallback(7))
    }

    /**
     * Events are forwarded only while LoggingSwitch is enabled and are otherwise dropped.
     */
    fun logEvent(bundle: Bundle, s: String) { if (LoggingSwitch.isEnabled()) { (delegate as EventLoggerImpl).logEvent(bundle, s) } }

    /**
     * i is used as the width and i1 as the height. Positions 1 to 4 pick the bottom, top, left or
     * right edge, and any other position returns an empty path. The absolute value of j sets the
     * arc depth, so a negative j draws the same shape as its positive value.
     */
    override fun createArcPath(i: Int, i1: Int): Path {
        val path = Path()
        val arcView = delegate as ArcView
        val isCropInside = arcView.cropDirection == 1
        val arcHeight = Math.abs(arcView.j)
        val position = arcView.i
        if (position == 1) {
            // arc on the bottom edge
            if (isCropInside) {
                path.moveTo(0f, 0f)
                val height = i1.toFloat()
                path.lineTo(0f, height)
                val halfWidth = (i / 2).toFloat()
                val width = i.toFloat()
                // The control point sits at twice the depth because a quadratic curve's midpoint
                // lies halfway between the chord and the control point. With height 100 and depth
                // 20, the control y is 60 and the curve's middle reaches y=80.
                path.quadTo(halfWidth, height - arcHeight * 2f, width, height)
                path.lineTo(width, 0f)
                path.close()
            } else {
                path.moveTo(0f, 0f)
                val height = i1.toFloat()
                // The corners move in by the depth and the control point moves out by the same
                // amount, so the curve's middle lands exactly on the edge. With height 100 and
                // depth 20, the ends are at y=80, the control is at y=120 and the middle is at
                // y=100.
                val arcStart = height - arcHeight
                path.lineTo(0f, arcStart)
                val halfWidth = (i / 2).toFloat()
                val width = i.toFloat()
                path.quadTo(halfWidth, height + arcHeight, width, arcStart)
                path.lineTo(width, 0f)
                path.close()
            }
        } else if (position == 2) {
            // arc on the top edge
            if (isCropInside) {
                val height = i1.toFloat()
                path.moveTo(0f, height)
                path.lineTo(0f, 0f)
                // Integer halving drops half a pixel for odd sizes; a width of 201 puts the
                // control x at 100.
                val halfWidth = (i / 2).toFloat()
                val width = i.toFloat()
                path.quadTo(halfWidth, arcHeight * 2f, width, 0f)
                path.lineTo(width, height)
                path.close()
            } else {
                // The corners sit at y=depth and the control point at -depth, so the middle of the
                // curve touches y=0.
                path.moveTo(0f, arcHeight)
                val halfWidth = (i / 2).toFloat()
                val width = i.toFloat()
                path.quadTo(halfWidth, -arcHeight, width, arcHeight)
                val height = i1.toFloat()
                path.lineTo(width, height)
                path.lineTo(0f, height)
                path.close()
            }
        } else if (position == 3) {
            // arc on the left edge
            if (isCropInside) {
                val width = i.toFloat()
                path.moveTo(width, 0f)
                path.lineTo(0f, 0f)
                val halfHeight = (i1 / 2).toFloat()
                val height = i1.toFloat()
                // The control x is twice the depth, so the middle of the curve bows in by the
                // depth; with depth 20 it reaches x=20.
                path.quadTo(arcHeight * 2f, halfHeight, 0f, height)
                path.lineTo(width, height)
                path.close()
            } else {
                val width = i.toFloat()
                path.moveTo(width, 0f)
                path.lineTo(arcHeight, 0f)
                val halfHeight = (i1 / 2).toFloat()
                val height = i1.toFloat()
                // The ends sit at x=depth and the control at -depth, so the middle of the curve
                // reaches x=0.
                path.quadTo(-arcHeight, halfHeight, arcHeight, height)
                path.lineTo(width, height)
                path.close()
            }
        } else if (position == 4) {
            // arc on the right edge
            if (isCropInside) {
                path.moveTo(0f, 0f)
                val width = i.toFloat()
                path.lineTo(width, 0f)
                val halfHeight = (i1 / 2).toFloat()
                val height = i1.toFloat()
                // Mirrors the left-edge case. With width 200 and depth 20, the control x is 160
                // and the middle of the curve reaches x=180.
                path.quadTo(width - arcHeight * 2f, halfHeight, width, height)
                path.lineTo(0f, height)
                path.close()
            } else {
                path.moveTo(0f, 0f)
                val width = i.toFloat()
                val arcStart = width - arcHeight
                path.lineTo(arcStart, 0f)
                val halfHeight = (i1 / 2).toFloat()
                val height = i1.toFloat()
                // The ends sit at width minus depth and the control at width plus depth, so the
                // middle of the curve lands on x=width.
                path.quadTo(width + arcHeight, halfHeight, arcStart, height)
                path.lineTo(0f, height)
                path.close()
            }
        }
        return path
    }
}
