/*
 * Stand-in for the Java DOM's TypeDeclaration: a class's declaration.
 */
package org.eclipse.jdt.core.dom;

public class TypeDeclaration extends BodyDeclaration {

	TypeDeclaration(AST ast) {
		super(ast);
	}

}
