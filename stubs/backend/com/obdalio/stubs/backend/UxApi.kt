// Stand-in backend (loopback only): the UX API (Retrofit services under com.obdalio: configuration,
// content, products and search, categories, promotions, basket, time slots, checkout, orders,
// users/me, lists, recipes, stores, the voice conversation), answered below /v<N>/.
package com.obdalio.stubs.backend

import java.time.LocalDate

class UxApi(private val st: BackendState) {

    // ---- lists kept per run ----
    class Item(val id: String, val sku: String, var amount: Int, var unit: String)

    inner class SList(
        val id: String, var title: String, var description: String?, val type: String, val ownerId: String?, val author: String,
        val labels: MutableList<String>, var isPublic: Boolean, val image: String?, val items: MutableList<Item>
    ) {
        var deleted = false
        val followers = HashSet<String>()
    }

    private fun seedList(l: JObj, type: String, owner: BackendState.User?) = SList(l.s("id")!!, l.s("title")!!, l.s("description"), type,
        owner?.customerId, owner?.profile.s("firstName") ?: l.s("author") ?: "Redactie", l.a("labels").map { it.toString() }.toMutableList(),
        owner == null || l.b("isPublic") == true, l.s("image"),
        l.a("items").map { it as List<*> }.map { Item(st.nextId("LI-"), it[0].toString(), (it[1] as Number).toInt(), it[2].toString()) }.toMutableList())

    val lists: MutableList<SList> =
        (st.seed.objs("lists").map { seedList(it, "jumbolist", null) } + st.users.flatMap { u -> u.data.objs("lists").map { seedList(it, "sociallist", u) } }).toMutableList()

    private fun favorites(u: BackendState.User): SList =
        lists.firstOrNull { it.type == "favoritelist" && it.ownerId == u.customerId }
            ?: SList("favorites-${u.customerId}", "Favorieten", null, "favoritelist", u.customerId, u.profile.s("firstName") ?: "", mutableListOf(), false, null, mutableListOf())
                .also { l -> u.data.a("favorites").forEach { l.items += Item(st.nextId("LI-"), it.toString(), 1, "pieces") }; lists += l }

    private fun list(id: String, viewer: BackendState.User?): SList {
        if (viewer != null && (id == "favorites" || id == "favorites-${viewer.customerId}")) return favorites(viewer)
        return lists.firstOrNull { it.id == id && (it.ownerId == null || it.ownerId == viewer?.customerId || it.isPublic) }
            ?: fail(404, "4029", "Lijst $id bestaat niet")
    }

    private fun ownList(id: String, u: BackendState.User): SList =
        list(id, u).takeIf { it.ownerId == u.customerId } ?: fail(403, "4030", "Lijst $id is niet van jou")

    private fun itemJson(i: Item) = obj("id" to i.id, "quantity" to obj("amount" to i.amount, "unit" to i.unit), "product" to st.productJson(st.product(i.sku)))

    private fun listJson(l: SList, withItems: Boolean = false, sku: String? = null, smartType: String? = null): JObj = objNN(
        "id" to l.id, "title" to l.title, "type" to (if (smartType != null) "smartlist" else l.type), "smartListType" to smartType,
        "description" to l.description, "author" to obj("name" to l.author, "verified" to (l.ownerId == null)),
        "containsProduct" to (sku != null && l.items.any { it.sku == sku }), "hasReachedProductLimit" to (l.items.size >= MAX_LIST_ITEMS),
        "productImages" to l.items.take(4).map { listOf(obj("url" to st.productImage(st.product(it.sku)), "height" to 360, "width" to 360)) },
        "thumbnail" to l.image, "image" to l.image, "totalProducts" to l.items.size, "thumbnailTitle" to l.title,
        "thumbnailSubtitle" to "${l.items.size} producten", "isPublic" to l.isPublic,
        "listItems" to if (withItems) l.items.map { itemJson(it) } else listOf<Any>(),
        "userID" to (l.ownerId ?: ""), "labels" to l.labels, "followerCount" to l.followers.size,
        "webUrl" to "${st.baseUrl}/lijstjes/${l.id}"
    )

    /** Smart lists from the user's orders: earlier, last and most bought. */
    private fun smartList(type: String, u: BackendState.User): SList {
        val own = st.orders.filter { it.s("customerId") == u.customerId && it.s("status") != "CANCELLED" }.sortedBy { it.l("created") }
        val lines = when (type) {
            "lastbought" -> own.lastOrNull()?.objs("lines").orEmpty()
            else -> own.flatMap { it.objs("lines") }
        }
        val bySku = lines.groupBy { it.s("sku")!! }.mapValues { (_, ls) -> ls.sumOf { it.l("quantity")!! }.toInt() }
        val ordered = if (type == "mostbought") bySku.entries.sortedByDescending { it.value } else bySku.entries.toList()
        val title = when (type) { "lastbought" -> "Laatst gekocht"; "mostbought" -> "Meest gekocht"; else -> "Eerder gekocht" }
        return SList(type, title, null, "smartlist", u.customerId, "", mutableListOf(), false, null,
            ordered.map { Item("${type}-${it.key}", it.key, if (type == "mostbought") it.value else 1, "pieces") }.toMutableList())
    }

    private val smartTypes = listOf("earlierbought", "lastbought", "mostbought")

    private fun page(items: List<Any?>, req: Req, limitName: String = "limit"): Pair<List<Any?>, Int> {
        val offset = req.q("offset")?.toIntOrNull() ?: 0
        val limit = req.q(limitName)?.toIntOrNull() ?: req.q("count")?.toIntOrNull() ?: items.size
        return items.drop(offset).take(limit) to offset
    }

    // ---- recipe lists kept per run ----
    inner class RList(val id: String, val ownerId: String, var title: String, var description: String, val type: String) {
        val items = mutableListOf<Pair<String, String>>()
    }

    private val recipeLists = mutableListOf<RList>()

    private fun recipeFavorites(u: BackendState.User): RList =
        recipeLists.firstOrNull { it.ownerId == u.customerId && it.type == "favoritelist" }
            ?: RList("favorites", u.customerId, "Favoriete recepten", "", "favoritelist").also { recipeLists += it }

    private fun recipeList(id: String, u: BackendState.User): RList =
        if (id == "favorites") recipeFavorites(u)
        else recipeLists.firstOrNull { it.id == id && it.ownerId == u.customerId } ?: fail(404, "4029", "Receptenlijst $id bestaat niet")

    private fun recipe(id: String?): JObj = st.recipes.firstOrNull { it.s("id") == id } ?: fail(404, "4001", "Recept $id bestaat niet")

    private fun recipeJson(r: JObj, u: BackendState.User? = null): JObj = objNN(
        "id" to r.s("id"), "name" to r.s("name"), "description" to r.s("description"),
        "imageInfo" to obj("primaryView" to listOf(st.img("${st.baseUrl}/images/${r.s("id")}.png", 640, 480))),
        "cookingTime" to r["cookingTime"], "numberOfPortions" to r["numberOfPortions"], "numberOfIngredients" to r.a("ingredients").size,
        "ingredients" to r.objs("ingredients").map { i ->
            objNN("name" to i.s("name"), "quantity" to i.s("quantity"), "productInformation" to i.s("product")?.let { sku ->
                obj("product" to st.productJson(st.product(sku)), "quantity" to obj("amount" to (i.l("amount") ?: 1), "unit" to "pieces"))
            })
        },
        "difficultyLevel" to r.s("difficultyLevel"), "calories" to r["calories"], "course" to r.s("course"), "instructions" to r.a("instructions"),
        "nutritions" to r.objs("nutritions"), "cookingTip" to r.s("cookingTip"), "webUrl" to "${st.baseUrl}/recepten/${r.s("id")}",
        "author" to (r.s("author") ?: "Redactie"),
        "isInList" to u?.let { usr -> recipeLists.any { l -> l.ownerId == usr.customerId && l.items.any { it.second == r.s("id") } } }
    )

    private fun recipeItems(l: RList, u: BackendState.User, rid: String? = null) = l.items.withIndex().filter { rid == null || it.value.second == rid }
        .map { (i, p) -> obj("id" to p.first, "recipeListId" to l.id, "recipeId" to p.second, "orderIndex" to i, "recipe" to recipeJson(recipe(p.second), u)) }

