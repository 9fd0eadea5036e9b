/*
 * Stand-in for the Java DOM's Expression: the base of the nodes that can be a value.
 */
package org.eclipse.jdt.core.dom;

public abstract class Expression extends ASTNode {

	Expression(AST ast) {
		super(ast);
	}

}
