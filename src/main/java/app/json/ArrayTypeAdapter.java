/*
 * Converts Java arrays, primitive or object and including generic component types, to and from
 * JSON arrays for Gson. FACTORY claims only array types, looks up the adapter for the component
 * type, and builds an ArrayTypeAdapter that reads and writes every element through that adapter.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson context, TypeToken type) {
            Type guiType = type.getType();
            // Returning null for anything that is neither a generic array type nor an array Class
            // lets Gson try its other factories.
            if (!(guiType instanceof GenericArrayType) && (!(guiType instanceof Class) || !((Class)guiType).isArray()))
                return null;
            else {
                Type componentType = com.google.gson.internal.$Gson$Types.getArrayComponentType(guiType);
                TypeAdapter componentTypeAdapter = context.getAdapter(TypeToken.get(componentType));
                return new ArrayTypeAdapter(context, componentTypeAdapter, com.google.gson.internal.$Gson$Types.getRawType(componentType));
            }
        }
    };
    public final Class componentType;
    public final TypeAdapter elementTypeAdapter;

    public ArrayTypeAdapter(Gson myGson, TypeAdapter componentTypeAdapter, Class componentType) {
        this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper(myGson, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            ArrayList list = new ArrayList();
            reader.beginArray();

            while(reader.hasNext()) {
                Object instance = this.elementTypeAdapter.read(reader);
                list.add(instance);
            }

            reader.endArray();
            int size = list.size();
            if (this.componentType.isPrimitive()) {
                Object array = Array.newInstance(this.componentType, size);

                for(int i = 0; i < size; ++i) {
                    Array.set(array, i, list.get(i));
                }

                return array;
            } else {
                // Passing a typed array of exact size makes the result, say, a String[] rather
                // than an Object[]. The cast holds only because primitive components took the
                // branch above.
                return list.toArray((Object[])Array.newInstance(this.componentType, size));
            }
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, Object array) throws IOException {
        if (array == null) {
            writer.nullValue();
        } else {
            writer.beginArray();
            // Array.getLength and Array.get work on primitive arrays too, boxing each value before
            // it reaches the element adapter.
            int length = Array.getLength(array);

            for(int i = 0; i < length; ++i) {
                Object value = Array.get(array, i);
                this.elementTypeAdapter.write(writer, value);
            }

            writer.endArray();
        }
    }
}
