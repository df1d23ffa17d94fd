/*
 * Loads tensors from a weights file, renames them through a mapping read from vg0.m, builds a vg0
 * from them and then passes that result to a K1 callback for each Fg0 in slaves. The file starts
 * with a 4-byte little-endian header length, then a UTF-8 JSON object mapping each tensor name to
 * its shape, then little-endian 32-bit floats. Any failed stage leaves its result null, and every
 * later stage is skipped. The invoke method uses kind to choose its branch: kind 0 comes from the
 * ModelHost constructor.
 */
package unnamed

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.AbstractCollection
import java.util.Arrays
import org.json.JSONObject

class ModelFileLoader private constructor(val slaves: List<*>, val kind: Int) : g80, UK {
    constructor(host: ModelHost, slaves: List<*>) : this(slaves, 0)
    /**
     * The collection is cast to List, so a collection that is not a List throws ClassCastException
     * here.
     */
    constructor(collection: AbstractCollection<*>, kind: Int) : this(collection as List<*>, kind)

    override fun b(file: File) {
        // Weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data
        var weights: HashMap<String, Na0>? = null
        if (!vt.b(kQ0::class.java)) {
            try {
                try {
                    val stream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Files shorter than 4 bytes produce no weights, because the header length
                    // cannot be read.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.getInt()
                        // Tensor data begins right after the header: a header length of 100 puts
                        // the first float at byte 104.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Sorting the names fixes the read order, so the float data must be
                            // packed in ascending name order. For example, "bias" is read before
                            // "weight" no matter how the JSON lists them.
                            Arrays.sort(keys)
                            val parsed = HashMap<String, Na0>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // The element count is the product of the dimensions. An empty
                                // shape gives 1, so it reads a single float.
                                var count = 1
                                for (i in shape.indices) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                // A shape of [2, 3] gives 6 floats, which is 24 bytes, so the next
                                // tensor starts 24 bytes later.
                                val size = count * 4
                                val end = offset + size
                                // If any tensor runs past the end of the file, the whole load is
                                // abandoned and weights stays null.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, size)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Na0(shape)
                                buffer.asFloatBuffer().get(tensor.c, 0, count)
                                parsed[key] = tensor
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                vt.a(e, kQ0::class.java)
            }
        }

        // Rename the weights whose names have an entry in the model's mapping
        var renamed: HashMap<String, Na0>? = null
        if (weights != null) {
            val result = HashMap<String, Na0>()
            val mapping: Map<*, *>? = if (!vt.b(vg0::class.java)) {
                try {
                    vg0.m
                } catch (e: Throwable) {
                    vt.a(e, vg0::class.java)
                    null
                }
            } else {
                null
            }
            var complete = true
            for ((name, tensor) in weights) {
                var key = name
                // A name without a mapping entry keeps its own name. A name mapped to null
                // abandons the whole renaming. Two names mapped to the same key keep only the last
                // one iterated.
                if (mapping != null && mapping.containsKey(name)) {
                    val mapped = mapping[name] as String?
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                result[key] = tensor
            }
            if (complete) {
                renamed = result
            }
        }

        var model: vg0? = null
        if (renamed != null) {
            // If the constructor throws, model is null and no slave gets its callback.
            model = try {
                vg0(renamed)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            for (item in slaves) {
                val slave = item as Fg0
                // For example, a = "cat" and d = 2 give the file name "cat_2_rule" inside kQ0.t().
                val fileName = "${slave.a}_${slave.d}_rule"
                val callback = K1(18, slave, model)
                val ruleFile = File(kQ0.t(), fileName)
                val ruleUri = slave.c
                // VK receives the callback only when there is a uri and the rule file is absent.
                // Otherwise the callback runs at once, even if the file does not exist.
                if (ruleUri != null && !ruleFile.exists()) {
                    VK(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.b(ruleFile)
            }
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> (o as ResultEvent).javaClass
            else -> (o as ItemListAdapter).submitItems(slaves)
        }
    }
}
