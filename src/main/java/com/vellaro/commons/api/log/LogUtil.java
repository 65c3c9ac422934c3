package com.vellaro.commons.api.log;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/**
 * A simple utility class that assists in setting log levels.
 */
public final class LogUtil {
  /**
   * Private constructor to prevent instantiation.
   */
  private LogUtil() {
    // No implementation.
  }

  /**
   * Sets the log level of an existing logger. Loggers that are not Logback loggers are left unchanged.
   *
   * @param logger the logger to set the level for. Cannot be {@code null}.
   * @param level  the log level. Cannot be {@code null}.
   */
  public static void setLevel(@NonNull Logger logger, @NonNull Level level) {
    // Other SLF4J bindings are silently ignored, so calling this with another backend does
    // nothing.
    if (logger instanceof ch.qos.logback.classic.Logger) {
      // The level is matched by name, for example WARN to WARN; Logback falls back to DEBUG for a
      // name it does not know.
      ch.qos.logback.classic.Level logbackLevel = ch.qos.logback.classic.Level.toLevel(level.toString());

      ((ch.qos.logback.classic.Logger) logger).setLevel(logbackLevel);
    }
  }

  /**
   * Sets the log level of the root logger.
   *
   * @param level the log level. Cannot be {@code null}.
   */
  public static void setRootLevel(@NonNull Level level) {
    // ROOT is the name SLF4J defines for the root logger, which Logback hands back as its root
    // logger.
    setLevel(LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME), level);
  }
}
