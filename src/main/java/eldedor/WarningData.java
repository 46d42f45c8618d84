package eldedor;

import android.graphics.drawable.Drawable;

/**
 * Mutable holder of an icon, title and text, all null until set.
 */
public class WarningData 
{
	public Drawable icon;
	public String title;
	public String text;

	public WarningData()
	{
		icon = null;
		title = null;
		text = null;
	}
}
