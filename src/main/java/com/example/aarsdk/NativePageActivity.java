/*
 * Shows a single full-width tappable text view as a plain native page; tapping it puts a "respond"
 * string into an Intent, sets it as the result and closes the activity, which is the extra
 * AarPrintHelper.onActivityResult reads.
 */
package com.example.aarsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativePageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout rootView = new FrameLayout(this);

		TextView textView = new TextView(this);
		textView.setTextColor(0xff000000);
		textView.setTextSize(30);
		textView.setText("点击我将返回 并携带参数返回");
		rootView.addView(textView , new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,300));
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("respond","我是原生页面");
				// REQUEST_CODE is passed as the result code, not as RESULT_OK; onActivityResult
				// only tests the request code and the extra.
				setResult(AarPrintHelper.REQUEST_CODE,intent);
				finish();
			}
		});
		setContentView(rootView);
	}
}
