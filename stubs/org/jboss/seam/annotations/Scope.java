/*
 * Stand-in for JBoss Seam 2's API, which no registry here serves: only the members this project calls.
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jboss.seam.ScopeType;

/**
 * Sets the context that a component lives in.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope {
    /**
     * @return the scope given to the component
     */
    ScopeType value();
}
