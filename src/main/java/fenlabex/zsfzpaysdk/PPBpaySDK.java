/*
 * Bridges a Unity game to the YJSDKManager ad and payment SDK and the AdcsdkManager redeem-code
 * SDK, reporting each outcome back with UnityPlayer.UnitySendMessage. Most results go to the
 * "WFSDKMgr" object. Purchases rely on three lookups agreeing by position: Good_Item, Good_Prices
 * and the switch in orderQueryAward. GetSkuDetail must fill msSkuDetail before BeforePAY can find
 * anything. BeforePAY then calls PAY, and a successful payment sends the item key back to Unity.
 * orderQuery recovers payments the SDK still reports and records the last one in orderID, which
 * BeforePAY checks to refuse buying that item again.
 */
package fenlabex.zsfzpaysdk;

import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.dhm.AdcCallBack;
import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.YJSDKManager;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

import java.util.ArrayList;

public class PPBpaySDK {

    /**
     * Default redeem code held by the class; DuiHuanMa ignores it because its parameter has the
     * same name and shadows it.
     */
    public static String dhm = "YOUR_DHM_KEY";

    /**
     * Order number of the last purchase recovered by orderQuery. It starts at -1, which matches no
     * SkuDetail ID, so BeforePAY blocks nothing until a recovery has run.
     */
    public static int orderID = -1;

    /**
     * Text field that CDKEY reads the code from; it must refer to a live EditText before CDKEY is
     * called, or getText throws a NullPointerException.
     */
    EditText et;

