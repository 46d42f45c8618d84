/*
 * Adapts a list of ProcessDetails to list rows showing an icon, a label and, while checkbox use is
 * enabled, a checkbox whose checked state follows each process's selected flag. ListViewItem works
 * as a view holder kept in each row's tag, so getView inflates a row and looks up its icon and
 * title only once and reuses them when the list recycles that row. The adapter indexes the list
 * passed to its constructor directly, so getCount, getItem and getView always reflect that list's
 * current contents.
 */
package com.evsatia.cleaner.antivirus.optimizer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatia.cleaner.antivirus.R;

import java.util.ArrayList;

public class ProcessListAdapters 
{
	/**
	 * Holder kept in a row's tag; detailProcess is reset on every bind to the process now shown,
	 * and kill_checkbox is set only while checkboxes are enabled.
	 */
	public static class ListViewItem
	{
		ImageView icon;
		TextView text_name;
		public CheckBox kill_checkbox;
		public ProcessDetails detailProcess;
	}
	public static final class ProcessListAdapter extends BaseAdapter
	{
    	private LayoutInflater mInflater;
    	private ArrayList<ProcessDetails> mList;
    	/**
    	 * Starts true in the constructor and is read on every bind, so a change affects only rows
    	 * bound afterwards.
    	 */
    	private boolean mIsCheckBoxEnable;
    	
    	public ProcessListAdapter(Context context, ArrayList<ProcessDetails> paramList)
    	{
    		mIsCheckBoxEnable = true;
    		mInflater = LayoutInflater.from(context);
    		mList = paramList;
    	}
    	
    	public boolean getCheckBoxEnable()
    	{
    		return mIsCheckBoxEnable;
    	}
    	
    	public void setCheckBoxEnable(boolean IsEnable)
    	{
    		mIsCheckBoxEnable = IsEnable;
    	}
    	@Override
    	public int getCount()
    	{
    		return mList.size();
    	}
		@Override
		public Object getItem(int position)
		{
			return mList.get(position);
		}
		@Override
		public long getItemId(int position)
		{
			// The id is just the position, so it follows a row's place in the list rather than the
			// process it shows.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View ret = convertView;
			ListViewItem listview_item;
			Drawable icon;

			ProcessDetails detailTmp = mList.get(position); 
            //first initialization
            if (convertView == null) 
            {
            	ret = mInflater.inflate(R.layout.list_model, null);
                listview_item = new ListViewItem();
                listview_item.icon = (ImageView)ret.findViewById(R.id.icon);
                listview_item.text_name = (TextView)ret.findViewById(R.id.title);
                ret.setTag(listview_item);
            } 
            else
            {
            	// A recycled row already carries the holder attached when it was inflated, so no
            	// lookups are repeated.
            	listview_item = (ListViewItem)convertView.getTag();
            }
        	listview_item.detailProcess = detailTmp;
        	
        	// take the checkbox if enabled
			if (mIsCheckBoxEnable)
				listview_item.kill_checkbox = (CheckBox) ret.findViewById(R.id.kill_checkbox);

            ret.setVisibility(View.VISIBLE);
        	icon = detailTmp.getIcon();
        	// Processes without an icon get the platform's info-details drawable, so a recycled
        	// row never keeps the previous row's image.
        	if (icon == null)
        		listview_item.icon.setImageResource(android.R.drawable.ic_menu_info_details);
        	else
        		listview_item.icon.setImageDrawable(icon);
        	listview_item.text_name.setText(detailTmp.getLabel());
        	
			if (mIsCheckBoxEnable)
			{
				// The box is hidden, yet its checked state is still synced from getSelected on
				// each bind.
				listview_item.kill_checkbox.setVisibility(View.GONE);
				if (detailTmp.getSelected())
					listview_item.kill_checkbox.setChecked(true);
				else
					listview_item.kill_checkbox.setChecked(false);
			}
			return ret;
		}
	}
}
