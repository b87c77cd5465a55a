// Stand-in backend (loopback only): the data it holds. The seed file gives the catalogue, stores,
// recipes, promotions, lists, content and the users; basket, reservation, orders, lists, favourites,
// profile and ratings are kept per run. Builders turn them into the JSON shapes the app's Moshi
// classes read.
package com.obdalio.stubs.backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicLong

class ApiError(val status: Int, val code: String?, message: String, val data: Any? = null) : RuntimeException(message)

class BackendState(val seed: JObj, val baseUrl: String) {

    val zone: ZoneId = ZoneId.of("Europe/Amsterdam")
    private val ids = AtomicLong(1000)
    fun nextId(prefix: String) = "$prefix${ids.incrementAndGet()}"

    // ---- catalogue (seed) ----
    val categories: List<JObj> = seed.objs("categories")
    val products: List<JObj> = seed.objs("products")
    val productById: Map<String, JObj> = products.associateBy { it.s("id")!! }
    val promotions: List<JObj> = seed.objs("promotions")
    val stores: List<JObj> = seed.objs("stores")
    val recipes: List<JObj> = seed.objs("recipes")
    val addresses: List<JObj> = seed.objs("addresses")

    /** Sub-category id -> its top-level category. */
    private val topOf: Map<String, JObj> = buildMap {
        for (c in categories) {
            put(c.s("id")!!, c)
            for (sub in c.objs("children")) put(sub.s("id")!!, c)
        }
    }

    fun category(id: String): JObj? =
        categories.firstOrNull { it.s("id") == id } ?: categories.flatMap { it.objs("children") }.firstOrNull { it.s("id") == id }

    fun product(id: String): JObj = productById[id] ?: fail(404, "4028", "Product $id bestaat niet")

    fun promotionOf(sku: String): JObj? = promotions.firstOrNull { p -> p.a("products").any { it == sku } }

    // ---- per-run state ----
    class User(val data: JObj) {
        val customerId get() = data.s("customerId")!!
        val email get() = data.s("email")!!
        var password: String
            get() = data.s("password")!!
            set(v) { data["password"] = v }
        val profile: JObj get() = data.o("profile")!!
    }

    val users: MutableList<User> = seed.objs("users").map { User(deepCopy(it)) }.toMutableList()

    fun user(customerId: String?): User? = users.firstOrNull { it.customerId == customerId }

    val tokens = Tokens()

    /**
     * The user whose access token the request carries (as bearer, or as the older layer's X-jumbo-token). A token that is
     * no longer good answers 401 with the ended-session code (9004); a visitor who sends none gets a plain 401.
     */
    fun me(req: Req): User {
        val token = req.bearer() ?: req.header("x-jumbo-token") ?: fail(401, null, "Niet ingelogd")
        return tokens.verify(token)?.let { user(it.s("customerId")) } ?: fail(401, "9004", "Sessie verlopen")
    }

    fun meOrNull(req: Req): User? = runCatching { me(req) }.getOrNull()

    fun addUser(email: String, password: String, profile: JObj): User {
        val u = User(obj("customerId" to nextId("C-"), "email" to email, "password" to password, "segments" to obj("orderfrequency" to "new"),
            "profile" to (profile + ("email" to email) + ("type" to "B2C")).toMutableMap()))
        users += u
        return u
    }
    fun userByEmail(email: String?): User? = users.firstOrNull { it.email.equals(email, ignoreCase = true) }

    class Line(val id: String, val sku: String, var quantity: Int, var unit: String, var modified: Long)

    inner class Basket {
        var id = nextId("B-")
        var version = 1
        val lines = LinkedHashMap<String, Line>()
        val vagueTerms = mutableListOf<JObj>()
        val coupons = mutableListOf<String>()
        /** Booked slot id (it names store, fulfilment and times) and the address for a home delivery. */
        var slotId: String? = null
        var address: JObj? = null
    }

