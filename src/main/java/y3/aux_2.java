package y3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import x3.COJH_2;
import x3.COX;
import x3.COZ_2;

/**
 * Supplies Gson-backed converters. Each call looks up the adapter for the requested type from the
 * shared Gson instance.
 */
public final class aux_2 extends COX {
    public final Gson aux;

    public aux_2(Gson gson) {
        this.aux = gson;
    }

    @Override
    public final COZ_2 Aux(Type type, Annotation[] annotations, COJH_2 client) {
        TypeToken<?> typeToken = new TypeToken<>(type);
        TypeAdapter<?> adapter = aux.getAdapter(typeToken);
        return new cOmdN.AUZ_2(aux, adapter, 1);
    }

    @Override
    public final COZ_2 aux(Type type) {
        TypeToken<?> typeToken = new TypeToken<>(type);
        TypeAdapter<?> adapter = aux.getAdapter(typeToken);
        // Wraps the adapter in AUZ_2, which writes the value as a JSON body.
        return new AUZ_2(aux, adapter);
    }
}
