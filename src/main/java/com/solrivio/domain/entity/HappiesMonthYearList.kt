/*
 * Serializable month and year pair, compared by value as a data class.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class HappiesMonthYearList(val month:Int,val year:Int):Serializable
