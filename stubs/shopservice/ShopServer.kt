// Stand-in for the shop's web service, which is not to be had here: a small HTTP/JSON server on
// 127.0.0.1 (a free port), its data in memory, seeded from stubs/shop-seed.json. It does the real
// work: checks passwords, keeps each user's cart, totals it, keeps orders and addresses.
package shopservice

import com.google.gson.*
import com.sun.net.httpserver.*
import java.io.File
import java.net.*
import java.util.*

class ShopServer(seed: File = File("stubs/shop-seed.json")) {
    private class Refused(val code: Int, message: String) : Exception(message)

    private val data = JsonParser().parse(seed.readText()).asJsonObject
    private val images = File(seed.parentFile, "images")
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val sessions = HashMap<String, JsonObject>()
    private val carts = IdentityHashMap<JsonObject, LinkedHashMap<String, Int>>()

    /** Reset mails the service has sent: e-mail address to user name. */
    val sentMails = ArrayList<Pair<String, String>>()
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start() = apply {
        server.start()
        for (list in listOf("products", "categories", "campaigns")) for (o in objs(list)) o.addProperty("imageUrl", url + "images/" + o.str("image"))
    }

    fun stop() = server.stop(0)

    private fun arr(name: String, from: JsonObject = data) = from.getAsJsonArray(name)
    private fun objs(name: String, from: JsonObject = data) = arr(name, from).map { it.asJsonObject }
    private fun named(name: String?) = objs("users").firstOrNull { it.str("name") == name }
    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun product(id: String) = objs("products").firstOrNull { it.str("id") == id }
            ?: throw Refused(404, "Ürün bulunamadı")

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        if (path[0] == "images") return send(exchange, 200, File(images, path[1]).readBytes())
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else JsonParser().parse(text).asJsonObject
        val token = exchange.requestHeaders.getFirst("token")
        val (code, result) = try {
            200 to route(exchange.requestMethod + " " + path.joinToString("/"), path, query, body, token)
        } catch (e: Refused) {
            e.code to JsonObject().apply { addProperty("message", e.message) }
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        send(exchange, code, Gson().toJson(result).toByteArray())
    }

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(call: String, path: List<String>, q: Map<String, String>, body: JsonObject, token: String?): JsonElement {
        val user by lazy { sessions[token] ?: throw Refused(401, "Lütfen giriş yapın") }
        return when {
            call == "POST login" -> {
                val u = named(body.str("name"))
                if (u == null || u.str("password") != body.str("password")) throw Refused(401, "Kullanıcı adı veya şifre hatalı")
                session(u)
            }
            call == "POST register" -> {
                if (listOf("name", "email", "password").any { body.str(it).isNullOrBlank() }) throw Refused(400, "Eksik bilgi")
                if (named(body.str("name")) != null) throw Refused(409, "Bu kullanıcı adı alınmış")
                for (list in listOf("coupons", "addresses", "orders")) body.add(list, JsonArray())
                arr("users").add(body)
                session(body)
            }
            call == "PUT user" -> {
                user.addProperty("name", body.str("name"))
                user.addProperty("email", body.str("email"))
                session(user, token!!)
            }
            call == "POST forgotPassword" -> {
                val u = named(body.str("name")) ?: throw Refused(404, "Kullanıcı bulunamadı")
                sentMails.add(u.str("email")!! to u.str("name")!!)
                message("Şifre sıfırlama bağlantısı ${u.str("email")} adresine gönderildi")
            }
            call == "POST changePassword" -> {
                if (user.str("password") != body.str("current")) throw Refused(400, "Mevcut şifre hatalı")
                user.addProperty("password", body.str("new"))
                message("Şifreniz değiştirildi")
            }
            call == "GET shops" -> arr("shops")
            call == "GET coupons" -> arr("coupons", user)
            call == "GET campaigns" -> arr("campaigns")
            call == "GET categories" -> JsonArray().apply {
                objs("categories")
                        .filter { it.str("parentId") == q["parentId"] && (q["shopId"] == null || it.getAsJsonArray("shops").any { s -> s.asString == q["shopId"] }) }
                        .forEach { add(it) }
            }
            call == "GET products" -> JsonArray().apply {
                val parents = objs("categories").associate { it.str("id") to it.str("parentId") }
                objs("products").filter { p ->
                    (q["shopId"] == null || p.getAsJsonArray("shops").any { it.asString == q["shopId"] }) &&
                            (q["categoryId"] == null || p.str("categoryId") == q["categoryId"] || parents[p.str("categoryId")] == q["categoryId"]) &&
                            (q["q"] == null || p.str("name")!!.contains(q["q"]!!, ignoreCase = true)) &&
                            (q["promotionId"] == null || p.getAsJsonArray("promotions").any { it.asString == q["promotionId"] })
                }.forEach { add(it) }
            }
            path[0] == "products" && path.size == 2 -> product(path[1])
            call == "GET recipe" -> data.getAsJsonObject("recipe").deepCopy().also { recipe ->
                val products = JsonArray()
                recipe.remove("productIds").asJsonArray.forEach { products.add(product(it.asString)) }
                recipe.add("products", products)
            }
            call == "GET cart" -> cart(user)
            call == "POST cart" -> {
                product(q["productId"]!!)
                val quantity = q["quantity"]!!.toInt()
                if (quantity > 0) lines(user)[q["productId"]!!] = quantity else lines(user).remove(q["productId"])
                cart(user)
            }
            call == "GET carriers" -> arr("carriers")
            call == "GET slots" -> objs("carriers").firstOrNull { it.str("id") == q["carrierId"] }
                    ?.getAsJsonArray("slots") ?: throw Refused(404, "Kargo bulunamadı")
            call == "GET orders" -> JsonArray().apply {
                objs("orders", user).forEach { o ->
                    val order = o.deepCopy()
                    val lines = orderLines(order.remove("lines").asJsonArray)
                    order.add("lines", lineArray(lines))
                    order.addProperty("total", total(lines))
                    add(order)
                }
            }
            path[0] == "orders" && path.getOrNull(2) == "reorder" -> {
                val order = objs("orders", user).firstOrNull { it.str("id") == path[1] }
                        ?: throw Refused(404, "Sipariş bulunamadı")
                for ((id, n) in orderLines(order.getAsJsonArray("lines"))) lines(user)[id] = (lines(user)[id] ?: 0) + n
                cart(user)
            }
            call == "GET addresses" -> arr("addresses", user)
            call == "POST addresses" -> {
                if (listOf("title", "district", "street").any { body.str(it).isNullOrBlank() }) throw Refused(400, "Eksik adres bilgisi")
                val list = arr("addresses", user)
                val old = list.firstOrNull { body.str("id") != null && it.asJsonObject.str("id") == body.str("id") }
                if (old != null) list.set(list.indexOf(old), body) else {
                    body.addProperty("id", UUID.randomUUID().toString())
                    list.add(body)
                }
                body
            }
            else -> throw Refused(404, "Bilinmeyen istek: $call")
        }
    }

    private fun session(u: JsonObject, token: String = UUID.randomUUID().toString()): JsonObject {
        sessions[token] = u
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("name", u.str("name"))
            addProperty("email", u.str("email"))
        }
    }

    private fun orderLines(lines: JsonArray) = lines.map { it.asJsonObject.str("productId")!! to it.asJsonObject.get("quantity").asInt }
    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }
    private fun lines(user: JsonObject) = carts.getOrPut(user) { LinkedHashMap() }
    private fun total(lines: List<Pair<String, Int>>) =
            Math.round(lines.sumOf { (id, n) -> product(id).get("price").asDouble * n } * 100) / 100.0

    private fun lineArray(lines: List<Pair<String, Int>>) = JsonArray().apply {
        lines.forEach { (id, n) -> add(JsonObject().apply { add("product", product(id)); addProperty("quantity", n) }) }
    }

    private fun cart(user: JsonObject) = lines(user).toList().let { lines ->
        JsonObject().apply {
            add("lines", lineArray(lines))
            addProperty("total", total(lines))
        }
    }
}
