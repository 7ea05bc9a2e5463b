// Stands in for the uni-app host, which cannot be had here: it creates the module, calls its
// @UniJSMethod methods as the host's bridge does, opens NativePageActivity and hands its result on.
// Calls come one a line from -Dcalls=FILE (else src/test/resources/calls.txt): "<method> [<json>]".
package com.example.aarsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UniHostExample {

    /** What the printer received since the last read: Robolectric has one socket for every device. */
    static String received() throws IOException {
        PipedInputStream sink = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, Charset.forName("GBK"));
    }

    /** Opens NativePageActivity and taps its text, as a user would. */
    static Activity tapNativePage() {
        Activity page = Robolectric.buildActivity(NativePageActivity.class).setup().get();
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        System.out.println("NativePageActivity shows: " + text.getText());
        text.performClick();
        return page;
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AarPrintHelper module = new AarPrintHelper();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/test/resources/calls.txt")))) {
            String[] call = line.trim().split(" ", 2);
            if (call[0].equals("NativePageActivity")) {
                Activity page = tapNativePage();
                module.onActivityResult(AarPrintHelper.REQUEST_CODE, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            }
            for (Method method : AarPrintHelper.class.getMethods()) {
                if (method.getName().equals(call[0]) && method.isAnnotationPresent(UniJSMethod.class)) {
                    Object[] args = new Object[method.getParameterCount()];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = method.getParameterTypes()[i] == UniJSCallback.class
                                ? (UniJSCallback) data -> System.out.println(call[0] + " -> " + data)
                                : call.length > 1 ? JSON.parseObject(call[1]) : null;
                    }
                    method.invoke(module, args);
                }
            }
            System.out.print(received());
        }
    }
}
