package com.eldevex.framework.parsing.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.parsing.Serializer;
import com.eldevex.framework.parsing.exception.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

/**
 * Implementation of {@link Serializer}, which uses a concrete {@link GSonParser} to convert source objects into a
 * destination object.
 */
public class GSonSerializer<T> implements Serializer<T> {
    /** The actual de-serialization logic to use for decoding a JSON fragment */
    private GSonParser<T> gsonParser;
    /** Gson instance used for building the json string from a json tree. */
    protected final Gson gson = new Gson();
    /** Buffer size for reading input. */
    private static final int DEFAULT_BUFFER_SIZE = 8 * 512;

    /**
     * Create new {@link GSonSerializer}.
     * 
     * @param gsonParser The de-/serialization logic used to format the serialized and unserialized result objects.
     */
    public GSonSerializer( GSonParser<T> gsonParser) {
        this.gsonParser = gsonParser;
    }

    @Override
    public T readFrom( InputStream inputStream) throws IOException {
        try {
            final InputStreamReader input = new InputStreamReader(inputStream);
            StringWriter result = new StringWriter();
            char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            int readCount;
            // The whole body is buffered in memory and decoded with the platform default charset.
            // The stream is not closed here.
            while (-1 != (readCount = input.read(buffer))) {
                result.write(buffer, 0, readCount);
            }
            String content = result.toString();
            Log.d("Connection", "result body: " + content);
            
            // JsonIOException and syntax errors from this parse are wrapped below.
            JsonElement rootElement = new JsonParser().parse(content);
            return gsonParser.readFrom(rootElement);
        }
        catch (IOException e) {
          // Only the message is kept, not the original exception.
          throw new ParseException(e.getMessage());
        }
        catch (JsonIOException e) {
            throw new ParseException(e.getMessage());
        }
        catch (JsonSyntaxException e) {
            throw new ParseException(e.getMessage());
        }
    }

    @Override
    public void writeTo( final OutputStream out, final T source) throws IOException {

        // The writer uses the platform default charset.
        final OutputStreamWriter osw = new OutputStreamWriter(out);
        final JsonElement output = gsonParser.writeTo(source);
        osw.write(gson.toJson(output));
        osw.flush();
        // Closing the writer also closes the caller's stream, so nothing more can be written to
        // out after this call.
        osw.close();
    }
}