    private fun recipeListJson(l: RList, extended: Boolean): JObj = obj(
        "listId" to l.id, "ownerId" to l.ownerId, "title" to l.title, "type" to l.type, "description" to l.description
    ).also {
        if (extended) {
            it["itemsCount"] = l.items.size
            it["images"] = l.items.take(4).map { (_, rid) -> obj("primaryView" to listOf(st.img("${st.baseUrl}/images/$rid.png", 640, 480))) }
        }
    }

    /** Recipes matching a query (name, description, ingredients) and every filter id given. */
    private fun recipeSearch(req: Req): JObj {
        val q = req.q("q")
        val filterIds = req.q("filterId").orEmpty().split(' ', ',').filter { it.isNotEmpty() }
        val found = st.recipes.filter { r ->
            (q.isNullOrBlank() || q.lowercase().split(" ").all { w ->
                listOfNotNull(r.s("name"), r.s("description")).plus(r.objs("ingredients").mapNotNull { it.s("name") }).joinToString(" ").lowercase().contains(w)
            }) && filterIds.all { f -> r.a("filters").any { it == f } }
        }
        val (data, offset) = page(found.map { recipeJson(it) }, req, "count")
        val groups = st.seed.objs("recipeFilters").groupBy { it.s("group")!! }.map { (group, fs) ->
            obj("type" to "group", "id" to group, "title" to group, "items" to fs.map { f ->
                obj("id" to f.s("id"), "title" to f.s("title"), "count" to found.count { r -> r.a("filters").any { it == f.s("id") } }, "isCategory" to false)
            })
        }
        val active = filterIds.mapNotNull { id -> st.seed.objs("recipeFilters").firstOrNull { it.s("id") == id } }.map { f ->
            obj("type" to "active", "id" to f.s("id"), "title" to f.s("title"), "dimensionName" to f.s("group"), "count" to found.size,
                "ifRemovedFilters" to filterIds.filter { it != f.s("id") }.joinToString(" "))
        }
        return obj(
            "recipes" to obj("data" to data, "total" to found.size, "offset" to offset),
            "filters" to obj("data" to active + groups, "activeFilterCount" to active.size),
            "horizontalFilters" to obj("data" to listOf<Any>()), "sortOptions" to obj("data" to listOf<Any>())
        )
    }

    // ---- product search ----
    /** The app joins filter ids with spaces, so a brand's id carries none. */
    private fun brandId(brand: String?) = "brand:" + brand.orEmpty().lowercase().replace(Regex("\\s+"), "-")

    /** A thematic aisle is filtered as "Opties:" and its title (the app's CategoryHelper): its category id. */
    private fun categoryId(filter: String) =
        filter.removePrefix("Opties:").takeIf { it != filter }?.let { t -> st.categories.firstOrNull { it.s("title") == t }?.s("id") } ?: filter

    private fun productSearch(req: Req, base: List<JObj> = st.products): JObj {
        val filterIds = req.q("filters").orEmpty().split(' ', ',').filter { it.isNotEmpty() }
        val skus = req.q("skuFilter")?.split(',')?.filter { it.isNotEmpty() }
        var found = base.filter { p ->
            st.matches(p, req.q("q")) && (skus == null || p.s("id") in skus) && filterIds.all { f ->
                if (f.startsWith("brand:")) brandId(p.s("brand")) == f else st.inCategory(p, categoryId(f))
            }
        }
        req.q("listID")?.takeIf { it.isNotEmpty() }?.let { id ->
            val inList = lists.firstOrNull { it.id == id }?.items?.map { it.sku }.orEmpty()
            found = found.filter { it.s("id") in inList }
        }
        found = when (req.q("sort")) {
            "price:asc" -> found.sortedBy { it.l("price") }
            "price:desc" -> found.sortedByDescending { it.l("price") }
            "title:asc" -> found.sortedBy { it.s("title") }
            else -> found
        }
        val (data, offset) = page(found.map { st.productJson(it) }, req)
        // A group item's "filters" is the filter set the search gets when the item is picked (the active ones plus this one).
        fun withFilter(f: String) = (filterIds.filter { it != f } + f).joinToString(" ")
        val cats = found.groupBy { it.s("category")!! }.map { (id, ps) ->
            obj("filters" to withFilter(id), "title" to st.category(id)?.s("title"), "count" to ps.size, "isCategory" to true, "dimensionName" to "Categorie")
        }
        val brands = found.groupBy { it.s("brand") ?: "" }.filterKeys { it.isNotEmpty() }
            .map { (b, ps) -> obj("filters" to withFilter(brandId(b)), "title" to b, "count" to ps.size, "isCategory" to false, "dimensionName" to "Merk") }
        val active = filterIds.map { f ->
            obj("type" to "active", "id" to f, "title" to (if (f.startsWith("brand:")) st.products.firstOrNull { brandId(it.s("brand")) == f }?.s("brand") ?: f
                else st.category(categoryId(f))?.s("title") ?: f),
                "dimensionName" to (if (f.startsWith("brand:")) "Merk" else "Categorie"), "count" to found.size,
                "ifRemovedFilters" to filterIds.filter { it != f }.joinToString(" "))
        }
        return obj(
            "products" to obj("data" to data, "total" to found.size, "offset" to offset),
            "filters" to obj("data" to active + listOf(
                obj("type" to "group", "title" to "Categorie", "items" to cats), obj("type" to "group", "title" to "Merk", "items" to brands)
            ), "activeFilterCount" to active.size),
            "horizontalFilters" to obj("data" to listOf<Any>()),
            "sortOptions" to obj("data" to listOf(obj("title" to "Relevantie", "sort" to ""), obj("title" to "Prijs laag-hoog", "sort" to "price:asc"),
                obj("title" to "Prijs hoog-laag", "sort" to "price:desc"), obj("title" to "A-Z", "sort" to "title:asc")))
        )
    }

    /** The public lists whose title holds the query, as a search suggests them (ProductSearchResult's productLists). */
    private fun suggestedLists(q: String?) = lists.filter { l ->
        !q.isNullOrBlank() && (l.type == "jumbolist" || l.isPublic) && !l.deleted && l.title.lowercase().contains(q.trim().lowercase())
    }.map { l ->
        obj("listID" to l.id, "title" to l.title, "thumbnail" to l.image, "productImages" to l.items.take(3).map { st.productImage(st.product(it.sku)) },
            "followers" to l.followers.size, "author" to l.author, "verified" to (l.ownerId == null))
    }

    private fun categoryJson(c: JObj, parent: JObj?) = objNN(
        "id" to c.s("id"), "title" to c.s("title"), "catId" to c.s("id"),
        "catPath" to listOfNotNull(parent?.s("title"), c.s("title")).joinToString("/"),
        "subCategoriesCount" to c.a("children").size.toString(),
        "backgroundImageUrl" to "${st.baseUrl}/images/${c.s("id")}-bg.png", "foregroundImageUrl" to "${st.baseUrl}/images/${c.s("id")}.png",
        "thematicAisle" to (c.b("thematicAisle") ?: false)
    )

    // ---- promotions ----
    private fun promotionJson(p: JObj): JObj {
        val (from, to) = st.promotionPeriod(p)
        return objNN("id" to p.s("id"), "title" to p.s("name"), "subtitle" to p.s("label"), "description" to (p.s("description") ?: ""),
            "image" to obj("url" to st.promoImage(p)), "startDate" to st.isoDate(from), "endDate" to st.isoDate(to),
            "primaryBadges" to listOf(obj("type" to "label", "image" to obj("url" to st.promoImage(p)))),
            "tags" to listOf(p.s("label")), "products" to p.a("products"), "isSponsored" to false)
    }

    private fun runtimes(): List<JObj> = listOf(0L, 1L).map { w ->
        val monday = LocalDate.now(st.zone).with(java.time.DayOfWeek.MONDAY).plusWeeks(w)
        obj("id" to "week-$w", "title" to if (w == 0L) "Deze week" else "Volgende week", "shortTitle" to if (w == 0L) "Nu" else "Straks",
            "start" to st.isoDate(monday.atStartOfDay(st.zone).toInstant().toEpochMilli()),
            "end" to st.isoDate(monday.plusDays(7).atStartOfDay(st.zone).toInstant().toEpochMilli() - 1000))
    }

