/*
 * Serializes name/value pairs as a request body with the form-urlencoded media type. Both writeTo
 * and contentLength go through writeOrCountBytes. Writing appends straight to the sink's buffer,
 * while counting builds the same bytes in a scratch Buffer and returns its size, so the reported
 * length follows the same loop as the written body.
 */
package unnamed

class FormBody internal constructor(encodedNames: ArrayList<String>, encodedValues: ArrayList<String>) :
    RequestBody() {

    private val encodedNames: List<String> = ImmutableLists.copyOf(encodedNames)
    private val encodedValues: List<String> = ImmutableLists.copyOf(encodedValues)

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    /**
     * Pairs are matched by index, so encodedValues needs at least as many entries as encodedNames.
     * The sink is force-unwrapped when countBytes is false, and that path always returns 0.
     */
    private fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        val buffer: Buffer
        if (countBytes) {
            buffer = Buffer()
        } else {
            buffer = sink!!.buffer()
        }

        var i = 0
        val size = encodedNames.size
        while (i < size) {
            // A separator byte goes before every pair except the first, so n pairs get n-1
            // separators and an empty list writes nothing.
            if (i > 0) buffer.writeByte(38)
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte(61)
            buffer.writeUtf8(encodedValues[i])
            i += 1
        }

        var byteCount = 0L
        if (countBytes) {
            byteCount = buffer.size
            buffer.a()
        }
        return byteCount
    }

    override fun contentLength(): Long {
        return writeOrCountBytes(null, true)
    }

    override fun contentType(): MediaType? {
        return CONTENT_TYPE
    }

    companion object {
        private val CONTENT_TYPE: MediaType = "application/x-www-form-urlencoded".toMediaType()
    }
}
