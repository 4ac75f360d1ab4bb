/*
 * Two-tab screen whose ViewPager holds the FriendsController list as page 0 and FriendsView as
 * page 1; each page gets the other as its refresh listener, so a change on one reloads both.
 * onCreate builds both pages before initCursor, bindTabs and initPager, then picks the starting
 * tab from the hytype extra. The tjtype flag, together with hytype, decides whether a page opens
 * its add screen as soon as it is attached. onActivityResult reloads both pages whatever the
 * request or result code.
 */
package com.synotia.gpsbf.haoyou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synotia.gpsbf.R;

import java.util.ArrayList;
import java.util.List;

public class HaoyouActivity extends Activity implements View.OnClickListener {
    TextView tabFriends;
    TextView tabRequests;
    ImageView cursor;
    ViewPager pager;

    FriendsController friendsPage;
    FriendsView requestsPage;

    int offset = 0;
    int currentIndex = 0;
    int cursorWidth;

    private int initialType;
    private boolean fromRecommend;

    private List pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page_haoyou);

        findViewById(R.id.BTN_FANHUI_HY).setOnClickListener(this);
        friendsPage = new FriendsController(this);
        requestsPage = new FriendsView(this);
        // hytype 1 starts on tab 1; 2, 0 or any other value starts on tab 0.
        initialType = getIntent().getIntExtra("hytype", 0);
        fromRecommend = getIntent().getBooleanExtra("tjtype", false);
        initCursor();
        bindTabs();
        initPager();
        if (initialType == 1) {
            pager.setCurrentItem(1);
        } else if (initialType == 2) {
            pager.setCurrentItem(0);
        } else {
            pager.setCurrentItem(0);
        }
    }

    private void bindTabs() {
        tabFriends = (TextView) findViewById(R.id.yonghupageleft);
        tabRequests = (TextView) findViewById(R.id.yonghupageright);
        tabFriends.setOnClickListener(new TabClickListener(this, 0));
        tabRequests.setOnClickListener(new TabClickListener(this, 1));
    }

    private void initCursor() {
        if (null == cursor) {
            cursor = (ImageView) findViewById(R.id.cursor);
            // The cursor width is the decoded bitmap's pixel width, which is used to center the
            // cursor under the first tab.
            cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.images)
                    .getWidth();

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Centers the cursor within half the screen width; e.g. a 1080 px screen and a 200 px
            // bitmap give (540 - 200) / 2 = 170.
            this.offset = (metrics.widthPixels / 2 - cursorWidth) / 2;

            Matrix matrix = new Matrix();
            matrix.postTranslate(offset, 0);
            cursor.setImageMatrix(matrix);
        }
    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.vPager);
        pages = new ArrayList();

        boolean tab0push = false, tab1push = false;

        // Only hytype 1 with tjtype makes the second page open its add screen, only hytype 2 with
        // tjtype makes the first page do so, and every other case opens neither.
        if (initialType == 1 && fromRecommend) {
            tab1push = true;
        } else if (initialType == 2 && fromRecommend) {
            tab0push = true;
        } else {
            tab1push = tab0push = false;
        }

        // With its flag true, attach starts AddHaoyouActivity at once, before the pager adapter is
        // set.
        pages.add(friendsPage.attach(requestsPage, tab0push));
        pages.add(requestsPage.attachCallback(friendsPage, tab1push));
        pager.setAdapter(new ViewPagerAdapter(this, pages));

        // Reset to tab 0 here; onCreate chooses the real starting tab after initPager returns.
        pager.setCurrentItem(0); 
        pager.setOnPageChangeListener(new PageChangeListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code, including the 100 sent by openAddFriend.
        requestsPage.reload();
        friendsPage.reload();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BTN_FANHUI_HY:
                finish();
                break;
        }
    }
}
