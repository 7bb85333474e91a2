package com.jallenia.webbrowse.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.TextView
import com.jallenia.webbrowse.databinding.ActivityAnimatedTransitionsBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.uvllq.fr.R

/** The transition screen: a short working animation, then the result line it was started with. */
class AnimatedTransitionsActivity : BaseActivity<ActivityAnimatedTransitionsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_animated_transitions

    override fun initVar() {}

    override fun initView() {
        findViewById<TextView>(R.id.tv_second_result).text = intent.getStringExtra(EXTRA_RESULT)
        mHandler.sendEmptyMessageDelayed(0, 1500)
    }

    override fun initDataObserver() {}

    override fun handleMessage(msg: Message) {
        findViewById<View>(R.id.cl_splash).visibility = View.GONE
        findViewById<View>(R.id.cl_result).visibility = View.VISIBLE
    }

    companion object {
        private const val EXTRA_RESULT = "result"

        fun start(context: Context, result: String) {
            context.startActivity(Intent(context, AnimatedTransitionsActivity::class.java).putExtra(EXTRA_RESULT, result))
        }
    }
}
