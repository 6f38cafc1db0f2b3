/*
 * Each setter stores its value on one instance and returns it for chaining, so every setter must
 * run before update(), which reads that state along with download(). If the installed package info
 * is missing, update() returns without any prompt. checkBy and downloadBy ignore their argument.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for the UpdateAppUtils library, which no registry serves.
 * update() compares the server's version code with the installed one and, when the server's is
 * newer, asks to update; OK downloads the apk with Android's DownloadManager. A forced update
 * leaves no way to dismiss the dialog.
 */
public class UpdateAppUtils {
    public static final int CHECK_BY_VERSION_CODE = 1001;
    public static final int DOWNLOAD_BY_APP = 1003;

    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;
    private boolean showNotification;
    private boolean force;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    /** Only the version code is compared here. */
    public UpdateAppUtils checkBy(int checkBy) {
        return this;
    }

    /** Only the app's own download (DownloadManager) is offered here. */
    public UpdateAppUtils downloadBy(int downloadBy) {
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils showNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    public void update() {
        int installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (serverVersionCode <= installed) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage(updateInfo)
                .setCancelable(!force)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!force) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath));
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
