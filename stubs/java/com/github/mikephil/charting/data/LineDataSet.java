// Stands in for MPAndroidChart's LineDataSet: the entries of one line and its style, kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The entries and label are kept as given, and the entries are never scanned, so no minimum or
 * maximum values are computed as in the library's set. setFillColor does not clear a fill drawable
 * as the library's does, and the other setters only store values.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    public boolean drawCircles = true;
    public boolean drawFilled;
    public boolean drawHorizontalHighlightIndicator = true;
    public boolean drawVerticalHighlightIndicator = true;
    private final List<Entry> entries;
    private final String label;
    private float lineWidth = 1f;
    private int color = 0xFF8CEAFF;
    private int fillColor = 0xFF8CEAFF;
    private int highLightColor = 0xFFBB7373;
    private boolean highlightEnabled = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
