/*
 * Serializable check-in entry whose mutable isSelected flag starts false and whose equality is by
 * identity.
 */
package com.solrivio.domain.entity

import java.io.Serializable

class PlaceCheckin(val id: String, val name: String, val text: String, var isSelected: Boolean = false) : Serializable
