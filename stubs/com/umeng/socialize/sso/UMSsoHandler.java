// Umeng social SDK stand-in.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class UMSsoHandler {
	public static final Set<SHARE_MEDIA> BOARD = EnumSet.noneOf(SHARE_MEDIA.class);
	protected SHARE_MEDIA platform;

	public void addToSocialSDK() {
		BOARD.add(platform);
	}

	/**
	 * Stores nothing here, unlike the SDK.
	 */
	public void setTitle(String title) {
	}

	public void setTargetUrl(String targetUrl) {
	}
}
