/*
 * Returns a new u_2 only when the requested type is exactly java.sql.Date; the identity comparison
 * excludes subclasses. For any other type it returns null, which tells Gson this factory declines
 * it.
 */
package com.google.gson.internal.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;

final class v implements TypeAdapterFactory {
   @Override
   public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      java.lang.reflect.Type type = typeToken.a;
      u_2 adapter;
      if(type == Date.class) {
         adapter = new u_2();
      } else {
         adapter = null;
      }

      return adapter;
   }
}
