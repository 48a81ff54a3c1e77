/*
 * Immutable, serializable record of one place's name, contact and location text, tagged with a
 * SubType, compared by value.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class Place(val id: String, val state: String, val city: String, val phone: String, val email: String, val site: String, val facebook: String, val name: String, val instagram: String, val address: String, val subType: SubType) : Serializable
