// Stand-in for the uni-app SDK's module base class (DCloud's SDK is not served here): the host
// hands activity results to its modules here; a module that takes none does nothing with them.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

public class UniModule {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
