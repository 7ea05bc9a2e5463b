package com.example.aarsdk;

import static com.example.aarsdk.UniHostExample.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AarPrintHelperTest {
    private static final String HEAD = "CLS\r\nSIZE 80 mm,50 mm\r\nBOLD 1\r\n";
    private final AarPrintHelper module = new AarPrintHelper();
    private String answer;
    private final UniJSCallback callback = data -> {
        JSONObject response = (JSONObject) data;
        answer = response.getString("code") + " " + response.getString("msg");
    };

    private static String row(int y, String text) {
        return "TEXT 40," + y + ",\"1\",0,3,3,\"" + text + "\"\r\n";
    }

    @Before
    public void closePort() {
        module.disconnectBluetooth(null);
    }

    private void connect() {
        module.connectBluetooth(JSON.parseObject("{\"mac\":\"00:11:22:33:44:55\"}"), callback);
        assertEquals("200 连接成功", answer);
    }

    @Test
    public void connectAnswersWhetherThePortOpened() {
        module.connectBluetooth(new JSONObject(), callback);
        assertEquals("500 连接失败null", answer);
        module.connectBluetooth(null, callback);
        assertTrue(answer.startsWith("500 连接错误："));
        connect();
    }

    @Test
    public void printBoxInfoSendsOneRowPerPresentField() throws Exception {
        connect();
        module.printBoxInfo(JSON.parseObject("{\"customerName\":\"示例商店\",\"storeName\":\"旗舰店\","
                + "\"outNumber\":\"XC1\",\"boxNo\":\"00001\",\"numberNo\":\"1/5\"}"), callback);
        assertEquals("200 打印成功", answer);
        assertEquals(HEAD + row(40, "示例商店") + row(120, "旗舰店") + row(200, "XC1") + row(280, "00001    1/5")
                + "PRINT 1,1\r\n", received());
        module.printBoxInfo(JSON.parseObject("{\"customerName\":\"\",\"outNumber\":\"XC2\",\"numberNo\":\"2/5\"}"), callback);
        assertEquals(HEAD + row(40, "XC2") + row(120, "2/5") + "PRINT 1,1\r\n", received());
        module.printBoxInfo(JSON.parseObject("{\"boxNo\":\"00003\",\"numberNo\":\"\"}"), callback);
        assertEquals(HEAD + row(40, "00003") + "PRINT 1,1\r\n", received());
    }

    @Test
    public void printBoxInfoRejectsANullPayload() throws Exception {
        connect();
        module.printBoxInfo(null, callback);
        assertEquals("500 无打印内容", answer);
        assertEquals("", received());
    }

    @Test
    public void disconnectClosesThePort() throws Exception {
        connect();
        module.disconnectBluetooth(callback);
        assertEquals("200 已关闭连接", answer);
        module.printBoxInfo(new JSONObject(), callback);
        assertEquals("500 未连接蓝牙打印机", answer);
        assertEquals("", received());
    }

    @Test
    public void nativePageResultIsLoggedForItsRequestCodeOnly() {
        Activity page = UniHostExample.tapNativePage();
        Intent result = shadowOf(page).getResultIntent();
        assertTrue(page.isFinishing());
        assertEquals(1000, shadowOf(page).getResultCode());
        assertEquals("我是原生页面", result.getStringExtra("respond"));
        module.onActivityResult(1, 1000, result);
        assertTrue(ShadowLog.getLogsForTag("TestModule").isEmpty());
        module.onActivityResult(AarPrintHelper.REQUEST_CODE, 1000, result);
        assertEquals("原生页面返回----我是原生页面", ShadowLog.getLogsForTag("TestModule").get(0).msg);
    }

    @Test
    public void printTestPrintsTheSampleLabel() throws Exception {
        PrintTest.print();
        assertEquals(HEAD + row(40, "示例商店") + row(120, "旗舰店") + row(200, "XC121081200009")
                + row(280, "00001      1/5") + "PRINT 1,1\r\n", received());
    }
}
