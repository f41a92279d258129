/*
 * A static screen height shared between classes, and a connectivity check.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils
{
	// Set by the editor when it starts.
	public static int	screenHeight;

	public static boolean isNetworkAvailable(final Context context)
	{
		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		final NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
