/*
 * Bundles many unrelated callbacks into one class whose behaviour depends on what the payload
 * holds. The payload is picked either by the Int constructor's tag or passed in directly. Each
 * interface method casts the payload to the one type it needs, such as a toolbar, a byte buffer, a
 * deque or a consent map. An instance must therefore be built with the payload matching the
 * methods it will be called through, or the cast throws ClassCastException. Tag 10 marks a consent
 * map that can be parsed from, and rendered back to, a string with one code character per consent
 * type.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbr
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.concurrent.Executor

class TaggedHolder : ItemFilter2, ResultSource, RemoteActionConverter, MenuCallback, RequestCallback,
    CacheKeyUpdater, Continuation<Any?, Any?>, ExecutorBinding {

    companion object {
        /**
         * Expects '1' followed by one code character per ConsentType, in declaration order. Any
         * characters after those are ignored.
         */
        fun fromPermissionString(text: String): TaggedHolder {
            val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)

            // Requiring more characters than there are types keeps indexes 1..n in bounds; with n
            // types the string needs at least n+1 characters.
            if (text.length > ConsentType.values().size && text[0] == '1') {
                var currentIndex = 1

                ConsentType.values().forEach {
                    val current = text[currentIndex++]
                    var choice = ConsentSource.UNSET

                    // This is a linear search for the source whose code matches. A character that
                    // matches no code leaves UNSET.
                    for (element in ConsentSource.values()) {
                        if (element.code == current) {
                            choice = element
                            break
                        }
                    }

                    enumMap[it] = choice
                }

                return TaggedHolder(enumMap)
            }

            // A malformed or short string yields an empty consent map, and toString renders that
            // as '1' followed by UNSET codes.
            return TaggedHolder(10)
        }

        /**
         * An empty or multi-character string gives UNINITIALIZED; otherwise the single character
         * is looked up. Tag 12 is not 10, so toString falls back to the default.
         */
        fun fromSingleChar(string: String): TaggedHolder {

            return TaggedHolder(
                if (TextUtils.isEmpty(string)) {
                    ConsentStatus.UNINITIALIZED
                } else if (string.length > 1) {
                    ConsentStatus.UNINITIALIZED
                } else {
                    ConsentStatusCodes.fromCode(string[0])
                },
                12
            )
        }
    }

    /**
     * Among the code here, only the value 10 changes toString; the other values only choose the
     * initial payload in the Int constructor.
     */
    private val tag: Int

    private var payload: Any? = null

    constructor(tag: Int) {
        // Tag 6 gives no payload and tag 7 gives an 8-byte buffer, exactly one long, used by
        // update. Tag 10 gives an empty consent map. Every other tag, including 12, gives an empty
        // deque for pushByteString.
        val x: Any? = when (tag) {
            6 -> null

            7 -> ByteBuffer.allocate(8)

            10 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)

            else -> {
                ArrayDeque<ByteSequence>()
            }
        }

        payload = x
        this.tag = tag
    }

    constructor(x: EnumMap<ConsentType, ConsentSource>) {
        // The map is copied, so setChoice and put2 never write into the caller's map.
        payload = EnumMap(x)
        tag = 10
    }

    /**
     * The payload is stored as is; the tag here only affects toString.
     */
    constructor(payload: Any?, tag: Int) {
        this.payload = payload
        this.tag = tag
    }

    /**
     * Delegates deselection to the payload and always returns false.
     */
    override fun onItemEvent(
        lastParentAdapter: ParentAdapter,
        item: AdapterItem,
        position: Int
    ): Boolean {

        (payload as SelectionHandler).deselect(item, -1, null)

        return false
    }

    override fun get(): Any? {
        return SourceAccess.obtain(payload as DeferredSource)
    }

    /**
     * Returns true only when the behaviour allows dismissing this view; otherwise nothing moves.
     */
    override fun perform(v: View): Boolean {
        val swipeDismissBehavior = payload as SwipeDismissBehavior<View>

        if (swipeDismissBehavior.canSwipeDismissView(v)) {
            // Layout direction 1 is right-to-left.
            val isRtl = v.getLayoutDirection() == 1
            val toLeft = swipeDismissBehavior.swipeDirection

            // Slides the view right by its width, except for start-to-end (0) in RTL or
            // end-to-start (1) in LTR, which slide it left. For example, LTR with direction 0
            // gives (false||true)&&(true||false), which is true, so the offset is +width.
            if ((toLeft != 0 || !isRtl) && (toLeft != 1 || isRtl)) {
                v.offsetLeftAndRight(v.width)
            } else {
                v.offsetLeftAndRight(-v.width)
            }

            // Hides the view after moving it; the listener is told only if one is set.
            v.alpha = 0.0f
            val dismissListener = swipeDismissBehavior.listener
            if (dismissListener != null) {
                dismissListener.onDismiss(v)
            }

            return true
        }

        return false
    }

    override fun onResult(s: String?, i: Int, e: Throwable?, p2: ByteArray?, map: Map<String, String>?) {
        (payload as ResponseHandler).handleResponse(s, i, e, p2, map)
    }

    // Pushes a piece onto the stack of balanced pieces, merging smaller neighbours by minimum length
    fun pushByteString(node: ByteSequence) {
        // Balanced pieces go on the stack, possibly merged first. Unbalanced rope nodes are split
        // recursively, so only balanced pieces ever reach the deque.
        if (node.isBalanced()) {
            val deque = payload as ArrayDeque<ByteSequence>
            val bLen: Int = node.size()

            // A miss returns -(insertion point)-1, and the next line turns that into the index of
            // the largest entry not above bLen. For a table 10, 20, 40 and bLen 25, the search
            // returns -3 and the index becomes 1.
            var index = Arrays.binarySearch(RopeByteSequence.minLengths, bLen)
            if (index < 0) {
                index = -(index + 1) - 1
            }

            val threshold = RopeByteSequence.minLength(index + 1)

            // A top piece shorter than the next bucket's minimum cannot stay beneath node, so the
            // pieces are merged.
            if (!deque.isEmpty() && deque.peek().size() < threshold) {
                val i2 = RopeByteSequence.minLength(index)
                var byteString = deque.pop()

                while (!deque.isEmpty() && deque.peek().size() < i2) {
                    // The popped piece is older, so it goes on the left, keeping byte order.
                    byteString = RopeByteSequence(deque.pop(), byteString)
                }

                var byteString2 = RopeByteSequence(byteString, node)

                // Keeps folding older pieces in while the top is shorter than the minimum one
                // bucket above the merged length.
                while (!deque.isEmpty()) {
                    var index3 = Arrays.binarySearch(RopeByteSequence.minLengths, byteString2.totalLength)
                    if (index3 < 0) {
                        index3 = -(index3 + 1) - 1
                    }

                    if (deque.peek().size() >= RopeByteSequence.minLength(index3 + 1)) {
                        break
                    }

                    byteString2 = RopeByteSequence(deque.pop(), byteString2)
                }

                deque.push(byteString2)
                return
            }

            // The stack is empty or its top is long enough, so the node is pushed unchanged.
            deque.push(node)
        } else if (node is RopeByteSequence) {
            pushByteString(node.left)
            pushByteString(node.right)
        } else {
            val str = "Has a new type of ByteString been created? Found "

            throw IllegalArgumentException(str + node.javaClass)
        }
    }

    /**
     * Hashes the bytes, then the long as 8 big-endian bytes. The nullable argument must be a Long,
     * and the payload must be the tag 7 buffer.
     */
    override fun update(bArray: ByteArray, nullable: Any?, inputDigest: MessageDigest) {
        val t = nullable as Long
        inputDigest.update(bArray)
        // The buffer is shared, so access is locked. Resetting the position matters because a
        // second putLong without it would overflow the 8-byte capacity.
        synchronized((payload as ByteBuffer)) {
            (payload as ByteBuffer).position(0)
            inputDigest.update((payload as ByteBuffer).putLong(t).array())
        }
    }

    override fun setExecutor(executor: Executor) {
        SourceAccess.attachExecutor(payload as DeferredSource, executor)
    }

    override fun onMenuItemSelected(menu: MenuBuilderWrapper?, menuItem: MenuItem): Boolean {
        // Returns false when the toolbar has no callback.
        return (payload as Toolbar).mMenuBuilderCallback?.onMenuItemSelected(menu, menuItem) ?: false
    }

    fun setChoice(p: ConsentType, status: Int) {
        // -20 and 0 both map to API. Any unlisted status stores UNSET, overwriting whatever entry
        // was there before.
        val choice = when (status) {
            -30 -> ConsentSource.TCF

            -20 -> ConsentSource.API

            -10 -> ConsentSource.MANIFEST

            0 -> ConsentSource.API

            30 -> ConsentSource.INITIALIZATION

            else -> ConsentSource.UNSET
        }
        (payload as EnumMap<ConsentType, ConsentSource>)[p] = choice
    }

    override fun onMenuModeChange(menu: MenuBuilderWrapper) {
        val toolbar = payload as Toolbar

        val presenter = toolbar.mMenuView.mPresenter

        // Providers prepare the menu only when there is no presenter or its overflow is closed.
        // Each provider must be a MenuProviderDelegate.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            val it = toolbar.mMenuHostHelper.mMenuProviders.iterator()
            while (it.hasNext()) {
                val listener1 = it.next()
                (listener1 as MenuProviderDelegate).target.onPrepareMenu(menu)
            }
        }

        // The callback runs whether or not the providers were asked to prepare.
        toolbar.mMenuBuilderCallback?.onMenuModeChange(menu)
    }

    fun put2(purpose: ConsentType, status: ConsentSource) {
        (payload as EnumMap<ConsentType, ConsentSource>)[purpose] = status
    }

    /**
     * True only when appId is empty and the log is loggable at level 3. The log is initialised
     * before it is checked.
     */
    fun isConsentMissing(): Boolean {
        val runtime = payload as AppRuntime

        if (TextUtils.isEmpty(runtime.appId)) {
            val log = runtime.log
            AppRuntime.ensureInitialized(log)
            if (log.isLoggable(3)) {
                return true
            }
        }

        return false
    }

    /**
     * On success, runs the stored action through the client returned by the task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            val client = task.result as RecaptchaTasksClient

            return client.executeTask(payload as RecaptchaAction)
        }

        val exception = task.exception
        // A failed task is expected to carry an exception.
        Preconditions2.checkNotNull(exception)

        // Config-fetch errors of this type are logged at info level and turned into a successful
        // task, so the chain continues.
        if (exception is zzbr) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
            }

            return Tasks.forResult("")
        }

        // Every other failure propagates as a failed task.
        return Tasks.forException<Any?>(exception!!)
    }

    override fun toString(): String {
        // Only consent maps get the custom form.
        if (tag != 10) {
            return super.toString()
        }

        val sb = StringBuilder()

        // The leading '1' is the marker fromPermissionString requires.
        val lengthString = "1"

        sb.append(lengthString)

        // Writes one code per type in declaration order, with missing entries as UNSET.
        // fromPermissionString can parse the result back, since it has n+1 characters and starts
        // with '1'.
        for (purpose in ConsentType.values()) {
            var choice: ConsentSource? = (payload as EnumMap<ConsentType, ConsentSource>).get(purpose)

            choice = choice ?: ConsentSource.UNSET

            sb.append(choice.code)
        }

        return sb.toString()
    }
}
