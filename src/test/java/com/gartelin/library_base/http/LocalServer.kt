/*
 * Runs a JDK HttpServer on a free loopback port for tests, storing each request's body and sending
 * back the current reply; envelope builds replies in the app's header-and-body JSON form.
 */
package com.gartelin.library_base.http

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A server on 127.0.0.1 that keeps the last request body and answers every request with reply. */
class LocalServer(var reply: String) : AutoCloseable {
    @Volatile var lastBody: String? = null
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            lastBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            // The length is the byte count, not the character count, so replies with non-ASCII
            // text still match their declared length.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Port 0 let the system choose, so url reads back the port actually bound.
     */
    val url = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)

    companion object {
        fun envelope(status: Int, msg: String, result: String) =
            """{"header":{"messageID":"1","resCode":0,"resMsg":"ok","timeStamp":"20250101000000","transactionType":"t"},""" +
                """"body":{"status":$status,"msg":"$msg","result":$result,"hasMore":false}}"""
    }
}
