/*
 * Converts java.sql.Time values to and from JSON strings in the pattern "hh:mm:ss a", and x,
 * exposed as the factory a, creates the instances. read and write forward to synchronized helpers
 * because both use the single SimpleDateFormat in b.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class w extends TypeAdapter {
   public static final TypeAdapterFactory a = new x();
   /**
    * hh is a 12-hour clock and a is the AM/PM marker, so 13:05:09 formats as "01:05:09 PM" in an
    * English locale. The pattern has no date fields, so parsed values take the formatter's default
    * date.
    */
   private final DateFormat b = new SimpleDateFormat("hh:mm:ss a");

   private synchronized Time b(JsonReader in) {
      Time time;
      if(in.f() == JsonToken.NULL) {
         in.k();
         time = null;
      } else {
         try {
            // The parsed instant's milliseconds become a java.sql.Time, and a ParseException is
            // rethrown as JsonSyntaxException.
            time = new Time(this.b.parse(in.i()).getTime());
         } catch (ParseException e) {
            throw new JsonSyntaxException(e);
         }
      }

      return time;
   }

   private synchronized void a(JsonWriter out, Time value) throws IOException {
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
      this.a(out, (Time) value);
   }
}
