/*
 * Serializable row with xh, adress, jingdu, weidu and zbtime fields, each reachable only through
 * its plain getter and setter; nothing is converted or checked here.
 */
package com.synotia.gpsbf.entity;

import java.io.Serializable;

public class ZujiResult implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * 序号
	 * */
	private int xh;
	
	/**
	 *地址 
	 * */
	private String adress;
	
	/**
	 *经度
	 * */
	private double jingdu;
	
	/**
	 * 纬度
	 * */
	private double weidu;
	
	/**
	 * 详细时间
	 * */
	private String zbtime;

	/**
	 * Accessor names keep the adress spelling, so renaming them changes the bean property name any
	 * reflective mapper sees.
	 */
	public String getAdress() {
		return adress;
	}

	public double getJingdu() {
		return jingdu;
	}

	public double getWeidu() {
		return weidu;
	}

	public int getXh() {
		return xh;
	}

	public String getZbtime() {
		return zbtime;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public void setJingdu(double jingdu) {
		this.jingdu = jingdu;
	}

	public void setWeidu(double weidu) {
		this.weidu = weidu;
	}

	public void setXh(int xh) {
		this.xh = xh;
	}

	public void setZbtime(String zbtime) {
		this.zbtime = zbtime;
	}
	
}
