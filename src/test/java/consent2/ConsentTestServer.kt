/*
 * Serves /applies and /agate over HTTP on a free loopback port for the consent tests. Building an
 * instance points ConsentServer.baseUrl at it, and close points the URL back and stops serving.
 * /applies waits on the release latch, then sends the applies body with 200, or "error" with 500
 * when the body is null. /agate sleeps agateDelayMs, then sends the agate status as JSON. The
 * answers are volatile, so a test can change them while server threads read them.
 */
package consent2

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import remote.ConsentServer

/** The consent server's stand-in on loopback for the tests: answers /applies and /agate. */
class ConsentTestServer(
    @Volatile var applies: String? = """{"consent_ads":{"region":"EU","easy_gdpr_force":false,"agate":{"enabled":false}}}""",
    @Volatile var agateStatus: String = "NONE",
    @Volatile var agateDelayMs: Long = 0,
) : AutoCloseable {
    /** The applies answer waits for this, so the test subscribes before the start check ends. */
    val release = CountDownLatch(1)
    /**
     * Read before the init block below replaces it, because Kotlin runs property initializers and
     * init blocks in the order they are declared.
     */
    private val previousUrl = ConsentServer.baseUrl
    /**
     * Port 0 lets the system choose a free port, which init then reads from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/applies") { ex ->
            release.await()
            val body = applies
            val bytes = (body ?: "error").toByteArray()
            // The content length is set from the byte count, so a null body sends the five bytes
            // of "error".
            ex.sendResponseHeaders(if (body == null) 500 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        createContext("/agate") { ex ->
            Thread.sleep(agateDelayMs)
            val bytes = """{"status":"$agateStatus"}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // A thread pool lets /agate answer while an /applies handler is still waiting on the
        // latch; without an executor, HttpServer handles every exchange on its one dispatcher
        // thread.
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        start()
    }

    init {
        ConsentServer.baseUrl = "http://127.0.0.1:${server.address.port}"
    }

    override fun close() {
        // Opening the latch first lets any handler still waiting finish before the server stops.
        release.countDown()
        server.stop(0)
        ConsentServer.baseUrl = previousUrl
    }
}
