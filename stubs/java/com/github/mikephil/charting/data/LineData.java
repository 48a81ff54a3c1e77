// Stands in for MPAndroidChart's LineData: the data sets of a line chart and their value settings, kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    public float valueTextSize = 10f;
    public boolean drawValues = true;
    public int changeCount;
    private final List<ILineDataSet> dataSets;
    private boolean highlightEnabled = true;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Nothing is cached from the data sets, so this only counts the calls. */
    public void notifyDataChanged() {
        changeCount++;
    }
}
