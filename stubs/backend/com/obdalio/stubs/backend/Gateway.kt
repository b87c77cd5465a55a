// Stand-in backend (loopback only): the public gateway (frontend content per segment, customer
// segments, ratings, display ads and sponsored-product events), the GraphQL endpoint (answered by
// operation name in the shape the Apollo adapters under com.obdalio.graphql read), the store
// route API and the Bloomreach/DoubleClick beacons.
package com.obdalio.stubs.backend

class Gateway(private val st: BackendState) {

    private fun event(type: String, req: Req): Res {
        st.events += obj("type" to type, "path" to req.path, "body" to req.body, "at" to System.currentTimeMillis())
        return noContent()
    }

    fun register(r: Router) {
        r.get("api/content/{segment...}") { req ->
            val children = st.seed.o("frontendContent")?.get(req.v("segment"))
                ?: st.seed.o("frontendContent")?.get("app")
                ?: fail(404, "4001", "Geen inhoud voor ${req.v("segment")}")
            ok(obj("data" to listOf(obj("children" to children))))
        }
        r.get("api/customer-segments/{key}") { req ->
            val u = st.user(req.header("jmb-customer-id")) ?: fail(404, "4001", "Onbekende klant")
            val value = u.data.o("segments").s(req.v("key"))
            ok(obj("results" to if (value == null) listOf() else listOf(obj("segmentKey" to req.v("key"), "segmentValue" to value))))
        }
        r.get("api/rating/ratings/average/{type}/{id}") { req ->
            val key = "${req.v("type")}/${req.v("id")}"
            val scores = st.seed.o("ratings").a(key).map { (it as Number).toInt() } + st.ratings.filterKeys { it.endsWith("|$key") }.values
            ok(obj("value" to if (scores.isEmpty()) 0.0 else scores.average(), "count" to scores.size))
        }
        r.get("api/rating/ratings/{type}/{id}") { req ->
            val u = st.me(req)
            val score = st.ratings["${u.customerId}|${req.v("type")}/${req.v("id")}"] ?: fail(404, "4001", "Nog niet beoordeeld")
            ok(obj("value" to score))
        }
        r.put("api/rating/ratings/{type}/{id}") { req ->
            val u = st.me(req)
            val score = req.body.l("score")?.toInt()?.takeIf { it in 1..5 } ?: fail(400, "4004", "Score moet 1 tot 5 zijn")
            st.ratings["${u.customerId}|${req.v("type")}/${req.v("id")}"] = score
            noContent()
        }
        r.get("api/streaem-adapter/display-ads/{kind}") { req ->
            // A seed ad fills one slot (its position: the ad config ids the app asks for) and is aimed at a category
            // (and sub-category), at a search term, or at neither: then it is a placement ad for the page.
            val positions = req.q("positions").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
            val words = req.q("searchterm").orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
            val aimed: (JObj) -> Boolean = when (req.v("kind")) {
                "placement" -> { ad -> ad["category"] == null && ad["searchterm"] == null }
                "categories" -> { ad -> ad.s("category").equals(req.q("category"), true) &&
                    (ad["subcategory"] == null || ad.s("subcategory").equals(req.q("subcategory"), true)) }
                "searchterm" -> { ad -> ad.s("searchterm")?.lowercase() in words }
                else -> fail(404, "4001", "Onbekende advertentiesoort ${req.v("kind")}")
            }
            val ads = st.seed.objs("displayAds").filter { it.l("position") in positions && aimed(it) }.sortedBy { it.l("ranking") }
            ok(obj("displayAds" to ads.map { ad -> ad.filterKeys { it !in setOf("category", "subcategory", "searchterm") } }))
        }
        r.post("api/streaem-adapter/events/{kind}") { req -> event("sponsored.${req.v("kind")}", req) }
        r.post("search") { req -> event("bloomreach", req) }
        r.get("ddm/activity/{params...}") { req -> event("doubleclick", req) }

        r.post("store-assortment-navigator/routes") { req ->
            val plano = st.seed.objs("planoCategories")
            val skus = req.body.objs("products").mapNotNull { it.s("sku") }
            val notes = req.body.objs("notes")
            val cats = plano.mapIndexed { i, c ->
                val items = skus.filter { sku -> st.productById[sku]?.let { st.inCategory(it, c.s("category")!!) } == true }.map { obj("id" to it, "type" to "product") } +
                    notes.filter { it.s("category_title") == c.s("title") }.map { obj("id" to it.s("value"), "type" to "note") }
                obj("index" to i, "plano_category_title" to c.s("title"), "category_title" to c.s("categoryTitle"),
                    "location" to obj("x" to c["x"], "y" to c["y"]), "items" to items)
            }.filter { it.a("items").isNotEmpty() }
            val placed = cats.flatMap { c -> c.a("items").map { (it as Map<*, *>)["id"] } }.toSet()
            val rest = skus.filter { it !in placed }.map { obj("id" to it, "type" to "product") } +
                notes.filter { it.s("value") !in placed }.map { obj("id" to it.s("value"), "type" to "note") }
            val all = if (rest.isEmpty()) cats else cats + obj("index" to cats.size, "plano_category_title" to "GEEN CATEGORIE",
                "category_title" to "Geen categorie", "location" to obj("x" to 0.0, "y" to 0.0), "items" to rest)
            ok(obj("total" to all.size, "plano_categories" to all))
        }
        r.get("store-assortment-navigator/categories") {
            val plano = st.seed.objs("planoCategories")
            ok(obj("total" to plano.size, "plano_categories" to plano.map { obj("plano_category_title" to it.s("title"), "category_title" to it.s("categoryTitle")) }))
        }

        r.post("graphql") { req -> graphql(req.body.s("operationName"), req.body.o("variables") ?: obj(), req) }
        r.get("graphql") { req ->
            graphql(req.q("operationName"), req.q("variables")?.let { Json.parse(it) as? JObj } ?: obj(), req)
        }
    }

