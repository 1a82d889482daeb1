// Stand-in for the X5 browser engine (not rebuilt here): the system WebView under the X5 name.
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {
	public WebView(Context context) {
		super(context);
	}
}
