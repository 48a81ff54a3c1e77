package com.solrivio.domain.entity

import java.io.Serializable

/***
 * This class supports only two states:
 * default and large.
 */
sealed class PinSize : Serializable {
   /**
    * Objects, so each size is one shared instance and can be compared by identity; a deserialized
    * size resolves to that instance.
    */
   object DEFAULT: PinSize() { private fun readResolve(): Any = DEFAULT }
   object LARGE: PinSize() { private fun readResolve(): Any = LARGE }
}
