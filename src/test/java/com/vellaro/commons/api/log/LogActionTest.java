/*
 * Checks that each LogAction level method runs its action only when the logger has that level
 * enabled.
 */
package com.vellaro.commons.api.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class LogActionTest {
  @Test
  void runsTheActionOnlyWhenItsLevelIsEnabled() {
    Logger logger = (Logger) LoggerFactory.getLogger("LogActionTest");
    List<String> ran = new ArrayList<>();

    // At INFO the trace and debug actions are skipped; OFF then disables even error, so only info,
    // warn and error run.
    logger.setLevel(Level.INFO);
    LogAction.atTrace(logger, () -> ran.add("trace"));
    LogAction.atDebug(logger, () -> ran.add("debug"));
    LogAction.atInfo(logger, () -> ran.add("info"));
    LogAction.atWarn(logger, () -> ran.add("warn"));
    LogAction.atError(logger, () -> ran.add("error"));
    logger.setLevel(Level.OFF);
    LogAction.atError(logger, () -> ran.add("off"));

    assertEquals(List.of("info", "warn", "error"), ran);
  }
}
