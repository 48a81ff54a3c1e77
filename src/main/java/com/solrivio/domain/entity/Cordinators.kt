/*
 * Longitude comes first here, unlike CheckinData, which takes lat before lng.
 */
package com.solrivio.domain.entity

data class Cordinators(val lng:Double,val lat:Double)