    var basket = Basket()
    /** A seed order's lines, given as [sku, quantity], as order lines with their own ids. */
    private fun seedLines(o: JObj) = o.a("lines").map { l -> (l as List<*>).let { obj("id" to nextId("BL-"), "sku" to it[0], "quantity" to it[1]) } }
    /** Orders of the run, starting with the seed users' collected ones (picked up [daysAgo] days ago at 09:00-11:00). */
    val orders = users.flatMap { u -> u.data.objs("collectedOrders").map { o ->
        val start = LocalDate.now(zone).minusDays(o.l("daysAgo")!!).atTime(9, 0).atZone(zone).ms()
        obj("id" to o.s("id"), "customerId" to u.customerId, "basketId" to nextId("B-"), "created" to start - 2 * 86_400_000,
            "status" to "PICKED_UP", "slotId" to slotId(o.s("store")!!, false, start, start + 7_200_000), "coupons" to mutableListOf<Any>(),
            "lines" to seedLines(o))
    } }.let { java.util.concurrent.CopyOnWriteArrayList(it) }.apply {
        // and the home deliveries on their way (slot, planned and live ETA in minutes from now), with the driver's shipping data
        users.forEach { u -> u.data.objs("deliveringOrders").forEach { o ->
            fun at(minutes: Any?) = System.currentTimeMillis() + (minutes as Number).toLong() * 60_000
            val (start, end) = o.a("slotMinutes").map { at(it) }
            val (plannedStart, plannedEnd) = o.a("plannedETAMinutes").map { at(it) }
            add(obj("id" to o.s("id"), "customerId" to u.customerId, "basketId" to nextId("B-"), "created" to start - 86_400_000,
                "status" to "READY_TO_DELIVER", "slotId" to slotId(o.s("store")!!, true, start, end), "coupons" to mutableListOf<Any>(),
                "address" to u.profile.o("delivery")?.o("address"),
                "lines" to seedLines(o),
                "shipping" to obj("plannedETAStart" to plannedStart, "plannedETAEnd" to plannedEnd, "liveETA" to at(o.l("liveETAMinutes")), "unknownLiveETA" to false)))
        } }
    }
    val events = java.util.concurrent.CopyOnWriteArrayList<JObj>()
    val ratings = HashMap<String, Int>()
    val surveyAsked = HashSet<String>()

    // ---- prices ----
    fun price(amount: Long) = obj("currency" to "EUR", "amount" to amount)

    fun isWeighed(p: JObj) = p.s("unit") == "grams"

    /** Price of [quantity] of [p] before promotions: per piece, or per kilo for weighed goods. */
    fun linePrice(p: JObj, quantity: Int): Long =
        if (isWeighed(p)) p.l("price")!! * quantity / 1000 else p.l("price")!! * quantity

    /** The promotion price of one unit, for percentage promotions. */
    fun promoUnitPrice(p: JObj): Long? {
        val promo = promotionOf(p.s("id")!!) ?: return null
        val pct = promo.l("discountPercent") ?: return null
        return p.l("price")!! * (100 - pct) / 100
    }

    /** Discount per line id for a set of (lineId, sku, quantity) lines, after all promotions. */
    fun discounts(lines: List<Triple<String, String, Int>>): Map<String, Long> {
        val out = HashMap<String, Long>()
        for ((lineId, sku, qty) in lines) {
            val p = productById[sku] ?: continue
            val unit = promoUnitPrice(p) ?: continue
            out[lineId] = linePrice(p, qty) - (if (isWeighed(p)) unit * qty / 1000 else unit * qty)
        }
        for (promo in promotions) {
            val n = promo.l("requiredQuantity") ?: continue
            val bundle = promo.l("bundlePrice") ?: continue
            val members = lines.filter { l -> promo.a("products").any { it == l.second } && productById[l.second]?.let { !isWeighed(it) } == true }
            val units = members.flatMap { l -> List(l.third) { l } }.sortedByDescending { productById[it.second]!!.l("price") }
            val bundles = units.size / n.toInt()
            for (b in 0 until bundles) {
                val group = units.subList(b * n.toInt(), (b + 1) * n.toInt())
                var saving = group.sumOf { productById[it.second]!!.l("price")!! } - bundle
                if (saving <= 0) continue
                // The saving of a bundle is booked on its lines in turn, at most a line's price each.
                for (u in group) {
                    val part = minOf(saving, productById[u.second]!!.l("price")!!)
                    out[u.first] = (out[u.first] ?: 0) + part
                    saving -= part
                }
            }
        }
        return out
    }

    fun couponDiscount(codes: List<String>): Long =
        codes.sumOf { c -> seed.objs("coupons").firstOrNull { it.s("code").equals(c, true) }?.l("discount") ?: 0 }

    // ---- products ----
    fun img(url: String?, w: Int = 360, h: Int = 360) = obj("url" to url, "width" to w, "height" to h)

