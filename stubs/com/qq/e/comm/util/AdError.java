// Stand-in for GDT (Tencent union ads) SDK's ad error.
package com.qq.e.comm.util;

public class AdError {
}
