/*
 * Static logging helpers that route each level through logWithThrowable, which writes to the
 * Android log under a tag taken from the caller. Warnings and errors are always written, and lower
 * levels only when enabled is true.
 */
package unnamed;

import android.util.Log;

public abstract class FileDownloadLogger {
    /**
     * Global switch for debug, info and verbose output; it has no effect on warn and error.
     */
    public static boolean enabled = false;

    public static void debug(Object obj, String content, Object... objects) {
        FileDownloadLogger.log(Log.DEBUG, obj, content, objects);
    }

    public static void error(Object obj, String content, Object... objects) {
        FileDownloadLogger.log(Log.ERROR, obj, content, objects);
    }

    public static void errorWithThrowable(Object obj, Throwable throwable, String content, Object... objects) {
        FileDownloadLogger.logWithThrowable(Log.ERROR, obj, throwable, content, objects);
    }

    /**
     * Accepts either a Class or any instance. For an instance of a class named Task, the tag is
     * "FileDownloader.Task".
     */
    public static String tagOf(final Object object) {
        final Class<?> c = object instanceof Class ? (Class<?>) object : object.getClass();
        return "FileDownloader." + c.getSimpleName();
    }

    public static void info(Object obj, String content, Object... objects) {
        FileDownloadLogger.log(Log.INFO, obj, content, objects);
    }

    public static void log(int priority, Object obj, String content, Object... objects) {
        FileDownloadLogger.logWithThrowable(priority, obj, null, content, objects);
    }

    public static void logWithThrowable(int priority, Object obj, Throwable throwable, String content, Object... objects) {
        // Log.WARN is 5 and Log.ERROR is 6, so both pass even when enabled is false.
        if (priority >= Log.WARN || FileDownloadLogger.enabled) {
            Log.println(priority, FileDownloadLogger.tagOf(obj), StringFormatter.format(content, objects));

            // The stack trace goes to standard error through printStackTrace, not into the tagged
            // log line.
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }

    public static void verbose(Object obj, String content, Object... objects) {
        FileDownloadLogger.log(Log.VERBOSE, obj, content, objects);
    }

    public static void warn(Object obj, String content, Object... objects) {
        FileDownloadLogger.log(Log.WARN, obj, content, objects);
    }


}
