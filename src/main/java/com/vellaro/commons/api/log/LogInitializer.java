package com.vellaro.commons.api.log;

import org.slf4j.bridge.SLF4JBridgeHandler;

/**
 * A simple utility class that assists in log initialization.
 */
public final class LogInitializer {
  /**
   * Private constructor to prevent instantiation.
   */
  private LogInitializer() {
    // No implementation.
  }

  /**
   * Removes the handlers of the {@code java.util.logging} root logger and routes its output to SLF4J instead.
   */
  public static void initialize() {
    // Removing the existing handlers first keeps records from being written both by those handlers
    // and by SLF4J.
    SLF4JBridgeHandler.removeHandlersForRootLogger();
    // Calling this more than once may add the bridge handler again.
    SLF4JBridgeHandler.install();
  }
}
