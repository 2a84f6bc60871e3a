package com.d.chongkk.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log output with one global configuration (tag, switches, level filters, optional log file).
 */
public class LogUtils {

    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    private static void log(int level, Object... contents) {
        if (!CONFIG.logSwitch) {
            return;
        }
        StringBuilder body = new StringBuilder();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    body.append('\n');
                }
                body.append(String.valueOf(contents[i]));
            }
        }
        String head = "";
        if (CONFIG.logHeadSwitch) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            if (stack.length > 2) {
                StackTraceElement caller = stack[2];
                head = Thread.currentThread().getName() + ", " + caller.getClassName() + "." + caller.getMethodName()
                        + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")\n";
            }
        }
        String msg = head + body;
        if (CONFIG.borderSwitch) {
            msg = "┌────────────────────────────────\n" + msg + "\n└────────────────────────────────";
        }
        if (CONFIG.consoleSwitch && level >= CONFIG.consoleFilter) {
            Log.println(level, CONFIG.globalTag, msg);
        }
        if (CONFIG.log2FileSwitch && level >= CONFIG.fileFilter) {
            writeFile(msg);
        }
    }

    private static synchronized void writeFile(String msg) {
        String dir = CONFIG.dir;
        if (TextUtils.isEmpty(dir)) {
            dir = Utils.getApp().getCacheDir() + File.separator + "log";
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(folder, "log-" + day + ".txt"), true);
            writer.write(time + " " + CONFIG.globalTag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(CONFIG.globalTag, "log to file failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "LogUtils";
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch = false;
        private String dir = "";
        private boolean borderSwitch = true;
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            this.globalTag = TextUtils.isEmpty(tag) ? "LogUtils" : tag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        @Override
        public String toString() {
            return "switch: " + logSwitch + "\nconsole: " + consoleSwitch + "\ntag: " + globalTag
                    + "\nhead: " + logHeadSwitch + "\nfile: " + log2FileSwitch + "\ndir: " + dir
                    + "\nborder: " + borderSwitch + "\nconsoleFilter: " + consoleFilter + "\nfileFilter: " + fileFilter;
        }
    }
}
