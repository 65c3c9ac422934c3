/*
 * Checks that LogInitializer routes java.util.logging records into Logback.
 */
package com.vellaro.commons.api.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.logging.Handler;
import java.util.logging.LogManager;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

class LogInitializerTest {
  @Test
  void routesJulRecordsToLogback() {
    Logger logger = (Logger) LoggerFactory.getLogger("LogInitializerTest");
    ListAppender<ILoggingEvent> appender = new ListAppender<>();

    // The list appender is started and attached before initialize, so it captures the JUL record
    // once that record reaches the Logback logger of the same name.
    appender.start();
    logger.addAppender(appender);
    LogInitializer.initialize();
    java.util.logging.Logger.getLogger("LogInitializerTest").warning("from JUL");

    // After initialize the JUL root logger holds exactly one handler, the SLF4J bridge, so no
    // other JUL handler also prints the record.
    Handler[] handlers = LogManager.getLogManager().getLogger("").getHandlers();
    assertEquals(1, handlers.length);
    assertInstanceOf(SLF4JBridgeHandler.class, handlers[0]);
    assertEquals("from JUL", appender.list.get(0).getMessage());
  }
}
