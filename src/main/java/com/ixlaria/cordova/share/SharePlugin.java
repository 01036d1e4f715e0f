/*
 * Exposes a single "share" action to Cordova that opens the social sharing SDK's share panel and
 * reports the outcome to JavaScript. The initialize method reads platform app ids and keys from
 * the application's manifest metadata and registers the handlers once. Later share calls push the
 * title, text, target URL and image into those same handler fields and the shared controller, so
 * each call overwrites the previous call's content. The result arrives asynchronously through the
 * post listener, not through execute's return value.
 */
package com.ixlaria.cordova.share;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("deprecation")
public class SharePlugin extends CordovaPlugin {
	private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private CallbackContext callbackContext;
	private UMWXHandler wxHandler;
	private UMWXHandler wxCircleHandler;
	private UMQQSsoHandler qqSsoHandler;
	private QZoneSsoHandler qZoneSsoHandler;
	private Activity act;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		act = cordova.getActivity();
		String weixinAppId = null;
		String weixinAppSecret = null;
		String qqAppId = null;
		String qqAppKey = null;
		// If the metadata bundle or a key is absent, the exception is only logged; the ids left
		// null are still passed to every handler below.
		try {	
			ApplicationInfo info = act.getPackageManager()
					.getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA);
			weixinAppId = info.metaData.getString("WEIXIN_APP_ID");
			weixinAppSecret = info.metaData.getString("WEIXIN_APP_SECRET");
			// The QQ id is read as an int and turned into text, so a stored 100 becomes "100", and
			// a missing key gives "0".
			qqAppId = info.metaData.getInt("QQ_APP_ID") + "";
			qqAppKey = info.metaData.getString("QQ_APP_KEY");
			Log.d("qqAppId",qqAppId);
		} catch (Exception e) {
                    Log.e("share init param error", "need platform appkey and appid");
		}

		wxHandler = new UMWXHandler(act, weixinAppId,weixinAppSecret);
		wxHandler.addToSocialSDK();
		// A second handler with the same credentials is switched to circle mode so both WeChat
		// targets appear in the panel.
		wxCircleHandler = new UMWXHandler(act, weixinAppId,weixinAppSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		qqSsoHandler = new UMQQSsoHandler(act, qqAppId, qqAppKey);
		qqSsoHandler.addToSocialSDK();

		qZoneSsoHandler = new QZoneSsoHandler(act, qqAppId, qqAppKey);
		qZoneSsoHandler.addToSocialSDK();

		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		// Removes the TENCENT entry from the panel after the handlers are configured.
		mController.getConfig().removePlatform( SHARE_MEDIA.TENCENT);
	}
	@Override
	public boolean execute(String action, JSONArray args,CallbackContext callbackContext) throws JSONException {
		 // The listener below uses the parameter, which shadows this field, so each share reports
		 // to its own callback.
		 this.callbackContext = callbackContext;
		if(action.equals("share")){
		    	// Arguments are read by position as title, text, target URL and image; fewer than
		    	// four entries throws JSONException.
		    	String title=args.getString(0);
		        String content = args.getString(1);
		        String targetUrl = args.getString(2);
		        String img = args.getString(3);
		        mController.setShareContent(content);
		        this.wxHandler.setTitle(title);
		    	this.qqSsoHandler.setTitle(title);
			    this.wxCircleHandler.setTitle(title);
			    this.wxCircleHandler.setTargetUrl(targetUrl);
			    this.wxHandler.setTargetUrl(targetUrl);
			    this.qZoneSsoHandler.setTargetUrl(targetUrl);
			    this.qqSsoHandler.setTargetUrl(targetUrl);
	            mController.setShareMedia(new UMImage(act, img));
	    		// openShare opens the share panel, so it is posted to the UI thread.
	    		cordova.getActivity().runOnUiThread(new Runnable() {
	    			public void run() {
	    				mController.openShare(act, new SnsPostListener() {
	    					@Override public void onStart() {}
	    					@Override
	    					public void onComplete(SHARE_MEDIA platform,int eCode,SocializeEntity entity) {
					    		// Only code 200 counts as success; any other code is reported as
					    		// an error.
					    		if(200==eCode){
					    			callbackContext.success();
					    		}else{
					    			callbackContext.error("shared error");
					    		}
					        }
					    });
	    			}
	    		  });
	    		// True tells Cordova the action is handled even though the result comes later.
	    		return true;
		    }else{
		    	// False makes Cordova report the action as invalid.
		    	return false;
		    }		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();		
	}
}
