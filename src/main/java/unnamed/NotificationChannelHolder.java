package unnamed;

import android.app.NotificationChannel;
import android.os.Build;

public final class NotificationChannelHolder {
	/**
	 * The package name serves as both channel id and channel name.
	 */
	public static final NotificationChannelHolder DEFAULT = new NotificationChannelHolder(com.didichuxing.doraemonkit.util.vs8wtflV.BoiykliIp1().getPackageName(), com.didichuxing.doraemonkit.util.vs8wtflV.BoiykliIp1().getPackageName());
	public NotificationChannel channel;

	public NotificationChannelHolder(String channelId, String channelName) {
		// Below Android O the channel stays null, so callers must handle a missing channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 3 is NotificationManager.IMPORTANCE_DEFAULT.
			NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 3);
			channel = notificationChannel;
		}
	}
}
