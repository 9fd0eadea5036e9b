/*
 * Stand-in for the Java DOM's NormalAnnotation: an annotation with named members.
 */
package org.eclipse.jdt.core.dom;

import java.util.ArrayList;
import java.util.List;

public class NormalAnnotation extends Annotation {

	private final List values = new ArrayList();

	NormalAnnotation(AST ast) {
		super(ast);
	}

	/**
	 * The live list of MemberValuePair.
	 */
	public List values() {
		return this.values;
	}

}
