// Stand-in backend (loopback only) for the servers the app talks to: the UX API (/v<N>/...), the
// public gateway (/api/...), GraphQL (/graphql), the store route API, Bloomreach and Auth0, all on
// one port of 127.0.0.1, served with the JDK's com.sun.net.httpserver. It answers from the seed
// file (stubs/backend/seed.json) and the state it keeps per run; nothing else is called.
//
//   val server = BackendServer().start()   // HTTPS on a free port
//   server.pointApp()                       // system properties read by NetworkConfigImpl
//   server.failNext("GET", "categories", 503, "code" to "5002")  // a chosen request answers a chosen error
//   ...
//   server.stop()
package com.obdalio.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val text: String,
    val host: String
) {
    var vars: Map<String, String> = emptyMap()

    /** The body: JSON, or a form, as a map. */
    val body: Any? by lazy {
        when {
            text.isBlank() -> null
            text.trimStart().let { it.startsWith("{") || it.startsWith("[") } -> Json.parse(text)
            else -> parseQuery(text)
        }
    }

    fun q(name: String): String? = query[name]
    fun v(name: String): String = vars[name].orEmpty()
    fun header(name: String): String? = headers[name.lowercase()]
    fun bearer(): String? = header("authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
}

class Res(val status: Int, val bytes: ByteArray, val type: String = "application/json", val headers: Map<String, String> = emptyMap())

fun ok(json: Any?, status: Int = 200) = Res(status, Json.write(json).toByteArray())
/** A write the app only needs to see succeed: 200 with an empty object, as Retrofit hands a null body for 204 and the app reads Unit bodies. */
fun noContent() = Res(200, "{}".toByteArray())
fun redirect(location: String) = Res(302, ByteArray(0), "text/plain", mapOf("Location" to location))
fun html(text: String) = Res(200, text.toByteArray(), "text/html; charset=utf-8")

fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

/** Routes over path patterns: "{name}" takes one segment, "{name...}" the rest of the path. */
class Router {
    private class Route(val method: String, val parts: List<String>, val handler: (Req) -> Res) {
        val literals = parts.count { !it.startsWith("{") }
    }

    private val routes = mutableListOf<Route>()

    fun on(method: String, pattern: String, handler: (Req) -> Res) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun get(pattern: String, handler: (Req) -> Res) = on("GET", pattern, handler)
    fun post(pattern: String, handler: (Req) -> Res) = on("POST", pattern, handler)
    fun put(pattern: String, handler: (Req) -> Res) = on("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Req) -> Res) = on("DELETE", pattern, handler)

    /** The matching route with the most literal segments, with its path variables. */
    fun find(method: String, path: String): Pair<(Req) -> Res, Map<String, String>>? {
        val segs = path.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        var best: Pair<Route, Map<String, String>>? = null
        for (r in routes) {
            if (r.method != method && !(method == "HEAD" && r.method == "GET")) continue
            val vars = match(r.parts, segs) ?: continue
            if (best == null || r.literals > best.first.literals) best = r to vars
        }
        return best?.let { it.first.handler to it.second }
    }

    private fun match(parts: List<String>, segs: List<String>): Map<String, String>? {
        val vars = HashMap<String, String>()
        for ((i, p) in parts.withIndex()) {
            if (p.startsWith("{") && p.endsWith("...}")) {
                if (i >= segs.size) return null
                vars[p.substring(1, p.length - 4)] = segs.subList(i, segs.size).joinToString("/")
                return vars
            }
            if (i >= segs.size) return null
            if (p.startsWith("{")) vars[p.substring(1, p.length - 1)] = segs[i]
            else if (p != segs[i]) return null
        }
        return if (parts.size == segs.size) vars else null
    }
}

class BackendServer @JvmOverloads constructor(
    private val https: Boolean = true,
    private val port: Int = 0,
    private val seedFile: File? = null
) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** UX API routes, answered below /v<N>/ whatever the version. */
    private val ux = Router()

    /** Everything else: public gateway, GraphQL, Auth0, store routes, Bloomreach, images. */
    private val root = Router()

    lateinit var state: BackendState
        private set

    /** The UX API's state kept per run (lists, recipe lists). */
    lateinit var uxApi: UxApi
        private set

    private class Failure(val method: String, val path: String, val status: Int, val error: JObj)

    /** The chosen errors not yet answered, in the order set. */
    private val failures = java.util.concurrent.CopyOnWriteArrayList<Failure>()

    /** How many chosen errors are still to be answered. */
    val pendingFailures: Int get() = failures.size

    /**
     * Makes the next [method] request whose path ends with [path] answer [status] with [error] as its body
     * (code, title, message, masterEmail, buttonTitle, buttonUrl...), as the server refuses a call.
     */
    fun failNext(method: String, path: String, status: Int, vararg error: Pair<String, Any?>) {
        failures += Failure(method, "/" + path.trim('/'), status, obj(*error))
    }

    /** "127.0.0.1:<port>", as NetworkConfigImpl takes it. */
    val authority: String get() = "127.0.0.1:${server!!.address.port}"

    val baseUrl: String get() = "${if (https) "https" else "http"}://$authority"

    val uxApiBaseUrl: String get() = "$baseUrl/${System.getProperty(UX_VERSION) ?: "v14"}/"

    /** The Auth0 client id the stand-in accepts (from the seed). */
    val auth0ClientId: String get() = state.seed.o("auth0").s("clientId")!!

    @Synchronized
    fun start(): BackendServer {
        check(server == null) { "Already started" }
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
        val srv = if (https) HttpsServer.create(address, 0).apply { httpsConfigurator = HttpsConfigurator(sslContext()) } else HttpServer.create(address, 0)
        server = srv
        state = BackendState(loadSeed(), "${if (https) "https" else "http"}://127.0.0.1:${srv.address.port}")
        uxApi = UxApi(state).also { it.register(ux) }
        Gateway(state).register(root)
        Auth0Api(state).register(root)
        root.get("images/{name}") { png(it.v("name")) }
        executor = Executors.newSingleThreadExecutor { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        srv.executor = executor
        srv.createContext("/") { ex -> handle(ex) }
        srv.start()
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /**
     * Points the app at this server: the NetworkConfigImpl settings (host, protocol, Auth0 client
     * id) and, for HTTPS, a trust store holding this server's certificate. Call it before the app
     * builds its clients.
     */
    fun pointApp() {
        System.setProperty(HOST, authority)
        System.setProperty(PROTOCOL, if (https) "https" else "http")
        System.setProperty(AUTH0_CLIENT_ID, auth0ClientId)
        if (https) {
            val file = trustStore()
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }

    /** A PKCS12 trust store file with this server's certificate. */
    fun trustStore(): File {
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        trust.setCertificateEntry("backend-stand-in", keys.getCertificate("stand-in"))
        val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trust.store(it, PASSWORD.toCharArray()) }
        return file
    }

    private fun sslContext(): SSLContext {
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keys, PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    /**
     * The seed: the file given, else the system property obdalio.backend.seed, else
     * stubs/backend/seed.json found from the working directory upwards. "{base}" in it becomes
     * this server's base URL.
     */
    private fun loadSeed(): JObj {
        val file = seedFile ?: System.getProperty(SEED)?.let { File(it) }
            ?: generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/backend/seed.json") }.firstOrNull { it.isFile }
            ?: error("stubs/backend/seed.json not found; set -D$SEED=<path>")
        @Suppress("UNCHECKED_CAST")
        return Json.parse(file.readText().replace("{base}", "${if (https) "https" else "http"}://127.0.0.1:${server!!.address.port}")) as JObj
    }

    private fun handle(ex: HttpExchange) {
        val res = try {
            val uri = ex.requestURI
            val path = uri.rawPath
            val failure = failures.firstOrNull { it.method == ex.requestMethod && path.trimEnd('/').endsWith(it.path) }?.takeIf { failures.remove(it) }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val req = Req(ex.requestMethod, path, parseQuery(uri.rawQuery), headers, ex.requestBody.readBytes().toString(Charsets.UTF_8),
                headers["host"] ?: authority)
            val segs = path.trim('/').split('/')
            val (router, rest) = if (segs.first().matches(Regex("v\\d+"))) ux to segs.drop(1).joinToString("/") else root to path
            if (failure != null) ok(failure.error, failure.status) else {
                // a versioned path the UX API does not serve may still be another service's (Auth0's /v2/logout)
                val found = router.find(req.method, rest) ?: root.find(req.method, path) ?: fail(404, "5006", "Geen route voor ${req.method} $path")
                req.vars = found.second
                found.first(req)
            }
        } catch (e: ApiError) {
            ok(objNN("code" to e.code, "title" to "Er ging iets mis", "message" to e.message, "data" to e.data), e.status)
        } catch (e: Exception) {
            ok(obj("code" to "5001", "title" to "Er ging iets mis", "message" to e.toString()), 500)
        }
        res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (res.bytes.isNotEmpty()) ex.responseHeaders.add("Content-Type", res.type)
        val noBody = res.status == 204 || res.status == 304 || ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(res.status, if (noBody || res.bytes.isEmpty()) -1 else res.bytes.size.toLong())
        if (!noBody && res.bytes.isNotEmpty()) ex.responseBody.use { it.write(res.bytes) } else ex.close()
    }

    /** A 64x64 PNG in one colour taken from the name, for every image URL the seed names. */
    private fun png(name: String): Res {
        val size = 64
        val rgb = name.hashCode().let { intArrayOf(96 + (it and 0x7f), 96 + (it shr 8 and 0x7f), 96 + (it shr 16 and 0x7f)) }
        val raw = ByteArrayOutputStream()
        repeat(size) { raw.write(0); repeat(size) { rgb.forEach { c -> raw.write(c) } } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val tb = type.toByteArray() + body
            data.write(tb)
            data.writeInt(CRC32().apply { update(tb) }.value.toInt())
        }
        val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk("IHDR", ihdr.toByteArray())
        chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return Res(200, out.toByteArray(), "image/png")
    }

    companion object {
        /** The settings NetworkConfigImpl reads (also as env vars OBDALIO_NETWORK_HOST etc.). */
        const val HOST = "obdalio.network.host"
        const val PROTOCOL = "obdalio.network.protocol"
        const val UX_VERSION = "obdalio.network.uxApiVersion"
        const val AUTH0_CLIENT_ID = "obdalio.network.auth0ClientId"
        const val SEED = "obdalio.backend.seed"
        private const val PASSWORD = "standin"

        /** A self-signed key for 127.0.0.1 and localhost, made once per process with the JDK's keytool. */
        private val keys: KeyStore by lazy {
            val file = File.createTempFile("backend-key", ".p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val p = ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", file.path,
                "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start()
            check(p.waitFor() == 0) { p.inputStream.bufferedReader().readText() }
            KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        }

        /**
         * Start command: `main [port] [--http]` serves until the process ends and prints the
         * settings that point the app at it.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(https = "--http" !in args, port = args.firstOrNull { it.all(Char::isDigit) }?.toInt() ?: 0).start()
            println("Backend stand-in at ${server.baseUrl}")
            println("App settings: -D$HOST=${server.authority} -D$PROTOCOL=${if (server.https) "https" else "http"} -D$AUTH0_CLIENT_ID=${server.auth0ClientId}")
            if (server.https) println("Trust store: -Djavax.net.ssl.trustStore=${server.trustStore().absolutePath} -Djavax.net.ssl.trustStorePassword=${PASSWORD} -Djavax.net.ssl.trustStoreType=PKCS12")
            Thread.currentThread().join()
        }
    }
}
