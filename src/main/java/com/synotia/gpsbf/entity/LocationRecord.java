/*
 * Mutable record of one position fix (latitude, longitude, accuracy, label) plus a start and an
 * end time, with one derived check, isOnline, built on those two times.
 */
package com.synotia.gpsbf.entity;

import com.synotia.gpsbf.maputil.Config;

public class LocationRecord {
    private double latitude;
    private double longitude;
    private float accuracy;
    private String label;
    
    private long startTime;
    private long endTime;
    
    /* Setter & getter */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * Online when endTime minus startTime is under twice Config.intervalMillis; e.g. with an
     * interval of 1000, a span of 1999 is online and 2000 is not. Both times start at 0, so a
     * record with neither set reports online whenever the interval is positive.
     */
    public boolean isOnline() {
        return endTime - startTime < Config.intervalMillis * 2;
    }
    public double getLatitude() {
        return latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public double getLongitude() {
        return longitude;
    }
    public float getAccuracy() {
        return accuracy;
    }
    public String getLabel() {
        return label;
    }
    
    
}
