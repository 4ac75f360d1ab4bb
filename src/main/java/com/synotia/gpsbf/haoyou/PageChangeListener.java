/*
 * Reacts to ViewPager page changes. It greys both tab labels, highlights the selected one, reloads
 * that page and slides the cursor view between the two tab positions. It reads and updates
 * currentIndex on the activity, so the slide direction depends on the previous page.
 */
package com.synotia.gpsbf.haoyou;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.synotia.gpsbf.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HaoyouActivity activity;

    public PageChangeListener(HaoyouActivity activity){
        this.activity = activity;
        // The cursor position of the second tab, computed once; for example, offset 20 and
        // cursorWidth 100 give 2*20+100 = 140.
        offset = activity.offset * 2 + activity.cursorWidth;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.tabFriends.setTextColor(activity.getResources().getColor(R.color.text_gray));
        activity.tabRequests.setTextColor(activity.getResources().getColor(R.color.text_gray));
        Animation animation = null;
        switch (i) {
            case 0:
                // reload refreshes this page and also its attached callback.
                activity.friendsPage.reload();
                activity.tabFriends.setTextColor(activity.getResources().getColor(R.color.text_orange));
                if (activity.currentIndex == 1) {
                    // Going from page 1 back to 0 slides the cursor from offset to 0, for example
                    // from 140 to 0.
                    animation = new TranslateAnimation(offset, 0, 0, 0);
                }
                break;
            case 1:
                activity.requestsPage.reload();
                activity.tabRequests.setTextColor(activity.getResources().getColor(R.color.text_orange));
                if (activity.currentIndex == 0) {
                    // Going from page 0 to 1 slides the cursor from activity.offset to offset, for
                    // example from 20 to 140.
                    animation = new TranslateAnimation(activity.offset, offset, 0, 0);
                }
                break;
        }
        // Stored before the animation starts, so the next selection sees this page as the previous
        // one.
        activity.currentIndex = i;
        animation.setFillAfter(true);  //True:图片停在动画结束位置
        animation.setDuration(300);
        activity.cursor.startAnimation(animation);
    }

    int offset = 0;
}
