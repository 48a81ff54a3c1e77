/*
 * Serializable but not a data class; isSelected and count stay mutable.
 */
package com.solrivio.domain.entity

import java.io.Serializable

class Feeling(val id:String,val name:String, val text:String, var  isSelected:Boolean = false,var count:Int =0):Serializable
