/*
 * Serializable reply envelope with an st status code, a raw ArrayList of items, zbjgtime, and next
 * and pre counters; the friend tasks read only st and list.
 */
package com.synotia.gpsbf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultPoJo implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * next and pre are public as well as exposed through accessors, so they can be changed without
	 * going through the setters.
	 */
	public int next;
	
	private int st;
	
	private int zbjgtime;
	
	public int pre;
	
	/**
	 * Raw element type; LoadFriendsTask turns each element into text with toString and parses it
	 * again as Users.
	 */
	private ArrayList list;

	public ArrayList getList() {
		return list;
	}

	public int getNext() {
		return next;
	}

	public int getPre() {
		return pre;
	}

	public int getSt() {
		return st;
	}

	public int getZbjgtime() {
		return zbjgtime;
	}

	public void setList(ArrayList list) {
		this.list = list;
	}

	public void setNext(int next) {
		this.next = next;
	}

	public void setPre(int pre) {
		this.pre = pre;
	}

	public void setSt(int st) {
		this.st = st;
	}

	public void setZbjgtime(int zbjgtime) {
		this.zbjgtime = zbjgtime;
	}
	
}
