package com.synotia.gpsbf.haoyou;

public interface FriendActionListener {  
    public void onSuccess();  
      
    public void onError(String message);  
      
    public void onErrorDetail(String message, String detail);  
}
