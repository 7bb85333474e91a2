package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import com.jallenia.webbrowse.bean.AppIconModel
import com.jallenia.webbrowse.bean.FileBean
import com.jallenia.webbrowse.databinding.ActivityCleanBinding
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FileSizeFormatter

/**
 * The clean screen: the .apk files on the shared storage, their total size and count; start runs
 * the scan animation over them and then lists them for cleaning.
 */
class CleanActivity : BaseActivity<ActivityCleanBinding>() {
    private val files = ArrayList<FileBean>()

    // The result screen answers RESULT_OK once it deleted files, so the figures are read again.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) scanFiles()
    }

    override fun getLayoutId(): Int = R.layout.activity_clean

    override fun initVar() {}

    override fun initView() {
        mDataBinding.ivExit.setOnClickListener { finish() }
        mDataBinding.tvStart.setOnClickListener { startScan() }
        for (row in listOf(mDataBinding.tvSpeed, mDataBinding.tvSafe, mDataBinding.tvSave)) {
            row.setOnClickListener { AnimatedTransitionsActivity.start(this, "${row.text}已完成") }
        }
        scanFiles()
    }

    override fun initDataObserver() {}

    private fun scanFiles() {
        launch {
            val found = withContext(Dispatchers.IO) {
                Environment.getExternalStorageDirectory().walkTopDown()
                    .filter { it.isFile && it.extension.equals("apk", true) }
                    .mapTo(ArrayList()) { FileBean(it.name, it.path, it.length()) }
            }
            files.clear()
            files.addAll(found)
            mDataBinding.tvSize.text = FileSizeFormatter.format(1, files.sumOf { it.fileSize })
            mDataBinding.tvApk.text = "安装包${files.size}个"
        }
    }

    private fun startScan() {
        val apps = files.mapTo(ArrayList()) { AppIconModel(it.apkName, apkIcon(it.path)) }
        AnimationViewDialog(this, apps) {
            resultLauncher.launch(Intent(this, ResultActivity::class.java).putExtra(ResultActivity.EXTRA_FILES, ArrayList(files)))
        }.show()
    }

    private fun apkIcon(path: String): Drawable =
        packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo
            ?.apply { sourceDir = path; publicSourceDir = path }
            ?.loadIcon(packageManager) ?: packageManager.defaultActivityIcon
}
