/*
 * Turns the data given at construction into a JsonElement through the GSonParser, then writes it
 * as JSON text in UTF-8 to the output stream, logging the same text first.
 */
package com.eldevex.framework.icehttpconnection.impl.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.eldevex.framework.icehttpconnection.OutputSerializer;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.parsing.gson.GSonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * {@link OutputSerializer} implementation utilizing a {@link GSonParser} for marshaling data.
 *
 * @param <T> Type of object to write using {@link GSonParser}
 */

public class GsonOutputSerializer<T> implements OutputSerializer {

    private GSonParser<T> parser;
    private T data;

    public GsonOutputSerializer(GSonParser<T> parser, T data) {
        this.parser = parser;
        this.data = data;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        JsonElement output = parser.writeTo(data);

        OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");

        Log.d("GsonOutputSerializer","Writing output: "+new Gson().toJson(output));

        osw.write(new Gson().toJson(output));

        // Flushes so the buffered characters reach the stream, then closes the writer, which also
        // closes the stream passed in.
        osw.flush();
        osw.close();

    }
}
