package com.redhat.insights.agent.shaded.org.wildfly.common.xml;

import com.redhat.insights.agent.shaded.org.jboss.logging.BasicLogger;
import com.redhat.insights.agent.shaded.org.jboss.logging.Logger;
import com.redhat.insights.agent.shaded.org.jboss.logging.annotations.Cause;
import com.redhat.insights.agent.shaded.org.jboss.logging.annotations.LogMessage;
import com.redhat.insights.agent.shaded.org.jboss.logging.annotations.Message;
import com.redhat.insights.agent.shaded.org.jboss.logging.annotations.MessageLogger;

/**
 * Log messages produced by XML utilities.
 */
@MessageLogger(projectCode = "COM", length = 5)
interface Log extends BasicLogger {

    /**
     * The logger instance
     */
    Log XML_FACTORY_LOGGER = Logger.getMessageLogger(Log.class, "com.redhat.insights.agent.shaded.org.wildfly.common.xml");

    /**
     * Log a warning that an XML parser doesn't support a requested feature or property.
     *
     * @param ex the original exception
     * @param property the property or feature name
     * @param impl the XML parser name or description
     */
    @LogMessage(level = Logger.Level.WARN)
    @Message(id = 3100, value = "Property or feature %s not supported by %s")
    void xmlFactoryPropertyNotSupported(@Cause Throwable ex, String property, String impl);
}
