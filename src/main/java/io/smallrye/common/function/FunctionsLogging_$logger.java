/*
 * Implements FunctionsLogging by forwarding each call to a wrapped Logger, so an exception passed
 * to exception() is logged at WARN with a fixed coded message and the throwable attached.
 */
package io.smallrye.common.function;

import io.dorsatro.agent.shaded.org.jboss.logging.Logger;

import java.io.Serializable;
import java.util.Locale;

public class FunctionsLogging_$logger implements FunctionsLogging, Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Passed to logf as the logger class name, so the logging backend can skip this class's frames
   * when reporting the caller.
   */
  private static final String FQCN = FunctionsLogging_$logger.class.getName();

  protected final Logger log;

  public FunctionsLogging_$logger(final Logger log) {
    this.log = log;
  }

  private static final Locale LOCALE = Locale.ROOT;

  protected Locale getLoggingLocale() {
    return LOCALE;
  }

  @Override
  public final void exception(final Throwable cause) {
    log.logf(FQCN, Logger.Level.WARN, cause, exception$str());
  }

  /**
   * Protected so a subclass can override it to change the logged text.
   */
  protected String exception$str() {
    return "SRCOM04000: An exception was logged by the exception consumer";
  }
}
