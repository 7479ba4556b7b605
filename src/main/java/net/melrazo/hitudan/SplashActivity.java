/*
 * Shows the splash layout without a title bar, then starts MainActivity after a two-second delay
 * posted to a Handler, and finishes itself. onDestroy clears the pending callback, so leaving the
 * splash early launches nothing.
 */
package net.melrazo.hitudan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 * Splashを2秒間表示する
 * 
 */
public class SplashActivity extends Activity {
	/**
	 * Kept as a field so onDestroy can cancel the Runnable that onCreate posts.
	 */
	private Handler hdl;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトルを削除
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The title-bar request above has to come before this call, since the platform rejects
		// window features requested after content is set.
		setContentView(R.layout.splash);
		
		// ハンドラを作成する
		hdl = new Handler();
		// ハンドラを2秒後に動かす
		hdl.postDelayed(new splashHandler(), 2000);
	}

	@Override
	protected void onDestroy() {
		// 戻る・回転で閉じたら、待っている起動を取り消す
		hdl.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * ハンドラのためのクラス
	 */
	class splashHandler implements Runnable {
		/**
		 * ハンドラから起動されるrunメソッド
		 */
		public void run() {
			// アクティビティを終了させ、次に移る
			Intent intent = new Intent(getApplication(), MainActivity.class);
			SplashActivity.this.startActivity(intent);
			// Finishing removes the splash from the back stack, so Back from MainActivity does not
			// return here.
			SplashActivity.this.finish();
		}
	}
}
