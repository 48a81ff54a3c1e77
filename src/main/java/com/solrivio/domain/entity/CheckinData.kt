/*
 * Coordinates plus a public flag; feeling, strain and place may be null.
 */
package com.solrivio.domain.entity

data class CheckinData(
    val lat:Double,
    val lng:Double,
    val public:Boolean,
    val feeling:Feeling?,
    val strain: Strain?,
    val place: PlaceCheckin?
)
