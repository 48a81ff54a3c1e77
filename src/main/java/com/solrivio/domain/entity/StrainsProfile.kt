/*
 * Immutable value holding a count together with its category and name.
 */
package com.solrivio.domain.entity

data class StrainsProfile(
    val count: Int,
    val category: String,
    val name: String
)
