/*
 * Checks that LogUtil maps SLF4J levels onto Logback loggers, including the root logger, and
 * ignores loggers from another backend.
 */
package com.vellaro.commons.api.log;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ch.qos.logback.classic.Logger;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;
import org.slf4j.helpers.NOPLogger;

class LogUtilTest {
  @Test
  void setsTheLevelOfALogbackLoggerOrOfTheRootLogger() {
    Logger logger = (Logger) LoggerFactory.getLogger("LogUtilTest");
    Logger root = (Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);
    // The root level is global, so it is saved here and restored in the finally block to keep
    // other tests unaffected.
    ch.qos.logback.classic.Level rootLevel = root.getLevel();

    LogUtil.setLevel(logger, Level.WARN);
    assertEquals(ch.qos.logback.classic.Level.WARN, logger.getLevel());
    try {
      LogUtil.setRootLevel(Level.ERROR);
      assertEquals(ch.qos.logback.classic.Level.ERROR, root.getLevel());
    } finally {
      root.setLevel(rootLevel);
    }
  }

  @Test
  void leavesALoggerOfAnotherBackendUnchanged() {
    // The no-op logger is not a Logback logger, so the call must neither throw nor enable trace.
    assertDoesNotThrow(() -> LogUtil.setLevel(NOPLogger.NOP_LOGGER, Level.TRACE));
    assertFalse(NOPLogger.NOP_LOGGER.isTraceEnabled());
  }
}
