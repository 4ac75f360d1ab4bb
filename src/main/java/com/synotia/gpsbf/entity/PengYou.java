/*
 * Serializable holder of four string fields with plain accessors; setUsername is the only member
 * that alters its input before storing it.
 */
package com.synotia.gpsbf.entity;

import java.io.Serializable;

public class PengYou implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String zhuangtai;
	
	private String phone;
	
	private String leixing;
	
	private String username;

	
	public String getLeixing() {
		return leixing;
	}

	public String getPhone() {
		return phone;
	}

	public String getUsername() {
		return username;
	}
	

	public String getZhuangtai() {
		return zhuangtai;
	}

	public void setLeixing(String leixing) {
		this.leixing = leixing;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}


	/**
	 * The literal text "null" is stored as a real null, so getUsername never returns that
	 * four-letter string and callers only need a null check.
	 */
	public void setUsername(String username) {
		if("null".equals(username)){
			username=null;
		}
		this.username = username;
	}

	public void setZhuangtai(String zhuangtai) {
		this.zhuangtai = zhuangtai;
	}
	
}