    fun productImage(p: JObj) = p.s("image") ?: "$baseUrl/images/${p.s("id")}.png"

    fun quantityOption(p: JObj): JObj =
        if (isWeighed(p)) obj("unit" to "grams", "amount" to 500, "minimumAmount" to 100, "defaultAmount" to 500, "maximumAmount" to 2000, "amountStep" to 100, "amountDecimal" to 0)
        else obj("unit" to "pieces", "amount" to 1, "minimumAmount" to 1, "defaultAmount" to 1, "maximumAmount" to (p.l("maximum") ?: 99), "amountStep" to 1, "amountDecimal" to 0)

    fun productPrices(p: JObj): JObj = objNN(
        "price" to price(p.l("price")!!),
        "promotionalPrice" to promoUnitPrice(p)?.let { price(it) },
        "unitPrice" to p.o("unitPrice")?.let { obj("unit" to it.s("unit"), "price" to price(it.l("price")!!)) }
    )

    fun productPromotion(promo: JObj): JObj {
        val (from, to) = promotionPeriod(promo)
        return objNN(
            "id" to promo.s("id"), "name" to promo.s("name"), "label" to promo.s("label"), "description" to promo.s("description"),
            "tags" to listOf(obj("type" to "PROMOTION", "text" to promo.s("label"))), "stickerBadges" to listOf<String>(),
            "enablePromoAssistance" to (promo.l("requiredQuantity") != null), "offline" to false,
            "fromDate" to from, "toDate" to to, "validityPeriod" to validity(from, to), "summary" to promo.s("label"),
            "maxApplications" to 0, "promotionImage" to obj("main" to promoImage(promo))
        )
    }

    fun promoImage(promo: JObj) = "$baseUrl/images/${promo.s("id")}.png"

    /** A promotion runs for the week it names: 0 is this week (Monday to Sunday), 1 the next. */
    fun promotionPeriod(promo: JObj): Pair<Long, Long> {
        val monday = LocalDate.now(zone).with(java.time.DayOfWeek.MONDAY).plusWeeks(promo.l("week") ?: 0)
        val from = monday.atStartOfDay(zone).toInstant().toEpochMilli()
        return from to monday.plusDays(7).atStartOfDay(zone).toInstant().toEpochMilli() - 1000
    }

    private fun validity(from: Long, to: Long): String {
        val f = DateTimeFormatter.ofPattern("d MMM", java.util.Locale("nl"))
        return "${f.format(Instant.ofEpochMilli(from).atZone(zone))} t/m ${f.format(Instant.ofEpochMilli(to).atZone(zone))}"
    }

    /** A product's availability; an unavailable one names its reason, with the label the seed gives that reason. */
    fun availability(p: JObj) = objNN("availability" to (p.s("availability") ?: "AVAILABLE"), "reason" to p.s("availabilityReason"),
        "label" to p.s("availabilityReason")?.let { seed.o("unavailabilityLabels").s(it) })

    /** The product's own surcharges: the single-use-plastic one per piece, in euros as the product models read it. */
    fun surcharges(p: JObj) =
        listOfNotNull(p.s("supSurcharge")?.let { obj("type" to "SINGLE_USE_PLASTIC", "value" to obj("currency" to "EUR", "amount" to it)) })

