/*
 * Attaches on construction to the java.util.logging logger named after the given class and keeps
 * each record's raw message, before parameter substitution, until close detaches it.
 */
package io.dorsatro.agent.triggers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Collects the messages a class logs, until closed. */
final class LogCapture extends Handler {

    /**
     * A copy-on-write list lets a test read messages while the code under test logs from other
     * threads.
     */
    final List<String> messages = new CopyOnWriteArrayList<>();
    private final Logger logger;

    LogCapture(Class<?> source) {
        logger = Logger.getLogger(source.getName());
        logger.addHandler(this);
    }

    @Override
    public void publish(LogRecord record) {
        messages.add(record.getMessage());
    }

    @Override
    public void flush() {}

    @Override
    public void close() {
        logger.removeHandler(this);
    }
}
