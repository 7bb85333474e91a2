/*
 * Wraps one notification channel built from an id and name, with a shared default using the app
 * package name for both. Below Android O the channel field stays null.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.didichuxing.doraemonkit.util.Utils;

public final class NotificationChannelHolder {
	public static final NotificationChannelHolder DEFAULT = new NotificationChannelHolder(Utils.getApp().getPackageName(), Utils.getApp().getPackageName());
	public NotificationChannel channel;

	public NotificationChannelHolder(String channelId, String channelName) {
		// NotificationChannel exists only from Android O, so older systems skip construction.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
		}
	}
}
