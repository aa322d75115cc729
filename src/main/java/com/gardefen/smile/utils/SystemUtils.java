/*
 * Static helpers that hand work to other apps through intents: opening a URL, composing a support
 * email, sharing text, opening the store page, and reading the app version. sendFeedback chains
 * the pieces: once a zipped log path is delivered to its callback, it calls sendEmail with a body
 * from getDebugBody. The log is copied into a file-provider folder and a read grant is attached,
 * so the mail app can open it. These helpers start activities from the passed context,
 * MainActivity.getInstance() or the root presenter's context, so whichever one is used must be
 * available when they are called.
 */
package com.gardefen.smile.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import mvvm.Presenter;

public class SystemUtils {
    
    public static void openWebUrl(Context context, String url) {
        try {
            // If no installed app can view the URL, the exception is only printed and nothing
            // opens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }

    }

    
    /**
     * A null email makes this a no-op; a null zip path sends the message without an attachment.
     */
    public static void sendEmail(Context context, String email, String subject, String body, String zipLogFilePath) {
        if(email != null) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            if(zipLogFilePath != null) {
                // If creating or copying the file fails, the IOException is only printed and the
                // chooser still opens, possibly without the attachment.
                try {
                    File logFile = new File(zipLogFilePath);
                    logFile.setReadable(true, false);
                    // The copy gets a unique name in files/files, which the app's file provider
                    // (the image picker's) shares; the mail app is granted reading it.
                    File folder = new File(context.getFilesDir(), "files");
                    folder.mkdirs();
                    // createTempFile picks a fresh name on each call, so repeated feedback never
                    // overwrites an earlier copy; the copies are not deleted here.
                    File newFile = File.createTempFile("diagnostics_android", ".zip", folder);
                    com.kbeanie.multipicker.utils.FileUtils.copyFile(logFile, newFile);
                    Uri attachment = FileProvider.getUriForFile(context, context.getPackageName() + ".multipicker.fileprovider", newFile);
                    intent.putExtra(Intent.EXTRA_STREAM, attachment);
                    // Putting the URI into ClipData as well as EXTRA_STREAM lets the
                    // read-permission flag reach the app chosen through the chooser.
                    intent.setClipData(ClipData.newRawUri(null, attachment));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.settings_support_email)));
        }
    }

    
    public static void shareUrl(Context context, String title, String link) {
        // The title is both the message subject and the chooser's heading.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(sharingIntent, title));
    }

    
    public static void shareText(Context context, String title, String text) {
        // Built the same way as shareUrl: the title becomes the subject and the chooser heading,
        // and the text is the body.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    
    public static int getVersionCode() {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;

        try {
            PackageInfo packageInfo = MainActivity.getInstance().getPackageManager().getPackageInfo(MainActivity.getInstance().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }

        return versionCode;
    }

    
    public static void requestReview() {
        // The market: scheme needs an installed app that handles it; otherwise the exception is
        // printed and nothing happens.
        Uri uri = Uri.parse("market://details?id=" + MainActivity.getInstance().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            MainActivity.getInstance().startActivity(goToMarket);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }

    }

    public static void sendFeedback() {
        // The email is composed only inside the callback, once the zip path exists, using the root
        // presenter's context rather than the application instance.
        SmileApplication.createTempZippedLogFilePath(SmileApplication.getInstance(), new SmileApplication.LogResult() {
            public void onZipLogCreated(String filePath) {
                SystemUtils.sendEmail(Presenter.getRootPresenter().getContext(), "support@company.example", "App Feedback", SystemUtils.getDebugBody(), filePath);
            }
        });
    }

    
    static String getDebugBody() {
        Context context = Presenter.getRootPresenter().getContext();
        // getDefaultAdapter returns null on devices without Bluetooth, reported as "NoBLEAdapter";
        // otherwise the adapter's name is used.
        String bluetoothAdapterName = BluetoothAdapter.getDefaultAdapter() == null ? "NoBLEAdapter" : BluetoothAdapter.getDefaultAdapter().getName();
        String androidVersion = Build.VERSION.RELEASE;
        // Opens with the localized prompt and a blank line for the user's text, followed by one
        // labelled device fact per line.
        String bodyFormat = "%s\n\nName:%s\nAndroid Version:%s\nModel:%s\nDate:%s\nAppVersion:%s\n";
        String model = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
        Date currentDate = new Date();
        String dateString = currentDate.toString();
        String version = "";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For versionName "2.1" and versionCode 42 this gives "2.1(42)"; if the lookup fails
            // it stays empty.
            version = String.format("%s(%d)", pInfo.versionName, pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }

        // The argument order must match the placeholders: prompt, adapter name, Android version,
        // model, date, app version.
        return String.format(bodyFormat, context.getString(R.string.settings_describe_problem), bluetoothAdapterName, androidVersion, model, dateString, version);
    }
}
