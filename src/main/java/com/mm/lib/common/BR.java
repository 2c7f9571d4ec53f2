/*
 * The binding variable ids, one numbering for every module's layouts and bindings.
 */
package com.mm.lib.common;

public class BR {
  public static final int _all = 0;

  public static final int emptyVm = 1;

  public static final int titleVm = 2;

  public static final int vm = 3;

  public static final int item = 4;

  public static final int viewModel = 5;

  public static final int rechargeCombo = 6;

  public static final int move_viewModel = 7;
}
