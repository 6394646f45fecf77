/*
 * Stand-in for JBoss Seam 2's API, which no registry here serves: only the members this project calls.
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field that Seam outjects into the context after each invocation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Out {}
