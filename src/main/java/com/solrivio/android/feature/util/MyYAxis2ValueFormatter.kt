/*
 * Formats chart axis values as whole numbers, truncating toward zero, and hides negative values
 * behind an empty label; for example 3.7 gives "3" and -1 gives "".
 */
package com.solrivio.android.feature.util

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class MyYAxis2ValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return if (value < 0) {
            ""
        } else {
            value.toInt().toString()
        }
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (value < 0) {
            ""
        } else {
            value.toInt().toString()
        }
    }
}
