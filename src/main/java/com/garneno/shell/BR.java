/*
 * Maps binding variable names to fixed integer ids. _all is 0 and the rest are numbered 1 to 16 in
 * character order, so the capitalized InventoryDetailBean comes first and viewModel precedes
 * viewmodel.
 */
package com.garneno.shell;

public class BR {
    public static final int _all = 0;
    public static final int InventoryDetailBean = 1;
    public static final int data = 2;
    public static final int financeMine = 3;
    public static final int inventoryAnyBean = 4;
    public static final int inventoryAnyType = 5;
    public static final int inventoryType = 6;
    public static final int isEnabled = 7;
    public static final int loadFinish = 8;
    public static final int mShowOriginalStock = 9;
    public static final int order = 10;
    public static final int pageSource = 11;
    public static final int source = 12;
    public static final int status = 13;
    public static final int uiBindHelp = 14;
    public static final int viewModel = 15;
    public static final int viewmodel = 16;
}
