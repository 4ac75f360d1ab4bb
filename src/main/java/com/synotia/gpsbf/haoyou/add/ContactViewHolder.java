/*
 * Caches the views of one contact row so a recycled row is rebound without repeating findViewById.
 */
package com.synotia.gpsbf.haoyou.add;

import android.widget.LinearLayout;
import android.widget.TextView;

class ContactViewHolder {
    final ContactAdapter adapter;

    ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }
    TextView letterView;
    TextView nameView;
    TextView numberView;
    LinearLayout layout;
}
