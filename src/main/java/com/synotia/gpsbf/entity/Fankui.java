/*
 * Serializable holder for a msginfo string and a long msgtime, read and written only through plain
 * getters and setters, with no validation or other logic.
 */
package com.synotia.gpsbf.entity;

import java.io.Serializable;

public class Fankui implements Serializable{
    
    
	/**
	 * Fixed at 1; changing it makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String msginfo;
    
    private long msgtime;
    
    
    public String getMsginfo() {
        return msginfo;
    }

    public long getMsgtime() {
        return msgtime;
    }
    
    public void setMsginfo(String msginfo) {
        this.msginfo = msginfo;
    }

    public void setMsgtime(long msgtime) {
        this.msgtime = msgtime;
    }

}
