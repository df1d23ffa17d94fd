/*
 * Final step of an HTTP interceptor chain: it writes the request through the exchange's codec and
 * reads the server's response back. It writes headers, then the body unless the method forbids one
 * or an Expect: 100-continue reply arrives first, then finishes the request. A send failure the
 * exchange has already recorded is held back rather than thrown at once, so a response the server
 * still sent can be read. It skips one informational status, attaches the response body, and stops
 * reuse of the connection when either side sends Connection: close.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.internal.http2.ConnectionShutdownException

class ServerCallInterceptor(val forWebSocket: Boolean) : HttpInterceptor {
    override fun intercept(chain: HttpChain): HttpResponse {
        val realChain = chain as RealHttpChain
        val exchange = realChain.exchange!!
        val codec = exchange.codec as MessageCodec
        val call = exchange.call as HttpCall
        val connection = exchange.connection as HttpConnection
        val request = realChain.request
        val requestBody = request.body
        // Taken before the headers are written; it becomes sentRequestAtMillis on each response
        // built below.
        val sentRequestMillis = System.currentTimeMillis()

        var responseBuilder: ResponseBuilder? = null
        var sendRequestException: IOException? = null
        try {
            exchange.writeRequestHeaders(request)
            // With no body to send, the request side of the message is reported done straight
            // away.
            if (!HttpMethods.permitsRequestBody(request.method) || requestBody == null) {
                call.messageDone(exchange, true, false, null)
            } else {
                // Wait for the server's interim response before sending the body
                if (TextCompare.equalsIgnoreCase("100-continue", request.header("Expect"))) {
                    try {
                        // Headers are flushed first so the server can answer before any body bytes
                        // go out.
                        codec.flushRequest()
                    } catch (e: IOException) {
                        exchange.trackFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                }
                // The body is written only when no response headers were read during the
                // 100-continue wait.
                if (responseBuilder == null) {
                    exchange.isDuplex = false
                    val contentLength = request.body!!.contentLength()
                    val rawRequestBody = codec.createRequestBody(request, contentLength)
                    val bufferedRequestBody =
                        SinkBuffers.buffer(CountingBodySink(exchange, rawRequestBody, contentLength))
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                } else {
                    call.messageDone(exchange, true, false, null)
                    // The body was never sent, so on a connection without HTTP/2 no further
                    // exchanges are allowed on it.
                    if (connection.http2Connection == null) {
                        codec.connection().noNewExchanges()
                    }
                }
            }
            try {
                codec.finishRequest()
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        } catch (e: IOException) {
            // A shut-down connection, or a failure the exchange did not record, is rethrown at
            // once; otherwise the error is kept and the response is still read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                // This read has no continue flag and is asserted non-null.
                responseBuilder = exchange.readResponseHeaders(false)!!
            }
            responseBuilder.request = request
            responseBuilder.handshake = connection.handshake
            responseBuilder.sentRequestAtMillis = sentRequestMillis
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
            var response = responseBuilder.build()
            var code = response.code
            // Skip informational responses and read the real one
            if (code == 100 || code in 102..199) {
                val continuedBuilder = exchange.readResponseHeaders(false)!!
                continuedBuilder.request = request
                continuedBuilder.handshake = connection.handshake
                continuedBuilder.sentRequestAtMillis = sentRequestMillis
                continuedBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                response = continuedBuilder.build()
                code = response.code
            }
            // A 101 upgrade for a WebSocket gets an empty body, so the exchange's stream is not
            // opened as a response body.
            val finalResponse = if (forWebSocket && code == 101) {
                val builder = response.newBuilder()
                builder.body = HttpDefaults.emptyResponseBody
                builder.build()
            } else {
                val builder = response.newBuilder()
                builder.body = exchange.openResponseBody(response)
                builder.build()
            }
            // Connection: close on the request or on the response stops new exchanges on this
            // connection.
            if (TextCompare.equalsIgnoreCase("close", finalResponse.request.header("Connection")) ||
                TextCompare.equalsIgnoreCase("close", HttpResponse.headerOf(finalResponse, "Connection"))
            ) {
                codec.connection().noNewExchanges()
            }
            if (code == 204 || code == 205) {
                val body = finalResponse.body
                // A missing body counts as -1, so only a known positive length fails; 204 with
                // length 0 or -1 passes.
                val contentLength = if (body != null) body.contentLength() else -1L
                if (contentLength > 0L) {
                    val reportedBody = finalResponse.body
                    val reportedLength = if (reportedBody != null) reportedBody.contentLength() else null
                    throw ProtocolException("HTTP $code had non-zero Content-Length: $reportedLength")
                }
            }
            return finalResponse
        } catch (e: IOException) {
            // When sending had already failed, the read error is added as suppressed to that first
            // exception, which is thrown instead.
            val requestException = sendRequestException
            if (requestException != null) {
                ExceptionUtil.addSuppressed(requestException, e)
                throw requestException
            }
            throw e
        }
    }
}
