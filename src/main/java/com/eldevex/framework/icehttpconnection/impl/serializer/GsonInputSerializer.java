/*
 * Reads a whole response stream into a string, logs it, parses it into a Gson JsonElement and lets
 * the supplied GSonParser build the result object; any failure along the way is rethrown as a
 * ParseException carrying only the original message.
 */
package com.eldevex.framework.icehttpconnection.impl.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldevex.framework.icehttpconnection.InputSerializer;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.parsing.exception.ParseException;
import com.eldevex.framework.parsing.gson.GSonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

/**
 * An implementation of {@link InputSerializer} and utilizes GSon's parser (com.google.gson.JsonParser)
 * parsing results from a REST request.
 *
 * @param <T> A pojo describing a response from an http REST request.
 */

public class GsonInputSerializer<T> implements InputSerializer<T> {

    private static final int DEFAULT_BUFFER_SIZE = 4 * 1024;
    private GSonParser<T> gsonParser;

    public GsonInputSerializer(GSonParser<T> gsonParser) {
        this.gsonParser = gsonParser;
    }

    @Override
    public T readFrom(InputStream is) throws IOException {

        try {

            InputStreamReader r = new InputStreamReader(is);

            StringWriter sw = new StringWriter();

            // Copies in 4096-character chunks until read returns -1 at end of stream; n is the
            // count actually read, so a short last chunk is written only up to n characters.
            char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            for (int n; -1 != (n = r.read(buffer)); ) {
                sw.write(buffer, 0, n);
            }

            String result = sw.toString();

            Log.d("Connection", "result body: " + result);

            JsonElement o = new JsonParser().parse(result);

            return gsonParser.readFrom(o);
        } catch (Exception e) {
            throw new ParseException(e.getMessage());
        }

    }
}