    /**
     * Shows a rewarded video. Unity hears "OnVideoPlayComplete" when playback finishes, and
     * "OnVideoPlayFail" on either close or load failure.
     */
    public static void ShowVedio() {
        System.out.println("ppppp ---ShowVedio----uuuuu---");
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        // Closing sends the same message as a failed load, so the Unity side
                        // cannot tell a closed video from a failed one.
                        @Override
                        public void onAdClose() {
                            System.out.println("ShowVedio----onAdClose---");
                            UnityPlayer.UnitySendMessage("WFSDKMgr", "OnVideoPlayFail", "yes");
                        }

                        @Override
                        public void onVideoPlayComplete() {
                            System.out.println("ssssssssss-------");

                            UnityPlayer.UnitySendMessage("WFSDKMgr", "OnVideoPlayComplete", "yes");
                        }

                        @Override
                        public void onAdFailed(String msg) {

                            UnityPlayer.UnitySendMessage("WFSDKMgr", "OnVideoPlayFail", "yes");
                        }

                        @Override
                        public void onAdReady() {

                        }
                    }
        );

    }

    /**
     * Shows an interstitial ad. Both close and failure send "CloseInnertAd", so Unity resumes the
     * same way in either case; a click also sends "ClickInnertAd".
     */
    public static void ChaPingGG() {

        YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClose() {


                    // 这里是关闭广告的方法
                    System.out.println("这里是关闭广告的方法");
                    UnityPlayer.UnitySendMessage("WFSDKMgr", "CloseInnertAd", "yes");
                }

                @Override
                public void onAdClick() {

                    // 点击广告的方法，一般在这里点击广告的时候发放道具
                    System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
                    UnityPlayer.UnitySendMessage("WFSDKMgr", "ClickInnertAd", "yes");
                }

                @Override
                public void onVideoPlayComplete() {

                }

                @Override
                public void onAdFailed(String msg) {
                    System.out.println("onAdFailed-----------------------------------------");
                    UnityPlayer.UnitySendMessage("WFSDKMgr", "CloseInnertAd", "yes");
                }

                @Override
                public void onAdReady() {

                }
            }
        );
    }

    /**
     * Shows a banner ad and forwards only clicks ("ClickBanner") and closes ("CloseBanner") to
     * Unity; show, ready and failure events are only logged or ignored.
     */
    public static void HengFuGG() {
        YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
                @Override
                public void onAdShow() {
                    //----------这里是展示横屏广告成功的方法

                    System.out.println("这里是展示横屏广告成功的方法");
                }

                @Override
                public void onAdClick() {

                    //----------点击广告的方法，一般在这里点击广告的时候发放道具

                    System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");

                    UnityPlayer.UnitySendMessage("WFSDKMgr", "ClickBanner", "yes");
                }

                @Override
                public void onAdClose() {

                    System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");

                    //----------关闭广告的方法，一般在这里关闭广告的时候进行相应逻辑
                    UnityPlayer.UnitySendMessage("WFSDKMgr", "CloseBanner", "yes");
                }

                @Override
                public void onAdFailed(String msg) {

                }

                @Override
                public void onAdReady() {

                    //----------横屏广告可以展示（准备好了）
                }

                @Override
                public void onVideoPlayComplete() {

                }
            }
        );
    }

    /**
     * Redeems the code typed into et and shows the result as a long Toast on
     * MainActivity.mcActivity instead of notifying Unity.
     */
    public void CDKEY() {

        String code = et.getText().toString();

        AdcsdkManager.getInstane().awardByADC(code, new AdcCallBack() {

                @Override
                public void onResult(int resultCode, String msg) {
                    // The SDK signals success with resultCode 0; any other code is shown together
                    // with the SDK's message.
                    if (resultCode == 0) {

                        Toast.makeText(MainActivity.mcActivity, "兑换成功发放道具", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(MainActivity.mcActivity, "兑换失败code:" + resultCode + ",msg:" + msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        );
    }

    /**
     * Redeems the code passed in, not the static field. KeyActivity.checkResult receives a fixed
     * reward text on success or the SDK message on failure. Only success also sends "debug1" to
     * the "Map Manager" object.
     */
    public static void DuiHuanMa(String dhm) {

        AdcsdkManager.getInstane().awardByADC(dhm, new AdcCallBack() {
                @Override
                public void onResult(int resultCode, String msg) {
                    if (resultCode == 0) {

                        //成功
                        KeyActivity.checkResult("获得100钻石+1000金币，请刷新界面！");

                        UnityPlayer.UnitySendMessage("Map Manager", "debug1", "Map YES");
                    } else {
                        //失败
                        KeyActivity.checkResult(msg);
                        System.out.println("失败");
                    }
                }
            }
        );
    }


    /**
     * Catalogue that BeforePAY searches; it stays empty until GetSkuDetail runs.
     */
    public static ArrayList<SkuDetail> msSkuDetail = new ArrayList<>();
    public static ArrayList<SkuDetail> msSkuDetail_1 = new ArrayList<>();

    /**
     * Prices by order number; index i must stay aligned with Good_Item[i] and with case i in
     * orderQueryAward.
     */
    public static float[] Good_Prices = {10.0f, 20.0f, 30.0f, 68.0f, 128.0f, 328.0f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f,
            0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f};
    /**
     * Item keys by order number, with the same order rule as Good_Prices. For example, index 2 is
     * "metal.squad.medium_pack_4_99" at 30.0f.
     */
    public static String[] Good_Item = {"X1000", "metal.squad.small_pack_2_99", "metal.squad.medium_pack_4_99", "metal.squad.deluxe_pack_9_99", "metal.squad.large_pack_19_99", "metal.squad.huge_pack_49_99", "com.sora.metal.squad.starterpack.pack0", "com.sora.metal.squad.starterpack.pack1", "com.sora.metal.squad.starterpack.pack2", "com.sora.metal.squad.dailysale.pack0", "com.sora.metal.squad.dailysale.pack1",
        "com.sora.metal.squad.dailysale.pack2", "com.sora.metal.squad.dailysale.pack3", "com.sora.metal.squad.dailysale.pack4", "com.sora.metal.squad.dailysale.pack5", "com.sora.metal.squad.dailysale.pack6", "com.sora.metal.squad.dailysale.pack7", "com.sora.metal.squad.dailysale.pack8", "com.sora.metal.squad.dailysale.pack9"};


    /**
     * Builds one SkuDetail per index, using the index as the order ID. It appends every time it is
     * called, so it belongs at startup.
     */
    public static void GetSkuDetail() {

        System.out.println("添加商品");
        // The loop runs over Good_Item.length, so Good_Prices must be at least as long or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Good_Item.length; i++) {

            msSkuDetail.add(new SkuDetail(i, Good_Prices[i], Good_Item[i]));
        }
    }

    //-------------------------------支付---------------------
    public static void BeforePAY(String goodItem) {

        // Matches the key Unity sends against the catalogue. An unknown key or an empty catalogue
        // starts no payment and gives no feedback. For example, "metal.squad.medium_pack_4_99"
        // finds ID 2 and calls PAY(2, 30.0f, "中型钻石包").
        for (SkuDetail skuDetail : msSkuDetail) {
            if (skuDetail.GoodItem.equals(goodItem)) {

                System.out.println(orderID);
                // Refuses only the order number most recently recovered by orderQuery; every other
                // item goes straight to PAY.
                if (orderID == skuDetail.ID) {
                    System.out.println("请不要重复购买！！！");
                } else {

                    PAY(skuDetail.ID, skuDetail.Price, Item_Name(skuDetail.GoodItem));
                }
            }
        }
    }

    /*支付整理商品的就是只在GetSkuDetail商品的编号不能重复*/
    public static String Item_Name(String real_Name) {
        // Maps an item key to the display name passed to the payment SDK. Keys outside the list
        // return null.
        if (real_Name.equals("X1000")) {
            return "1000钻石";
        } else if (real_Name.equals("metal.squad.small_pack_2_99")) {
            return  "小额钻石包";
        } else if (real_Name.equals("metal.squad.medium_pack_4_99")) {
            return  "中型钻石包";
        } else if (real_Name.equals("metal.squad.deluxe_pack_9_99")) {
            return "豪华钻石包";
        } else if (real_Name.equals("metal.squad.large_pack_19_99")) {
            return  "大型钻石包";
        } else if (real_Name.equals("metal.squad.huge_pack_49_99")) {
            return  "巨额钻石包";
        } else if (real_Name.equals("com.sora.metal.squad.starterpack.pack0")) {
            return  "首充大礼包";
        } else if (real_Name.equals("com.sora.metal.squad.starterpack.pack1")) {
            return "进阶大礼包";
        } else if (real_Name.equals("com.sora.metal.squad.starterpack.pack2")) {
            return "冰火组合包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack0")) {
            return "发财大礼包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack1")) {
            return  "土豪大礼包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack2")) {
            return "终极大礼包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack3")) {
            return  "金币加成包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack4")) {
            return "医疗补给包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack5")) {
            return "时间效率包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack6")) {
            return "强力近战包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack7")) {
            return "神兵利器包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack8")) {
            return "死亡组合包";
        } else if (real_Name.equals("com.sora.metal.squad.dailysale.pack9")) {
            return "全能力量包";
        }

        return null;
    }


    /**
     * Starts a payment through YJSDKManager. On success it sends Unity the item key for the
     * captured order_id, not the callback's orderId, so ID 2 sends "PaySccess" with
     * "metal.squad.medium_pack_4_99". Failure and cancel only log, so Unity gets no message for
     * them.
     */
    public static void PAY(final int order_id, float price, String name) {
        YJSDKManager.getInstance().pay(order_id, price, name, new PaySuccessInterface() {
                @Override
                public void doPaySuccess(int orderId) {
                    System.out.println("支付成功发放道具");

                    UnityPlayer.UnitySendMessage("WFSDKMgr", "PaySccess", orderQueryAward(order_id));
                }

                @Override
                public void doPayFalse(int orderId) {
                    System.out.println("支付失败");
                }

                @Override
                public void doPayCancel(int orderId) {
                    System.out.println("支付取消");
                }
            }
        );

    }


    //-----------------------------漏单检查---------------------------
    public static void orderQuery() {
        System.out.println("进入漏单检查");

        // new Handler() with no Looper argument binds to the calling thread's Looper. orderQuery
        // must therefore run on a thread that has one, such as the UI thread, or the constructor
        // throws.
        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs one second after the call. Each order the SDK reports as paid is turned
                    // back into an item key through orderQueryAward and sent as "OrderQuery".
                    // orderID is also set, so BeforePAY then refuses that item.
                    YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {

                            @Override
                            public void doPaySuccess(int orderId) {
                                String goodItem = orderQueryAward(orderId);
                                orderID = orderId;

                                UnityPlayer.UnitySendMessage("WFSDKMgr", "OrderQuery", goodItem);
                            }

                            @Override
                            public void doPayFalse(int orderId) {

                            }

                            @Override
                            public void doPayCancel(int orderId) {

                            }
                        }
                    );

                }
            }, 1000
        );
    }

    //------------------------------------退出------------

    public static void Exit() {

        // Lets the SDK show its exit prompt. Only a confirmed exit sends "ExiteGame" to Unity;
        // cancel just logs.
        YJSDKManager.getInstance().exitGame(new ExitGameInterface() {

                @Override
                public void cancel() {

                    System.out.println("cancel====");
                }

                @Override
                public void exit() {

                    System.out.println("exit====");
                    UnityPlayer.UnitySendMessage("WFSDKMgr", "ExiteGame", "yes");
                }


            }
        );
    }

    /**
     * Inverse of the Good_Item index: returns the key for an order number, so case i must return
     * Good_Item[i].
     */
    public static String orderQueryAward(int order_id) {

        switch (order_id) {
            case 0:
                return "X1000";
            case 1:
                return "metal.squad.small_pack_2_99";
            case 2:
                return "metal.squad.medium_pack_4_99";
            case 3:
                return "metal.squad.deluxe_pack_9_99";
            case 4:
                return "metal.squad.large_pack_19_99";
            case 5:
                return "metal.squad.huge_pack_49_99";
            case 6:
                return "com.sora.metal.squad.starterpack.pack0";
            case 7:
                return "com.sora.metal.squad.starterpack.pack1";
            case 8:
                return "com.sora.metal.squad.starterpack.pack2";
            case 9:
                return "com.sora.metal.squad.dailysale.pack0";
            case 10:
                return "com.sora.metal.squad.dailysale.pack1";
            case 11:
                return "com.sora.metal.squad.dailysale.pack2";
            case 12:
                return "com.sora.metal.squad.dailysale.pack3";
            case 13:
                return "com.sora.metal.squad.dailysale.pack4";
            case 14:
                return "com.sora.metal.squad.dailysale.pack5";
            case 15:
                return "com.sora.metal.squad.dailysale.pack6";
            case 16:
                return "com.sora.metal.squad.dailysale.pack7";
            case 17:
                return "com.sora.metal.squad.dailysale.pack8";
            case 18:
                return "com.sora.metal.squad.dailysale.pack9";
        }

        // Order numbers outside 0 to 18 return null, and that null is what reaches
        // UnitySendMessage in PAY and orderQuery.
        return null;
    }
}
