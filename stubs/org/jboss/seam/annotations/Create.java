/*
 * Stand-in for JBoss Seam 2's API, which no registry here serves: only the members this project calls.
 */
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the method that Seam calls once a new instance of the component is made.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Create {}
