/*
 * The element adapter of ArrayTypeAdapter: reads with the adapter of the declared component type
 * and writes each value with the adapter of its runtime class when that differs (an Object[]
 * holding strings and numbers), unless only the declared type has an adapter of its own (a
 * registered one rather than Gson's reflective one). Gson's class of this name is package-private
 * in com.google.gson.internal.bind, so ArrayTypeAdapter cannot use it.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

final class TypeAdapterRuntimeTypeWrapper extends TypeAdapter {
    private final Gson context;
    private final TypeAdapter delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = delegate;
        if (value != null && value.getClass() != type) {
            TypeAdapter runtimeAdapter = context.getAdapter(value.getClass());
            if (!(runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
                    || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = runtimeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
