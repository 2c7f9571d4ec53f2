// Stand-in for a FaceUnity beauty filter item, collapsed in the app's imports to
// filter.FilterEntry (its real name is not visible there): a filter's key and its intensity.
package com.faceunity.core.filter;

public class FilterEntry {
    private final String key;
    private final double value;

    public FilterEntry(String key, double value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public double getValue() {
        return value;
    }
}
