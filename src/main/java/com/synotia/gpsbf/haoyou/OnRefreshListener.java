/*
 * Single-method contract for reloading a page; FriendsView implements it and also calls a stored
 * one.
 */
package com.synotia.gpsbf.haoyou;

public interface OnRefreshListener {
    public void refresh();
}
