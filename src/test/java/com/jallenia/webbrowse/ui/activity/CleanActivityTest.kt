/*
 * Tests the APK cleaning flow: files are placed on emulated external storage, CleanActivity scans
 * them, ResultActivity selects and deletes them. resultScreen creates two APKs and one text file,
 * waits for the scan summary, taps start, and replays the started intent into a ResultActivity;
 * both tests begin from that screen. The main looper's clock is moved forward by hand with idle,
 * so delayed steps such as closing the scan dialog and starting the next screen happen at chosen
 * points.
 */
package com.jallenia.webbrowse.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.jallenia.webbrowse.bean.FileBean
import com.uvllq.fr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanActivityTest {
    /**
     * 1,048,576 bytes, so sizes shown as MB come out as whole numbers such as 2.0.
     */
    private val mb = 1024L * 1024

    private fun apk(name: String, size: Long) = File(Environment.getExternalStorageDirectory(), name).apply {
        parentFile!!.mkdirs()
        // setLength gives the file its full size without writing any content.
        RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun resultScreen(): ResultActivity {
        apk("a.apk", 2 * mb)
        apk("Download/b.apk", 3 * mb)
        // The text file is not an APK, so the summary counts only the 2 APKs: 2 MB plus 3 MB makes
        // 5.0MB.
        apk("notes.txt", mb)
        val clean = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        // The scan finishes off the main thread, so the loop polls for up to about 2 seconds and
        // stops as soon as a count appears; the asserts below then fail if it never did.
        repeat(200) { if (clean.mDataBinding.tvApk.text.isEmpty()) { Thread.sleep(10); idle(0) } }
        assertEquals("安装包2个", clean.mDataBinding.tvApk.text.toString())
        assertEquals("5.0MB", clean.mDataBinding.tvSize.text.toString())

        clean.mDataBinding.tvStart.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // One second of looper time lets the scan dialog run its count, close, and start the
        // result screen.
        idle(1000)
        assertEquals("已扫描2 款应用", dialog.findViewById<TextView>(R.id.tv_scan_count).text.toString())
        assertFalse(dialog.isShowing)
        val next = shadowOf(clean).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ResultActivity::class.java, next).setup().get()
    }

    // Lets the list lay out its rows, then taps the row of that file.
    private fun ResultActivity.tapRow(name: String) {
        // The name must be in fileList; the short idle lets the list lay out its rows first, so
        // the row's view holder exists.
        idle(100)
        val row = fileList.indexOfFirst { it.apkName == name }
        mDataBinding.rvFile.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun scanListsApksAndSelectionShowsTotal() {
        val result = resultScreen()
        val b = result.mDataBinding
        assertEquals(listOf("a.apk", "b.apk"), result.fileList.map(FileBean::apkName).sorted())

        result.tapRow("a.apk")
        // Only a.apk is picked, 2 MB, so select-all stays off while b.apk is not picked.
        assertEquals("总大小2.0MB", b.tvTotalSize.text.toString())
        assertFalse(b.ivSelectAll.isSelected)

        b.ivSelectAll.performClick()
        // With both picked the total is 2 + 3 = 5.0 MB.
        assertEquals("总大小5.0MB", b.tvTotalSize.text.toString())
        assertTrue(result.fileList.all { it.isSelect })
        // a.apk, picked before select-all, is listed once: dropping it clears select-all.
        result.tapRow("a.apk")
        assertFalse(b.ivSelectAll.isSelected)
        // Dropping a.apk leaves b.apk alone: 5 - 2 = 3.0 MB.
        assertEquals("总大小3.0MB", b.tvTotalSize.text.toString())

        // The first tap picks all and the second clears all, so the total falls to 0.0MB.
        b.ivSelectAll.performClick()
        b.ivSelectAll.performClick()
        assertEquals("总大小0.0MB", b.tvTotalSize.text.toString())
        assertTrue(result.fileList.none { it.isSelect })
    }

    @Test
    fun cleanDeletesPickedFilesAndAnswersOk() {
        val result = resultScreen()
        result.tapRow("b.apk")
        result.mDataBinding.tvClean.performClick()
        // Five seconds of looper time let the deletion and the move to the next screen finish.
        idle(5000)
        val dir = Environment.getExternalStorageDirectory()
        assertFalse(File(dir, "Download/b.apk").exists())
        assertTrue(File(dir, "a.apk").exists())
        val shown = shadowOf(result).nextStartedActivity
        assertEquals(AnimatedTransitionsActivity::class.java.name, shown.component!!.className)
        // Only b.apk was picked, so 3.0 MB is reported as cleaned while a.apk stays on storage.
        assertEquals("已清理3.0MB", shown.getStringExtra("result"))
        assertTrue(result.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
    }
}
