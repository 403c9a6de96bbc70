package com.xmxyxl.funverse;

public class BR {
  public static final int _all = 0;

  public static final int record = 4;

  public static final int viewModel = 5;
}
