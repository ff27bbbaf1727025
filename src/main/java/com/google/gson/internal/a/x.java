/*
 * Returns a new w only when the requested type is exactly java.sql.Time, compared by identity.
 * Every other type gets null, so Gson asks its other factories instead.
 */
package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

final class x implements TypeAdapterFactory {
   @Override
   public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      java.lang.reflect.Type type = typeToken.a;
      w adapter;
      if(type == Time.class) {
         adapter = new w();
      } else {
         adapter = null;
      }

      return adapter;
   }
}
