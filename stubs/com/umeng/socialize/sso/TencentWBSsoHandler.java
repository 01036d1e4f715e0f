// Umeng social SDK stand-in.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWBSsoHandler extends UMSsoHandler {
	public TencentWBSsoHandler() {
		platform = SHARE_MEDIA.TENCENT;
	}
}
