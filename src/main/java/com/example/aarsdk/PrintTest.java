/*
 * Prints a fixed four-row sample label to a hard-coded Bluetooth address, using the same clear,
 * area, bold, rows and Print sequence as printBoxInfo. Any exception is only logged, and there is
 * no return value, so callers cannot tell whether it printed.
 */
package com.example.aarsdk;

import android.util.Log;

import tspl.HPRTPrinterHelper;

public class PrintTest {
    public static void print() {
        try {
            HPRTPrinterHelper.PortOpen("Bluetooth,00:11:22:33:44:55");
            // The PortOpen result is ignored; IsOpened alone decides whether printing goes ahead.
            if (!HPRTPrinterHelper.IsOpened()) return;
            HPRTPrinterHelper.CLS();
            HPRTPrinterHelper.printAreaSize("80", "50");
            HPRTPrinterHelper.Bold(1);
            // titleList is declared but never printed, so only the contentList values appear.
            String[] titleList = { "客户名称：", "门店名称：", "出库单号：", "箱号：" };
            String[] contentList = { "示例商店", "旗舰店", "XC121081200009", "00001      1/5" };
            // The rows use the same layout as printBoxInfo.
            for (int i = 0; i < contentList.length; i++) {
                // Four rows at y 40, 120, 200 and 280, so the sample fills the same rows a full
                // box label would.
                HPRTPrinterHelper.printText("40", "" + (i * 80 + 40), "1", "0", "3", "3", contentList[i]);
            }
            HPRTPrinterHelper.Print("1", "1");
        } catch (Exception e) {
            Log.e("PrintTest", "print --> " + e.getMessage());
        }
    }
}
