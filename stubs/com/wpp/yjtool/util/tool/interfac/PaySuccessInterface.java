// Stand-in for the payment SDK's callback: how an order ended.
package com.wpp.yjtool.util.tool.interfac;

public interface PaySuccessInterface {

    void doPaySuccess(int orderId);

    void doPayFalse(int orderId);

    void doPayCancel(int orderId);
}
