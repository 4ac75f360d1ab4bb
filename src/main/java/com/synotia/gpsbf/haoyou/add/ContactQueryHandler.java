/*
 * Receives the asynchronous contacts query started in onResume, copies each row's name, number and
 * sort key into a ContentValues, and hands the list to the activity, which rebuilds the adapter.
 */
package com.synotia.gpsbf.haoyou.add;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class ContactQueryHandler extends AsyncQueryHandler {
	final AddHaoyouActivity activity;
    public ContactQueryHandler(AddHaoyouActivity activity,ContentResolver cr) {
        super(cr);
        this.activity = activity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // A null or empty cursor leaves the current list untouched.
        if (cursor != null && cursor.getCount() > 0) {
        	List list = new ArrayList();
        	ContentValues cv;
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
            	cv = new ContentValues();
                cursor.moveToPosition(i);
                String name = cursor.getString(1);
                String number = cursor.getString(2);
                String sortKey = cursor.getString(3);
                // A leading "+86" is dropped, so "+86" followed by 11 digits is stored as just
                // those 11 digits; other numbers are kept as they are.
                if (number.startsWith("+86")) {
                	cv.put("name",name);
                	cv.put("number", number.substring(3));
                	cv.put("sort_key",sortKey);
                }else{
                	cv.put("name",name);
                	cv.put("number", number);
                	cv.put("sort_key",sortKey);
                }
                list.add(cv);
            }
            if(list.size()>0){
            	activity.setContacts(list);
            }
        }
        // The cursor is closed on every path once it is non-null, after its rows have been copied.
        if (cursor != null) {
            cursor.close();
        }
    }
}
