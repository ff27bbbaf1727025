/*
 * An immutable record of one analysis page: the fragment class to instantiate, its argument bundle
 * and a tag string.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;

final class PageEntry {
  final Class<?> fragmentClass;
  final Bundle arguments;
  private final String tag;

  public PageEntry(Class<?> fragmentClass, Bundle arguments, String str) {
    this.fragmentClass = fragmentClass;
    this.arguments = arguments;
    tag = str;
  }
}
