/*
 * Stand-in for JBoss Seam 2's API, which no registry here serves: only the members this project calls.
 */
package org.jboss.seam;

/**
 * The Seam contexts that a component can live in.
 */
public enum ScopeType {
    /**
     * Only SESSION here; Seam's enum has more scopes, such as CONVERSATION.
     */
    SESSION
}
