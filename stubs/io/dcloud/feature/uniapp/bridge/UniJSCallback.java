// Stand-in for the uni-app SDK's callback (DCloud's SDK is not served here): hands a result back
// to JavaScript.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
