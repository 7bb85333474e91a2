// Stand-in for Baidu mobads SDK's content (CPU) feed item: the item handles a click on its view.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    void handleClick(View view);
}
