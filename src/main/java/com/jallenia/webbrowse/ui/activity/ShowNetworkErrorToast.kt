/*
 * Shows a toast telling the user the network is poor and asking them to retry.
 */
package com.jallenia.webbrowse.ui.activity

import unnamed.ToastUtils

internal fun ShowNetworkErrorToast() {
    ToastUtils.show("当前网络环境欠佳，请重试")
}
