// Stand-in for the redemption-code service, which is not to be had here:
// it refuses every code unless a test sets it to accept.
package com.wpp.yjtool.util.dhm;

public class AdcsdkManager {

    private static final AdcsdkManager instance = new AdcsdkManager();

    public boolean accept;

    public static AdcsdkManager getInstane() {
        return instance;
    }

    public void awardByADC(String code, AdcCallBack callBack) {
        if (accept) {
            callBack.onResult(0, "兑换码 " + code + " 已兑换");
        } else {
            callBack.onResult(1, "兑换码 " + code + " 无效");
        }
    }
}
