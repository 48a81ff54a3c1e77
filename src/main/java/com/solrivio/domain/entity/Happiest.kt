/*
 * Bundles a nullable HappiestMoth with day-chart, country and Feeling lists into one Serializable
 * value.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class Happiest(
    val happiestMoth: HappiestMoth?,
    val happiestDaysChart: List<HappiestDaysChart>,
    val happiestCountries: List<HappiestCountries>,
    val feelings: List<Feeling>
): Serializable