    private fun data(d: Any?) = ok(obj("data" to d))

    private fun gqlError(message: String) = ok(obj("data" to null, "errors" to listOf(obj("message" to message))))

    /**
     * The answer depends only on the operation name and the variables. The query text, which a
     * GraphQL server would execute, is never read. So each operation returns the fixed set of
     * fields built here, whatever the query selects, and a name this switch does not know gets
     * data null with an errors entry.
     */
    private fun graphql(op: String?, vars: JObj, req: Req): Res {
        val stamps = st.seed.o("stamps")
        return when (op) {
            "GetCampaigns" -> data(obj("getCampaigns" to stamps.objs("campaigns")
                .filter { c -> vars.b("active") == null || vars.b("active") == (c.b("active") ?: true) }
                .filter { c -> vars.s("campaignType") == null || vars.s("campaignType") == c.s("type") }
                // A campaign runs in the stores it names (all when it names none); the app asks for the user's store.
                .filter { c -> vars.s("storeId").isNullOrBlank() || c["stores"] == null || c.a("stores").any { it == st.store(vars.s("storeId"))?.s("id") } }
                .map { obj("id" to it.s("id")) }))
            "GetDigitalStampsProgress" -> {
                val c = stamps.objs("campaigns").firstOrNull { it.s("id") == vars.s("campaignId") }
                val u = st.user(vars.s("customerId"))
                data(obj(
                    "getCampaign" to c?.let {
                        obj("campaignData" to obj("accountId" to it.s("accountId"), "numberOfStampsPerCard" to it.l("stampsPerCard"),
                            "stampImage" to it.s("stampImage"), "bannerImage" to it.s("bannerImage"), "aboutText" to it.s("aboutText")),
                            "campaignCode" to it.s("code"), "title" to it.s("title"),
                            "notification" to obj("buttons" to listOf(obj("text" to "Bekijk")), "header" to it.s("title"), "id" to it.s("id"),
                                "image" to obj("defaultImage" to it.s("bannerImage")), "message" to it.s("aboutText")))
                    },
                    "getDigitalStamps" to u?.let { usr ->
                        obj("optInStatus" to (usr.data.s("stampsOptIn") ?: "NOT_ANSWERED"),
                            // The seed counts stamps per campaign; the app matches them on the campaign's loyalty account id.
                            "digitalStamps" to usr.data.o("stamps")?.entries?.map { (cid, n) ->
                                obj("numberStamps" to n, "campaignId" to (stamps.objs("campaigns").firstOrNull { it.s("id") == cid }?.s("accountId") ?: cid))
                            }.orEmpty())
                    }
                ))
            }
            "GetStampsOptInStatus" -> data(obj("getProfile" to st.user(vars.s("customerId"))?.let { u ->
                obj("digitalStamps" to obj("optIn" to when (u.data.s("stampsOptIn")) { "YES" -> true; "NO" -> false; else -> null }))
            }))
            "SearchSuggestions" -> {
                val term = vars.o("input").s("searchTerms").orEmpty().trim().lowercase()
                val words = (st.products.mapNotNull { it.s("title") } + st.categories.flatMap { listOf(it) + it.objs("children") }.mapNotNull { it.s("title") })
                    .map { it.lowercase() }.distinct()
                val hits = if (term.isEmpty()) listOf() else words.filter { w -> w.startsWith(term) || w.split(' ').any { it.startsWith(term) } }.take(8)
                data(obj("searchSuggestions" to obj("keywords" to hits.map { obj("displayText" to it, "query" to it) })))
            }
            "AllergiesQuery" -> {
                val p = st.productById[vars.s("sku")]
                val all = st.seed.objs("allergens")
                data(obj("product" to p?.let {
                    obj("sku" to it.s("id"), "allergies" to it.a("allergens").map { k ->
                        val i = all.indexOfFirst { a -> a.s("key") == k }
                        obj("id" to i + 1, "name" to (all.getOrNull(i)?.s("name") ?: k))
                    })
                }))
            }
            "EmptyBasketMutation" -> {
                // The stand-in keeps one basket; an amend order is changed on the order itself, so AMENDORDER has nothing to empty.
                if (vars.s("type") != "AMENDORDER") { st.basket.lines.clear(); st.basket.vagueTerms.clear(); st.basket.version++ }
                data(obj("emptyBasket" to obj("__typename" to "EmptyBasket", "succeeded" to true)))
            }
            "DeleteAccountMutation" -> {
                val u = st.user(vars.s("customerId")) ?: return gqlError("Unknown customer")
                if (u.password != vars.o("deleteUserInput").s("password")) return gqlError("Invalid password")
                st.users.remove(u)
                st.tokens.refresh.entries.removeIf { it.value.first == u.customerId }
                data(obj("deleteUser" to obj("status" to "SUCCESS")))
            }
            "Click", "SponsoredProductATBEvent", "SponsoredProductAmendOrderEvent", "DisplayAdsClickEvent", "DisplayAdsShowingEvent", "DisplayAdsViewableImpressionEvent" -> {
                st.events += obj("type" to "graphql.$op", "variables" to vars, "at" to System.currentTimeMillis())
                val field = when (op) {
                    "Click" -> "sponsoredProductClickEvent"
                    "SponsoredProductATBEvent" -> "sponsoredProductAddToBasketEvent"
                    "SponsoredProductAmendOrderEvent" -> "sponsoredProductAmendOrderEvent"
                    else -> op.replaceFirstChar { it.lowercase() }
                }
                data(obj(field to obj("message" to "OK")))
            }
            else -> gqlError("Unknown operation $op")
        }
    }
}
