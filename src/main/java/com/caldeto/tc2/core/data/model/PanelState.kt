/*
 * Immutable pairing of an integer icon and a state string, without data-class equality.
 */
package com.caldeto.tc2.core.data.model

class PanelState(val imageIcon: Int, val state: String)
