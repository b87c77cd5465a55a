package com.eldevex.framework.parsing;

import com.eldevex.framework.parsing.exception.ParseException;

import java.io.InputStream;

/**
 * General interface to parse objects into objects like input-streams.
 */
public interface IceParser<TParseResult> {
    /**
     * Parse the content of given {@link InputStream} and build result object out of it.
     * 
     * @param inputStream Source object containing serialized source object.
     * @return The result, built from the content of the {@link InputStream}.
     * @throws ParseException Raised, whenever the parsing operation failed.
     */
    TParseResult parse( InputStream inputStream) throws ParseException;
}
