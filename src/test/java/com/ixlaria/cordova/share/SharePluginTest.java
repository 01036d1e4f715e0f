/*
 * Runs the Share plugin under Robolectric through Cordova's PluginManager, and the callback stores
 * each PluginResult in a field that the tests read. share() executes the share action, drains the
 * main looper and returns the newest dialog, and the first test then checks that dialog's entries
 * and the outcome of a cancel and of a click.
 */
package com.ixlaria.cordova.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.apache.cordova.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharePluginTest {
	PluginResult result;
	/**
	 * Replacing sendPluginResult lets the tests read results without a real WebView.
	 */
	CallbackContext callback = new CallbackContext("1", null) {
		public void sendPluginResult(PluginResult pluginResult) {
			result = pluginResult;
		}
	};
	SharePlugin plugin = (SharePlugin) new PluginManager(new CordovaWebViewImpl(null), new CordovaInterfaceImpl(Robolectric.setupActivity(Activity.class)),
			List.of(new PluginEntry("Share", "com.ixlaria.cordova.share.SharePlugin", false))).getPlugin("Share");

	AlertDialog share() throws Exception {
		assertTrue(plugin.execute("share", new JSONArray("['title','text','link','image']"), callback));
		// Idling runs queued main-thread work, so a dialog shown from there exists before the
		// lookup.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void shareOpensBoard() throws Exception {
		AlertDialog board = share();
		String platforms = "";
		for (int i = 0; i < board.getListView().getCount(); i++) {
			platforms += board.getListView().getItemAtPosition(i) + " ";
		}
		assertEquals("WEIXIN WEIXIN_CIRCLE QQ QZONE SINA ", platforms);
		board.cancel();
		// A dialog cancel reaches its listener through the looper, so the looper is drained before
		// the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("shared error", result.getStrMessage());
		// Index 4 is SINA, the fifth listed entry.
		shadowOf(share()).clickOnItem(4);
		assertEquals("OK", result.getStrMessage());
	}

	@Test
	public void unknownAction() throws Exception {
		assertFalse(plugin.execute("like", new JSONArray(), callback));
	}
}
