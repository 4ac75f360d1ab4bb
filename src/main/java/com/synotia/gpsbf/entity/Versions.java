/*
 * Serializable pair of an int version and a v_info string, with plain accessors and no checks;
 * version stays 0 until setVersion is called.
 */
package com.synotia.gpsbf.entity;

import java.io.Serializable;

public class Versions implements Serializable{
    
	private static final long serialVersionUID = 1L;
	/**
     * 版本号
     */
    private int version;
    
    private String v_info;
    


    public String getV_info() {
        return v_info;
    }

    public int getVersion() {
        return version;
    }

    public void setV_info(String v_info) {
        this.v_info = v_info;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
