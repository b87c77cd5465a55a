// Stand-in for the Notificare SDK v2 Room entities (re.notifica.database.entity: PassEntity, PurchaseEntity).
package re.notifica.database.entity

import org.json.JSONObject
import java.util.Date

/** A row of the "passes" table. */
class PassEntity {
    var serialNumber: String? = null
    var passJSON: JSONObject? = null
    var voided: Boolean? = null
    var relevanceDateTimestamp: Date? = null
    var maxDistance: Double? = null
    var groupingIdentifier: String? = null
    var type: String? = null
    var expirationDateTimestamp: Date? = null
    var lastUpdatedTimestamp: Date? = null
}

/** A row of the "purchases" table. */
class PurchaseEntity {
    var id: String? = null
    var transactionJSON: String? = null
    var time: Date? = null
    var productId: String? = null
    var verified: Boolean? = null
}
