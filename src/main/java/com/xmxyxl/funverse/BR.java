package com.xmxyxl.funverse;

public class BR {
  public static final int _all = 0;

  public static final int record = 4;

  public static final int viewModel = 5;

  public static final int item = 6;

  public static final int bean = 7;

  public static final int avatar = 8;
}
