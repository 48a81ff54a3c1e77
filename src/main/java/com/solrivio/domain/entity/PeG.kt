package com.solrivio.domain.entity

/***
 * This class is used to keep the p and g
 * values in memory.
 */
class PeG(val p: String, val g: String)
