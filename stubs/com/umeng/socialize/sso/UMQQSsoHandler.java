// Umeng social SDK stand-in.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
	/**
	 * Arguments ignored, unlike the SDK.
	 */
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		platform = SHARE_MEDIA.QQ;
	}
}
