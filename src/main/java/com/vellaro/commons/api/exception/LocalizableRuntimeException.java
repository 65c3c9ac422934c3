package com.vellaro.commons.api.exception;

import com.vellaro.commons.api.resource.ResourceBundleHelper;

import java.util.Locale;

import lombok.NonNull;

/**
 * A runtime exception whose message is localized when it is requested, either for the default locale or for another
 * locale.
 * <p>
 * To use this, define a {@link ResourceBundleHelper} for your application and use it and a resource bundle key to look
 * up a message that explains what happened.
 */
public class LocalizableRuntimeException extends RuntimeException {
  /**
   * Keep this fixed so serialized instances stay compatible across builds.
   */
  private static final long serialVersionUID = -304442281204922645L;

  /**
   * The arguments are stored, not formatted, so the message can be rendered later for any locale.
   */
  private final Object[] args;
  private final ResourceBundleHelper bundleHelper;
  private final String key;

  /**
   * Constructs a new instance.
   *
   * @param bundleHelper the {@code ResourceBundleHelper} which will be used to fetch localizable messages for this
   *                     exception. Cannot be {@code null}.
   * @param key          the resource bundle key of the message to be used for this exception. Cannot be {@code null}.
   * @param args         arguments to be inserted into the message text. Cannot be {@code null}.
   */
  public LocalizableRuntimeException(@NonNull ResourceBundleHelper bundleHelper, @NonNull String key,
                                     @NonNull Object... args) {
    // The varargs array is kept as passed, so later changes by the caller show up in the message.
    this.args = args;
    this.bundleHelper = bundleHelper;
    this.key = key;
  }

  /**
   * Returns the localized error message for the default locale.
   *
   * @return The localized error message for the default locale.
   * @see #getLocalizedMessage(Locale)
   */
  @Override
  public String getLocalizedMessage() {
    // The default locale is read on every call, so changing it changes later messages.
    return getLocalizedMessage(Locale.getDefault());
  }

  /**
   * Returns the localized error message for the given locale.
   *
   * @param locale the {@code Locale} to use for the message. Cannot be {@code null}.
   *
   * @return The localized error message for the given locale.
   */
  public String getLocalizedMessage(@NonNull Locale locale) {
    // Lookup failures never throw here; the helper returns the key wrapped in bangs instead.
    return (this.bundleHelper.getMessage(locale, this.key, this.args));
  }

  /**
   * Routing through the localized message means logs and stack traces show the formatted text
   * instead of the raw key.
   */
  @Override
  public String getMessage() {
    return (this.getLocalizedMessage());
  }
}
