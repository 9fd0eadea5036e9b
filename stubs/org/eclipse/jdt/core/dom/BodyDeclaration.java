/*
 * Stand-in for the Java DOM's BodyDeclaration: a declaration and its modifiers, annotations among them.
 */
package org.eclipse.jdt.core.dom;

import java.util.ArrayList;
import java.util.List;

public abstract class BodyDeclaration extends ASTNode {

	private final List modifiers = new ArrayList();

	BodyDeclaration(AST ast) {
		super(ast);
	}

	/**
	 * The live list of modifiers and annotations.
	 */
	public List modifiers() {
		return this.modifiers;
	}

}
