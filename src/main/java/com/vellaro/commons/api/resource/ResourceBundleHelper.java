package com.vellaro.commons.api.resource;

import com.vellaro.commons.api.log.LogAction;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * A helper class that is used to recover arbitrary messages from a resource bundle.
 */
public final class ResourceBundleHelper implements Serializable {
  /**
   * Keep this fixed so serialized instances, such as those held by the localizable exceptions, stay compatible across
   * builds.
   */
  private static final long serialVersionUID = 6090373409125398841L;

  private static final Logger log = LoggerFactory.getLogger(ResourceBundleHelper.class);

  private final String bundleName;

  /**
   * Constructs a new instance.
   *
   * @param bundleName the name of the bundle to search for messages. Cannot be {@code null}.
   */
  public ResourceBundleHelper(@NonNull String bundleName) {
    this.bundleName = bundleName;
  }

  /**
   * Returns the formatted message text that corresponds to a given resource bundle key. If the key does not exist in
   * the resource bundle, or the resource bundle cannot be found, the value returned will be a bang-delimited (e.g.
   * {@code !KEY!}) version of the provided key.
   * <p>
   * Message text can include values to be inserted into the message where specified in the text.
   *
   * @param key  the corresponding message resource bundle key. Cannot be {@code null}.
   * @param args the values to be inserted into the message text. Cannot be {@code null}.
   * @return The resource bundle text that corresponds to {@code key} with values inserted.
   */
  public String getMessage(@NonNull String key, @NonNull Object... args) {
    return (this.getMessage(Locale.getDefault(), key, args));
  }

  /**
   * Returns the formatted message text that corresponds to a given resource bundle key. If the key does not exist in
   * the resource bundle, or the resource bundle cannot be found, the value returned will be a bang-delimited (e.g.
   * {@code !KEY!}) version of the provided key.
   * <p>
   * Message text can include values to be inserted into the message where specified in the text.
   *
   * @param locale the {@code Locale} of the desired message text. Cannot be {@code null}.
   * @param key    the corresponding message resource bundle key. Cannot be {@code null}.
   * @param args   the values to be inserted into the message text. Cannot be {@code null}.
   * @return The resource bundle text for {@code locale} that corresponds to {@code key} with values inserted.
   */
  public String getMessage(@NonNull Locale locale, @NonNull String key, @NonNull Object... args) {
    // Every failure, including a missing bundle, a missing key or a bad pattern, turns into the
    // bang-delimited key, so callers never receive an exception.
    try {
      // Bundles are looked up on each call; ResourceBundle caches them itself.
      String message = ResourceBundle.getBundle(this.bundleName, locale).getString(key);

      // MessageFormat treats single quotes as escapes, so bundle text must double them, as in
      // it''s. Numbers and dates in the arguments are formatted for the requested locale.
      return (new MessageFormat(message, locale).format(args));
    } catch (Throwable e) {
      // The MDC entries are set only when warn is enabled, so the context is added just to this
      // one record.
      LogAction.atWarn(log, () -> {
        MDC.put("bundleName", this.bundleName);
        MDC.put("key", key);
        MDC.put("locale", locale.toString());

        log.warn("Unable to find message", e);

        // The entries are removed afterwards so they do not leak into later log records on this
        // thread.
        MDC.remove("bundleName");
        MDC.remove("key");
        MDC.remove("locale");
      });

      // A missing key such as foo gives !foo!, which makes untranslated text easy to spot.
      return ('!' + key + '!');
    }
  }
}
