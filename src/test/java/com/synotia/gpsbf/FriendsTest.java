/*
 * Robolectric tests drive the friends screen (HaoyouActivity) and the add-friend screen
 * (AddHaoyouActivity) against a local backend that is started once for the class. Each test signs
 * in one account, registers the other accounts it needs, and sets up relations by calling backend
 * actions directly. It then builds the activity and reads its lists. tab() is the way into a page:
 * it returns only after that page's loading view is gone, so rows are read from a finished load.
 * Outcomes are checked twice: on screen through row() and text(), and on the server through
 * list(), which queries an action as a given account.
 */
package com.synotia.gpsbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.synotia.gpsbf.haoyou.HaoyouActivity;
import com.synotia.gpsbf.haoyou.ViewPagerAdapter;
import com.synotia.gpsbf.haoyou.add.AddHaoyouActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	/**
	 * The server is not reset between tests, so every test works only with accounts it registers
	 * itself. Each list it reads then holds just the rows that test created, which is why row 0 is
	 * always the expected one.
	 */
	@BeforeClass
	public static void startServer() {
		Backend.start();
	}

	/** 通讯录：每行 姓名, 号码 */
	public static class Contacts extends ContentProvider {
		static String[][] rows = {};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The uri, projection, selection, args and order are all ignored, and each row becomes
			// (_id, display_name, data1, sort_key). For example, {"Bob", "+86" + friend} at index
			// 1 gives (1, "Bob", "+86" + friend, "Bob"). An empty rows array gives an empty
			// cursor.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "display_name", "data1", "sort_key" });
			for (int i = 0; i < rows.length; i++) {
				// sort_key repeats the name, so Bob's row carries the section letter B that is
				// asserted later.
				cursor.addRow(new Object[] { i, rows[i][0], rows[i][1], rows[i][0] });
			}
			return cursor;
		}

		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		/**
		 * Writes are ignored: insert returns null, and delete and update report 0 rows.
		 */
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** 好友页面的列表：0 我看谁，1 谁看我 */
	private static ListView tab(HaoyouActivity activity, int index) throws Exception {
		ViewPagerAdapter pages = (ViewPagerAdapter) ((android.support.v4.view.ViewPager) activity
				.findViewById(R.id.vPager)).getAdapter();
		View page = pages.views.get(index);
		ListView list = (ListView) page.findViewById(index == 0 ? R.id.haoyoulistview : R.id.requests_listview);
		View loading = page.findViewById(index == 0 ? R.id.list_loading : R.id.loding_linearlayout);
		// Returns only once the loading view is GONE, so callers read the finished load rather
		// than an empty adapter.
		Backend.await(() -> loading.getVisibility() == View.GONE);
		return list;
	}

	private static View row(ListView list, int position) {
		// A new row view is built on every call, with no recycled view, so it always reflects the
		// adapter's current data. Clicks on it reach the listeners that getView attached.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void confirm() {
		// Clicks the positive button of the newest dialog, so it must come after the click that
		// opened the confirmation.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
	}

	private static JSONArray list(String phone, String action) throws Exception {
		// Queries the server as phone, bypassing the UI, and returns the answer's list array.
		return Backend.call(phone, action).getJSONArray("list");
	}

	@Test
	public void askedRelationAgreedShowsOnBothTabs() throws Exception {
		String asker = Backend.signIn();
		String friend = Backend.register();
		// tjstate 2 only asks to see friend and leaves the request pending. bz is the remark the
		// asker gives friend, which is shown as the row's name.
		Backend.call(asker, "fd!tjsq.action", "sj", friend, "bz", "小明", "tjstate", "2");
		ListView mine = tab(Robolectric.setupActivity(HaoyouActivity.class), 0);
		assertEquals("等待对方同意", text(row(mine, 0), R.id.haoyouthis_relation));
		assertEquals("小明", text(row(mine, 0), R.id.haoyou_name));

		// After switching account a new activity is built, so its lists load for friend.
		Backend.useAccount(friend);
		ListView requests = tab(Robolectric.setupActivity(HaoyouActivity.class), 1);
		assertEquals("对方请求查看我", text(row(requests, 0), R.id.hy_state));
		// The state button opens a confirmation, and confirm() agrees to the request. The wait
		// needs both conditions: the row stays (count 1), but its state text empties once the
		// request is allowed.
		row(requests, 0).findViewById(R.id.hy_state_button).performClick();
		confirm();
		Backend.await(() -> requests.getAdapter().getCount() == 1 && text(row(requests, 0), R.id.hy_state).isEmpty());

		Backend.useAccount(asker);
		// Back as the asker, a fresh activity reloads tab 0. Its row now shows friend's number
		// with no relation text.
		mine = tab(Robolectric.setupActivity(HaoyouActivity.class), 0);
		assertEquals(friend, text(row(mine, 0), R.id.haoyouthis_shouji));
		assertEquals("", text(row(mine, 0), R.id.haoyouthis_relation));
	}

	@Test
	public void refusedRequestIsGone() throws Exception {
		String me = Backend.signIn();
		String asker = Backend.register();
		Backend.call(asker, "fd!tjsq.action", "sj", me, "bz", "", "tjstate", "2");
		ListView requests = tab(Robolectric.setupActivity(HaoyouActivity.class), 1);
		row(requests, 0).findViewById(R.id.hy_state_button).performClick();
		// The negative button refuses the request. The asker's fd!wkbr list (people he may see,
		// pending included) being empty shows the server dropped the request, not just the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		Backend.await(() -> requests.getAdapter().getCount() == 0);
		assertEquals(0, list(asker, "fd!wkbr.action").size());
	}

	@Test
	public void cancelFromBothTabs() throws Exception {
		String me = Backend.signIn();
		String seen = Backend.register();
		String viewer = Backend.register();
		// letSee(a, b) lets a see b. Here me sees seen, which appears on tab 0, and viewer sees
		// me, which appears on tab 1.
		Backend.letSee(me, seen);
		Backend.letSee(viewer, me);
		HaoyouActivity activity = Robolectric.setupActivity(HaoyouActivity.class);
		ListView mine = tab(activity, 0);
		row(mine, 0).findViewById(R.id.haoyou_cancle).performClick();
		confirm();
		// The wait needs both the 取消成功 toast and the emptied list, not just one of them.
		Backend.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && mine.getAdapter().getCount() == 0);
		// The same activity is reused. On tab 1, the button of an allowed row revokes viewer's
		// access. The two fd!zxwkbr queries (allowed relations only) then confirm that neither
		// direction survives on the server.
		ListView requests = tab(activity, 1);
		row(requests, 0).findViewById(R.id.hy_state_button).performClick();
		confirm();
		Backend.await(() -> requests.getAdapter().getCount() == 0);
		assertEquals(0, list(me, "fd!zxwkbr.action").size());
		assertEquals(0, list(viewer, "fd!zxwkbr.action").size());
	}

	@Test
	public void longPressEditsRemark() throws Exception {
		String me = Backend.signIn();
		Backend.letSee(me, Backend.register());
		ListView mine = tab(Robolectric.setupActivity(HaoyouActivity.class), 0);
		// The long-click listener is called directly with a row from row(); position 0 and id 0
		// pick the single relation.
		mine.getOnItemLongClickListener().onItemLongClick(mine, row(mine, 0), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name)).setText("老王");
		// Saving sends the new remark. The wait covers both the success toast and the reloaded row
		// name.
		dialog.findViewById(R.id.save_btn).performClick();
		Backend.await(() -> "修改备注成功".equals(ShadowToast.getTextOfLatestToast())
				&& "老王".equals(text(row(mine, 0), R.id.haoyou_name)));
		// The server keeps the remark as beizhu on me's side of the relation.
		assertEquals("老王", list(me, "fd!zxwkbr.action").getJSONObject(0).getString("beizhu"));
	}

	@Test
	public void addContactLetsHimSeeMeAndInvitesBySms() throws Exception {
		String me = Backend.signIn();
		String friend = Backend.register();
		// Alice's number is not registered. Bob's is friend's number with a +86 prefix, which the
		// add dialog drops (the phone field is asserted equal to friend).
		Contacts.rows = new String[][] { { "Alice", "13800000000" }, { "Bob", "+86" + friend } };
		// Registers Contacts under the contacts authority so the add screen's contact query
		// reaches it.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		HaoyouActivity haoyou = Robolectric.setupActivity(HaoyouActivity.class);
		// Tab 1 is loaded first. Its add_friend_button opens the add screen in the mode that lets
		// the other side see me, which hides checkBoxType2; tab 0's haoyou_add instead hides
		// checkBoxType1.
		tab(haoyou, 1);
		haoyou.findViewById(R.id.add_friend_button).performClick();
		Intent open = shadowOf(haoyou).getNextStartedActivity();
		// The add screen is built from the exact intent HaoyouActivity started, so whatever that
		// intent carries reaches AddHaoyouActivity.
		AddHaoyouActivity add = Robolectric.buildActivity(AddHaoyouActivity.class, open).setup().get();
		ListView contacts = (ListView) add.findViewById(R.id.contact_list);
		Backend.await(() -> contacts.getAdapter() != null);

		View sideBar = add.findViewById(R.id.side_bar);
		// The side bar is given a 24×270 size by hand before it is touched. A touch at y 25, near
		// its top, must select position 1, Bob.
		sideBar.layout(0, 0, 24, 270);
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 12, 25, 0));
		assertEquals(1, contacts.getSelectedItemPosition());

		View bob = row(contacts, 1);
		assertEquals("B", text(bob, R.id.pinyin));
		// Tapping Bob opens the add dialog, prefilled with his number without the +86 prefix.
		bob.findViewById(R.id.layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(friend, ((EditText) dialog.findViewById(R.id.phone)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.checkBoxType2).getVisibility());
		dialog.findViewById(R.id.submit_btn).performClick();
		// The wait needs a dialog other than the add dialog. After 添加成功 a second dialog opens, and
		// confirm() accepts it, which starts the SMS intent and finishes the add screen.
		Backend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())
				&& ShadowDialog.getLatestDialog() != dialog);
		confirm();
		Intent sms = shadowOf(add).getNextStartedActivity();
		assertEquals("smsto:" + friend, sms.getDataString());
		// The SMS body carries the app's download link on the same server.
		assertTrue(sms.getStringExtra("sms_body").contains(Backend.server.baseUrl() + "/gpsdw/file/download/dingwei.apk"));
		assertTrue(add.isFinishing());
		// Adding from tab 1 let friend see me, so me appears in friend's allowed list.
		assertEquals(me, list(friend, "fd!zxwkbr.action").getJSONObject(0).getString("shouji"));
	}

	@Test
	public void addByHandChecksPhoneAndSendsTjstateOfTabAndCheckBox() throws Exception {
		String me = Backend.signIn();
		String friend = Backend.register();
		String other = Backend.register();
		HaoyouActivity haoyou = Robolectric.setupActivity(HaoyouActivity.class);
		tab(haoyou, 0);
		haoyou.findViewById(R.id.haoyou_add).performClick();
		Intent open = shadowOf(haoyou).getNextStartedActivity();
		Activity add = Robolectric.buildActivity(AddHaoyouActivity.class, open).setup().get();

		// Order matters: friend is first added successfully, so the same number a second time is
		// refused as already a friend. An empty number, a seven-digit number and my own number are
		// each rejected with their own toast.
		String[][] cases = { { "", "手机号码不能为空!" }, { "1380000", "手机号码为11位数字,请检查!" },
				{ me, "您不能添加自己为好友" }, { friend, "添加成功" }, { friend, "已经是好友，不用再次添加" } };
		for (String[] c : cases) {
			add.findViewById(R.id.add_btn).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The dialog was opened from tab 0's haoyou_add, so checkBoxType1 is hidden and
			// checkBoxType2 is the one checked.
			assertEquals(View.GONE, dialog.findViewById(R.id.checkBoxType1).getVisibility());
			((CheckBox) dialog.findViewById(R.id.checkBoxType2)).setChecked(true);
			((EditText) dialog.findViewById(R.id.phone)).setText(c[0]);
			// Reset so the await matches only the toast from this round's submit.
			ShadowToast.reset();
			dialog.findViewById(R.id.submit_btn).performClick();
			Backend.await(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
		}
		// 勾选时同时允许对方看我(3)，不勾选只请求看对方(2)
		assertEquals(me, list(friend, "fd!zxwkbr.action").getJSONObject(0).getString("shouji"));
		// With the box checked the add sent tjstate 3. Friend can now see me, and my request to
		// see friend is pending, state 1.
		assertEquals("1", list(friend, "fd!vrkw.action").getJSONObject(0).getString("state"));
		// The third add leaves checkBoxType2 unchecked, so it sends tjstate 2. other gets a
		// request from me but no allowed relation.
		add.findViewById(R.id.add_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.phone)).setText(other);
		dialog.findViewById(R.id.submit_btn).performClick();
		Backend.await(() -> list(other, "fd!vrkw.action").size() == 1);
		assertEquals(0, list(other, "fd!zxwkbr.action").size());
	}

	@Test
	public void switchingTabsReloadsBoth() throws Exception {
		String me = Backend.signIn();
		HaoyouActivity activity = Robolectric.setupActivity(HaoyouActivity.class);
		ListView mine = tab(activity, 0);
		// The list starts empty; the relation is then made on the server only.
		assertEquals(0, mine.getAdapter().getCount());
		Backend.letSee(me, Backend.register());
		// Switching pages reloads both. The wait polls the same ListView until its adapter shows
		// the new relation.
		activity.findViewById(R.id.yonghupageright).performClick();
		Backend.await(() -> mine.getAdapter().getCount() == 1);
	}
}
