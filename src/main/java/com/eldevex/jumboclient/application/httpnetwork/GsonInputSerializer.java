/*
 * Reads the whole response stream into a string, logs it, parses it into a Gson JsonElement and
 * passes that to the given GSonParser to build a T. Any failure along the way, I/O errors
 * included, comes out as the framework ParseException, which carries only the original message.
 */
package com.eldevex.jumboclient.application.httpnetwork;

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

public class GsonInputSerializer<T> implements InputSerializer<T> {

    private static final int DEFAULT_BUFFER_SIZE = 4096;

    private GSonParser<T> gsonParser;

    public GsonInputSerializer(GSonParser<T> gsonParser) {
        this.gsonParser = gsonParser;
    }

    @Override
    public T readFrom(InputStream inputStream) throws IOException {
        try {
            // Decodes with the default charset because none is given; this method does not close
            // the stream.
            InputStreamReader reader = new InputStreamReader(inputStream);

            StringWriter writer = new StringWriter();
            char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            int count;
            // read returns -1 at end of stream, and each chunk it returns is appended; for
            // example, a 10000-char body can take reads of 4096, 4096 and 1808.
            while (-1 != (count = reader.read(buffer))) {
                writer.write(buffer, 0, count);
            }

            String jsonString = writer.toString();

            Log.d("Connection", "result body: " + jsonString);

            JsonElement json = new JsonParser().parse(jsonString);
            return gsonParser.readFrom(json);
        } catch (Exception e) {
            throw new ParseException(e.getMessage());
        }
    }
}
