/*
 * Stand-in for the Java DOM's StringLiteral: holds the literal's value, unescaped.
 */
package org.eclipse.jdt.core.dom;

public class StringLiteral extends Expression {

	private String literalValue = "";

	StringLiteral(AST ast) {
		super(ast);
	}

	public String getLiteralValue() {
		return this.literalValue;
	}

	public void setLiteralValue(String literalValue) {
		this.literalValue = literalValue;
	}

}
