package com.solrivio.domain.entity

/**
 * Pairs a numeric count with its date, which is kept as a plain String.
 */
data class HappiestDaysChart (
   val count: Int,
   val date: String
)
