// Stand-in for GDT (Tencent union ads) SDK's base ad class: a loaded ad that can still be shown or not.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

public abstract class LiteAbstractAD implements IBidding {
    public abstract boolean isValid();
}
