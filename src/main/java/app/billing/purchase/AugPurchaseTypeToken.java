/*
 * Captures the AugPurchase type so Gson can deserialize JSON into it.
 */
package app.billing.purchase;

import com.google.gson.reflect.TypeToken;

import pubg.assistant.pubg.resource.data.entity.AugPurchase;

public final class AugPurchaseTypeToken extends TypeToken<AugPurchase> {
}
