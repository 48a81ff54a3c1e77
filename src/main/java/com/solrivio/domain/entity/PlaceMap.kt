/*
 * Serializable map entry tying a place id to its SubType and PinSize.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class PlaceMap(val id: String, val picture: String? = null, val subType: SubType, val site: String? = null, val pinSize: PinSize) : Serializable
