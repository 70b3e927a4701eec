// Stand-in for the shop API (https://api.shop.example/api/): a small HTTP server on localhost
// serving ApiService's endpoints. It answers the last of its released versions and keeps the push
// tokens and user info posted to it. Point the app at it with -Dshop.api.url=<baseUrl>.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

class ShopApiStandIn(private val releasedVersions: List<String> = listOf("1.0.4", "1.0.5", "1.0.6")) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Posted push tokens with the Authorization header they came with. */
    val pushTokens: MutableList<Pair<String, String?>> = Collections.synchronizedList(mutableListOf())
    val userInfos: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())

    val baseUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/api/"

    init {
        server.createContext("/api/app/version") { exchange ->
            val last = releasedVersions.last()
            answer(exchange, 200, mapOf("version" to last, "type" to "optional", "description" to "Release $last"))
        }
        server.createContext("/api/notification/token") { exchange ->
            val body = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
            pushTokens.add(body["token"].asString to exchange.requestHeaders.getFirst("Authorization"))
            answer(exchange, 200, null)
        }
        server.createContext("/api/user/info") { exchange ->
            userInfos.add(gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java))
            answer(exchange, 200, null)
        }
        server.createContext("/api/config") { exchange ->
            answer(exchange, 200, mapOf("lastVersion" to releasedVersions.last()))
        }
    }

    fun start(): ShopApiStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange, status: Int, result: Any?) {
        val body = gson.toJson(mapOf("result" to result, "message" to "ok", "success" to true)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
