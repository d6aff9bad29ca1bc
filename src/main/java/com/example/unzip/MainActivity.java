/*
 * Serves as a launch screen that extracts an asset archive into a folder under external storage,
 * then starts another activity by class name. A shared-preferences flag records a successful
 * extraction, so later launches skip straight to that activity. A failed extraction leaves the
 * flag unset, so the next launch tries again.
 */
package com.example.unzip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartToUnzip("com.unity3d.player.UnityPlayerActivity","/Android/data/com.soomigame.idlechess.android.ohayoo");
	}
	/**
	 * 
	 * @param classname  调用类
	 * @param targetDirectory  目标目录路径
	 */
	public void StartToUnzip(String classname,String targetDirectory){

		// The two paths are joined without a separator, so targetDirectory must begin with a
		// slash.
		final String OUTPUT_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath()+targetDirectory;
		final SharedPreferences sp = getSharedPreferences("sp_demo", MODE_PRIVATE);
		final ProgressDialog dialog = new ProgressDialog(this);
		// The flag defaults to false when absent, so a first run or cleared app data triggers
		// extraction.
		boolean isUnzip = sp.getBoolean("isUnzip", false);
		if (isUnzip) {
			Log.e("已经解压", "isUnzip");
			Intent localIntent = new Intent();
			localIntent.setClassName(this,classname);
			startActivity(localIntent);
			finish();
		} else {
			dialog.setTitle("提示");
			dialog.setMessage("正在解压文件，请稍后！");
			dialog.setCancelable(false);// 不可以用“返回键”取消
			dialog.setCanceledOnTouchOutside(false);// 不可以点击外部取消
			dialog.show();
			// Extraction runs off the UI thread, while the non-cancelable dialog blocks input
			// until it ends.
			new Thread() {

				@Override
				public void run() {
					try {
						UnzipAssets.unZip(MainActivity.this, "data.zip",
								OUTPUT_DIRECTORY, false);
						// The flag is set only after unZip returns without throwing, and commit
						// writes it synchronously on this worker thread.
						SharedPreferences.Editor edit = sp.edit();
						edit.putBoolean("isUnzip", true);
						edit.commit();
					} catch (IOException e) {
						e.printStackTrace();
						dialog.cancel();
						// A Toast must be shown from the UI thread, so it is posted there from
						// this worker thread.
						runOnUiThread(() -> Toast.makeText(MainActivity.this, "解压失败", Toast.LENGTH_LONG).show());
						finish();
						return;
					}
					dialog.cancel();
					Log.e("MainActivity", "当前线程" + Thread.currentThread().getName());
					
					Intent localIntent = new Intent();
					localIntent.setClassName(MainActivity.this,classname);
					startActivity(localIntent);
					finish();
				}
			}.start();
		}
	}
}
