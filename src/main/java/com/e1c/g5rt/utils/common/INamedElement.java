/*
 * Exposes an element's name as a possibly bilingual Term.
 */
package com.e1c.g5rt.utils.common;

public interface INamedElement {
    Term getName();
}
