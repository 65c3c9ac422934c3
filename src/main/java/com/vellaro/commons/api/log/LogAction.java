package com.vellaro.commons.api.log;

import lombok.NonNull;

import org.slf4j.Logger;

/**
 * A utility class offering methods to execute an action only if a particular log level is enabled.
 */
public final class LogAction {
  /**
   * Private constructor to prevent instantiation.
   */
  private LogAction() {
    // No implementation.
  }

  /**
   * Runs an action if the {@code debug} logging level is enabled.
   *
   * @param logger the {@code Logger} to use to check if the {@code debug} log level is enabled. Cannot be {@code
   *               null}.
   * @param action the action to execute. Cannot be {@code null}.
   */
  public static void atDebug(@NonNull Logger logger, @NonNull Runnable action) {
    // The level check comes first so costly work inside the action, such as building arguments or
    // setting MDC values, is skipped when debug is off.
    if (logger.isDebugEnabled()) {
      action.run();
    }
  }

  /**
   * Runs an action if the {@code error} logging level is enabled.
   *
   * @param logger the {@code Logger} to use to check if the {@code error} log level is enabled. Cannot be {@code
   *               null}.
   * @param action the action to execute. Cannot be {@code null}.
   */
  public static void atError(@NonNull Logger logger, @NonNull Runnable action) {
    // The action may log at any level or do other work; only the error check gates it.
    if (logger.isErrorEnabled()) {
      action.run();
    }
  }

  /**
   * Runs an action if the {@code info} logging level is enabled.
   *
   * @param logger the {@code Logger} to use to check if the {@code info} log level is enabled. Cannot be {@code null}.
   * @param action the action to execute. Cannot be {@code null}.
   */
  public static void atInfo(@NonNull Logger logger, @NonNull Runnable action) {
    // The action runs on the calling thread, and any exception it throws reaches the caller.
    if (logger.isInfoEnabled()) {
      action.run();
    }
  }

  /**
   * Runs an action if the {@code trace} logging level is enabled.
   *
   * @param logger the {@code Logger} to use to check if the {@code trace} log level is enabled. Cannot be {@code null}.
   * @param action the action to execute. Cannot be {@code null}.
   */
  public static void atTrace(@NonNull Logger logger, @NonNull Runnable action) {
    // Trace is usually disabled, so this guard avoids the action's cost in most runs.
    if (logger.isTraceEnabled()) {
      action.run();
    }
  }

  /**
   * Runs an action if the {@code warn} logging level is enabled.
   *
   * @param logger the {@code Logger} to use to check if the {@code warn} log level is enabled. Cannot be {@code null}.
   * @param action the action to execute. Cannot be {@code null}.
   */
  public static void atWarn(@NonNull Logger logger, @NonNull Runnable action) {
    // ResourceBundleHelper uses this to set and clear MDC entries only when the warning will be
    // logged.
    if (logger.isWarnEnabled()) {
      action.run();
    }
  }
}
