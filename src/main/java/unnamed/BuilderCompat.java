/*
 * Static helpers that each forward one value to a notification action builder, a big-picture style
 * or a content-info builder by calling the matching setter directly, without any version check.
 */
package unnamed;

import android.app.Notification;
import android.net.Uri;
import android.view.ContentInfo;

public final class BuilderCompat {

	public static void setAuthenticationRequired(Notification.Action.Builder action, boolean required) {
		action.setAuthenticationRequired(required);
	}

	public static void showBigPictureWhenCollapsed(Notification.BigPictureStyle bigPicture, boolean show) {
		bigPicture.showBigPictureWhenCollapsed(show);
	}

	public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
		builder.setLinkUri(linkUri);
	}
}
