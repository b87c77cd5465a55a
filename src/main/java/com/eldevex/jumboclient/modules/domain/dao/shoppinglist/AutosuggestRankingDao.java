package com.eldevex.jumboclient.modules.domain.dao.shoppinglist;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

import java.util.HashMap;

/**
 * This interface contains all the methods which need to implement by Autosggestion Data Access Objects.
 */
public interface AutosuggestRankingDao {
    /**
     * Reads the autosuggest data from file.
     * The data is returned in terms of @Link HashMap<String,Integer>.
     *
     * @return The data of the autosuggest data from file.
     */
    public HashMap<String, Integer> readAutosuggestRanking() throws CafException;

    /**
     * Writes the autosuggest data into file.
     *
     * @param result The data to persist as @Link HashMap<String,Integer>.
     */
    public void writeAutosuggestRanking(HashMap<String, Integer> result) throws CafException;

}
