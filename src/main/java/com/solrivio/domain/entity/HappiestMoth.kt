/*
 * Holds a weekday and a time as text, and either may be null.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class HappiestMoth (
   val weekDay: String?,
   val time: String?
) : Serializable
