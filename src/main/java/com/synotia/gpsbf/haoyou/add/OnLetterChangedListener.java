/*
 * Callback for SideBar, which passes the index letter under the finger each time it changes.
 */
package com.synotia.gpsbf.haoyou.add;

public interface OnLetterChangedListener {
	public void onLetterChanged(String letter);
}
