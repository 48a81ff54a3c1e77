/*
 * Serializable strain record that is not a data class, so equality compares references, while
 * isSelected can change.
 */
package com.solrivio.domain.entity

import java.io.Serializable

class Strain(
    val id: String,
    val name: String,
    val text: String,
    var isSelected: Boolean = false
) : Serializable
