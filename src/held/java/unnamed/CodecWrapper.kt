/*
 * Wraps one of several unrelated objects in three untyped slots, handle, auxiliary and extras,
 * whose meaning is set by the constructor used. With the MediaCodec constructor, the Cd0 overrides
 * cast handle to MediaCodec and forward each call, and when ZP0.a is below 21, auxiliary and
 * extras cache the input and output buffer arrays. The SQLiteDatabase constructor feeds runQuery,
 * readFirstRow and forEachRow, and setQueryArgs can install a cursor factory before a query. The
 * store-and-factory constructor feeds getViewModel, and the a70 constructor feeds postOnFrame.
 * These casts throw when the instance came from a constructor of another kind.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.LocationManager
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Surface
import java.nio.ByteBuffer

class CodecWrapper : Cd0 {
    /**
     * Primary slot: the MediaCodec, view-model store, SQL text, label, context or header,
     * depending on the constructor; the a01 and a70 constructors store a value derived from their
     * argument instead.
     */
    val handle: Any?
    var auxiliary: Any? = null
    /**
     * Third slot: in the codec case it caches the output buffer array and b refreshes it; in the
     * query case it holds the cursor factory; in the a70 case it holds the last posted I00.
     */
    var extras: Any? = null

    constructor(codec: MediaCodec) {
        this.handle = codec
        // The arrays are cached only below 21; g and j then index into them instead of asking the
        // codec for each buffer.
        if (ZP0.a < 21) {
            this.auxiliary = codec.inputBuffers
            this.extras = codec.outputBuffers
        }
    }

    constructor(mediaCapable: a01) {
        // Of all the keys read here, the title key's value is stored in handle, the body key's in
        // auxiliary and the channel id key's in extras.
        this.handle = mediaCapable.H("gcm.n.title")
        mediaCapable.C("gcm.n.title")
        val array = mediaCapable.A("gcm.n.title")
        if (array != null) {
            val content = array.map { it.toString() }.toTypedArray()
        }
        this.auxiliary = mediaCapable.H("gcm.n.body")
        mediaCapable.C("gcm.n.body")
        val array2 = mediaCapable.A("gcm.n.body")
        if (array2 != null) {
            val content2 = array2.map { it.toString() }.toTypedArray()
        }
        mediaCapable.H("gcm.n.icon")
        if (TextUtils.isEmpty(mediaCapable.H("gcm.n.sound2"))) {
            mediaCapable.H("gcm.n.sound")
        }
        mediaCapable.H("gcm.n.tag")
        mediaCapable.H("gcm.n.color")
        mediaCapable.H("gcm.n.click_action")
        this.extras = mediaCapable.H("gcm.n.android_channel_id")
        var url = mediaCapable.H("gcm.n.link_android")

        // The link_android key wins; the plain link key is read only when that value is empty.
        if (TextUtils.isEmpty(url)) {
            url = mediaCapable.H("gcm.n.link")
        }
        if (!TextUtils.isEmpty(url)) {
            Uri.parse(url)
        }
        mediaCapable.H("gcm.n.image")
        mediaCapable.H("gcm.n.ticker")
        mediaCapable.x("gcm.n.notification_priority")
        mediaCapable.x("gcm.n.visibility")
        mediaCapable.x("gcm.n.notification_count")
        mediaCapable.v("gcm.n.sticky")
        mediaCapable.v("gcm.n.local_only")
        mediaCapable.v("gcm.n.default_sound")
        mediaCapable.v("gcm.n.default_vibrate_timings")
        mediaCapable.v("gcm.n.default_light_settings")
        mediaCapable.D()
        mediaCapable.z()
        mediaCapable.I()
    }

    constructor(provider: a70) {
        this.handle = c70(provider)
        // Handler() binds to the calling thread's Looper and throws if that thread has none, so
        // this constructor must run on a looper thread; postOnFrame posts to this handler.
        this.auxiliary = Handler()
    }

    constructor(store: wS0, factory: uS0, extras: Iu) {
        this.handle = store
        this.auxiliary = factory
        this.extras = extras
    }

    /**
     * extras stays null until setQueryArgs is called, so by default runQuery uses plain rawQuery.
     */
    constructor(database: SQLiteDatabase?, query: String?) {
        this.auxiliary = database
        this.handle = query
    }

    constructor(label: String?, value: String?, payload: ByteArray?) {
        this.extras = payload
        this.handle = label
        this.auxiliary = value
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        this.extras = Qw0()
        this.handle = context
        this.auxiliary = locationManager
    }

    override fun e(mode: Int) {
        (handle as MediaCodec).setVideoScalingMode(mode)
    }

    override fun i(params: Bundle?) {
        (handle as MediaCodec).setParameters(params)
    }

    /**
     * Drops the cached buffer arrays before releasing the codec so that no references to its
     * buffers remain.
     */
    override fun a() {
        auxiliary = null
        extras = null
        (handle as MediaCodec).release()
    }

    override fun flush() {
        (handle as MediaCodec).flush()
    }

    /**
     * Queues a secure buffer at offset 0 with flags 0, using the crypto info that info holds.
     */
    override fun d(index: Int, info: av, timeUs: Long) {
        val cryptoInfo = info.i
        (handle as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, 0)
    }

    override fun n(
        index: Int,
        size: Int,
        presentationTimeUs: Long,
        flags: Int,
    ) {
        (handle as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun k(index: Int, renderTimestampNs: Long) {
        (handle as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    override fun c(index: Int, render: Boolean) {
        (handle as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun h(surface: Surface?) {
        (handle as MediaCodec).setOutputSurface(surface)
    }

    override fun m(listener: Pd0, handler: Handler?) {
        (handle as MediaCodec).setOnFrameRenderedListener(X9(this, listener, 1), handler)
    }

    /**
     * A timeout of 0 makes this non-blocking: it returns a free input index, or -1 when none is
     * ready.
     */
    override fun l(): Int {
        return (handle as MediaCodec).dequeueInputBuffer(0)
    }

    override fun f(): MediaFormat? {
        return (handle as MediaCodec).outputFormat
    }

    override fun g(index: Int): ByteBuffer? {
        return if (ZP0.a >= 21) {
            (handle as MediaCodec).getInputBuffer(index)
        } else {
            (auxiliary as Array<ByteBuffer>)[index]
        }
    }

    override fun j(index: Int): ByteBuffer? {
        return if (ZP0.a >= 21) {
            (handle as MediaCodec).getOutputBuffer(index)
        } else {
            (extras as Array<ByteBuffer>)[index]
        }
    }

    /**
     * Loops until dequeueOutputBuffer returns something other than INFO_OUTPUT_BUFFERS_CHANGED
     * (-3), so callers never see -3. For example, -3 followed by 4 refreshes extras (below 21) and
     * returns 4, while -1 (nothing ready) or -2 (format changed) is returned as is.
     */
    override fun b(info: MediaCodec.BufferInfo): Int {
        while(true) {
            val codec = handle as MediaCodec
            val outputBufferIndex = codec.dequeueOutputBuffer(info, 0)
            // Before API 21 the output buffer array has to be fetched again when it changes.
            if (outputBufferIndex == -3 && ZP0.a < 21) {
                extras = codec.outputBuffers
            }

            if (outputBufferIndex != -3) {
                return outputBufferIndex
            }
        }
    }

    /**
     * Wraps the arguments in tQ and stores it in extras, where runQuery passes it as the
     * CursorFactory, so this must be called before the query.
     */
    fun setQueryArgs(vararg args: Any?) {
        extras = tQ(args, 2)
    }

    /**
     * Returns the model stored under key if it is an instance of the requested class; otherwise it
     * creates one with the factory, stores it under key and calls b() on the model it displaced.
     */
    fun getViewModel(modelClass: Z20, key: String): sS0 {
        val store = handle as wS0
        val viewModel = store.a[key] as sS0?
        var javaClass: Class<*> = (modelClass as tn).a
        val arity = tn.c[javaClass] as Int?
        val isInstance = if (arity != null) {
            xO0.h(arity, viewModel)
        } else {
            // Class.isInstance is always false for a primitive Class, so another class is
            // substituted before the check.
            if (javaClass.isPrimitive) {
                javaClass = VM.k(Vs0.a(javaClass))
            }
            // A null entry fails isInstance, so on this path a missing key always leads to
            // creation.
            javaClass.isInstance(viewModel)
        }

        val factory = auxiliary as uS0
        
        if (isInstance) {
            if (factory is Ny0) {
                val modelSource = factory.d
                if (modelSource != null) {
                    hZ.e(viewModel!!, factory.e!!, modelSource)
                }
            }
            return viewModel!!
        }

        // The creation extras are copied from the stored Iu, and the key is added under PJ0.d
        // before the factory sees them.
        val mutableExtras = Eh0(extras as Iu)
        mutableExtras.b(PJ0.d, key)

        // If creation with those extras throws an Error, it is retried once with Gu.b; a second
        // failure propagates.
        val newViewModel = try {
            factory.c(modelClass, mutableExtras)
        } catch (error: Error) {
            factory.c(modelClass, Gu.b)
        }

        // put returns the model previously stored under key; the new one is stored first, and only
        // then does the old one get b().
        val oldViewModel = store.a.put(key, newViewModel) as sS0?
        if (oldViewModel != null) {
            oldViewModel.b()
        }
        return newViewModel
    }

    /**
     * Calls block on the first row only and returns 1, or returns 0 for an empty result; use
     * closes the cursor on both paths.
     */
    fun readFirstRow(block: Tr): Int {
        runQuery().use { cs ->
            if (cs.moveToFirst()) {
                block.a(cs)
                return 1
            }
            return 0
        }
    }

    /**
     * Calls block once per row and returns the row count; 3 rows give 3 calls and 3, and an empty
     * result gives 0.
     */
    fun forEachRow(block: Tr): Int {
        runQuery().use { cs ->
            var count = 0
            while (cs.moveToNext()) {
                count++
                block.a(cs)
            }
            return count
        }
    }

    /**
     * Runs the previously stored I00 at once (on the first call there is none), then posts the new
     * one at the front of the queue so it runs before messages already waiting.
     */
    fun postOnFrame(event: K60) {
        (extras as I00?)?.run()
        val deferred = I00(handle as c70, event)
        extras = deferred
        (auxiliary as Handler).postAtFrontOfQueue(deferred)
    }

    /**
     * handle is sent as the SQL with no selection args; a factory set by setQueryArgs switches the
     * call to rawQueryWithFactory.
     */
    fun runQuery(): Cursor {
        val factory = extras as tQ?
        val query = handle as String?
        val dbWrapper = auxiliary as SQLiteDatabase
        return if (factory != null) dbWrapper.rawQueryWithFactory(factory, query, null, null) else dbWrapper.rawQuery(query, null)
    }

    constructor(header: IG0?, groupHeader: fo?, groupItem: Yf0?) {
        this.handle = header
        this.auxiliary = groupHeader
        this.extras = groupItem
    }

    companion object {
        /**
         * Shared static slot, null until something assigns it.
         */
        @JvmField
        var instance: CodecWrapper? = null
    }
}
