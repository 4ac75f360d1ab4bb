/* 百度地图SDK的替身（stand-in）：只含本应用用到的成员。 */
package com.baidu.mapapi.search.geocode;

/**
 * Empty here; the SDK's result carries the found location and address.
 */
public class GeoCodeResult {
}
