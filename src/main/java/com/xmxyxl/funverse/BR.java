/*
 * Integer ids for data-binding variables. InnerBrLookup in DataBinderMapperImpl maps the same
 * numbers back to these names, so the two have to agree.
 */
package com.xmxyxl.funverse;

public class BR {
  public static final int _all = 0;

  public static final int record = 4;

  public static final int viewModel = 5;

  public static final int item = 6;

  public static final int bean = 7;

  public static final int avatar = 8;

  public static final int material = 9;

  public static final int msg = 10;

  public static final int intro = 11;
}
