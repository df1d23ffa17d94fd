// Stands for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here:
// a small document store kept on this machine in <files dir>/firestore.json, with the public
// members the app calls. Every Source reads the same local store; tasks complete at once and
// snapshot listeners are told on the main thread, as Firestore's are.
package com.google.firebase.firestore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.File
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * The running application, shared by the Firebase stand-ins; FirebaseApp's context when the
 * platform does not name one.
 */
internal fun stubContext(): Context =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        ?: FirebaseApp.getInstance().applicationContext

class FirebaseFirestore private constructor(private var context: Context) {
    private var file = File(context.filesDir, "firestore.json")

    /** Document path -> fields; collections are the parents of the paths. */
    private val docs = TreeMap<String, Map<String, Any?>>()
    private val watches = CopyOnWriteArrayList<Watch>()
    private val main = Handler(Looper.getMainLooper())

    init {
        load()
    }

    /** A first start reads assets/firestore.json when the app ships one (content such as lessons). */
    private fun load() {
        val text = if (file.exists()) file.readText() else runCatching { context.assets.open("firestore.json").reader().readText() }.getOrNull()
        text?.let { JSONObject(it) }?.let { json -> json.keys().forEach { docs[it] = fromJson(json.getJSONObject(it)) as Map<String, Any?> } }
    }

    /**
     * Each Robolectric test starts a new application with its own files dir in the same JVM. The
     * store then holds that application's documents, and listeners made before (the app's
     * process-wide sources) are told, as they would be on a freshly started phone.
     */
    @Synchronized
    private fun attach(context: Context) {
        this.context = context
        file = File(context.filesDir, "firestore.json")
        docs.clear()
        load()
        watches.forEach { notify(it) }
    }

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String) = DocumentReference(this, documentPath.trim('/'))

    @Synchronized
    internal fun read(path: String): Map<String, Any?>? = docs[path]

    @Synchronized
    internal fun children(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        docs.entries.filter { it.key.substringBeforeLast('/') == collectionPath }.map { it.key to it.value }

    /** Replaces the fields at path by what change makes of them (null deletes), saves, notifies. */
    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        synchronized(this) {
            val next = change(docs[path])
            if (next == null) docs.remove(path) else docs[path] = next
            file.writeText(toJson(docs).toString())
        }
        watches.filter { it.affects(path) }.forEach { notify(it) }
        return Tasks.forResult(null)
    }

    internal fun watch(affects: (String) -> Boolean, deliver: () -> Unit): ListenerRegistration =
        Watch(affects, deliver).also { watches.add(it); notify(it) }

    private fun notify(watch: Watch) {
        main.post { if (watch in watches) watch.deliver() }
    }

    private inner class Watch(val affects: (String) -> Boolean, val deliver: () -> Unit) : ListenerRegistration {
        override fun remove() {
            watches.remove(this)
        }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        /** One store, holding the running application's documents. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore {
            val context = stubContext()
            return instance?.also { if (it.context !== context) it.attach(context) } ?: FirebaseFirestore(context).also { instance = it }
        }

        private fun toJson(o: Any?): Any = when (o) {
            null -> JSONObject.NULL
            is Map<*, *> -> JSONObject().apply { o.forEach { (k, v) -> put(k.toString(), toJson(v)) } }
            is List<*> -> JSONArray().apply { o.forEach { put(toJson(it)) } }
            else -> o
        }

        // org.json reads whole numbers as Integer or Long; Firestore hands them out as Long.
        private fun fromJson(o: Any?): Any? = when (o) {
            JSONObject.NULL -> null
            is JSONObject -> o.keys().asSequence().associateWith { fromJson(o.get(it)) }
            is JSONArray -> (0 until o.length()).map { fromJson(o.get(it)) }
            is Int, is Long -> (o as Number).toLong()
            is Number -> o.toDouble()
            else -> o
        }
    }
}

enum class Source { DEFAULT, SERVER, CACHE }

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    constructor(message: String, code: Code, cause: Throwable?) : this(message, code) {
        cause?.let { initCause(it) }
    }

    enum class Code { UNKNOWN, NOT_FOUND }
}

/** Names the stored field of a getter, setter or field. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
annotation class PropertyName(val value: String)

/** Keeps a getter, setter or field out of the stored document. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
annotation class Exclude

class SetOptions private constructor(private val merge: Boolean, private val fields: List<String>?) {
    internal fun apply(old: Map<String, Any?>?, new: Map<String, Any?>): Map<String, Any?> = when {
        !merge -> new
        else -> (old ?: emptyMap()) + (if (fields == null) new else new.filterKeys { it in fields })
    }

    companion object {
        internal val OVERWRITE = SetOptions(false, null)

        @JvmStatic
        fun merge() = SetOptions(true, null)

        @JvmStatic
        fun mergeFields(fields: List<String>) = SetOptions(true, fields)
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to CustomClassMapper.serialize(value)))

    fun get(): Task<QuerySnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.watch({ it.substringBeforeLast('/') == collectionPath }) { listener.onEvent(snapshot(), null) }

    private fun snapshot() = QuerySnapshot(
        firestore.children(collectionPath)
            .filter { (_, data) -> filters.all { (k, v) -> data.containsKey(k) && data[k] == v } }
            .map { (path, data) -> DocumentSnapshot(firestore, path, data) },
    )
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path) {
    /** A new document with a generated 20-character id, as Firestore makes them. */
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String) = DocumentReference(firestore, "$path/${documentPath.trim('/')}")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> = set(data, SetOptions.OVERWRITE)

    fun set(data: Any, options: SetOptions): Task<Void> {
        val fields = CustomClassMapper.serialize(data) as Map<String, Any?>
        return firestore.write(path) { options.apply(it, fields) }
    }

    fun delete(): Task<Void> = firestore.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.watch({ it == path }) { listener.onEvent(snapshot(), null) }

    private fun snapshot() = DocumentSnapshot(firestore, path, firestore.read(path))
}

class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    private val fields: Map<String, Any?>?,
) {
    val id: String get() = path.substringAfterLast('/')

    val data: Map<String, Any?>? get() = fields?.let { LinkedHashMap(it) }

    fun exists() = fields != null

    /** A dotted path reads inside nested maps. */
    fun get(field: String): Any? =
        field.split('.').fold(fields as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    fun <T> get(field: String, valueType: Class<T>): T? = CustomClassMapper.convert(get(field), valueType) as T?

    fun <T> toObject(valueType: Class<T>): T? = fields?.let { CustomClassMapper.convert(it, valueType) as T? }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()
}
