/*
 * Holds one error builder and one logger in static fields shared by the whole process; getLogger
 * returns null until setLogger has been called.
 */
package com.solrivio.domain.util;

public class DeveloperTool {

    private static ErrorBuilder errorBuilder;
    private static ILogger      logger;

    public static void setErrorBuilder(ErrorBuilder errorBuilder) {
        DeveloperTool.errorBuilder = errorBuilder;
    }

    public static ILogger getLogger() {
        return logger;
    }

    public static void setLogger(ILogger logger) {
        DeveloperTool.logger = logger;
    }
}
