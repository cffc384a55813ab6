package y3;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

/**
 * Serializes a value to a UTF-8 JSON body using the adapter it was built with.
 */
public final class AUZ_2 implements Converter {

    /**
     * The declared charset must match cOC, which encodes the written bytes.
     */
    public static final MediaType CoB = MediaType.get("application/json; charset=UTF-8");
    public static final Charset cOC = Charset.forName("UTF-8");

    public final Gson COR;
    public final TypeAdapter coV;

    public AUZ_2(Gson gson, TypeAdapter adapter) {
        this.COR = gson;
        this.coV = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), cOC);
        JsonWriter jsonWriter = COR.newJsonWriter(writer);
        coV.write(jsonWriter, value);
        // Closing flushes both writers, so every encoded byte is in the buffer before it is read
        // below.
        jsonWriter.close();
        MediaType mediaType = CoB;
        ByteString body = buffer.readByteString();
        return RequestBody.create(mediaType, body);
    }
}
