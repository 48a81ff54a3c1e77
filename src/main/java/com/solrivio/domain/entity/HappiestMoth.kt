package com.solrivio.domain.entity

/**
 * Both fields are nullable, so either may be absent independently.
 */
data class HappiestMoth (
   val weekDay: String?,
   val time: String?
)
