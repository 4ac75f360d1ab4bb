/*
 * Click listener for a tab label; it moves the activity's pager to the index given when it was
 * built.
 */
package com.synotia.gpsbf.haoyou;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    final HaoyouActivity activity;
    /**
     * 0 by default; the constructor replaces it with its which argument.
     */
    private int tabIndex = 0;
    public TabClickListener(HaoyouActivity activity, int which){
        this.activity = activity;
        this.tabIndex = which;
    }
    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(tabIndex);
    }
}
