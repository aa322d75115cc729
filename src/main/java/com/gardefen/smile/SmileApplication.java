/*
 * Sets up process-wide state before any screen runs. It stores the static instance, routes SLF4J
 * logging through logback to both a file and logcat, initializes the database, refreshes the smile
 * list and calls getInstance on the app's manager and task singletons. Static helpers then use the
 * stored instance to look up strings, colors and cached drawables. createTempZippedLogFilePath
 * zips the log file written by that logger on a background thread and hands the archive path, or
 * null, to a callback on the main thread.
 */
package com.gardefen.smile;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.FileAppender;

import com.gardefen.smile.ble.BluetoothStateTask;
import com.gardefen.smile.ble.SmileConnectionTask;
import com.gardefen.smile.ble.SmileKeyPressedTask;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.SmileMotionTask;
import com.gardefen.smile.location.LocationManager;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.notifications.SilenceManager;
import com.gardefen.smile.notifications.SmileNotificationManager;
import com.orm.SugarContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.danlew.android.joda.JodaTimeAndroid;

import org.slf4j.LoggerFactory;

public class SmileApplication extends Application {

    /**
     * Keyed by resource id; entries are never removed, so each drawable is loaded once and the
     * same object is shared for the rest of the process.
     */
    static Hashtable<Integer, Drawable> drawablesCache = new Hashtable<Integer, Drawable>();
    /**
     * Replaced by the running application in onCreate; the static helpers below look up resources
     * through whatever instance is stored here.
     */
    private static SmileApplication smileApplicationInstance = new SmileApplication();
    /**
     * Set in configureLogger, so it is null until the application's onCreate has run.
     */
    private static String logFilePath;

    public static SmileApplication getInstance() {
        return smileApplicationInstance;
    }

    public static String localize(int resourceId) {
        return getInstance().getString(resourceId);
    }

    public static int color(int resourceId) {
        return getInstance().getResources().getColor(resourceId);
    }

    public static String getLogFilePath() {
        return logFilePath;
    }

    public interface LogResult {
        void onZipLogCreated(String path);
    }

    /**
     * Writes a zip archive named log.zip in the cache directory, holding the log file as its only
     * entry under the log's own file name. Any older log.zip is deleted first. The path is
     * returned from inside the try block, but the finally block closes the streams before that
     * return completes. Closing the zip stream writes the end of the archive, so the file is
     * complete when the callback gets the path. On any file or I/O error the callback gets null.
     */
    public static void createTempZippedLogFilePath(Context context, LogResult completion) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                File logFile = new File(context.getCacheDir(), "log.zip");
                if (logFile.exists()) {
                    logFile.delete();
                }

                byte[] buffer = new byte[1024];
                FileInputStream in = null;
                ZipOutputStream out = null;
                FileOutputStream fileOutputStream = null;
                try {
                    in = new FileInputStream(SmileApplication.getLogFilePath());
                    fileOutputStream = new FileOutputStream(logFile);
                    out = new ZipOutputStream(fileOutputStream);
                    ZipEntry ze = new ZipEntry(new File(SmileApplication.getLogFilePath()).getName());
                    out.putNextEntry(ze);
                    int len;
                    // Copies in chunks of up to 1024 bytes; read returns -1 at the end of the log.
                    while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                        out.write(buffer, 0, len);
                    }

                    return logFile.getAbsolutePath();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(String resultPath) {
                super.onPostExecute(resultPath);

                // AsyncTask runs this on the main thread, so the callback may touch the UI.
                completion.onZipLogCreated(resultPath);
            }
        }.execute();
    }

    /**
     * Loads through the stored application instance on the first request for an id; later requests
     * return the cached object.
     */
    public static Drawable drawable(int resourceId) {
        if (!drawablesCache.containsKey(resourceId)) {
            drawablesCache.put(resourceId, getInstance().getDrawable(resourceId));
        }

        return drawablesCache.get(resourceId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The logger is configured right after the instance is set and before any manager starts,
        // so their start-up messages already go to the file and logcat.
        JodaTimeAndroid.init(this);
        smileApplicationInstance = this;

        this.configureLogger();

        // The database is initialized before refreshList, which the smile list is loaded through.
        SugarContext.init(this);

        SmileModelList.getInstance().refreshList();

        // These calls are made only for their effect; the returned objects are discarded.
        SmileManager.getInstance();
        LocationManager.getInstance();
        LocationUpdateTask.getInstance();
        SilenceManager.getInstance();
        SmileNotificationManager.getInstance();
        BluetoothStateTask.getInstance();
        SmileConnectionTask.getInstance();
        SmileKeyPressedTask.getInstance();
        AppStateTask.getInstance();
        SmileMotionTask.getInstance();
    }

    /**
     * The log file lives in the app's private files directory. Resetting the logback context drops
     * any configuration made before, so only the two appenders added here are active. File lines
     * carry a millisecond timestamp, thread, level and logger name; logcat lines only the thread
     * and message, since logcat adds its own time and tag. Each encoder and appender must be
     * started before it is attached to the root logger.
     */
    private void configureLogger() {
        logFilePath = getFileStreamPath("diagnostics_android.log").getAbsolutePath();

        // reset the default context (which may already been initialized)
        // since we want to reconfigure it
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        lc.reset();

        // setup FileAppender
        PatternLayoutEncoder encoder1 = new PatternLayoutEncoder();
        encoder1.setContext(lc);
        encoder1.setPattern("%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n");
        encoder1.start();

        FileAppender<ILoggingEvent> fileAppender = new FileAppender<ILoggingEvent>();
        fileAppender.setContext(lc);
        fileAppender.setFile(logFilePath);
        fileAppender.setEncoder(encoder1);
        fileAppender.start();

        // setup LogcatAppender
        PatternLayoutEncoder encoder2 = new PatternLayoutEncoder();
        encoder2.setContext(lc);
        encoder2.setPattern("[%thread] %msg%n");
        encoder2.start();

        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setContext(lc);
        logcatAppender.setEncoder(encoder2);
        logcatAppender.start();

        // add the newly created appenders to the root logger
        Logger root = (Logger) LoggerFactory.getLogger("ROOT");
        root.addAppender(fileAppender);
        root.addAppender(logcatAppender);
    }
}
