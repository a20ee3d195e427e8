/*
 * Event pairing a navigation action id with an optional details id.
 */
package com.app.europafm.v3.common.eventbus

data class RoutingEvent(val actionId: Int, val id: String?)