    /** ProductListItem JSON; [detailed] adds the fields of the product page. */
    fun productJson(p: JObj, detailed: Boolean = false): JObj {
        val id = p.s("id")!!
        val top = topOf[p.s("category")]
        val allergens = seed.objs("allergens").associateBy { it.s("key") }
        val promo = promotionOf(id)
        val json = objNN(
            "id" to id, "title" to p.s("title"), "productType" to (p.s("productType") ?: "Product"), "quantity" to p.s("quantity"),
            "retailSetProducts" to productsJson(p.a("retailSet").map { it.toString() }).ifEmpty { null }, "availability" to availability(p), "prices" to productPrices(p),
            "surcharges" to surcharges(p),
            "quantityOptions" to listOf(quantityOption(p)), "topLevelCategory" to top?.s("title"), "topLevelCategoryId" to top?.s("id"),
            "brand" to p.s("brand"), "imageInfo" to obj("primaryView" to listOf(img(productImage(p)))),
            "promotion" to promo?.let { productPromotion(it) }, "stickerBadges" to listOf<String>(),
            "crossSellSKUList" to p.a("crossSell"),
            "allergens" to obj(
                "contains" to p.a("allergens").map { k -> obj("key" to k, "name" to (allergens[k]?.s("name") ?: k)) },
                "mayContain" to p.a("mayContain").map { k -> obj("key" to k, "name" to (allergens[k]?.s("name") ?: k)) }
            )
        )
        if (detailed) {
            json["detailsText"] = p.s("description")
            json["hasRelatedProducts"] = p.a("crossSell").isNotEmpty()
            p.s("ingredients")?.let { ing ->
                json["ingredientInfo"] = listOf(obj("productTitle" to p.s("title"), "ingredients" to ing.split(", ").map { obj("name" to it, "highlights" to listOf<Any>()) }))
            }
            p.o("nutrition")?.let { n ->
                json["nutritionalInformation"] = listOf(obj("productTitle" to p.s("title"), "nutritionalData" to obj(
                    "portionSize" to "100 g",
                    "entries" to n.entries.map { (k, v) -> obj("name" to k, "valuePer100g" to v.toString()) }
                )))
            }
            p.s("origin")?.let { json["originInfo"] = obj("countryOfOrigin" to it) }
            p.s("storage")?.let { json["usageAndSafetyInfo"] = obj("storageType" to it) }
            p.s("medicineUrl")?.let { json["medicineUrl"] = it }
        }
        return json
    }

    fun productsJson(skus: Iterable<String>) = skus.mapNotNull { productById[it] }.map { productJson(it) }

