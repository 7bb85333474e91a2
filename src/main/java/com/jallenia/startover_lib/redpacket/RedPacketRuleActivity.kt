/*
 * Shows the rules layout and wires only the back button, to a listener object that holds this
 * activity.
 */
package com.jallenia.startover_lib.redpacket

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.uvllq.fr.R
import unnamed.ViewClickDispatcher

/** The red packet rules. */
class RedPacketRuleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_packet_rule)
        findViewById<View>(R.id.bt_back).setOnClickListener(ViewClickDispatcher(3, this))
    }
}
