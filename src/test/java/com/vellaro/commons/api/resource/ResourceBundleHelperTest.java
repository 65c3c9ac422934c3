/*
 * Checks ResourceBundleHelper formatting and its failure path. Each test starts with English as
 * the default locale and a list appender on the helper's own logger, so any warning it logs can be
 * inspected. tearDown detaches the appender and restores the previous default locale.
 */
package com.vellaro.commons.api.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

class ResourceBundleHelperTest {
  static final String BUNDLE = "com.vellaro.commons.api.resource.TestMessages";

  private final Logger logger = (Logger) LoggerFactory.getLogger(ResourceBundleHelper.class);
  private final ListAppender<ILoggingEvent> appender = new ListAppender<>();
  private final Locale defaultLocale = Locale.getDefault();

  @BeforeEach
  void setUp() {
    Locale.setDefault(Locale.ENGLISH);
    this.appender.start();
    this.logger.addAppender(this.appender);
  }

  @AfterEach
  void tearDown() {
    this.logger.detachAppender(this.appender);
    Locale.setDefault(this.defaultLocale);
  }

  @Test
  void formatsTheMessageForTheDefaultOrAGivenLocale() {
    ResourceBundleHelper helper = new ResourceBundleHelper(BUNDLE);

    assertEquals("Hello, Ann!", helper.getMessage("greeting", "Ann"));
    assertEquals("Bonjour, Ann !", helper.getMessage(Locale.FRENCH, "greeting", "Ann"));
    // Arguments are formatted for the message locale, so 1.5 prints as 1,5 in French.
    assertEquals("Bonjour, 1,5 !", helper.getMessage(Locale.FRENCH, "greeting", 1.5));
    Locale.setDefault(Locale.FRENCH);
    assertEquals("Bonjour, Ann !", helper.getMessage("greeting", "Ann"));
    // Successful lookups log nothing.
    assertEquals(List.of(), this.appender.list);
  }

  @ParameterizedTest
  @CsvSource({"no.such.Bundle, greeting", BUNDLE + ", missing", BUNDLE + ", broken"})
  void failedLookupGivesTheBangDelimitedKeyAndOneWarning(String bundleName, String key) {
    // For the key missing the expected result is !missing!, and the argument 1 does not appear in
    // it.
    assertEquals('!' + key + '!', new ResourceBundleHelper(bundleName).getMessage(Locale.FRENCH, key, 1));

    assertEquals(1, this.appender.list.size());
    ILoggingEvent event = this.appender.list.get(0);
    assertEquals(Level.WARN, event.getLevel());
    assertEquals("Unable to find message", event.getMessage());
    // The warning carries the bundle name, the key and the locale tag as MDC values on the event,
    // while the thread's MDC is cleared again afterwards.
    assertEquals(Map.of("bundleName", bundleName, "key", key, "locale", "fr"), event.getMDCPropertyMap());
    assertNull(MDC.get("bundleName"));
    assertNull(MDC.get("key"));
    assertNull(MDC.get("locale"));
  }

  @Test
  void refusesANullArgument() {
    NullPointerException e = assertThrows(NullPointerException.class, () -> new ResourceBundleHelper(null));

    // The null-check message names the parameter bundleName.
    assertEquals("bundleName is marked non-null but is null", e.getMessage());
  }
}
