/*
 * Builds one Gson instance per object that reads and writes ShoppingListResult trees. Dates are
 * stored as epoch milliseconds, and AbstractSLI items are dispatched by their "type" property.
 * Item providers sit in a static, synchronized map keyed by provider type, which every subclass
 * instance shares. A provider has to be registered before any item of its type is read or written,
 * because the lookup happens during each conversion. For each item, the matching provider goes to
 * the subclass's getAbstractSLIGsonParser, and the parser it returns does the actual item
 * conversion. Null fields are written out as JSON null.
 */
package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.eldevex.framework.parsing.gson.GSonParser;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.result.ShoppingListResult;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemSerializerProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *<pre>
 * Gson main parser for Shoppinglist scenarios.
 *
 *  This parser should never be used outside an actual implementation; the specific implementation will decide how to handle the serialization
 *
 * </pre>
 */
public abstract class ShoppingListGSonBuilder implements GSonParser<ShoppingListResult> {

    /**
     * Because the map is static, a provider registered once is visible to all builders. A later
     * registration with the same type replaces the earlier one.
     */
    private static Map<String, ShoppingListItemSerializerProvider> serializerProviders = Collections.synchronizedMap(new HashMap<String, ShoppingListItemSerializerProvider>());
    protected final Gson gson;

    private final String typeJsonElement = "type";
    /**
     * These are the properties each item's JSON must carry; at present only type.
     */
    private final String[] requiredFieldsShoppingListItem = new String[]{typeJsonElement};

    public ShoppingListGSonBuilder() {
        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class,
                        new JsonSerializer<Date>() {
                            @Override
                            public JsonElement serialize(final Date date, final Type type,
                                                         final JsonSerializationContext jsonSerializationContext) {
                                // A date is written as its millisecond timestamp, so a Date 1000
                                // ms after the epoch becomes the number 1000.
                                return new JsonPrimitive(date.getTime());
                            }
                        })
                .registerTypeAdapter(Date.class,
                        new JsonDeserializer<Date>() {
                            @Override
                            public Date deserialize(final JsonElement json, final Type typeOfT,
                                                    final JsonDeserializationContext context)
                                    throws JsonParseException {
                                // Reads the number back as milliseconds. A value that is not a
                                // JSON primitive makes getAsJsonPrimitive throw.
                                return new Date(json.getAsJsonPrimitive().getAsLong());
                            }
                        }
                ).registerTypeAdapter(AbstractSLI.class, new JsonDeserializer<AbstractSLI>() {
            @Override
            public AbstractSLI deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
                AbstractSLI item = null;

                // The item must be a JSON object, since getAsJsonObject throws otherwise.
                Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();

                Iterator<Map.Entry<String, JsonElement>> iterator = entrySet.iterator();

                // A fresh mutable copy is made per call, because required names are removed from
                // it as they are found.
                ArrayList<String> fieldsToValidate = new ArrayList<>(Arrays.asList(requiredFieldsShoppingListItem));

                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> detail = iterator.next();

                    // Only the type key is examined; all other keys are passed over.
                    if (detail.getKey().contentEquals(typeJsonElement)) {
                        final ShoppingListItemSerializerProvider shoppingListItemSerializerProvider = serializerProviders.get(detail.getValue().getAsString());
                        // Type counts as present even when its value names no registered provider.
                        fieldsToValidate.remove(typeJsonElement);
                        if (shoppingListItemSerializerProvider == null) {
                            // no provider registered for this type, keep looking //
                        } else {
                            // With only type required, this list is empty after the removal above.
                            // The check therefore throws only if more required fields are added to
                            // the array.
                            if(!fieldsToValidate.isEmpty()) {
                                final StringBuilder stringBuilder = buildMissingFieldsString(fieldsToValidate);

                                throw new JsonParseException("Missing fields in JSON: " + stringBuilder.toString());
                            }

                            // Hands the whole item object, type included, to the parser the
                            // subclass picks for this provider's class.
                            item = ShoppingListGSonBuilder.this.getAbstractSLIGsonParser(shoppingListItemSerializerProvider).readFrom(json);
                            return item;
                        }
                    }
                }

                // Reached when type is absent or names no registered provider. An absent type
                // throws with the message "Missing fields in JSON: type".
                if(!fieldsToValidate.isEmpty()) {
                    final StringBuilder stringBuilder = buildMissingFieldsString(fieldsToValidate);

                    throw new JsonParseException("Missing fields in JSON: " + stringBuilder.toString());
                }

                // A type with no registered provider yields null here rather than an error.
                return item;
            }
        }).registerTypeAdapter(AbstractSLI.class, new JsonSerializer<AbstractSLI>() {
            @Override
            public JsonElement serialize(AbstractSLI sli, Type typeOfSrc, JsonSerializationContext context) {
                // The provider is chosen by the item's own type, and it decides which parser
                // writes the item.
                final ShoppingListItemSerializerProvider serializerProvider = serializerProviders.get(sli.getType());

                GSonParser<AbstractSLI> sliGSonParser = getAbstractSLIGsonParser(serializerProvider);
                // The cast requires the item parser to produce a JSON object.
                JsonObject result = (JsonObject) sliGSonParser.writeTo(sli);
                // Puts type onto the written object so that reading it back can dispatch the item
                // again.
                result.addProperty("type", sli.getType());

                return result;
            }
        }).serializeNulls().create();
    }

    /**
     * Joins names with commas and no spaces, so [type, name] gives "type,name".
     */
    private StringBuilder buildMissingFieldsString(ArrayList<String> fieldsToValidate) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (final String field : fieldsToValidate) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(field);
        }
        return stringBuilder;
    }

    @Override
    public ShoppingListResult readFrom(JsonElement input) {
        // Gson builds the result, and any AbstractSLI value inside it goes through the dispatching
        // deserializer registered above.
        return gson.fromJson(input, ShoppingListResult.class);
    }

    @Override
    public JsonElement writeTo(ShoppingListResult object) {
        return gson.toJsonTree(object);
    }

    /**
     * Must run before any read or write that involves items of this provider's type.
     */
    public static void registerSLISerializerProvider(ShoppingListItemSerializerProvider provider) {
        serializerProviders.put(provider.getType(), provider);
    }

    /**
     * Subclasses pick the item parser here; it is requested once for each item read or written.
     */
    protected abstract GSonParser<AbstractSLI> getAbstractSLIGsonParser(ShoppingListItemSerializerProvider shoppingListItemSerializerProvider);
}
