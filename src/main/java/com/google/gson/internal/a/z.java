/*
 * Builds once, when the class loads, a set of adapters and factories for JDK and Gson types held
 * in public static final fields. Most adapter fields are paired with a factory made from them by
 * one of three helpers. a(type, adapter) serves a single class, and a(unboxed, boxed, adapter)
 * serves a primitive and its wrapper. The private b(base, adapter) is used for InetAddress and
 * com.google.gson.q.
 */
package com.google.gson.internal.a;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class z {
   public static final TypeAdapter<Class> a;
   public static final TypeAdapterFactory b;
   public static final TypeAdapter<BitSet> c;
   public static final TypeAdapterFactory d;
   public static final TypeAdapter<Boolean> e;
   public static final TypeAdapter<Boolean> f;
   public static final TypeAdapterFactory g;
   public static final TypeAdapter<Number> h;
   public static final TypeAdapterFactory i;
   public static final TypeAdapter<Number> j;
   public static final TypeAdapterFactory k;
   public static final TypeAdapter<Number> l;
   public static final TypeAdapterFactory m;
   public static final TypeAdapter<Number> n;
   /**
    * This class builds no factory for n, o and p, nor for f, v or w; they exist here only as
    * adapter fields.
    */
   public static final TypeAdapter<Number> o;
   public static final TypeAdapter<Number> p;
   public static final TypeAdapter<Number> q;
   public static final TypeAdapterFactory r;
   public static final TypeAdapter<Character> s;
   public static final TypeAdapterFactory t;
   public static final TypeAdapter<String> u;
   public static final TypeAdapter<BigDecimal> v;
   public static final TypeAdapter<BigInteger> w;
   public static final TypeAdapterFactory x;
   public static final TypeAdapter<StringBuilder> y;
   public static final TypeAdapterFactory z;
   public static final TypeAdapter<StringBuffer> A;
   public static final TypeAdapterFactory B;
   public static final TypeAdapter<URL> C;
   public static final TypeAdapterFactory D;
   public static final TypeAdapter<URI> E;
   public static final TypeAdapterFactory F;
   public static final TypeAdapter<InetAddress> G;
   public static final TypeAdapterFactory H;
   public static final TypeAdapter<UUID> I;
   public static final TypeAdapterFactory J;
   /**
    * K and R are factories constructed directly from ao and at, with no adapter field behind them.
    */
   public static final TypeAdapterFactory K;
   public static final TypeAdapter<Calendar> L;
   public static final TypeAdapterFactory M;
   public static final TypeAdapter<Locale> N;
   public static final TypeAdapterFactory O;
   public static final TypeAdapter<com.google.gson.q> P;
   public static final TypeAdapterFactory Q;
   public static final TypeAdapterFactory R;

   static {
      // Order matters here. A blank static final cannot be read before it is assigned, so each
      // adapter must be set above the factory line that uses it or the class will not compile.
      a = new aa();
      b = a(Class.class, a);
      c = new al();
      d = a(BitSet.class, c);
      e = new aw();
      f = new ba();
      // Boolean.TYPE and Boolean.class share the adapter e, so primitive and boxed booleans are
      // handled alike.
      g = a(Boolean.TYPE, Boolean.class, e);
      h = new bb();
      // h is typed TypeAdapter<Number> yet serves Byte. The helper takes TypeAdapter<? super TT>,
      // so TT is inferred as Byte and Number is accepted.
      i = a(Byte.TYPE, Byte.class, h);
      j = new bc();
      k = a(Short.TYPE, Short.class, j);
      l = new bd();
      m = a(Integer.TYPE, Integer.class, l);
      n = new be();
      o = new bf();
      p = new ab();
      q = new ac();
      r = a(Number.class, q);
      s = new ad();
      t = a(Character.TYPE, Character.class, s);
      u = new ae();
      v = new af();
      w = new ag();
      x = a(String.class, u);
      y = new ah();
      z = a(StringBuilder.class, y);
      A = new ai();
      B = a(StringBuffer.class, A);
      C = new aj();
      D = a(URL.class, C);
      E = new ak();
      F = a(URI.class, E);
      G = new am();
      H = b(InetAddress.class, G);
      I = new an();
      J = a(UUID.class, I);
      K = new ao();
      L = new aq();
      // M is built by constructing ax directly with Calendar.class, GregorianCalendar.class and L
      // instead of through a helper.
      M = new ax(Calendar.class, GregorianCalendar.class, L);
      N = new ar();
      O = a(Locale.class, N);
      P = new as();
      Q = b(com.google.gson.q.class, P);
      R = new at();
   }

   /**
    * TT ties the adapter's type to the class token, so a mismatched pair such as Class<URL> with
    * TypeAdapter<URI> fails to compile.
    */
   public static <TT> TypeAdapterFactory a(Class<TT> type, TypeAdapter<TT> typeAdapter) {
      return new au(type, typeAdapter);
   }

   public static <TT> TypeAdapterFactory a(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> typeAdapter) {
      return new av(unboxed, boxed, typeAdapter);
   }

   /**
    * Private helper used only for InetAddress and com.google.gson.q; it wraps ay around the base
    * class and adapter.
    */
   private static <TT> TypeAdapterFactory b(Class<TT> base, TypeAdapter<TT> typeAdapter) {
      return new ay(base, typeAdapter);
   }
}
