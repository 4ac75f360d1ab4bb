/*
 * Adapts the list of contact ContentValues to rows showing name, number and, at the start of each
 * letter group, a letter header. Its constructor also rebuilds the activity's letterIndex and
 * letters from each entry's sort_key, which the side bar listener uses to jump. Rows are recycled
 * through ContactViewHolder.
 */
package com.synotia.gpsbf.haoyou.add;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotia.gpsbf.R;

import java.util.HashMap;
import java.util.List;

final class ContactAdapter extends BaseAdapter{

	final AddHaoyouActivity activity;
    private LayoutInflater inflater;
    private List contacts;
    
    //初始化
    public ContactAdapter(AddHaoyouActivity activity,Context context,List list){
    	this.activity = activity;
        inflater = LayoutInflater.from(context);
        contacts = list;
        activity.letterIndex = new HashMap();
        // letters has one slot per contact; slots that are not a group start stay null.
        activity.letters = new String[list.size()];
        for(int i=0;i<list.size();i++){
     		String curLetter = activity.getLetter(((ContentValues)list.get(i)).getAsString("sort_key"));
     		String preLetter = i-1>=0?activity.getLetter(((ContentValues)list.get(i-1)).getAsString("sort_key")):" ";
     		// A position starts a group when its letter differs from the previous one; position 0
     		// compares with " ", so it always starts one. For sort keys "Amy", "anna", "Bob" this
     		// gives letterIndex {A=0, B=2} and letters [A, null, B].
     		if(!preLetter.equals(curLetter)){
    			String firstPinyin =  activity.getLetter(((ContentValues)list.get(i)).getAsString("sort_key"));
            	activity.letterIndex.put(firstPinyin, i);
            	activity.letters[i] = firstPinyin;
     		}
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_cell, null);
            holder = new ContactViewHolder(this);
            holder.letterView = (TextView) convertView.findViewById(R.id.pinyin);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.phone_number);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        ContentValues cv = (ContentValues) contacts.get(position);
        holder.nameView.setText(cv.getAsString("name"));
        holder.numberView.setText(cv.getAsString("number"));
 		String curLetter = activity.getLetter(((ContentValues)contacts.get(position)).getAsString("sort_key"));
 		String preLetter = (position-1)>=0?activity.getLetter(((ContentValues)contacts.get(position-1)).getAsString("sort_key")):" ";
 		
		// Uses the same group-start rule as the constructor, so headers line up with the positions
		// stored in letterIndex.
		if (!preLetter.equals(curLetter)) {
			holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(curLetter);
		} else {
        	holder.letterView.setVisibility(View.GONE);
		}
    	
    	holder.layout.setTag(holder.nameView.getText()+"_"+holder.numberView.getText());
    	holder.layout.setOnClickListener(activity);
    	// Attached on every bind so a recycled row opens the add dialog for the contact it now
    	// shows, not the one it showed before.
    	activity.setContactClick(holder.layout,cv.getAsString("name"),cv.getAsString("number"));
        return convertView;
    }
}
