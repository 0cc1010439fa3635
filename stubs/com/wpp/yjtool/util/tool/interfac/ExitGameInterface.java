// Stand-in for the SDK's exit dialog callback: what the player chose.
package com.wpp.yjtool.util.tool.interfac;

public interface ExitGameInterface {

    void cancel();

    void exit();
}
