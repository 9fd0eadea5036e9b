/*
 * Stand-in for the Java DOM's SimpleName: an identifier.
 */
package org.eclipse.jdt.core.dom;

public class SimpleName extends Expression {

	private final String identifier;

	SimpleName(AST ast, String identifier) {
		super(ast);
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return this.identifier;
	}

}