    private fun promotionsOf(runtimeId: String) = st.promotions.filter { "week-${it.l("week") ?: 0}" == runtimeId }

    /** A store's own promotions (seed "storePromotions"): groups of promotions without categories, and its dealback tab's categories. */
    private fun storePromotions(req: Req) = st.seed.o("storePromotions").o(req.q("store_id") ?: "")

    private fun promotionsIn(ids: List<Any?>, runtimeId: String) = promotionsOf(runtimeId).filter { it.s("id") in ids }.map { promotionJson(it) }

    // ---- orders ----
    private fun linesOfBasket() = st.basket.lines.values.map { obj("id" to it.id, "sku" to it.sku, "quantity" to it.quantity, "unit" to it.unit) }

    /** The order the basket would become: the booked slot, or the first one free at the home store. */
    private fun draftOrder(u: BackendState.User, fulfilment: String?): JObj {
        val delivery = st.parseSlot(st.basket.slotId)?.second ?: st.isDelivery(fulfilment)
        val slot = st.basket.slotId ?: st.slotDays(st.homeStore(u)!!.s("id")!!, delivery).firstOrNull()?.objs("deliveryPeriods")?.firstOrNull()?.s("id")
            ?: fail(400, "4091", "Geen tijdvak beschikbaar")
        return obj("id" to "draft-${st.basket.id}", "customerId" to u.customerId, "basketId" to st.basket.id,
            "created" to System.currentTimeMillis(), "status" to "OPEN", "slotId" to slot,
            "address" to (st.basket.address ?: u.profile.o("address")), "lines" to linesOfBasket(), "coupons" to st.basket.coupons.toMutableList())
    }

    private fun orderResponse(o: JObj) = obj("order" to obj("data" to st.orderJson(o)), "unavailableProducts" to
        o.objs("lines").filter { st.productById[it.s("sku")]?.s("availability").let { a -> a != null && a != "AVAILABLE" } }
            .map { obj("sku" to it.s("sku"), "availability" to st.availability(st.product(it.s("sku")!!))) })

    private fun ownOrder(id: String, u: BackendState.User): JObj = st.order(id, u).also { st.refreshStatus(it) }

    private fun amendable(o: JObj) {
        if (o.s("status") != "OPEN") {
            val t = st.parseSlot(o.s("slotId"))!!.third
            fail(400, "4008", "Deze bestelling kan niet meer worden gewijzigd",
                obj("cutOffDateTime" to st.cutOff(t.first), "startDateTime" to t.first, "endDateTime" to t.second))
        }
    }

    /** Applies an OrderDetailsRequest: coupons, products, slot, address. */
    private fun applyOrderRequest(o: JObj, body: Any?) {
        if (body == null) return
        amendable(o)
        body.s("addCoupon")?.let { c ->
            if (st.seed.objs("coupons").none { it.s("code").equals(c, true) }) fail(400, "4051", "Onbekende kortingscode")
            o.a("coupons").let { if (c !in it) o["coupons"] = (it + c).toMutableList() }
        }
        body.s("removeCoupon")?.let { c -> o["coupons"] = o.a("coupons").filter { !it.toString().equals(c, true) }.toMutableList() }
        body.o("orderProducts")?.objs("data")?.let { products ->
            o["lines"] = products.mapNotNull { op ->
                val sku = op.o("product").s("id") ?: return@mapNotNull null
                st.product(sku)
                val q = op.o("quantity").l("amount")?.toInt() ?: 0
                if (q <= 0) null else obj("id" to (o.objs("lines").firstOrNull { it.s("sku") == sku }?.s("id") ?: st.nextId("OL-")), "sku" to sku,
                    "quantity" to q, "unit" to (op.o("quantity").s("unit") ?: "pieces"))
            }.toMutableList()
        }
        // a change of products alone sends an empty booking
        body.s("bookingId")?.takeIf { it.isNotEmpty() }?.let { id -> st.slotJson(id) ?: fail(400, "4021", "Onbekend tijdvak"); o["slotId"] = id }
        body.o("deliveryAddress")?.o("data")?.let { o["address"] = it }
    }

    private fun pricing(body: Any?, coupons: List<String>, slot: String?): Pair<BackendState.Totals, List<JObj>> {
        val lines = body.objs("lines")
        val t = st.totals(lines.map { Triple(it.s("lineId")!!, it.s("sku")!!, it.l("quantity")!!.toInt()) }, coupons, slot)
        return t to lines
    }

