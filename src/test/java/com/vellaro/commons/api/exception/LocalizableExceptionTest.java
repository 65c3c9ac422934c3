/*
 * Checks that the checked and unchecked localizable exceptions render a bundle message in the
 * default locale and in a chosen one, both when thrown and after a Java serialization round trip.
 * Every test goes through assertRendersPerLocale, which changes the JVM default locale, so
 * tearDown puts back the locale captured when the test instance was made.
 */
package com.vellaro.commons.api.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vellaro.commons.api.resource.ResourceBundleHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LocalizableExceptionTest {
  private static final ResourceBundleHelper HELPER =
      new ResourceBundleHelper("com.vellaro.commons.api.resource.TestMessages");

  private final Locale defaultLocale = Locale.getDefault();

  @AfterEach
  void tearDown() {
    Locale.setDefault(this.defaultLocale);
  }

  /**
   * getMessage and the no-argument getLocalizedMessage follow the default locale at call time, not
   * at construction, so switching from English to French changes the result for the same object.
   * The explicit-locale overload is reached by a cast because the two exception classes are
   * checked through one Exception parameter.
   */
  private static void assertRendersPerLocale(Exception e) {
    Locale.setDefault(Locale.ENGLISH);
    assertEquals("Hello, Ann!", e.getMessage());
    assertEquals("Bonjour, Ann !", (e instanceof LocalizableException)
        ? ((LocalizableException) e).getLocalizedMessage(Locale.FRENCH)
        : ((LocalizableRuntimeException) e).getLocalizedMessage(Locale.FRENCH));
    Locale.setDefault(Locale.FRENCH);
    assertEquals("Bonjour, Ann !", e.getLocalizedMessage());
  }

  @Test
  void checkedExceptionRendersItsMessageForEachLocale() {
    try {
      throw new LocalizableException(HELPER, "greeting", "Ann");
    } catch (LocalizableException e) {
      assertRendersPerLocale(e);
    }
  }

  @Test
  void runtimeExceptionRendersItsMessageForEachLocale() {
    try {
      throw new LocalizableRuntimeException(HELPER, "greeting", "Ann");
    } catch (LocalizableRuntimeException e) {
      assertRendersPerLocale(e);
    }
  }

  @Test
  void serializedExceptionsStillRenderTheirMessage() throws Exception {
    // Each exception is written to bytes and read back, and the copy must still render both
    // languages.
    for (Exception e : new Exception[] {new LocalizableException(HELPER, "greeting", "Ann"),
        new LocalizableRuntimeException(HELPER, "greeting", "Ann")}) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();

      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(e);
      }
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
        assertRendersPerLocale((Exception) in.readObject());
      }
    }
  }
}
