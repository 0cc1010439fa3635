// Stand-in for the ad SDK's listener: what an ad reports to its caller.
package com.wpp.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }

    default void onVideoPlayComplete() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdReady() {
    }
}
