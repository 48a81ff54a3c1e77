/*
 * One chart point: an integer count paired with a date kept as text.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class HappiestDaysChart (
   val count: Int,
   val date: String
) : Serializable
