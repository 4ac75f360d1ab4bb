/*
 * Serializable friend entry built from server JSON by LoadFriendsTask, holding beizhu, password,
 * shouji, a state string and the iszhuxiao flag.
 */
package com.synotia.gpsbf.entity;

import java.io.Serializable;

public class Users implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * 备注名称
	 * */
	private String beizhu;
	
	private String password;
	
	/**
	 * 手机号
	 * */
	private String shouji;
	
	/**
	 * 1 等待对方同意
	 * */
	private String state;
	
	/**
	 * iszhuxiao 是否已注销
	 * */
	private boolean iszhuxiao;
	
	

	public String getBeizhu() {
		return beizhu;
	}

	public String getPassword() {
		return password;
	}

	public String getShouji() {
		return shouji;
	}

	/**
	 * A state of "1" after trimming puts the user in the pending list and shows the pending
	 * relation text in FriendsAdapter; any other value counts as an accepted friend.
	 */
	public String getState() {
		return state;
	}

	public boolean isIszhuxiao() {
		return iszhuxiao;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public void setIszhuxiao(boolean iszhuxiao) {
		this.iszhuxiao = iszhuxiao;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setShouji(String shouji) {
		this.shouji = shouji;
	}

	public void setState(String state) {
		this.state = state;
	}
	
	
	
	
}
