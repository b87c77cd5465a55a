/*
 * Saves a map from item id to ranking number as a JSON file and loads it back, through one file
 * handler that the constructor builds. A hand-written Gson parser turns the map into an object
 * holding a single array of {id, ranking} objects, and turns that array back into a map. Reads and
 * writes go straight to the handler's loadData and saveData, and their CafExceptions reach the
 * caller unchanged.
 */
package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.impl;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldevex.framework.parsing.gson.GSonParser;
import com.eldevex.framework.parsing.gson.GSonSerializer;
import com.eldevex.framework.caf.filehandler.CafSerializedFileHandler;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.AutosuggestRankingDao;

import java.util.HashMap;

/**
 * This class implements the {@link AutosuggestRankingDao} interface.
 * This implementation does all actions to handle the autosguest data in the file.
 */

public class AutosuggestRankingDaoImpl implements AutosuggestRankingDao {


    /**
     * Set once in the constructor; both interface methods depend on it.
     */
    private CafSerializedFileHandler<HashMap<String, Integer>> autosuggestRankingCafSerializedFileHandler = null;
    /**
     * The file name is fixed, so every instance of this class reads and writes the same file.
     */
    private static final String AS_RANKING_FILENAME = "autossuggestrankinglist";

    private static final String ATTR_HISTORY_LISTITEMS = "rankingListItems";
    private static final String ATR_ITEM_ID = "id";
    private static final String ATR_RANKING = "ranking";


    /**
     * Creates the DAO that persists the autosuggest ranking in a JSON file.
     *
     * @param context Application context.
     */
    public AutosuggestRankingDaoImpl(Context context) {
        // readFrom and writeTo must agree on the key names below; renaming one constant changes
        // the file format and stops older files from loading.
        GSonParser<HashMap<String,Integer>> parser = new GSonParser<HashMap<String, Integer>>() {
            @Override
            public HashMap<String, Integer> readFrom(JsonElement jsonElement) {
                // The top-level element must be an object that holds the array; the array size is
                // also used to size the map.
                JsonArray array = jsonElement.getAsJsonObject().getAsJsonArray(ATTR_HISTORY_LISTITEMS);
                HashMap<String, Integer> rankingList = new HashMap<String, Integer>(array.size());
                for (int i = 0; i < array.size(); i++) {
                    // put replaces an earlier value, so when an id appears twice the last ranking
                    // wins; [{id:"a",ranking:1},{id:"a",ranking:3}] gives {a=3}.
                    rankingList.put(array.get(i).getAsJsonObject().get(ATR_ITEM_ID).getAsString()
                            , array.get(i).getAsJsonObject().get(ATR_RANKING).getAsInt());
                }
                return rankingList;
            }

            @Override
            public JsonElement writeTo(HashMap<String,Integer> rankingList) {
                JsonObject element = new JsonObject();
                JsonArray arr = new JsonArray();
                // Entries are written in HashMap iteration order, so the array order may change
                // between writes; readFrom does not depend on that order.
                for (String key : rankingList.keySet()) {
                    JsonObject jel = new JsonObject();
                    jel.addProperty(ATR_ITEM_ID, key);
                    jel.addProperty(ATR_RANKING, rankingList.get(key));
                    arr.add(jel);
                }
                element.add(ATTR_HISTORY_LISTITEMS, arr);

                return element;
            }
        };
        GSonSerializer<HashMap<String, Integer>> hashMapGsonSerializer = new GSonSerializer<HashMap<String, Integer>>(parser);
        // The Gson serializer wraps the parser, and the file handler uses that serializer for both
        // loading and saving.
        autosuggestRankingCafSerializedFileHandler = new CafSerializedFileHandler<HashMap<String,Integer>>(context, AS_RANKING_FILENAME, hashMapGsonSerializer);

    }

    @Override
    public HashMap<String, Integer> readAutosuggestRanking() throws CafException {
        return autosuggestRankingCafSerializedFileHandler.loadData();
    }

    @Override
    public void writeAutosuggestRanking(HashMap<String,Integer> result) throws CafException {
        autosuggestRankingCafSerializedFileHandler.saveData(result);
    }
}
