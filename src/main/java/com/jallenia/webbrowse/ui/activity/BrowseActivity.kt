package com.jallenia.webbrowse.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Patterns
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.databinding.ActivityBrowseBinding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.jallenia.webbrowse.ui.fragment.WebFragment
import com.uvllq.fr.R
import unnamed.ClickDispatcher2
import unnamed.ViewClickListener
import java.net.URLEncoder

/** The browser: a search bar over the page, which loads in a WebFragment inside ll_web_content. */
class BrowseActivity : BaseActivity<ActivityBrowseBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_browse

    override fun initVar() {}

    override fun initView() {
        mDataBinding.buttonSearchLayout.setOnClickListener(ClickDispatcher2(7, this))
        mDataBinding.browseSearchButton.setOnClickListener(ViewClickListener(4, this))
        val url = intent.getStringExtra("url")
        if (url != null && supportFragmentManager.findFragmentById(R.id.ll_web_content) == null) {
            loadContent(url)
        }
    }

    override fun initDataObserver() {}

    // While a page is open the exit is not "normal": the home screen reopens the page after a crash or kill.
    override fun onResume() {
        super.onResume()
        MMKVUtil.save("isNormal", false)
    }

    override fun onDestroy() {
        if (isFinishing) MMKVUtil.save("isNormal", true)
        super.onDestroy()
    }

    /** Opens the search dialog over this page; what is searched there loads here. */
    fun handleClick() {
        val dialog = SearchDialog(this)
        dialog.show(supportFragmentManager, "browseSearchDialog")
        dialog.setSearchText(mDataBinding.searchTitle.text.toString(), false)
    }

    /** Loads [content] when it is an address, else the chosen engine's results for it. */
    fun loadContent(content: String) {
        val url = when {
            content.startsWith("http://") || content.startsWith("https://") -> content
            Patterns.WEB_URL.matcher(content).matches() -> "http://$content"
            else -> {
                val engine = SearchEngineEnum.valueOf(MMKVUtil.get("searchEngine", "Headline") as String)
                searchEngineUrls[engine] + URLEncoder.encode(content, "UTF-8")
            }
        }
        mDataBinding.searchTitle.text = url
        supportFragmentManager.beginTransaction()
            .replace(R.id.ll_web_content, WebFragment.newInstance(url))
            .addToBackStack("WebFragment01")
            .commit()
    }

    companion object {
        /** Results address of each engine, to which the search text is appended. */
        @JvmField
        val searchEngineUrls: Map<SearchEngineEnum, String> = mapOf(
            SearchEngineEnum.Headline to "https://so.toutiao.com/search?keyword=",
            SearchEngineEnum.Baidu to "https://m.baidu.com/s?word=",
        )

        @JvmStatic
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, BrowseActivity::class.java).putExtra("url", url))
        }
    }
}
