package com.solrivio.android.feature.util

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the daily chart's x values (day 1, 2, ... of the month) as "month/day", so day 5 of
 * month 3 shows as "3/5". Values below day 1 get blank labels.
 */
class MyXAxisValueFormatter(private val month: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return if (value < 1) "" else "$month/${value.toInt()}"
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value, axis)
}
