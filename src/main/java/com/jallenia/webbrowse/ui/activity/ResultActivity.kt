package com.jallenia.webbrowse.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.webbrowse.bean.FileBean
import com.jallenia.webbrowse.databinding.ActivityResultBinding
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R
import unnamed.CallbackForwarder
import unnamed.ClickDispatcher2
import unnamed.ClickDispatcher3
import unnamed.FileSizeFormatter
import java.io.File

/**
 * The files the clean scan found. Tapping a row or select-all picks files and shows their total;
 * clean deletes the picked files, and the screen then answers RESULT_OK.
 */
class ResultActivity : BaseActivity<ActivityResultBinding>() {
    @JvmField val fileList = ArrayList<FileBean>()
    @JvmField var fileAdapter: RecyclerView.Adapter<*>? = null
    @JvmField val selectedNames = ArrayList<String>()
    @JvmField var totalSize = 0L
    @JvmField var result = RESULT_CANCELED

    override fun getLayoutId(): Int = R.layout.activity_result

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun initVar() {
        (intent.getSerializableExtra(EXTRA_FILES) as? ArrayList<FileBean>)?.let { fileList.addAll(it) }
    }

    override fun initView() {
        val adapter = object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_result_file, fileList) {
            override fun convert(holder: BaseViewHolder, item: FileBean) {
                holder.setText(R.id.tv_name, item.apkName).setText(R.id.tv_file_size, FileSizeFormatter.format(1, item.fileSize))
                holder.getView<View>(R.id.iv_select).isSelected = item.isSelect
            }
        }
        adapter.setOnItemClickListener(CallbackForwarder(1, this))
        fileAdapter = adapter
        mDataBinding.rvFile.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvFile.adapter = adapter
        mDataBinding.ivSelectAll.setOnClickListener(ClickDispatcher3(5, this, mDataBinding))
        mDataBinding.ivBack.setOnClickListener(ClickDispatcher2(11, this))
        mDataBinding.tvClean.setOnClickListener { clean() }
    }

    override fun initDataObserver() {}

    /** Closes the screen, handing [result] back to the clean screen. */
    fun handleResult(result: Int) {
        setResult(result)
        finish()
    }

    private fun clean() {
        val dialog = AnimationViewDialog(this, null) {
            fileList.filter { it.isSelect }.forEach { File(it.path).delete() }
            result = RESULT_OK
            AnimatedTransitionsActivity.start(this, "已清理${FileSizeFormatter.format(1, totalSize)}")
        }
        dialog.setOnDismissListener { handleResult(result) }
        dialog.show()
    }

    companion object {
        const val EXTRA_FILES = "files"
    }
}
