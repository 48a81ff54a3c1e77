/*
 * Groups four Cordinators values, one for each corner of a square area.
 */
package com.solrivio.domain.entity

data class SquareMap(
    val topLeft : Cordinators,
    val topRight: Cordinators,
    val bottomLeft: Cordinators,
    val bottomRight: Cordinators
)
