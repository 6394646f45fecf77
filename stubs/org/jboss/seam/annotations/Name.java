/*
 * Stand-in for JBoss Seam 2's API, which no registry here serves: only the members this project calls.
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names a component, by which Seam creates and finds it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Name {
    /**
     * @return the name given to the component
     */
    String value();
}
