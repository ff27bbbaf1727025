/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", and v,
 * exposed as the factory a, creates the instances. read and write only cast and forward to private
 * helpers. Those helpers are synchronized because they share the one SimpleDateFormat in b, which
 * keeps mutable state.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class u_2 extends TypeAdapter {
   public static final TypeAdapterFactory a = new v();
   /**
    * Created with the default locale and time zone, so month abbreviations depend on the JVM
    * settings. Text written under one locale may fail to parse under another.
    */
   private final DateFormat b = new SimpleDateFormat("MMM d, yyyy");

   private synchronized Date b(JsonReader in) {
      Date date;
      if(in.f() == JsonToken.NULL) {
         in.k();
         date = null;
      } else {
         try {
            // parse yields a java.util.Date, whose epoch milliseconds are rewrapped as
            // java.sql.Date. A ParseException is rethrown as JsonSyntaxException.
            date = new Date((long)this.b.parse(in.i()).getTime());
         } catch (ParseException e) {
            throw new JsonSyntaxException(e);
         }
      }

      return date;
   }

   private synchronized void a(JsonWriter out, Date value) throws IOException {
      String dateString;
      if(value == null) {
         dateString = null;
      } else {
         dateString = this.b.format(value);
      }

      out.b(dateString);
   }

   @Override
   public final Object read(JsonReader in) {
      return this.b(in);
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      this.a(out, (Date) value);
   }
}
