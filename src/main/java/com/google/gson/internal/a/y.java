/*
 * Wraps a delegate adapter for a declared type. Reads always go to the delegate b. Writes may
 * switch to the adapter Gson returns for the value's runtime class.
 */
package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class y<T> extends TypeAdapter<T> {
   private final Gson a_3;
   private final TypeAdapter<T> b;
   private final Type c;

   y(Gson context, TypeAdapter<T> delegate, Type type) {
      this.a_3 = context;
      this.b = delegate;
      this.c = type;
   }

   @Override
   public T read(JsonReader in) {
      return this.b.read(in);
   }

   @Override
   public void write(JsonWriter out, T value) throws IOException {
      TypeAdapter chosen = this.b;
      Type runtimeType = this.c;
      // Only an Object, type-variable or plain Class declaration is widened to the value's class;
      // for example, declared Object.class with a String value selects String.class. Null values
      // and other Type kinds, such as parameterized types, keep c, so b writes them.
      if(value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class)) {
         runtimeType = value.getClass();
      }

      // Use the runtime type's adapter, unless that one is reflective and the declared one is not
      if(runtimeType != this.c) {
         chosen = this.a_3.getAdapter(TypeToken.get(runtimeType));
         if((chosen instanceof s) && !(this.b instanceof s)) {
            chosen = this.b;
         }
      }

      chosen.write(out, value);
   }
}
