/*
 * Receives the update broadcast, stores its url, version, package name, message, type and md5
 * extras, and fetches the APK into a file named per version. downloadApk skips the download when
 * that file already exists and its MD5 matches, and broadcasts the install action instead.
 * Otherwise it hands the url and target directory to the c_2.a_2 downloader, and DownloadCallback
 * is told of the result. mContext and downloadDir are only set in onReceive, so the other methods
 * depend on a broadcast having arrived first.
 */
package com.calvemex.android.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import cn.dolit.utils.common.Debuger;

import app.tools.FileUtils;
import app.tools.StrUtil;
import d.n.a.c_2;
import app.tv.core.listener.ButtonClickListener;
import app.tv.core.listener.DownloadCallback;
import app.tv.core.home.app.support.BroadcastConfig;

import java.io.File;
import java.io.IOException;

/**
 * 广播更新接收器
 */
public class MsgBroadcastReceiver extends BroadcastReceiver {
	/**
	 * These start empty. onReceive overwrites them with the intent extras, which are null when an
	 * extra is absent.
	 */
	public String msg = "", type = "", url = "", version = "", packageName = "", md5 = "";

	public String tag = "MsgBroadcastReceiver";

	public int maxRetryCount = 3;
	public String downloadDir;
	/**
	 * Read by installApk; nothing in this class assigns it.
	 */
	public String apkPath = "";

	public Activity hostActivity;
	public Button updateButton;
	public PopupWindow popupWindow;

	public MsgBroadcastReceiver(Activity activity) {
		hostActivity = activity;
	}

	public View.OnClickListener clickListener = new ButtonClickListener(this);
	public Context mContext;

	public static void sendInstallBroadcast(MsgBroadcastReceiver receiver, String filePath) {
		receiver.broadcastInstall(filePath);
	}

	public static PopupWindow getPopupWindow(MsgBroadcastReceiver receiver) {
		return receiver.popupWindow;
	}

	public static Button getUpdateButton(MsgBroadcastReceiver receiver) {
		return receiver.updateButton;
	}

	public static void startInstall(MsgBroadcastReceiver receiver) {
		receiver.installApk();
	}

	public static void startDownload(MsgBroadcastReceiver receiver) {
		receiver.downloadApk();
	}

	/**
	 * 文件下载
	 */
	public final void downloadApk() {
		if (url == null || url.equals("")) {
			return;
		}
		// The target is downloadDir + packageName + "_" + version + ".apk"; for example "com.x"
		// and "2.1" give "com.x_2.1.apk".
		File saveFile = new File(this.downloadDir + this.packageName + "_" + this.version + ".apk");
		// The package name and version come from the broadcast. Resolving the path canonically
		// refuses names containing parts like "../" that would land outside downloadDir.
		if (!isInDownloadDir(saveFile)) {
			Log.e(this.tag, "invalid apk file name");
			return;
		}
		if (saveFile.exists()) {
			// An existing file is downloaded again when no md5 was sent or its digest differs.
			if (!StrUtil.isEmpty(md5) && FileUtils.getFileMd5(saveFile).equals(md5)) {
				this.broadcastInstall(this.downloadDir + this.packageName + "_" + this.version + ".apk");
				return;
			}
		}
		File f = new File(this.downloadDir);

		if (!f.exists()) {
			try {
				f.mkdirs();
				Log.d("readSDCard", f.getAbsolutePath());
			} catch (Exception e) {
				Log.e(this.tag, e.getMessage());
			}
		}

		c_2.a_2 builder = new c_2.a_2(this.url, f);
		// Downloads under the same name checked above, so a later broadcast for this version finds
		// the file and compares its MD5.
		builder.Ve(this.packageName + "_" + this.version + ".apk");
		builder.rm(300);
		builder.re(true);
		builder.setPriority(10);
		builder.build().a(new DownloadCallback(this));

	}

	/**
	 * True only when the file's canonical parent equals the canonical downloadDir. An IOException
	 * while resolving either path counts as outside.
	 */
	private boolean isInDownloadDir(File file) {
		try {
			File base = new File(this.downloadDir).getCanonicalFile();
			File parent = file.getCanonicalFile().getParentFile();
			return parent != null && parent.equals(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 执行安装应用程序
	 */
	public final void installApk() {
		try {

			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置标识
			intent.setAction(Intent.ACTION_VIEW);// 动作，查看
			// 获取文件file的URI: the files folder that newer systems download to is handed on by the file provider
			Uri data = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
					? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(apkPath))
					: Uri.fromFile(new File(apkPath));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(data, "application/vnd.android.package-archive");// 设置intent的data和Type属性

			// Any exception, such as no provider or no activity able to handle the intent, is
			// printed and swallowed.
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 广播显示安装应用程序
	 */
	public final void broadcastInstall(String filePath) {
		Intent notificationIntent = new Intent();
		// The path travels as the "install_path" extra to whichever receiver listens for
		// installAction.
		notificationIntent.setAction(BroadcastConfig.ActionNames.installAction);
		notificationIntent.putExtra("install_path", filePath);
		mContext.sendBroadcast(notificationIntent);
		Debuger.printfError(this.tag, filePath);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;

		// Above API 25 the app's private files directory is used, otherwise the external storage
		// root. The trailing slash is needed because file names are appended directly.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			this.downloadDir = context.getFilesDir().getAbsolutePath() + "/";
		} else {
			this.downloadDir = Environment.getExternalStorageDirectory() + "/";
		}

		// Only updateAction starts a download; any other action just refreshes mContext and
		// downloadDir.
		if (BroadcastConfig.ActionNames.updateAction.equals(intent.getAction())) {
			this.url = intent.getStringExtra("url");
			this.version = intent.getStringExtra("version");
			this.packageName = intent.getStringExtra("pkgname");
			this.msg = intent.getStringExtra("msg");
			this.type = intent.getStringExtra("type");
			this.md5 = intent.getStringExtra("md5");
			System.out.println("===========onReceive===========");
			this.downloadApk();
		}
	}
}
