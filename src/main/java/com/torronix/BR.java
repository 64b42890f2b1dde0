/*
 * Integer ids for binding variables; InnerBrLookup in DataBinderMapperImpl maps each back to its
 * name.
 */
package com.torronix;

public class BR {
  public static final int _all = 0;

  public static final int isVisible = 1;

  public static final int model = 2;

  public static final int viewModel = 3;

  public static final int isSavedSignature = 4;

  public static final int signature = 5;
}
