package compat;

import android.os.Build;

public class ActivityCompatHelper
{
	/** The running platform's API level. */
	public static final int level = Build.VERSION.SDK_INT;
}
