// Stands in for MPAndroidChart's AxisBase (also used for the y axes): the axis settings, kept.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Every setter only stores its value. setAxisMinimum does not mark a custom minimum as the
 * library's axis does, and the minimum reads NaN until it is set.
 */
public class AxisBase extends ComponentBase {
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    private int gridColor = 0xFF808080;
    private float granularity = 1f;
    private float axisMinimum = Float.NaN;
    private ValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
