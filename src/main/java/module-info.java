/**
 * Declares the module exporting the exception, logging and resource packages and the logging
 * libraries they read.
 */
module com.vellaro.commons {
  requires ch.qos.logback.classic;
  requires ch.qos.logback.core;
  requires java.logging;
  requires jul.to.slf4j;
  // Transitive because exported methods take SLF4J Logger and Level parameters.
  requires transitive org.slf4j;
  requires static lombok;

  exports com.vellaro.commons.api.exception;
  exports com.vellaro.commons.api.log;
  exports com.vellaro.commons.api.resource;
}
