/*
 * Drives PPBpaySDK only through its static methods and checks two outputs: the messages recorded
 * in UnityPlayer.messages, each written as gameObject.method(arg), and the latest toast. The
 * YJSDKManager and AdcsdkManager singletons decide the outcomes through their public fields paid,
 * missedOrders and accept. Those fields, PPBpaySDK's static state and the message list are shared
 * by every test. The @Before method therefore resets all of them before each test, or values left
 * by one test would carry into the next.
 */
package fenlabex.zsfzpaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.YJSDKManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PPBpaySDKTest {

    /**
     * This is the same singleton that getInstance gives every caller, so setting paid or
     * missedOrders here changes what the calls under test see.
     */
    private final YJSDKManager sdk = YJSDKManager.getInstance();

    @Before
    public void startGame() {
        PPBpaySDK.msSkuDetail.clear();
        PPBpaySDK.orderID = -1;
        UnityPlayer.messages.clear();
        sdk.paid = false;
        sdk.missedOrders.clear();
        AdcsdkManager.getInstane().accept = false;
        // MainActivity is built last so that mcActivity points to a live activity before any test
        // shows a toast.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void videoPlaysToItsEnd() {
        // showVideoAd calls onVideoPlayComplete synchronously, so the message is already recorded
        // when ShowVedio returns and no looper run is needed.
        PPBpaySDK.ShowVedio();
        assertTrue(UnityPlayer.messages.contains("WFSDKMgr.OnVideoPlayComplete(yes)"));
    }

    @Test
    public void interstitialClosesAndReportsAClick() {
        // showInertAd saves the listener in inertListener and closes at once, so the close message
        // is already there; the click is then fired by hand on the saved listener.
        PPBpaySDK.ChaPingGG();
        assertTrue(UnityPlayer.messages.contains("WFSDKMgr.CloseInnertAd(yes)"));
        sdk.inertListener.onAdClick();
        assertTrue(UnityPlayer.messages.contains("WFSDKMgr.ClickInnertAd(yes)"));
    }

    @Test
    public void bannerReportsClickAndClose() {
        PPBpaySDK.HengFuGG();
        sdk.bannerListener.onAdClick();
        sdk.bannerListener.onAdClose();
        // The exact list shows that only the two hand-fired callbacks sent anything, in order:
        // showing the banner itself reports nothing.
        assertEquals("[WFSDKMgr.ClickBanner(yes), WFSDKMgr.CloseBanner(yes)]", UnityPlayer.messages.toString());
    }

    @Test
    public void payDeliversOnlyWhenPaid() {
        // msSkuDetail was cleared in @Before, so GetSkuDetail runs before BeforePAY; with paid
        // false, pay answers doPayFalse and nothing reaches Unity.
        PPBpaySDK.GetSkuDetail();
        PPBpaySDK.BeforePAY("metal.squad.medium_pack_4_99");
        assertTrue(UnityPlayer.messages.isEmpty());
        sdk.paid = true;
        PPBpaySDK.BeforePAY("metal.squad.medium_pack_4_99");
        assertEquals("[WFSDKMgr.PaySccess(metal.squad.medium_pack_4_99)]", UnityPlayer.messages.toString());
    }

    @Test
    public void missedOrderIsDeliveredAfterItsDelayAndNotBoughtAgain() {
        // Order 3 is reported through doPaySuccess synchronously, yet its message appears only
        // after the main looper idles for one second. The delivery is therefore posted with a
        // delay of at most a second, and order 3 maps to deluxe_pack_9_99.
        sdk.missedOrders.add(3);
        PPBpaySDK.orderQuery();
        assertTrue(UnityPlayer.messages.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("[WFSDKMgr.OrderQuery(metal.squad.deluxe_pack_9_99)]", UnityPlayer.messages.toString());

        sdk.paid = true;
        PPBpaySDK.GetSkuDetail();
        PPBpaySDK.BeforePAY("metal.squad.deluxe_pack_9_99");
        // The size stays at 1, so a later paid purchase of the same product sends no PaySccess.
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void redemptionCodeToastsItsResult() {
        // With accept false, awardByADC answers code 1 and the message "兑换码 ABC123 无效". The toast
        // is expected to be that message verbatim, with nothing sent to Unity.
        PPBpaySDK.DuiHuanMa("ABC123");
        assertEquals("兑换码 ABC123 无效", ShadowToast.getTextOfLatestToast());
        assertTrue(UnityPlayer.messages.isEmpty());

        AdcsdkManager.getInstane().accept = true;
        PPBpaySDK.DuiHuanMa("ABC123");
        assertEquals("获得100钻石+1000金币，请刷新界面！", ShadowToast.getTextOfLatestToast());
        // A success sends method debug1 with argument "Map YES" to the object named "Map Manager",
        // a name that contains a space.
        assertEquals("[Map Manager.debug1(Map YES)]", UnityPlayer.messages.toString());
    }

    @Test
    public void keyScreenRedeemsTheTypedCode() {
        KeyActivity activity = Robolectric.buildActivity(KeyActivity.class).setup().get();
        // The content root's only child is the LinearLayout; child 0 is the EditText and child 1
        // the button, so this depends on the order of addView calls in KeyActivity.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText("XYZ");
        layout.getChildAt(1).performClick();
        // On failure the toast is "兑换失败code:1,msg:" followed by the service's message, so both the
        // code and the text reach the player.
        assertEquals("兑换失败code:1,msg:兑换码 XYZ 无效", ShadowToast.getTextOfLatestToast());

        AdcsdkManager.getInstane().accept = true;
        layout.getChildAt(1).performClick();
        // The same typed code XYZ now succeeds, and the success toast is fixed text that leaves
        // out the service's message.
        assertEquals("兑换成功发放道具", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitIsReported() {
        PPBpaySDK.Exit();
        assertEquals("[WFSDKMgr.ExiteGame(yes)]", UnityPlayer.messages.toString());
    }

    @Test
    public void everyProductAgreesOnOrderIdAndName() {
        for (int i = 0; i < PPBpaySDK.Good_Item.length; i++) {
            assertEquals(PPBpaySDK.Good_Item[i], PPBpaySDK.orderQueryAward(i));
            assertNotNull(PPBpaySDK.Good_Item[i], PPBpaySDK.Item_Name(PPBpaySDK.Good_Item[i]));
        }
        assertEquals(PPBpaySDK.Good_Item.length, PPBpaySDK.Good_Prices.length);
    }

    @Test
    public void unknownProductPaysNothing() {
        // Even when payment succeeds, a product string outside the known list must not be
        // delivered.
        sdk.paid = true;
        PPBpaySDK.GetSkuDetail();
        PPBpaySDK.BeforePAY("metal.squad.unknown_pack");
        assertFalse(UnityPlayer.messages.toString().contains("PaySccess"));
    }
}
