/*
 * Stand-in for the Java DOM's StructuralPropertyDescriptor: names one property of a node type.
 */
package org.eclipse.jdt.core.dom;

public class StructuralPropertyDescriptor {
}
