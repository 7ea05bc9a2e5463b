/*
 * Exposes JS-callable methods that let a uni-app page drive a label printer over Bluetooth: open a
 * port by MAC, close it, and print a box label of up to four text rows. Each method answers
 * through an optional callback with a JSON object whose code is "200" on success and "500" on
 * failure or exception, so the page has to read code instead of expecting an error. Connection
 * state is opened and checked only through static helper calls, so connectBluetooth must succeed
 * before printBoxInfo does anything. It also logs the reply of an activity started with
 * REQUEST_CODE.
 */
package com.example.aarsdk;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.List;

import tspl.HPRTPrinterHelper;

public class AarPrintHelper extends UniModule {
    /**
     * Matched in onActivityResult; NativePageActivity also returns this value as its result code.
     */
    public static int REQUEST_CODE  = 1000;
    String TAG = "AarPrintHelper";

    @UniJSMethod(uiThread = true)
    public void connectBluetooth(JSONObject params, UniJSCallback callback){
        try{
            // The port string is "Bluetooth," plus the mac param, e.g.
            // "Bluetooth,00:11:22:33:44:55"; a missing mac is concatenated as the text null, and a
            // null params object throws here and is reported as "500" by the catch below.
            int result = HPRTPrinterHelper.PortOpen("Bluetooth," + params.get("mac"));
			// Only a return of 0 counts as connected; every other value reports "500" with the mac
			// appended to the message.
			if (result == 0) {
                if (callback != null) {
					JSONObject response = new JSONObject();
					response.put("code", "200");
					response.put("msg", "连接成功");
					callback.invoke(response);
				}
            } else {
                if (callback != null) {
					JSONObject response = new JSONObject();
					response.put("code", "500");
					response.put("msg", "连接失败" + params.get("mac"));
					callback.invoke(response);
				}
            }
        } catch (Exception e) {
            if (callback != null) {
					JSONObject response = new JSONObject();
					response.put("code", "500");
					response.put("msg", "连接错误：" + e.getMessage());
					callback.invoke(response);
			}
        }
    }

    @UniJSMethod(uiThread = true)
    public void disconnectBluetooth(UniJSCallback callback){
		try  {
			// There is no check that a port was open first, so the success reply is sent whenever
			// the close call does not throw.
			HPRTPrinterHelper.PortClose();
			if (callback != null) {
				JSONObject response = new JSONObject();
				response.put("code", "200");
				response.put("msg", "已关闭连接");
				callback.invoke(response);
			}
		} catch (Exception e) {
			if (callback != null) {
					JSONObject response = new JSONObject();
					response.put("code", "500");
					response.put("msg", "关闭连接错误：" + e.getMessage());
					callback.invoke(response);
			}
		}
    }

    @UniJSMethod(uiThread = true)
    public void printBoxInfo(JSONObject content, UniJSCallback callback){
        // A null body is rejected before any printer call, so nothing is sent to the port.
        if (content == null) {
            if (callback != null) {
                JSONObject response = new JSONObject();
                response.put("code", "500");
                response.put("msg", "无打印内容");
                callback.invoke(response);
            }
            return;
        }
        try {
            // Stops before clearing or printing when no port is open, leaving the printer
            // untouched.
            if (!HPRTPrinterHelper.IsOpened()) {
                if (callback != null) {
                    JSONObject response = new JSONObject();
                    response.put("code", "500");
                    response.put("msg", "未连接蓝牙打印机");
                    callback.invoke(response);
                }
                return;
            }
            // The label is built in order: clear, set the 80 by 50 area, turn bold on, add rows,
            // then Print at the end; rows added before the clear would be lost.
            HPRTPrinterHelper.CLS();
            HPRTPrinterHelper.printAreaSize("80", "50");
            HPRTPrinterHelper.Bold(1);
            List<String> list = new ArrayList<>();
            // Only null or an empty String is skipped; a non-string value is printed through
            // toString, so a blank field leaves no gap and later rows move up.
            if (content.get("customerName") != null && !"".equals(content.get("customerName"))) {
                list.add(content.get("customerName").toString());
            }
            if (content.get("storeName") != null && !"".equals(content.get("storeName"))) {
                list.add(content.get("storeName").toString());
            }
            if (content.get("outNumber") != null && !"".equals(content.get("outNumber"))) {
                list.add(content.get("outNumber").toString());
            }
            // Box and number share one row when both are set, e.g. "00001" and "1/5" give "00001
            // 1/5"; if either one alone is set, it fills the row by itself.
            if (content.get("boxNo") != null && !"".equals(content.get("boxNo"))) {
                if (content.get("numberNo") != null && !"".equals(content.get("numberNo"))) {
                    list.add(content.get("boxNo").toString() + "    " + content.get("numberNo").toString());
                } else {
                    list.add(content.get("boxNo").toString());
                }
            } else {
                if (content.get("numberNo") != null && !"".equals(content.get("numberNo"))) {
                    list.add(content.get("numberNo").toString());
                }
            }
            for (int i = 0; i < list.size(); i++) {
                // Rows start at x 40 and step 80 down, so four rows land at y 40, 120, 200 and
                // 280.
                HPRTPrinterHelper.printText("40", "" + (i * 80 + 40), "1", "0", "3", "3", list.get(i));
            }
            HPRTPrinterHelper.Print("1", "1");
            if (callback != null) {
                JSONObject response = new JSONObject();
                response.put("code", "200");
                response.put("msg", "打印成功");
                callback.invoke(response);
            }
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "Activity_Main --> onClickWIFI " + e.getMessage());
            if (callback != null) {
                JSONObject response = new JSONObject();
                response.put("code", "500");
                response.put("msg", "打印失败：" + e.getMessage());
                callback.invoke(response);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a REQUEST_CODE result carrying a "respond" extra is logged; every other result goes
        // to the superclass.
        if (requestCode == REQUEST_CODE && data != null && data.hasExtra("respond")) {
            Log.e("TestModule","原生页面返回----" + data.getStringExtra("respond"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
