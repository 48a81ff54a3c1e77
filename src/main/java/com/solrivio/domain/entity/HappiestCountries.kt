/*
 * Pairs a country name with its count, which is kept as a String.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class HappiestCountries(
   val name: String,
   val count: String
): Serializable
