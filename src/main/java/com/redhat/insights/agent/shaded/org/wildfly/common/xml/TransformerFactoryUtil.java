package com.redhat.insights.agent.shaded.org.wildfly.common.xml;

import com.redhat.insights.agent.shaded.org.wildfly.common.annotation.NotNull;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.XMLConstants;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

/**
 * Utilities to create a {@code TransformerFactory}.
 *
 */
public final class TransformerFactoryUtil {

    // Unsupported features are only logged on the first call
    private static final AtomicBoolean TO_BE_LOGGED = new AtomicBoolean(true);

    /**
     * Creates an instance of {@link TransformerFactory TransformerFactory}, i.e. by invoking {@link TransformerFactory#newInstance()},
     * and configures it.
     * <p>
     * The following features/properties/attributes are set, if supported:
     * <ul>
     *     <li>{@link  XMLConstants#FEATURE_SECURE_PROCESSING FEATURE_SECURE_PROCESSING} is set to {@code true}</li>
     *     <li>{@link  XMLConstants#ACCESS_EXTERNAL_DTD ACCESS_EXTERNAL_DTD} is set to {@code ""}</li>
     *     <li>{@link  XMLConstants#ACCESS_EXTERNAL_STYLESHEET ACCESS_EXTERNAL_STYLESHEET} is set to {@code ""}</li>
     * </ul>
     *
     * There is a warning message logged when an implementation does not support a feature/property/attribute.
     *
     * @return a {@code TransformerFactory}
     */
    @NotNull
    public static TransformerFactory create() {
        final TransformerFactory factory = TransformerFactory.newInstance();

        // compareAndSet lets exactly one call to create log, even with callers racing, and that is
        // the first call in the JVM. The flag is cleared whether or not anything fails, so later
        // calls never log an unsupported setting.
        boolean toBeLogged = TO_BE_LOGGED.compareAndSet(true, false);
        // Each setting sits in its own try block, so one unsupported setting does not stop the
        // others from being applied. The factory is returned in every case.
        try {
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        } catch (TransformerConfigurationException e) {
            if (toBeLogged) {
                Log.XML_FACTORY_LOGGER.xmlFactoryPropertyNotSupported(e, XMLConstants.FEATURE_SECURE_PROCESSING, factory.getClass().getCanonicalName());
            }
        }
        // An unsupported attribute is reported with IllegalArgumentException, not with the
        // TransformerConfigurationException thrown by setFeature.
        try {
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        } catch (IllegalArgumentException iae) {
            if (toBeLogged) {
                Log.XML_FACTORY_LOGGER.xmlFactoryPropertyNotSupported(iae, XMLConstants.ACCESS_EXTERNAL_DTD, factory.getClass().getCanonicalName());
            }
        }
        try {
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
        } catch (IllegalArgumentException iae) {
            if (toBeLogged) {
                Log.XML_FACTORY_LOGGER.xmlFactoryPropertyNotSupported(iae, XMLConstants.ACCESS_EXTERNAL_STYLESHEET, factory.getClass().getCanonicalName());
            }
        }
        return factory;
    }

    /**
     * The constructor throws, so the class cannot be instantiated even through reflection.
     */
    private TransformerFactoryUtil() {
        throw new IllegalStateException("No instance");
    }
}
