package com.evsatia.cleaner.antivirus.optimizer;

import android.graphics.drawable.Drawable;

/**
 * One running app: its package, label, icon (null when it has none) and whether it is picked to
 * be killed.
 */
public class ProcessDetails
{
	private String mPackageName;
	private String mLabel;
	private Drawable mIcon;
	/**
	 * Set only by the constructor, so the selection a list was built with is the one KillProcess
	 * sees.
	 */
	private boolean mSelected;

	public ProcessDetails(String packageName, String label, Drawable icon, boolean selected)
	{
		mPackageName = packageName;
		mLabel = label;
		mIcon = icon;
		mSelected = selected;
	}

	public String getPackageName()
	{
		return mPackageName;
	}

	public String getLabel()
	{
		return mLabel;
	}

	public Drawable getIcon()
	{
		return mIcon;
	}

	public boolean getSelected()
	{
		return mSelected;
	}
}
