// Stand-in for the redemption-code service's callback: resultCode 0 is a success.
package com.wpp.yjtool.util.dhm;

public interface AdcCallBack {

    void onResult(int resultCode, String msg);
}
