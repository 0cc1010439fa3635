// Stand-in for the ad SDK's listener: what an ad reports to its caller.
package com.wpp.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoPlayComplete();

    void onAdFailed(String msg);

    void onAdReady();
}
