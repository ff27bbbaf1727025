/*
 * Abstract base holding a String and two boolean flags, all set once in the constructor. It
 * declares three hooks on an object: write to a JsonWriter, read from a JsonReader, and a boolean
 * test.
 */
package com.google.gson.internal.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class t {
   final String g;
   final boolean h;
   final boolean i;

   protected t(String g, boolean h, boolean i) {
      this.g = g;
      this.h = h;
      this.i = i;
   }

   abstract void a(JsonWriter out, Object value) throws IOException, IllegalAccessException;

   abstract void a(JsonReader in, Object value) throws IllegalAccessException;

   abstract boolean a(Object value) throws IllegalAccessException;
}
