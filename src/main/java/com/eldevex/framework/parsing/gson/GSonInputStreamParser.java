package com.eldevex.framework.parsing.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.parsing.IceParser;
import com.eldevex.framework.parsing.exception.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

/**
 * Implementation of {@link com.eldevex.framework.parsing.IceParser}, which uses a concrete {@link GSonParser} to
 * convert source objects into a destination object.
 */
public class GSonInputStreamParser<T> implements IceParser<T> {
    /** The actual de-serialization logic to use for decoding a JSON fragment */
    private final GSonParser<T> gsonParser;
    /** Gson instance used for building the json string from a json tree. */
    protected final Gson gson = new Gson();
    /** Buffer size for reading input. */
    private static final int DEFAULT_BUFFER_SIZE = 8 * 512;

    /**
     * Create new {@link GSonInputStreamParser}.
     * 
     * @param gsonParser The de-/serialization logic used to format the serialized and unserialized result objects.
     */
    public GSonInputStreamParser( GSonParser<T> gsonParser) {
        this.gsonParser = gsonParser;
    }

    @Override
    public T parse( InputStream inputStream) throws ParseException {
        try {
            // The reader decodes with the platform default charset. The stream is not closed here,
            // so the caller keeps ownership of it.
            final InputStreamReader input = new InputStreamReader(inputStream);
            StringWriter result = new StringWriter();
            char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            int readCount;
            // The whole body is buffered in memory before any JSON parsing starts.
            while (-1 != (readCount = input.read(buffer))) {
                result.write(buffer, 0, readCount);
            }
            String content = result.toString();
            // The full body is logged on every parse.
            Log.d("Connection", "result body: " + content);
            
            // Malformed input surfaces as JsonParseException (JsonSyntaxException is a subclass).
            // The catch below turns it into a checked ParseException.
            JsonElement rootElement = new JsonParser().parse(content);
            return gsonParser.readFrom(rootElement);
        }
        catch (IOException e) {
            // Only the message is carried over, not the original exception.
            throw new ParseException(e.getMessage());
        }
        catch (JsonParseException e) {
            throw new ParseException(e.getMessage());
        }
    }
}
