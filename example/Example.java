/*
 * Runs each feature once, in order: it routes java.util.logging into Logback, gates actions on log
 * levels set at run time, formats bundle messages for the default locale and for a given one, and
 * renders a localizable exception's message per locale. Setting the default locale first makes the
 * locale-less calls render English.
 */
import com.vellaro.commons.api.exception.LocalizableException;
import com.vellaro.commons.api.log.LogAction;
import com.vellaro.commons.api.log.LogInitializer;
import com.vellaro.commons.api.log.LogUtil;
import com.vellaro.commons.api.resource.ResourceBundleHelper;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/**
 * Shows each job of the library once; run it as the README says.
 */
public class Example {
  private static final Logger log = LoggerFactory.getLogger(Example.class);
  private static final ResourceBundleHelper messages = new ResourceBundleHelper("ExampleMessages");

  public static void main(String[] args) {
    Locale.setDefault(Locale.ENGLISH);
    LogInitializer.initialize();
    java.util.logging.Logger.getLogger("jul.example").info("This JUL record is printed by Logback");

    LogUtil.setRootLevel(Level.INFO);
    // The action runs only if debug is enabled for log; with the root at INFO and no level set on
    // this logger, it is skipped.
    LogAction.atDebug(log, () -> log.info("never printed: debug is off at the root level INFO"));
    LogUtil.setLevel(log, Level.DEBUG);
    LogAction.atDebug(log, () -> log.debug("printed: debug is on for this logger"));

    System.out.println("en: " + messages.getMessage("greeting", "Ann"));
    System.out.println("fr: " + messages.getMessage(Locale.FRENCH, "greeting", "Ann"));
    // An unknown key gives back the key between exclamation marks and logs a warning rather than
    // throwing.
    System.out.println("missing key: " + messages.getMessage("no.such.key"));

    try {
      throw new LocalizableException(messages, "not.found", "report.txt");
    } catch (LocalizableException e) {
      System.out.println("exception, en: " + e.getMessage());
      System.out.println("exception, fr: " + e.getLocalizedMessage(Locale.FRENCH));
    }
  }
}
