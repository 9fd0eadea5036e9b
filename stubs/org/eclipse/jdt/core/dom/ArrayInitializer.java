/*
 * Stand-in for the Java DOM's ArrayInitializer: the expressions between braces.
 */
package org.eclipse.jdt.core.dom;

import java.util.ArrayList;
import java.util.List;

public class ArrayInitializer extends Expression {

	public static final StructuralPropertyDescriptor EXPRESSIONS_PROPERTY = new StructuralPropertyDescriptor();

	private final List expressions = new ArrayList();

	ArrayInitializer(AST ast) {
		super(ast);
	}

	/**
	 * The live list of Expression.
	 */
	public List expressions() {
		return this.expressions;
	}

	public Object getStructuralProperty(StructuralPropertyDescriptor property) {
		if (property != EXPRESSIONS_PROPERTY) {
			throw new IllegalArgumentException();
		}
		return this.expressions;
	}

}