    fun register(r: Router) {
        // ---- configuration and content ----
        r.get("configuration") { ok(st.seed.o("configuration")) }
        r.get("configuration/onboarding") { ok(obj("data" to st.seed.o("onboarding"))) }
        r.get("homepage") { ok(st.seed.o("homepage")) }
        r.get("content/{id}") { req ->
            val c = st.seed.o("content").o(req.v("id")) ?: fail(404, "4001", "Geen inhoud ${req.v("id")}")
            ok(obj("content" to obj("data" to c)))
        }
        r.get("content-page/{key...}") { req ->
            val page = deepCopy(st.seed.o("contentPages")?.get(req.v("key")) ?: fail(404, "4001", "Geen pagina ${req.v("key")}"))
            // a recipe card carries its recipe's ingredient count and minutes, as the card reads them
            for (card in (page as List<*>).flatMap { it.objs("recipeCards") }) st.recipes.firstOrNull { it.s("id") == card.s("recipeID") }?.let { r ->
                card["ingredients"] = r.a("ingredients").size
                card["prepTime"] = r["cookingTime"]
            }
            ok(obj("data" to page))
        }

        // ---- products and categories ----
        r.get("autocomplete") {
            val terms = (st.products.mapNotNull { it.s("title") } + st.categories.flatMap { c -> listOf(c) + c.objs("children") }.mapNotNull { it.s("title") } +
                st.recipes.mapNotNull { it.s("name") }).map { it.lowercase() }.distinct().sorted()
            ok(obj("autocomplete" to obj("data" to terms)))
        }
        r.get("categories") { req ->
            val id = req.q("id")
            val list = if (id.isNullOrEmpty()) st.categories.filter { req.q("withThematicAisles") != "false" || it.b("thematicAisle") != true }.map { categoryJson(it, null) }
            else (st.category(id) ?: fail(404, "4035", "Categorie $id bestaat niet")).let { c -> c.objs("children").map { categoryJson(it, c) } }
            ok(obj("categories" to obj("data" to list)))
        }
        r.get("search") { req ->
            req.q("orderId")?.takeIf { it.isNotEmpty() }?.let { id ->
                val skus = st.orders.firstOrNull { it.s("id") == id }?.objs("lines")?.map { it.s("sku") }.orEmpty()
                return@get ok(productSearch(req, st.products.filter { it.s("id") in skus }))
            }
            ok(productSearch(req).also { it["productLists"] = obj("data" to suggestedLists(req.q("q"))) })
        }
        r.get("products/{id}") { req -> ok(obj("product" to obj("data" to st.productJson(st.product(req.v("id")), detailed = true)))) }
        r.get("products/{id}/alternatives") { req ->
            val p = st.product(req.v("id"))
            ok(productSearch(req, st.products.filter { it.s("category") == p.s("category") && it.s("id") != p.s("id") && it.s("availability") == null }))
        }
        r.get("products") { req ->
            val found = req.q("promotionId")?.let { pid ->
                val promo = st.promotions.firstOrNull { it.s("id") == pid } ?: fail(404, "4040", "Actie $pid bestaat niet")
                promo.a("products").mapNotNull { st.productById[it.toString()] }
            } ?: req.q("id").orEmpty().split(',').mapNotNull { st.productById[it.trim()] }
            val (data, offset) = page(found.map { st.productJson(it, detailed = req.q("store_id") != null) }, req)
            ok(obj("products" to obj("data" to data, "total" to found.size, "offset" to offset), "filters" to obj("data" to listOf<Any>())))
        }
        r.get("cross-sell-products") { req ->
            // "products" carries the cross-sell SKUs a product names (its crossSellSKUList): their cells are answered
            ok(productSearch(req, req.q("products").orEmpty().split(',').distinct().mapNotNull { st.productById[it.trim()] }))
        }
        r.get("allergens") { ok(obj("data" to st.seed.a("allergens"))) }

        // ---- promotions ----
        r.get("promotion-overview") {
            ok(obj("tabs" to runtimes().map { rt ->
                val promos = promotionsOf(rt.s("id")!!)
                obj("title" to rt.s("title"), "type" to rt.s("id"), "periods" to listOf(obj("title" to rt.s("title"), "startDateTime" to rt.s("start"),
                    "endDateTime" to rt.s("end"), "sections" to promos.groupBy { it.s("section") ?: "Acties" }.map { (title, ps) ->
                        obj("title" to title, "displayFromDate" to rt.s("start"), "endDate" to rt.s("end"), "promotions" to ps.map { st.productPromotion(it) })
                    })))
            }))
        }
        r.get("promotion-tabs") { req ->
            val dealback = storePromotions(req).a("dealback").isNotEmpty()
            ok(obj("tabs" to listOfNotNull(obj("id" to "acties", "title" to "Aanbiedingen", "shortTitle" to "Acties", "runtimes" to runtimes()),
                if (dealback) obj("id" to "geenbestelkosten", "title" to "Geen bestelkosten", "shortTitle" to "Geen bestelkosten", "runtimes" to runtimes()) else null)))
        }
        // The runtime id may be left empty ("promotion-tabs/<id>/"): then this week's.
        val group: (Req) -> Res = group@{ req ->
            val runtime = req.v("runtimeId").ifEmpty { "week-0" }
            val own = storePromotions(req)
            if (req.v("id") == "geenbestelkosten") return@group ok(obj("promotions" to listOf<Any>(), "groups" to listOf(obj("title" to "Geen bestelkosten",
                "categories" to own.objs("dealback").map { c -> obj("id" to c.s("id"), "title" to c.s("title"), "subtitle" to c.s("subtitle"),
                    "isStackableDealbackCategory" to (c.b("stackable") ?: false), "promotions" to promotionsIn(c.a("promotions"), runtime)) }
                    .filter { it.a("promotions").isNotEmpty() }))))
            val promos = promotionsOf(runtime).map { promotionJson(it) }
            val cats = promotionsOf(runtime).groupBy { it.s("section") ?: "Acties" }.map { (title, ps) ->
                obj("id" to title.lowercase().replace(' ', '-'), "title" to title, "promotions" to ps.map { promotionJson(it) })
            }
            val highlighted = own.objs("groups").map { g -> obj("title" to g.s("title"), "promotions" to promotionsIn(g.a("promotions"), runtime)) }
                .filter { it.a("promotions").isNotEmpty() }
            ok(obj("groups" to highlighted + obj("title" to "Alle acties", "categories" to cats, "promotions" to promos), "categories" to cats, "promotions" to promos,
                "promotion2023StrategyEnabled" to (highlighted.isNotEmpty() && req.q("strategy_2023") == "true")))
        }
        r.get("promotion-tabs/{id}/{runtimeId}", group)
        r.get("promotion-tabs/{id}", group)
        r.get("promotion/{id}") { req ->
            ok(promotionJson(st.promotions.firstOrNull { it.s("id") == req.v("id") } ?: fail(404, "4040", "Actie ${req.v("id")} bestaat niet")))
        }
        r.post("promotion-completion/{id}") { req ->
            val p = st.promotions.firstOrNull { it.s("id") == req.v("id") } ?: fail(404, "4040", "Actie ${req.v("id")} bestaat niet")
            val members = req.body.objs("basketItems").filter { i -> p.a("products").any { it == i.s("sku") } }
            val n = (p.l("requiredQuantity") ?: 1).toInt()
            val have = members.sumOf { it.l("quantity") ?: 0 }.toInt()
            ok(obj("promotionId" to p.s("id"), "type" to if (p.l("requiredQuantity") != null) "QUANTITY" else "DISCOUNT",
                "requiredQuantityToFulfilPromotion" to n, "remainingQuantityToFulfilPromotion" to (n - have % n) % n,
                "timesPromotionFulfilled" to have / n, "skusInBasket" to members.flatMap { m -> List((m.l("quantity") ?: 0).toInt()) { m.s("sku") } },
                "goal" to p.s("label"), "title" to p.s("name"), "subtitle" to p.s("label"),
                "productImages" to p.a("products").associate { it.toString() to listOf(st.img(st.productImage(st.product(it.toString())))) }))
        }

        // ---- basket ----
        r.get("basket") { ok(st.basketJson()) }
        r.put("basket") { req ->
            val body = req.body
            val incoming = body.objs("items")
            if (req.q("merge") != "true") {
                st.basket.lines.keys.retainAll(incoming.map { it.s("sku") }.toSet())
                st.basket.vagueTerms.clear()
            }
            for (i in incoming) st.setBasketLine(i.s("sku")!!, i.l("quantity")!!.toInt(), i.s("unit"))
            for (t in body.objs("vagueTerms")) {
                if (st.basket.vagueTerms.none { it.s("term") == t.s("term") })
                    st.basket.vagueTerms += obj("id" to st.nextId("VT-"), "lastModified" to st.isoDate(System.currentTimeMillis()), "term" to t.s("term"))
            }
            st.basket.version++
            ok(st.basketJson())
        }
        r.delete("basket") { st.basket = st.Basket(); noContent() }
        r.get("basket/spending-limit") { req ->
            val limit = st.me(req).profile.s("spendLimit")?.toLongOrNull()
            val excess = limit?.let { maxOf(0, st.basketTotals().total - it) } ?: 0
            ok(obj("exceeded" to (excess > 0), "excess" to excess))
        }
        r.get("basket/validate/age") {
            val restricted = st.basket.lines.values.filter { st.product(it.sku).b("ageRestricted") == true }
            ok(obj("restricted" to restricted.isNotEmpty(), "restrictedProducts" to restricted.map {
                obj("sku" to it.sku, "name" to st.product(it.sku).s("title"), "quantity" to it.quantity)
            }))
        }
        r.post("basket/coupon") { req ->
            val u = st.me(req)
            val code = req.body.s("couponCode") ?: fail(400, "4004", "Geen kortingscode")
            if (st.seed.objs("coupons").none { it.s("code").equals(code, true) }) fail(400, "4051", "Onbekende kortingscode")
            if (st.basket.coupons.none { it.equals(code, true) }) st.basket.coupons += code
            ok(orderResponse(draftOrder(u, req.body.s("fulfillmentType"))))
        }
        r.delete("basket/coupon/{voucher}") { req ->
            val u = st.me(req)
            if (!st.basket.coupons.removeIf { it.equals(req.v("voucher"), true) }) fail(400, "4071", "Kortingscode staat niet op de bestelling")
            ok(orderResponse(draftOrder(u, req.q("fulfillment_type"))))
        }
        r.get("basket/oneclickcheckout") { req ->
            val u = st.me(req)
            val last = st.orders.filter { it.s("customerId") == u.customerId }.maxByOrNull { it.l("created")!! }
                ?: fail(404, "4042", "Nog geen eerdere bestelling")
            val (storeId, delivery, _) = st.parseSlot(last.s("slotId"))!!
            val slot = st.slotDays(storeId, delivery).firstOrNull()?.objs("deliveryPeriods")?.firstOrNull()
            ok(objNN("fulfilment" to if (delivery) "HOMEDELIVERY" else "COLLECTION", "store" to st.storeJson(st.store(storeId)!!), "slot" to slot,
                "deliveryAddress" to if (delivery) last.o("address") else null,
                "deliveryStores" to if (delivery) st.deliveryStores(last.o("address").s("postalcode") ?: "").map { st.storeJson(it) } else null))
        }

        // ---- time slots and fulfilment ----
        r.get("stores/delivery-periods") { req ->
            val delivery = st.isDelivery(req.q("fulfilment"))
            val s = st.store(req.q("storeId") ?: req.q("complexNumber")) ?: fail(400, "4018", "Onbekende winkel")
            ok(obj("deliveryPeriods" to obj("data" to st.slotDays(s.s("id")!!, delivery)), "today" to st.isoDate(System.currentTimeMillis()),
                "freeShippingItemInBasket" to false, "isFullyBooked" to false, "preferredStore" to st.storeJson(s)))
        }
        r.post("basket/timeslot") { req ->
            val id = req.body.s("id")
            val slot = st.slotJson(id ?: "") ?: fail(400, "4019", "Tijdvak bestaat niet")
            if (slot.b("available") != true) fail(400, "4020", "Tijdvak is vol")
            st.basket.slotId = id
            if (st.parseSlot(id)!!.second && st.basket.address == null) st.basket.address = runCatching { st.me(req).profile.o("address") }.getOrNull()
            noContent()
        }
        r.get("basket/timeslot") {
            val id = st.basket.slotId
            val parsed = st.parseSlot(id)
            ok(objNN("timeSlot" to id?.let { st.slotJson(it) }?.let { obj("data" to it) },
                "pickupPoint" to parsed?.takeIf { !it.second }?.let { obj("data" to st.storeJson(st.store(it.first)!!)) },
                "deliveryAddress" to st.basket.address?.takeIf { parsed?.second == true }?.let { obj("data" to it) }))
        }
        r.get("users/me/prereservedslots") { req ->
            val u = st.me(req)
            val s = st.homeStore(u)!!
            val days = st.slotDays(s.s("id")!!, false)
            ok(obj("slots" to days.take(1).flatMap { it.objs("deliveryPeriods").take(1) }.map { slot ->
                obj("reservationID" to "PR-${slot.s("id")}", "storeID" to s.s("id"), "deliveryID" to slot.s("id"), "storeName" to s.s("name"),
                    "startDateTime" to slot.s("startDateTime"), "endDateTime" to slot.s("endDateTime"), "validToDate" to slot.s("orderCutOffDateTime"),
                    "fulfilmentType" to "COLLECTION")
            }))
        }
        r.put("prereservedslots/reservations/{id}") { req ->
            val id = req.v("id")
            st.slotJson(id) ?: fail(400, "4021", "Onbekende reservering")
            st.basket.slotId = id
            ok(obj("id" to id))
        }
        r.get("users/address/delivery") { req ->
            val address = st.lookupAddress(req.q("postalCode"), req.q("houseNumber"))
            val stores = st.deliveryStores(address.s("postalcode")!!)
            if (stores.isEmpty()) fail(400, "4060", "We bezorgen nog niet op dit adres")
            st.basket.address = address
            ok(obj("address" to obj("data" to address), "deliveryStores" to obj("data" to stores.map { st.storeJson(it) }, "total" to stores.size, "offset" to 0)))
        }
        r.get("basket/fulfilment") { req ->
            val u = st.meOrNull(req)
            val s = st.store(req.q("complexNumber")) ?: st.homeStore(u)!!
            val address = u?.profile?.o("address")
            val stores = address?.let { st.deliveryStores(it.s("postalcode") ?: "") }.orEmpty()
            ok(objNN("homeAddress" to address?.let { obj("data" to it) }, "deliveryStores" to obj("data" to stores.map { st.storeJson(it) }, "total" to stores.size, "offset" to 0),
                "suggestedPickupPoint" to obj("data" to st.storeJson(s)), "hDActivated" to stores.isNotEmpty(), "isFullyBooked" to false,
                "preferredDeliveryType" to if (stores.isNotEmpty()) "homeDelivery" else "collection"))
        }

        // ---- checkout and orders ----
        r.get("basket/checkout") { req -> ok(orderResponse(draftOrder(st.me(req), req.q("fulfillment_type")))) }
        r.post("order/pricing") { req ->
            val u = st.me(req)
            val id = req.body.s("orderId")
            val o = st.orders.firstOrNull { it.s("id") == id && it.s("customerId") == u.customerId }
            val (t, lines) = pricing(req.body, o?.a("coupons")?.map { it.toString() } ?: st.basket.coupons, o?.s("slotId") ?: st.basket.slotId)
            ok(obj("totals" to obj("total" to t.total, "gross" to t.gross, "discount" to t.discount, "tax" to t.tax, "shippingCosts" to t.shipping),
                "lines" to lines.map { l -> val lid = l.s("lineId")!!; obj("lineId" to lid, "total" to (t.lines[lid] ?: 0) - (t.lineDiscounts[lid] ?: 0), "discount" to (t.lineDiscounts[lid] ?: 0)) }))
        }
        r.post("users/me/orders/purchase") { req ->
            val u = st.me(req)
            if (st.basket.lines.isEmpty()) fail(400, "4025", "Je winkelwagen is leeg")
            val draft = draftOrder(u, req.body.s("fulfillmentType"))
            req.body.o("deliveryAddress")?.o("data")?.let { draft["address"] = it }
            val mov = st.seed.o("timeSlots").l("minimumOrderValue") ?: 0
            val t = st.basketTotals()
            if (st.parseSlot(draft.s("slotId"))!!.second && t.itemsValue < mov) fail(400, "4044", "Het minimale bestelbedrag is ${st.euro(mov)}")
            val order = draft.also { it["id"] = st.nextId("O-"); st.orders += it }
            val used = obj("uuid" to st.basket.id, "prices" to st.orderJson(order).o("prices"))
            u.profile["hasPlacedOrder"] = true
            st.basket = st.Basket()
            ok(obj("basket" to obj("data" to used), "order" to obj("data" to st.orderJson(order))))
        }
        r.get("users/me/orders") { req ->
            val u = st.me(req)
            val finished = setOf("PICKED_UP", "CANCELLED")
            // the open orders first, then the finished ones, each newest first (the history heads each group once)
            var own = st.orders.filter { it.s("customerId") == u.customerId }.onEach { st.refreshStatus(it) }
                .sortedWith(compareBy<JObj> { it.s("status") in finished }.thenByDescending { it.l("created") })
            if (req.q("relevant") == "true") own = own.filter { it.s("status") !in finished }
            // The app asks for "editable" (still open to changes), "open" (not yet done) or a status by name.
            req.q("status")?.lowercase()?.let { s ->
                own = own.filter { o -> val os = o.s("status")!!; when (s) { "editable" -> os == "OPEN"; "open" -> os !in finished; else -> os.lowercase() == s } }
            }
            val (data, offset) = page(own.map { st.orderJson(it) }, req, "count")
            ok(obj("orders" to obj("data" to data, "total" to own.size, "offset" to offset)))
        }
        r.get("users/me/orders/{orderId}") { req -> ok(orderResponse(ownOrder(req.v("orderId"), st.me(req)))) }
        // On the basket's draft (checkout) the request shapes a preview and books its slot and coupons on the basket; on a
        // placed order it changes the order while that is open.
        val update: (Req) -> Res = { req ->
            val u = st.me(req)
            if (req.v("orderId") == "draft-${st.basket.id}") {
                val d = draftOrder(u, null)
                applyOrderRequest(d, req.body)
                st.basket.slotId = d.s("slotId")
                st.basket.coupons.apply { clear(); addAll(d.a("coupons").map { it.toString() }) }
                d.o("address")?.let { st.basket.address = it }
                ok(orderResponse(d))
            } else ownOrder(req.v("orderId"), u).let { applyOrderRequest(it, req.body); ok(orderResponse(it)) }
        }
        r.post("users/me/orders/{orderId}", update)
        r.put("users/me/orders/{orderId}", update)
        r.post("users/me/orders/{orderId}/preview") { req ->
            val u = st.me(req)
            val o = deepCopy(st.orders.firstOrNull { it.s("id") == req.v("orderId") && it.s("customerId") == u.customerId } ?: draftOrder(u, null))
            if ((req.body as? Map<*, *>)?.get("lines") != null) o["lines"] = req.body.objs("lines").map { obj("id" to it.s("lineId"), "sku" to it.s("sku"), "quantity" to it.l("quantity"), "unit" to it.s("unit")) }.toMutableList()
            ok(orderResponse(o))
        }
        r.post("users/me/orders/{orderId}/validate") { req ->
            st.me(req)
            val lines = req.body.objs("lines")
            fun err(l: JObj) = st.product(l.s("sku")!!).let { p -> obj("sku" to p.s("id"), "name" to p.s("title"),
                "quantity" to obj("unit" to (l.s("unit") ?: "pieces"), "amount" to l.l("quantity")), "quantityOptions" to listOf(st.quantityOption(p))) }
            val age = if (req.body.b("validateAge") == true) emptyList() else lines.filter { st.product(it.s("sku")!!).b("ageRestricted") == true }
            val unavailable = lines.filter { st.product(it.s("sku")!!).s("availability").let { a -> a != null && a != "AVAILABLE" } }
            if (age.isNotEmpty() || unavailable.isNotEmpty())
                fail(400, "4056", "Bestelling kan zo niet geplaatst worden", objNN("ageRestrictedProducts" to age.map { err(it) }.ifEmpty { null },
                    "unavailableProducts" to unavailable.map { err(it) }.ifEmpty { null }))
            noContent()
        }
        r.put("users/me/orders/{orderId}/cancel") { req ->
            val o = ownOrder(req.v("orderId"), st.me(req))
            if (o.s("status") != "OPEN") fail(400, "4055", "Deze bestelling kan niet meer geannuleerd worden")
            o["status"] = "CANCELLED"
            noContent()
        }
        r.get("users/me/orders/{orderId}/shipping-status") { req ->
            ok(obj("message" to st.shippingMessage(ownOrder(req.v("orderId"), st.me(req)))))
        }
        r.get("users/me/orders/{orderId}/delivery-periods") { req ->
            val o = ownOrder(req.v("orderId"), st.me(req))
            val (storeId, delivery, _) = st.parseSlot(o.s("slotId"))!!
            ok(obj("deliveryPeriods" to obj("data" to st.slotDays(storeId, delivery)), "today" to st.isoDate(System.currentTimeMillis()),
                "preferredStore" to st.storeJson(st.store(storeId)!!)))
        }
        r.get("users/me/survey/ask") { req ->
            val u = st.me(req)
            val ask = st.orders.any { it.s("customerId") == u.customerId } && st.surveyAsked.add(u.customerId + req.q("action"))
            ok(obj("askSurvey" to ask))
        }

        // ---- users ----
        val register: (Req) -> Res = { req ->
            val b = req.body
            val email = b.s("email") ?: fail(400, "4011", "E-mailadres ontbreekt")
            if (st.userByEmail(email) != null) fail(400, "4002", "Er bestaat al een account met dit e-mailadres")
            val profile = objNN("firstName" to b.s("firstName"), "lastName" to (b.s("surname") ?: ""), "suffix" to b.s("insertion"), "birthday" to b.s("birthday"),
                "address" to b.o("address"), "phoneNumber" to b.o("phoneNumber"), "newsletter" to b.b("newsletter"),
                "commercialOptin" to b.b("commercialOptin"), "transactionalOptin" to b.b("transactionalOptin"),
                "store" to b.o("store")?.let { st.store(it.s("id"))?.let { s -> st.storeJson(s) } })
            val u = st.addUser(email, b.s("password") ?: "", profile)
            val rt = st.tokens.issue(u, req.host, st.seed.o("auth0").s("clientId")!!, "${req.host}/", "openid profile email offline_access", null).s("refresh_token")
            ok(obj("user" to obj("data" to u.profile), "refreshToken" to rt))
        }
        r.post("users/register", register)
        // The older layer's login: the session travels back as an access token in X-jumbo-token.
        r.post("users/login") { req ->
            val u = st.userByEmail(req.body.s("username"))?.takeIf { it.password == req.body.s("password") }
                ?: fail(401, "4014", "Je e-mailadres of wachtwoord klopt niet")
            val token = st.tokens.issue(u, req.host, st.seed.o("auth0").s("clientId")!!, "${req.host}/", "openid profile email offline_access", null).s("access_token")!!
            val p = profileJson(u)
            Res(200, Json.write(objNN("firstName" to p.s("firstName"), "store" to p.o("store"), "type" to p.s("type"),
                "identifier" to (p.s("identifier") ?: u.customerId), "allowProfiling" to p.b("allowProfiling"))).toByteArray(),
                headers = mapOf("X-jumbo-token" to token))
        }
        r.get("users/kvk") { req ->
            st.addresses.firstOrNull { it.s("kvk") != null && it.s("kvk") == req.q("number")?.trim() }
                ?.let { ok(deepCopy(it).apply { remove("kvk") }) } ?: fail(404, "4016", "Geen bedrijf gevonden bij dit KvK-nummer")
        }
        // Invoices of the older layer: one paid debit invoice per picked-up order (paid by PIN at handover).
        r.get("users/me/invoices") { req ->
            val u = st.me(req)
            val done = st.orders.filter { it.s("customerId") == u.customerId }.onEach { st.refreshStatus(it) }
                .filter { it.s("status") == "PICKED_UP" }.sortedByDescending { it.l("created") }
            val invoices = done.map { o ->
                obj("id" to "F-" + o.s("id"), "orderId" to o.s("id"), "created" to o.l("created"), "status" to "PAID", "type" to "DEBIT",
                    "prices" to st.orderJson(o).o("prices"), "link" to "${req.path.trimEnd('/')}/F-${o.s("id")}.pdf") // the document below
            }
            val (data, offset) = page(invoices, req, "count")
            ok(obj("invoices" to obj("data" to data, "total" to invoices.size, "offset" to offset)))
        }
        // An invoice's document: a PDF of its order's lines and total.
        r.get("users/me/invoices/{file}") { req ->
            val o = st.order(req.v("file").removePrefix("F-").removeSuffix(".pdf"), st.me(req)).takeIf { it.s("status") == "PICKED_UP" }
                ?: fail(404, "4001", "Factuur bestaat niet")
            val json = st.orderJson(o)
            Res(200, pdf(listOf("Factuur F-${o.s("id")}", "Bestelling ${o.s("id")}, ${st.isoDate(o.l("created")!!).take(10)}") +
                json.objs("orderProducts").map { "${it.o("quantity").l("amount")} x ${it.o("product").s("title")}" } +
                "Totaal ${st.euro(json.o("prices").o("total").l("amount")!!)}"), "application/pdf")
        }
        r.get("users/me") { req -> ok(obj("user" to obj("data" to profileJson(st.me(req))))) }
        r.put("users/me") { req ->
            val u = st.me(req)
            val b = req.body
            // RegistrationInfo names two fields otherwise than UserProfile; the rest carry over as they are, but for the
            // payment (its method and credit limit), which is the server's own.
            val debtor = u.profile.o("invoice")?.get("debtorNumber")
            (b as? Map<*, *>)?.forEach { (k, v) ->
                if (v != null && k !in setOf("email", "password", "store", "type", "birthdayMS", "payment")) u.profile[RENAMES[k] ?: k.toString()] = v
            }
            // An invoice's debtor number is the server's own: the one stored stays.
            if (debtor != null) u.profile.o("invoice")?.set("debtorNumber", debtor)
            ok(obj("user" to obj("data" to profileJson(u))))
        }
        r.put("users/me/password") { req ->
            val u = st.me(req)
            if (u.password != req.body.s("oldPassword")) fail(400, "4012", "Je huidige wachtwoord klopt niet")
            u.password = req.body.s("newPassword") ?: fail(400, "4010", "Nieuw wachtwoord ontbreekt")
            ok(obj("success" to true))
        }
        r.post("users/password/reset") { req ->
            st.events += obj("type" to "password.reset", "username" to req.body.s("username"), "known" to (st.userByEmail(req.body.s("username")) != null))
            noContent()
        }
        r.put("users/me/homestore") { req ->
            val u = st.me(req)
            val s = st.store(req.body.s("id") ?: req.body.s("complexNumber")) ?: fail(400, "4024", "Onbekende winkel")
            u.profile["store"] = st.storeJson(s, s.s("id"))
            ok(obj("store" to obj("data" to u.profile["store"])))
        }
        r.get("users/address") { req -> ok(st.lookupAddress(req.q("postalCode"), req.q("houseNumber"))) }
        r.get("users/me/preferences/notifications") { req ->
            val p = st.me(req).profile
            ok(obj("commercial" to (p.b("commercialOptin") ?: false), "transactional" to (p.b("transactionalOptin") ?: false)))
        }
        r.put("users/me/preferences/notifications") { req ->
            val p = st.me(req).profile
            req.body.b("commercial")?.let { p["commercialOptin"] = it }
            req.body.b("transactional")?.let { p["transactionalOptin"] = it }
            noContent()
        }
        r.put("users/me/social-list-optin") { req -> st.me(req).profile["socialListOptin"] = req.body.b("socialListOptin") ?: false; noContent() }

        // ---- stores ----
        r.get("stores") { req ->
            val lat = req.q("latitude")?.toDoubleOrNull()
            val lon = req.q("longitude")?.toDoubleOrNull()
            val maxKm = req.q("distance")?.toDoubleOrNull()
            val filters = req.q("filters").orEmpty().split(',', ' ').filter { it.isNotEmpty() }
            val home = runCatching { st.me(req).profile.o("store").s("id") }.getOrNull()
            var found = st.stores.map { s -> s to if (lat != null && lon != null) km(lat, lon, s) else null }
                .filter { (s, d) -> (maxKm == null || maxKm <= 0 || d == null || d <= maxKm) && filters.all { f -> s.a("facilities").any { it == f } || s.s("type") == f } }
            if (lat != null) found = found.sortedBy { it.second }
            val (data, offset) = page(found.map { (s, d) -> st.storeJson(s, home, d) }, req, "count")
            val facilities = st.stores.flatMap { it.a("facilities") }.map { it.toString() }.distinct()
            ok(obj("stores" to obj("data" to data, "total" to found.size, "offset" to offset),
                "filters" to obj("data" to listOf(obj("id" to "facilities", "title" to "Faciliteiten", "type" to "group",
                    "items" to facilities.map { f -> obj("id" to f, "title" to f, "count" to st.stores.count { s -> s.a("facilities").any { it == f } }, "isCategory" to false) })))))
        }
        r.get("stores/{id}") { req -> ok(obj("store" to obj("data" to st.storeJson(st.store(req.v("id")) ?: fail(404, "4001", "Winkel bestaat niet"))))) }

        // ---- voice shopping: one turn of the conversation; the products named in what was said are its entities ----
        r.post("voice/conversation") { req ->
            val context = obj("conversation_id" to (req.body.o("context").s("conversation_id") ?: st.nextId("VC-")))
            fun turn(output: String, node: String, entities: List<String> = listOf()) =
                ok(obj("output" to output, "nodesVisited" to listOf(node), "entities" to entities, "context" to context))
            val said = req.body.s("input")?.lowercase() ?: return@post turn("Hoi! Wat wil je op je lijstje zetten?", "Start")
            val words = said.split(Regex("[^\\p{L}]+")).toSet()
            if ("stoppen" in words) return@post turn("Tot de volgende keer!", "Conversation ending")
            val named = st.products.mapNotNull { it.s("title") }.filter { t -> t.lowercase().split(' ').any { it in words } }
            if (named.isEmpty()) turn("Dat product ken ik niet. Wat wil je op je lijstje zetten?", "Anything else")
            else turn("Toegevoegd aan je lijstje.", "Add products", named)
        }

        registerLists(r)
        registerRecipes(r)
    }