    /** Products that match every word of [query] in title, brand or category name. */
    fun matches(p: JObj, query: String?): Boolean {
        if (query.isNullOrBlank()) return true
        val text = listOfNotNull(p.s("title"), p.s("brand"), category(p.s("category") ?: "")?.s("title"), topOf[p.s("category")]?.s("title"), p.s("ean"))
            .joinToString(" ").lowercase()
        return query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }.all { text.contains(it) }
    }

    fun inCategory(p: JObj, catId: String) = p.s("category") == catId || topOf[p.s("category")]?.s("id") == catId

    // ---- stores and slots ----
    fun store(id: String?): JObj? = stores.firstOrNull { it.s("id") == id || it.s("complexNumber") == id }

    fun storeJson(s: JObj, home: String? = null, distance: Double? = null): JObj {
        val today = LocalDate.now(zone)
        val opening = (0 until 7).map { d ->
            obj("date" to isoDate(today.plusDays(d.toLong()).atStartOfDay(zone).toInstant().toEpochMilli()), "time" to (s.s("openingHours") ?: "08:00 - 22:00"), "today" to (d == 0))
        }
        return objNN(
            "id" to s.s("id"), "complexNumber" to s.s("complexNumber"), "name" to s.s("name"), "type" to (s.s("type") ?: "store"),
            "streetAddress" to s.s("streetAddress"), "cityName" to s.s("cityName"), "zipCode" to s.s("zipCode"), "phoneNumber" to s.s("phoneNumber"),
            "openingTimes" to opening, "specialOpeningTimes" to listOf<Any>(), "longitude" to s["longitude"], "latitude" to s["latitude"],
            "distance" to distance, "facilities" to s.a("facilities"),
            "images" to obj("primaryView" to listOf(img("$baseUrl/images/store-${s.s("id")}.png", 640, 360))),
            "isHomeStore" to (home != null && home == s.s("id")), "priceLine" to s.s("priceLine")
        )
    }

    fun isoDate(ms: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(Instant.ofEpochMilli(ms).atZone(zone))

    fun isDelivery(fulfilment: String?) = fulfilment != null && (fulfilment.contains("home", true) || fulfilment.contains("deliver", true))

    private fun slotConfig(delivery: Boolean): JObj = seed.o("timeSlots")!!.o(if (delivery) "homeDelivery" else "collection")!!

    /** Slot ids read "<storeId>~<c|d>~<start epoch minutes>~<end epoch minutes>". */
    fun slotId(storeId: String, delivery: Boolean, start: Long, end: Long) = "$storeId~${if (delivery) "d" else "c"}~${start / 60000}~${end / 60000}"

    fun parseSlot(id: String?): Triple<String, Boolean, Pair<Long, Long>>? {
        val p = id?.split("~") ?: return null
        if (p.size != 4) return null
        return Triple(p[0], p[1] == "d", (p[2].toLongOrNull() ?: return null) * 60000 to (p[3].toLongOrNull() ?: return null) * 60000)
    }

    fun slotPrice(delivery: Boolean, start: Long): Long {
        val cfg = slotConfig(delivery)
        val hour = Instant.ofEpochMilli(start).atZone(zone).hour
        return if (cfg.a("greenHours").any { (it as Number).toInt() == hour }) (cfg.l("greenPrice") ?: cfg.l("price")!!) else cfg.l("price")!!
    }

    fun cutOff(start: Long) = start - (seed.o("timeSlots").l("cutOffHours") ?: 12) * 3600_000

    fun slotJson(id: String): JObj? {
        val (storeId, delivery, times) = parseSlot(id) ?: return null
        val s = store(storeId) ?: return null
        val (start, end) = times
        val green = slotConfig(delivery).a("greenHours").any { (it as Number).toInt() == Instant.ofEpochMilli(start).atZone(zone).hour }
        val booked = basket.slotId == id
        val cost = slotPrice(delivery, start)
        return objNN(
            "id" to id, "startDateTime" to isoDate(start), "endDateTime" to isoDate(end), "available" to (cutOff(start) > System.currentTimeMillis()),
            "bookings" to listOf(obj("id" to id, "storeId" to storeId)), // the store's booking of this slot, which basket/timeslot takes
            "orderCutOffDateTime" to isoDate(cutOff(start)), "expiresAt" to if (booked) isoDate(System.currentTimeMillis() + 3600_000) else null,
            "price" to price(cost), "type" to if (delivery) "HOMEDELIVERY" else "COLLECTION",
            "newPrice" to cost.takeIf { it == 0L }?.let { price(it) }, // a free slot: what the day's free tag reads
            "location" to if (delivery) null else storeJson(s),
            "address" to if (delivery) basket.address else null, "preferredStoreCanBeUsed" to true,
            "label" to if (green) "Groene tijd" else null, "category" to if (green) "ENVIRONMENTALLY_FRIENDLY" else "NORMAL"
        )
    }

    /** The slots of the coming days for a store: TimeSlotDay JSON objects. */
    fun slotDays(storeId: String, delivery: Boolean): List<JObj> {
        val cfg = slotConfig(delivery)
        val now = System.currentTimeMillis()
        val today = LocalDate.now(zone)
        return (0 until (seed.o("timeSlots").l("days") ?: 7)).map { d ->
            val day = today.plusDays(d)
            val slots = cfg.a("hours").mapNotNull { h ->
                val (from, to) = (h as List<*>).map { (it as Number).toInt() }
                val start = day.atTime(from, 0).atZone(zone).toInstant().toEpochMilli()
                val end = day.atTime(to, 0).atZone(zone).toInstant().toEpochMilli()
                if (cutOff(start) <= now) null else slotJson(slotId(storeId, delivery, start, end))
            }
            objNN("day" to isoDate(day.atStartOfDay(zone).toInstant().toEpochMilli()), "deliveryPeriods" to slots,
                "cheapestPrice" to slots.minOfOrNull { it.o("price").l("amount")!! }?.let { price(it) })
        }.filter { it.a("deliveryPeriods").isNotEmpty() }
    }

    fun homeStore(u: User?): JObj? = store(u?.profile.o("store").s("id")) ?: stores.firstOrNull()

    /** Stores delivering to a postal code: their "deliversTo" lists 4-digit prefixes. */
    fun deliveryStores(postalCode: String): List<JObj> =
        stores.filter { s -> s.a("deliversTo").any { postalCode.replace(" ", "").startsWith(it.toString()) } }

    fun lookupAddress(postalCode: String?, houseNumber: String?): JObj =
        addresses.firstOrNull { it.s("postalcode").equals(postalCode?.replace(" ", ""), true) && it.s("houseNumber") == houseNumber }
            ?.let { deepCopy(it) } ?: fail(404, "4016", "Adres niet gevonden")

    // ---- basket ----
    fun basketLineJson(l: Line): JObj {
        val p = product(l.sku)
        val details = objNN(
            "id" to p.s("id"), "title" to p.s("title"), "topLevelCategory" to topOf[p.s("category")]?.s("title"),
            "topLevelCategoryId" to topOf[p.s("category")]?.s("id"), "quantityOptions" to listOf(quantityOption(p)),
            "imageInfo" to obj("primaryView" to listOf(img(productImage(p)))), "prices" to productPrices(p),
            "quantity" to p.s("quantity"), "productType" to "Product", "availability" to availability(p), "surcharges" to surcharges(p)
        )
        // a line's surcharges are the product's own times its quantity, in cents
        val lineSurcharges = surcharges(p).map { sc -> obj("type" to sc["type"], "value" to obj("currency" to "EUR",
            "amount" to java.math.BigDecimal(sc.o("value").s("amount")).movePointRight(2).toLong() * l.quantity)) }
        return obj(
            "id" to l.id, "sku" to l.sku, "quantity" to l.quantity, "unit" to l.unit, "prices" to productPrices(p),
            "lastModified" to isoDate(l.modified), "details" to details, "totalItemSurcharges" to lineSurcharges
        )
    }

    class Totals(val gross: Long, val discount: Long, val shipping: Long, val lines: Map<String, Long>, val lineDiscounts: Map<String, Long>) {
        val total get() = gross - discount + shipping
        val tax get() = total - total * 100 / 109

        /** What the products cost after their own promotions: the amount the minimum order value is checked on. */
        val itemsValue get() = gross - lineDiscounts.values.sum()
    }

    fun totals(lines: List<Triple<String, String, Int>>, coupons: List<String>, slot: String?): Totals {
        val gross = lines.associate { (id, sku, q) -> id to (productById[sku]?.let { linePrice(it, q) } ?: 0) }
        val disc = discounts(lines)
        val shipping = parseSlot(slot)?.let { (_, d, t) -> slotPrice(d, t.first) } ?: 0
        val couponOff = minOf(couponDiscount(coupons), gross.values.sum() - disc.values.sum())
        return Totals(gross.values.sum(), disc.values.sum() + couponOff, shipping, gross, disc)
    }

    fun basketTotals(): Totals =
        totals(basket.lines.values.map { Triple(it.id, it.sku, it.quantity) }, basket.coupons, basket.slotId)

    fun basketJson(): JObj {
        val t = basketTotals()
        val items = basket.lines.values.map { basketLineJson(it) }
        val mov = seed.o("timeSlots").l("minimumOrderValue") ?: 0
        return objNN(
            "id" to basket.id, "version" to basket.version.toString(),
            "prices" to objNN("total" to price(t.total), "gross" to price(t.gross), "tax" to price(t.tax), "shippingCosts" to price(t.shipping),
                "discount" to if (t.discount > 0) price(t.discount) else null),
            "products" to items, "items" to items, "vagueTerms" to basket.vagueTerms,
            "movMessage" to if (items.isNotEmpty() && t.itemsValue < mov) "Nog ${euro(mov - t.itemsValue)} tot het minimale bestelbedrag van ${euro(mov)}" else null
        )
    }

    fun euro(cents: Long) = "€ %d,%02d".format(cents / 100, cents % 100)

    fun setBasketLine(sku: String, quantity: Int, unit: String?) {
        val p = product(sku)
        if (quantity <= 0) { basket.lines.remove(sku); return }
        val max = if (isWeighed(p)) 2000 else (p.l("maximum") ?: 99).toInt()
        if (quantity > max) fail(400, "4026", "${p.s("title")}: maximaal $max")
        val line = basket.lines.getOrPut(sku) { Line(nextId("BL-"), sku, 0, unit ?: quantityOption(p).s("unit")!!, 0) }
        line.quantity = quantity
        line.unit = unit ?: line.unit
        line.modified = System.currentTimeMillis()
    }

    // ---- orders ----
    /** Order JSON built from lines of (lineId, sku, quantity); the order object keeps them under "lines". */
    fun orderJson(o: JObj): JObj {
        val lines = o.objs("lines").map { Triple(it.s("id")!!, it.s("sku")!!, it.l("quantity")!!.toInt()) }
        val coupons = o.a("coupons").map { it.toString() }
        val t = totals(lines, coupons, o.s("slotId"))
        val (storeId, delivery, times) = parseSlot(o.s("slotId"))!!
        val s = store(storeId)!!
        val timeText = "%s - %s".format(hm(times.first), hm(times.second))
        val slotPrice = price(t.shipping)
        val orderProducts = lines.map { (lineId, sku, q) ->
            val p = product(sku)
            objNN("product" to productJson(p), "quantity" to (quantityOption(p) + ("amount" to q)),
                "prices" to productPrices(p), "bestPriceDiscount" to t.lineDiscounts[lineId]?.let { price(it) }, "subjectForRemoval" to false, "sample" to false)
        }
        val couponOff = t.discount - t.lineDiscounts.values.sum()
        return objNN(
            "id" to o.s("id"), "type" to if (delivery) "homeDelivery" else "collection", "storeID" to storeId, "basketId" to o.s("basketId"),
            "created" to o.l("created"), "status" to o.s("status"),
            "prices" to objNN("total" to price(t.total), "totalVatHigh" to price(0), "totalVatLow" to price(t.tax), "itemTotal" to price(t.gross),
                "itemTotalWithProductDiscounts" to price(t.itemsValue),
                "itemDiscounts" to price(t.lineDiscounts.values.sum()), "orderDiscounts" to price(couponOff), "subtotal" to price(t.gross - t.discount),
                "totalDiscounts" to price(t.discount), "pickupPointCost" to if (delivery) null else slotPrice, "balanceToPay" to price(t.total)),
            "leftToPay" to price(t.total),
            // the voucher as the customer entered it, as the app looks it up
            "orderDiscounts" to coupons.mapNotNull { c -> seed.objs("coupons").firstOrNull { it.s("code").equals(c, true) }
                ?.let { obj("title" to it.s("title"), "price" to price(it.l("discount")!!), "voucherCode" to c) } },
            "paymentMethod" to "PIN", "shipping" to o.o("shipping")?.let { it + ("message" to shippingMessage(o)) },
            "delivery" to if (delivery) objNN("date" to times.first, "time" to timeText, "address" to (o.o("address") ?: obj()), "price" to slotPrice,
                "startDateTime" to times.first, "endDateTime" to times.second) else null,
            // both order types carry the slot's store, date and hours here (the app reads the hours of either from it)
            "pickup" to obj("id" to storeId, "date" to times.first, "time" to timeText, "location" to storeJson(s), "price" to slotPrice,
                "startDateTime" to times.first, "endDateTime" to times.second, "collectionDateTime" to times.first),
            "orderCutOffDate" to cutOff(times.first), "cutOffDateTime" to cutOff(times.first),
            "orderProducts" to orderProducts, "containsRestrictedProducts" to lines.any { productById[it.second]?.b("ageRestricted") == true },
            // the minimum order value holds for delivery only, as the purchase checks it
            "mov" to obj("minimumOrderValue" to (seed.o("timeSlots").l("minimumOrderValue") ?: 0),
                "additionalAmountNeeded" to if (delivery) maxOf(0, (seed.o("timeSlots").l("minimumOrderValue") ?: 0) - t.itemsValue) else 0),
            "availability" to obj("availability" to "AVAILABLE")
        )
    }

    /** What an order's shipping says as its status stands: the line of its details and the relevant-order cell's title over its hours. */
    fun shippingMessage(o: JObj): JObj {
        val text = when (o.s("status")) {
            "OPEN" -> "Je bestelling is ontvangen"; "PROCESSING" -> "We zijn je boodschappen aan het verzamelen"
            "READY_TO_DELIVER" -> "Je boodschappen zijn onderweg"; "READY_TO_PICKUP" -> "Je boodschappen liggen klaar"
            "CANCELLED" -> "Je bestelling is geannuleerd"; else -> "Je bestelling is afgerond"
        }
        val (_, _, t) = parseSlot(o.s("slotId"))!!
        return obj("orderDetail" to text, "roc" to obj("title" to text, "subTitle" to "%s - %s".format(hm(t.first), hm(t.second))))
    }

    private fun hm(ms: Long) = DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(ms).atZone(zone))

    fun order(id: String, u: User): JObj =
        orders.firstOrNull { it.s("id") == id && it.s("customerId") == u.customerId } ?: fail(404, "4001", "Bestelling $id bestaat niet")

    /** Orders move on with time: open until the cut-off, then processing, then ready, then collected. */
    fun refreshStatus(o: JObj) {
        if (o.s("status") == "CANCELLED") return
        val (_, delivery, t) = parseSlot(o.s("slotId"))!!
        val now = System.currentTimeMillis()
        o["status"] = when {
            now < cutOff(t.first) -> "OPEN"
            now < t.first -> "PROCESSING"
            now < t.second -> if (delivery) "READY_TO_DELIVER" else "READY_TO_PICKUP"
            else -> "PICKED_UP"
        }
    }

    fun ZonedDateTime.ms() = toInstant().toEpochMilli()
}
