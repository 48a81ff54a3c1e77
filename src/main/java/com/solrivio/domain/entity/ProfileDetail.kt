/*
 * Holds a profile's HappiesMonthYearList entries with value equality.
 */
package com.solrivio.domain.entity

data class ProfileDetail(val happiest: List<HappiesMonthYearList>)
