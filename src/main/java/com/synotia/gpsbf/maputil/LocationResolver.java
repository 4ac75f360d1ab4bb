/*
 * Fetches a friend's last reported position from the server by phone number, then blocks while the
 * Baidu reverse geocoder turns the coordinates into an address label. queryLocation issues the
 * request and polls a volatile pending flag that onGetReverseGeoCodeResult clears after writing
 * the label into the current record, so the calling thread waits on the geocoder's callback.
 */
package com.synotia.gpsbf.maputil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.synotia.gpsbf.entity.LocationRecord;
import com.synotia.gpsbf.entity.PengYou;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocationResolver implements OnGetGeoCoderResultListener{
 private GeoCoder geoCoder;
 private volatile boolean pending;
 private LocationRecord lrecord = new LocationRecord();
 
 public LocationResolver(){
  // 初始化对象
  geoCoder = GeoCoder.newInstance();
  // 注册事件监听
  geoCoder.setOnGetGeoCodeResultListener(this);
 }
 
 public LocationRecord getLocation(){
  return lrecord;
 }
 
 public LocationRecord queryLocation(PengYou pengyou){
  // A fresh record per call; getLocation returns it even while its label is still unfilled.
  lrecord = new LocationRecord();
  try{
   // 请求参数
   Map params = new HashMap();
   params.put("shouji", pengyou.getPhone());
   // 查询
   String result = HttpHelper.post(Config.server + "/gpsdw/zb!fuzb.action", params);
   JSONObject json = new JSONObject(result);
   int state = json.getInt("st");
   // Only st = 1 fills the coordinates; otherwise, or on any exception, the record keeps its
   // defaults and is still reverse-geocoded.
   if(state == 1){
    lrecord.setLatitude(json.getDouble("weidu"));
    lrecord.setLongitude(json.getDouble("jingdu"));
    lrecord.setAccuracy((float)json.getDouble("jingquedu"));
    lrecord.setStartTime(json.getLong("zbtime"));
    lrecord.setEndTime(json.getLong("systime"));
   }
  }catch(Exception e){
   e.printStackTrace();
  }
  // 将位置反向解析
  pending = true;
  geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lrecord.getLatitude(), lrecord.getLongitude())));
  // No timeout: the loop checks every 200 ms and ends only when the callback clears pending.
  while(pending)
   try {
    Thread.sleep(200);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }
  // 解析完毕
  return lrecord;
 }

 @Override
 public void onGetGeoCodeResult(GeoCodeResult result) {
 }

 @Override
 public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
  // Setting the label before clearing the volatile flag makes it visible to queryLocation once its
  // loop exits.
  lrecord.setLabel(result.getAddress());
  pending = false;
 }
}
