/*
 * A latitude and longitude pair, equal when both values match.
 */
package com.solrivio.domain.entity

data class Coordinates(val lat: Double, val lng: Double)
