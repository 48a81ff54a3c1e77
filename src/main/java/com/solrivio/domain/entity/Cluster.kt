/*
 * Serializable data class wrapping a single Int count, compared by value.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class Cluster(val count:Int):Serializable
