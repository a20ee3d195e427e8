/*
 * Callback a host implements to open the contact screen.
 */
package com.app.europafm.v3.base

interface OnNavigateToContactListener {
    fun showContact()
}
