/*
 * Integer ids for the binding variables _all and viewModel.
 */
package com.app.europafm;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
