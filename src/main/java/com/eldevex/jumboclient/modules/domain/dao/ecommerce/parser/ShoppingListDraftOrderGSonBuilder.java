/*
 * Parses a draft-order response into a ShoppingListDraftOrderResult using a Gson instance with a
 * custom deserializer. The deserializer walks the top-level JSON object once. The basket is handed
 * to the injected shopping-list parser, while the payment URL and order are parsed with
 * BaseGSonParser. "basket" and "order" are required and "paymentUrl" is optional. Any missing
 * required key makes parsing fail with a JsonParseException that names the missing keys.
 */
package com.eldevex.jumboclient.modules.domain.dao.ecommerce.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.parsing.gson.GSonParser;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderData;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.ShoppingListDraftOrderResult;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer.ShoppingListGSonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class ShoppingListDraftOrderGSonBuilder implements GSonParser<ShoppingListDraftOrderResult>
{
    private final String shoppingListJsonElement = "basket";
    private final String paymentUrlJsonElement = "paymentUrl";
    private final String orderJsonElement = "order";
    /**
     * Holds only the keys whose absence fails parsing. paymentUrl is left out on purpose, so it is
     * optional.
     */
    private final String[] requiredFields;

    protected final Gson gson;

    public ShoppingListDraftOrderGSonBuilder(ShoppingListGSonBuilder slBuilder)
    {
        requiredFields = new String[] { shoppingListJsonElement, orderJsonElement };

        // Built once per builder and reused for every readFrom call. serializeNulls only affects
        // serialization, not this deserializer.
        gson = new GsonBuilder().registerTypeAdapter(
                ShoppingListDraftOrderResult.class,
                new JsonDeserializer<ShoppingListDraftOrderResult>() {
                    @Override
                    public ShoppingListDraftOrderResult deserialize(JsonElement json,
                                                                    Type typeOfT,
                                                                    JsonDeserializationContext context) throws JsonParseException
                    {
                        // getAsJsonObject throws if the root is not a JSON object, so arrays or
                        // primitives are rejected before any field is read.
                        Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();
                        ShoppingListDraftOrderResult result = new ShoppingListDraftOrderResult();
                        // A fresh mutable copy per parse is needed because Arrays.asList is
                        // fixed-size and removing from it would throw. The copy also keeps
                        // requiredFields intact across calls.
                        ArrayList<String> fieldsToValidate =
                                new ArrayList<String>(Arrays.asList(requiredFields));

                        // Key order in the JSON does not matter. Keys are matched exactly and
                        // case-sensitively.
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            if (entry.getKey().contentEquals(shoppingListJsonElement)) {
                                // Remove the basket field from the fields to validate because its present
                                fieldsToValidate.remove(shoppingListJsonElement);

                                // Read the basket with the shopping list parser
                                result.shoppingListObject = slBuilder.readFrom(json);
                            }
                            // Removing paymentUrl from the list has no effect since it was never
                            // required. If the key is absent, result.paymentUrl is simply not set.
                            if (entry.getKey().contentEquals(paymentUrlJsonElement)) {
                                // Remove the OrderPayment field from the fields to validate because its present
                                fieldsToValidate.remove(paymentUrlJsonElement);

                                // Read order payment urls with the correct parser
                                BaseGSonParser<ShoppingListDraftOrderResult.PaymentUrl> orderPaymentUrl =
                                        new BaseGSonParser<ShoppingListDraftOrderResult.PaymentUrl>(ShoppingListDraftOrderResult.PaymentUrl.class);
                                // Unlike the basket, only this entry's value is passed to the
                                // parser.
                                result.paymentUrl = orderPaymentUrl.readFrom(entry.getValue());
                            }

                            if (entry.getKey().contentEquals(orderJsonElement)) {
                                // Remove the orderJsonElement field from the fields to validate because its present
                                fieldsToValidate.remove(orderJsonElement);

                                // Read the order with the correct parser
                                BaseGSonParser<OrderData> orderParser = new BaseGSonParser<OrderData>(OrderData.class);
                                result.setOrder(orderParser.readFrom(entry.getValue()));
                            }
                        }

                        // For example, a body with only a "basket" key leaves ["order"], which
                        // produces "Missing fields in JSON: order".
                        if (!fieldsToValidate.isEmpty()) {
                             StringBuilder sb = buildMissingFieldsString(fieldsToValidate);
                             throw new JsonParseException("Missing fields in JSON: " + sb.toString());
                        }

                        return result;
                    }
                }).serializeNulls().create();
    }

    /**
     * Joins names with commas and no spaces, e.g. ["basket", "order"] becomes "basket,order".
     */
    private StringBuilder buildMissingFieldsString(ArrayList<String> fieldsToValidate)
    {
        StringBuilder sb = new StringBuilder();
        for (String field : fieldsToValidate) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(field);
        }
        return sb;
    }

    @Override
    public ShoppingListDraftOrderResult readFrom(JsonElement jsonElement) {
        // fromJson sends this type to the deserializer registered in the constructor, so a missing
        // required key surfaces here as a JsonParseException.
        return gson.fromJson(jsonElement, ShoppingListDraftOrderResult.class);
    }

    @Override
    public JsonElement writeTo(ShoppingListDraftOrderResult object) {
        return null;
    }
}
