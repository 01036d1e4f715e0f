// Umeng social SDK stand-in.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {
	private String content;

	public UMSocialService getConfig() {
		return this;
	}

	public void setSsoHandler(UMSsoHandler handler) {
		handler.addToSocialSDK();
	}

	public void removePlatform(SHARE_MEDIA platform) {
		UMSsoHandler.BOARD.remove(platform);
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	/**
	 * Empty here; the SDK attaches the image.
	 */
	public void setShareMedia(UMImage image) {
	}

	/**
	 * Fakes the outcomes, unlike the SDK: a click reports 200, and a cancel reports -1 with a null
	 * platform.
	 */
	public void openShare(Activity activity, final SnsPostListener listener) {
		final SHARE_MEDIA[] platforms = UMSsoHandler.BOARD.toArray(new SHARE_MEDIA[0]);
		new AlertDialog.Builder(activity).setTitle(content)
			.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, platforms), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onStart();
					listener.onComplete(platforms[which], 200, new SocializeEntity());
				}
			}).setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					listener.onComplete(null, -1, new SocializeEntity());
				}
			}).show();
	}
}
