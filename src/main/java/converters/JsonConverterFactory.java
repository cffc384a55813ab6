/*
 * Retrofit converter factory built around one Gson instance. Response bodies go through Gson's
 * standard converter factory, while request bodies use a Gson adapter for the declared type.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit client) {
        // A new GsonConverterFactory is made on each call, and only its response converter is
        // used. It is built from the same Gson, so both directions share this Gson's settings and
        // registered adapters.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, client);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the exact declared type, generics included, e.g. List<Foo>
        // rather than a raw List.
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        // Wraps the adapter in JsonRequestBodyConverter, which writes the value as a JSON body.
        return new JsonRequestBodyConverter(gson, adapter);
    }
}
