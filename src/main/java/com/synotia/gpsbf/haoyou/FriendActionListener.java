/*
 * Callback contract for friend actions: a success signal, an added phone number, and an error
 * message with its detail text.
 */
package com.synotia.gpsbf.haoyou;

public interface FriendActionListener {  
    public void onSuccess();  
      
    public void onAdded(String phone);  
      
    public void onErrorDetail(String message, String detail);  
}
