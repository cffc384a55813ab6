package y3;

import b3.COH1_2;
import b3.comP_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import p3.CoB_2;
import p3.CoY_2;
import p3.cOP_2;

import x3.COZ_2;

/**
 * Serializes a value to a UTF-8 JSON body using the adapter it was built with.
 */
public final class AUZ_2 implements COZ_2 {

    /**
     * The declared charset must match cOC, which encodes the written bytes.
     */
    public static final COH1_2 CoB = COH1_2.AuN.AUF("application/json; charset=UTF-8");
    public static final Charset cOC = Charset.forName("UTF-8");

    public final Gson COR;
    public final TypeAdapter coV;

    public AUZ_2(Gson gson, TypeAdapter adapter) {
        this.COR = gson;
        this.coV = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        cOP_2 buffer = new cOP_2();
        OutputStreamWriter writer = new OutputStreamWriter(new CoY_2(buffer), cOC);
        JsonWriter jsonWriter = COR.newJsonWriter(writer);
        coV.write(jsonWriter, value);
        // Closing flushes both writers, so every encoded byte is in the buffer before it is read
        // below.
        jsonWriter.close();
        COH1_2 mediaType = CoB;
        CoB_2 body = buffer.COK1();
        return new comP_2(body, mediaType, 1);
    }
}
