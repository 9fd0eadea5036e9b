/*
 * Stand-in for the Java DOM's ASTNode: a node knows the AST that made it.
 */
package org.eclipse.jdt.core.dom;

public abstract class ASTNode {

	private final AST ast;

	ASTNode(AST ast) {
		this.ast = ast;
	}

	public AST getAST() {
		return this.ast;
	}

}
