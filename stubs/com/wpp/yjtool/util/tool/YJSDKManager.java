// Stand-in for the ad, payment and exit SDK; there is no ad network or store here.
// Ads play blank to their end, a payment is unpaid and no order was missed unless a test
// says otherwise, and the player confirms the exit dialog.
package com.wpp.yjtool.util.tool;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

import java.util.ArrayList;

public class YJSDKManager {

    private static final YJSDKManager instance = new YJSDKManager();

    public boolean paid;
    public ArrayList<Integer> missedOrders = new ArrayList<>();

    public AdAllCallBackListener inertListener;
    public AdAllCallBackListener bannerListener;

    public static YJSDKManager getInstance() {
        return instance;
    }

    public void showVideoAd(AdAllCallBackListener listener) {
        listener.onAdReady();
        listener.onAdShow();
        listener.onVideoPlayComplete();
        listener.onAdClose();
    }

    public void showInertAd(AdAllCallBackListener listener) {
        inertListener = listener;
        listener.onAdReady();
        listener.onAdShow();
        listener.onAdClose();
    }

    public void showBannerAd(AdAllCallBackListener listener) {
        bannerListener = listener;
        listener.onAdReady();
        listener.onAdShow();
    }

    public void pay(int orderId, float price, String name, PaySuccessInterface callBack) {
        if (paid) {
            callBack.doPaySuccess(orderId);
        } else {
            callBack.doPayFalse(orderId);
        }
    }

    public void orderQuery(PaySuccessInterface callBack) {
        for (int orderId : missedOrders) {
            callBack.doPaySuccess(orderId);
        }
        missedOrders.clear();
    }

    public void exitGame(ExitGameInterface callBack) {
        callBack.exit();
    }
}
