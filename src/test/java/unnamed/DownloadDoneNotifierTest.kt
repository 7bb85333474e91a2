package unnamed

import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.download.library.LTH1V54mp
import com.download.library.xROJomz
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadDoneNotifierTest {
    @Test
    fun finishedDownloadPostsOpenNotification() {
        val context = RuntimeEnvironment.getApplication()
        val notifier = LTH1V54mp(context, 3, xROJomz(android.R.drawable.stat_sys_download_done))
        val open = Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse("file:///sdcard/a.apk"), "application/vnd.android.package-archive")
        DownloadDoneNotifier(notifier, open).run()

        val manager = context.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).getNotification(3)
        assertEquals("下载完成，点击打开", shadowOf(posted).contentText.toString())
        assertEquals(open.data, shadowOf(posted.contentIntent).savedIntent.data)
    }
}
