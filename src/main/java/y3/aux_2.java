package y3;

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

/**
 * Supplies Gson-backed converters. Each call looks up the adapter for the requested type from the
 * shared Gson instance.
 */
public final class aux_2 extends Converter.Factory {
    public final Gson aux;

    public aux_2(Gson gson) {
        this.aux = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit client) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = aux.getAdapter(typeToken);
        return GsonConverterFactory.create(aux).responseBodyConverter(type, annotations, client);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = aux.getAdapter(typeToken);
        // Wraps the adapter in AUZ_2, which writes the value as a JSON body.
        return new AUZ_2(aux, adapter);
    }
}