    /** A one-page PDF (Helvetica, one line of text per entry of [lines]). */
    private fun pdf(lines: List<String>): ByteArray {
        fun esc(t: String) = t.replace("€", "EUR").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val text = lines.withIndex().joinToString("\n") { (i, l) -> "BT /F1 12 Tf 56 ${780 - 18 * i} Td (${esc(l)}) Tj ET" }
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** The profile with its home store written out in full. */
    private fun profileJson(u: BackendState.User): JObj =
        deepCopy(u.profile).also { p -> st.store(p.o("store").s("id"))?.let { p["store"] = st.storeJson(it, it.s("id")) } }

    private fun km(lat: Double, lon: Double, s: JObj): Double {
        val la2 = (s["latitude"] as? Number)?.toDouble() ?: return Double.MAX_VALUE
        val lo2 = (s["longitude"] as? Number)?.toDouble() ?: return Double.MAX_VALUE
        val dLat = Math.toRadians(la2 - lat)
        val dLon = Math.toRadians(lo2 - lon)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLon / 2).let { it * it }
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    private fun registerLists(r: Router) {
        fun own(u: BackendState.User) = listOf(favorites(u)) + lists.filter { it.ownerId == u.customerId && it.type == "sociallist" && !it.deleted }
        fun publicLists() = lists.filter { (it.type == "jumbolist" || it.isPublic) && !it.deleted }
        fun paged(items: List<SList>, req: Req): Res {
            val (data, _) = page(items.map { listJson(it) }, req)
            return ok(obj("items" to data, "total" to items.size))
        }

        r.get("users/me/social-lists") { req -> ok(obj("lists" to own(st.me(req)).map { listJson(it) })) }
        r.get("users/me/smart-lists") { req ->
            val u = st.me(req)
            val smart = smartTypes.map { smartList(it, u) }.filter { it.items.isNotEmpty() }
            val (data, _) = page(smart.map { listJson(it, smartType = it.id) }, req)
            ok(obj("items" to data, "total" to smart.size))
        }
        r.get("lists/smart-lists/{type}") { req ->
            val type = req.v("type").takeIf { it in smartTypes } ?: fail(404, "4029", "Onbekende slimme lijst")
            ok(listJson(smartList(type, st.me(req)), withItems = true, smartType = type))
        }
        r.get("lists/mylists") { req -> paged(own(st.me(req)).filter { it.type == "sociallist" }, req) }
        r.get("lists/favorites") { req -> ok(obj("items" to listOf(listJson(favorites(st.me(req)))))) }
        r.get("lists/jumbo-lists") { ok(obj("items" to lists.filter { it.type == "jumbolist" }.map { listJson(it) })) }
        r.get("lists/carousel") { ok(obj("items" to lists.filter { it.type == "jumbolist" }.take(5).map { listJson(it) })) }
        r.get("lists/promoted-lists") {
            val promoted = lists.filter { it.type == "jumbolist" }.sortedByDescending { it.followers.size }.take(6)
            ok(obj("title" to "Lijstjes van de redactie", "total" to promoted.size, "items" to promoted.map { listJson(it) }))
        }
        r.get("lists/promoted-labels") {
            ok(obj("items" to st.seed.objs("listLabels").map { obj("title" to it.s("title"), "image" to "${st.baseUrl}/images/label-${it.s("title")}.png") }))
        }
        r.get("lists/labels") { req ->
            if (req.q("inUseOnly") == "true") {
                val used = publicLists().flatMap { it.labels }.groupingBy { it }.eachCount()
                ok(obj("labels" to used.map { (t, n) -> obj("title" to t, "numberOfLists" to n) }))
            } else ok(obj("labels" to st.seed.objs("listLabels").map { it.s("title") }))
        }
        r.get("lists/search") { req ->
            val terms = req.q("q").orEmpty().split(',', ' ').filter { it.isNotEmpty() }.map { it.lowercase() }
            val found = publicLists().filter { l -> terms.all { t -> l.labels.any { it.lowercase() == t } || l.title.lowercase().contains(t) } }
            paged(found.sortedByDescending { it.followers.size }, req)
        }
        r.get("lists/following") { req -> val u = st.me(req); paged(lists.filter { u.customerId in it.followers && !it.deleted }, req) }
        r.get("remindme") { req ->
            val u = st.me(req)
            val items = smartList("mostbought", u).items.filter { it.sku !in st.basket.lines.keys }
            ok(obj("items" to items.map { itemJson(it) }, "total" to items.size))
        }
        r.get("users/me/social-lists-contains-product/{sku}") { req ->
            val sku = req.v("sku")
            ok(obj("lists" to own(st.me(req)).filter { it.type == "sociallist" }.map { listJson(it, sku = sku) })) // the favourites row is asked for apart
        }
        r.get("users/me/social-lists/{listId}") { req -> ok(listJson(list(req.v("listId"), st.me(req)), withItems = true)) }
        r.get("lists/{listId}") { req -> ok(listJson(list(req.v("listId"), st.meOrNull(req)), withItems = true)) }
        r.post("users/me/social-lists") { req ->
            val u = st.me(req)
            val title = req.body.s("title")?.takeIf { it.isNotBlank() } ?: fail(400, "4004", "Geef je lijst een naam")
            val l = SList(st.nextId("L-"), title, req.body.s("description"), "sociallist", u.customerId, u.profile.s("firstName") ?: "", mutableListOf(), false, null, mutableListOf())
            lists += l
            ok(obj("id" to l.id), 201).let { Res(it.status, it.bytes, it.type, mapOf("x-list-id" to l.id)) }
        }
        r.put("users/me/social-lists/{listId}") { req ->
            val l = ownList(req.v("listId"), st.me(req))
            val b = req.body
            b.s("title")?.let { if (it.isBlank()) fail(400, "4004", "Geef je lijst een naam"); l.title = it }
            if (b is Map<*, *> && b.containsKey("description")) l.description = b.s("description")
            if (b is Map<*, *> && b.containsKey("labels")) { l.labels.clear(); l.labels += b.a("labels").map { it.toString() } }
            b.b("isPublic")?.let { l.isPublic = it }
            noContent()
        }
        r.delete("users/me/social-lists/{listId}") { req -> ownList(req.v("listId"), st.me(req)).deleted = true; noContent() }
        r.put("users/me/social-lists/{listId}/undelete") { req ->
            val u = st.me(req)
            (lists.firstOrNull { it.id == req.v("listId") && it.ownerId == u.customerId } ?: fail(404, "4029", "Lijst bestaat niet")).deleted = false
            noContent()
        }
        r.post("users/me/social-lists/{listId}/list-items") { req ->
            val l = ownList(req.v("listId"), st.me(req))
            @Suppress("UNCHECKED_CAST")
            for (i in (req.body as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { it as JObj }) {
                val sku = i.o("product").s("id") ?: continue
                st.product(sku)
                val amount = i.o("quantity").l("amount")?.toInt()?.takeIf { it > 0 } ?: 1
                val existing = l.items.firstOrNull { it.sku == sku }
                if (existing != null) existing.amount = amount
                else {
                    if (l.items.size >= MAX_LIST_ITEMS) fail(400, "4027", "Deze lijst is vol")
                    l.items += Item(st.nextId("LI-"), sku, amount, i.o("quantity").s("unit") ?: "pieces")
                }
            }
            noContent()
        }
        r.put("users/me/social-lists/{listId}/list-items") { req ->
            val l = ownList(req.v("listId"), st.me(req))
            for (i in (req.body as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()) {
                val item = l.items.firstOrNull { it.id == i.s("listItemID") } ?: continue
                val amount = i.o("quantity").l("amount")?.toInt() ?: 0
                if (amount <= 0) l.items.remove(item) else { item.amount = amount; i.o("quantity").s("unit")?.let { item.unit = it } }
            }
            noContent()
        }
        r.delete("users/me/social-lists/{listId}/list-items/{itemId}") { req ->
            ownList(req.v("listId"), st.me(req)).items.removeIf { it.id == req.v("itemId") }
            noContent()
        }
        r.delete("lists/{listId}/sku/{sku}") { req -> ownList(req.v("listId"), st.me(req)).items.removeIf { it.sku == req.v("sku") }; noContent() }
        r.put("lists/{listId}/follow") { req -> val u = st.me(req); list(req.v("listId"), u).followers += u.customerId; noContent() }
        r.put("lists/{listId}/unfollow") { req -> val u = st.me(req); list(req.v("listId"), u).followers -= u.customerId; noContent() }
        r.get("lists/{listId}/following") { req -> val u = st.me(req); ok(obj("isFollowing" to (u.customerId in list(req.v("listId"), u).followers))) }
        r.get("lists/{listId}/items") { req ->
            val l = list(req.v("listId"), st.meOrNull(req))
            val (data, _) = page(l.items.map { itemJson(it) }, req)
            ok(obj("items" to data, "total" to l.items.size))
        }
        r.get("lists/{listId}/delisted-products") { req ->
            val l = list(req.v("listId"), st.meOrNull(req))
            val gone = l.items.filter { st.product(it.sku).s("availability").let { a -> a != null && a != "AVAILABLE" } }
            val (data, _) = page(gone.map { itemJson(it) }, req)
            ok(obj("items" to data, "total" to gone.size))
        }
        r.get("lists/{listId}/containsSku/{sku}") { req ->
            ok(obj("result" to list(req.v("listId"), st.meOrNull(req)).items.any { it.sku == req.v("sku") }))
        }
        r.get("lists/userCreatedContainsSku/{sku}") { req ->
            val u = st.me(req)
            ok(obj("result" to lists.any { it.ownerId == u.customerId && it.type == "sociallist" && !it.deleted && it.items.any { i -> i.sku == req.v("sku") } }))
        }
        r.put("lists/{listId}/add-to-basket") { req ->
            val l = list(req.v("listId"), st.meOrNull(req))
            for (i in l.items) st.setBasketLine(i.sku, (st.basket.lines[i.sku]?.quantity ?: 0) + i.amount, i.unit)
            st.basket.version++
            noContent()
        }
    }

    private fun registerRecipes(r: Router) {
        r.get("recipes") { req ->
            val result = recipeSearch(req)
            // Without a query or filter this is the filter call (RecipeListResult); both shapes read the same keys.
            ok(result)
        }
        r.get("recipes/searchByIDs") { req ->
            val ids = req.q("id").orEmpty().split(',').map { it.trim() }
            ok(obj("recipes" to obj("data" to ids.mapNotNull { id -> st.recipes.firstOrNull { it.s("id") == id } }.map { recipeJson(it) })))
        }
        r.get("recipes/{id}") { req -> ok(obj("recipe" to obj("data" to recipeJson(recipe(req.v("id")), st.meOrNull(req))))) }
        r.get("recipe-lists") { req ->
            val u = st.me(req)
            recipeFavorites(u)
            val all = recipeLists.filter { it.ownerId == u.customerId }
            val (items, _) = page(all.map { recipeListJson(it, true) }, req)
            ok(obj("total" to all.size, "items" to items))
        }
        r.post("recipe-lists") { req ->
            val u = st.me(req)
            val title = req.body.s("title")?.takeIf { it.isNotBlank() } ?: fail(400, "4004", "Geef je categorie een naam")
            val l = RList(st.nextId("RL-"), u.customerId, title, req.body.s("description") ?: "", "category")
            recipeLists += l
            ok(recipeListJson(l, false))
        }
        r.get("recipe-lists/{id}") { req -> ok(recipeListJson(recipeList(req.v("id"), st.me(req)), false)) }
        r.put("recipe-lists/{id}") { req ->
            val l = recipeList(req.v("id"), st.me(req))
            req.body.s("title")?.let { l.title = it }
            req.body.s("description")?.let { l.description = it }
            noContent()
        }
        r.delete("recipe-lists/{id}") { req ->
            val l = recipeList(req.v("id"), st.me(req))
            if (l.type == "favoritelist") fail(400, "4031", "Favorieten kun je niet verwijderen")
            recipeLists.remove(l)
            noContent()
        }
        r.get("recipe-lists/{id}/items") { req ->
            val u = st.me(req)
            val all = recipeItems(recipeList(req.v("id"), u), u)
            ok(obj("total" to all.size, "items" to page(all, req).first))
        }
        r.post("recipe-lists/{id}/items") { req ->
            val l = recipeList(req.v("id"), st.me(req))
            val rid = recipe(req.body.s("recipeId")).s("id")!!
            if (l.items.none { it.second == rid }) l.items += st.nextId("RI-") to rid
            noContent()
        }
        r.delete("recipe-lists/{id}/items/{recipeId}") { req ->
            val l = recipeList(req.v("id"), st.me(req))
            l.items.removeIf { it.second == req.v("recipeId") || it.first == req.v("recipeId") }
            noContent()
        }
        r.get("recipe-lists/all/items") { req ->
            val u = st.me(req)
            val rid = req.q("recipe_id")
            val items = recipeLists.filter { it.ownerId == u.customerId }.flatMap { recipeItems(it, u, rid) }
            ok(obj("total" to items.size, "items" to items))
        }
        r.get("recipe-lists/all/items/{recipeId}") { req ->
            val u = st.me(req)
            if (recipeLists.none { l -> l.ownerId == u.customerId && l.items.any { it.second == req.v("recipeId") } }) fail(404, "4001", "Niet bewaard")
            noContent()
        }
    }

    companion object {
        const val MAX_LIST_ITEMS = 100
        val RENAMES = mapOf("surname" to "lastName", "insertion" to "suffix")
    }
}
