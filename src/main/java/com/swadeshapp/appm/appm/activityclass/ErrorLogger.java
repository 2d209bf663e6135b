/*
 * Prints a tag joined to a throwable's string form on a stream.
 */
package com.swadeshapp.appm.appm.activityclass;

import java.io.PrintStream;

public final class ErrorLogger {
    public static void log(String tag, Throwable th, PrintStream out) {
        out.println(tag + th);
    }
}
