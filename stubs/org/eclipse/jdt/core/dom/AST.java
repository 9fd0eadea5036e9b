/*
 * Stand-in for the Java DOM's AST: the factory of the DOM nodes that the project's code creates.
 */
package org.eclipse.jdt.core.dom;

public class AST {

	public NormalAnnotation newNormalAnnotation() {
		return new NormalAnnotation(this);
	}

	public SingleMemberAnnotation newSingleMemberAnnotation() {
		return new SingleMemberAnnotation(this);
	}

	public MemberValuePair newMemberValuePair() {
		return new MemberValuePair(this);
	}

	public SimpleName newSimpleName(String identifier) {
		return new SimpleName(this, identifier);
	}

	public StringLiteral newStringLiteral() {
		return new StringLiteral(this);
	}

	public ArrayInitializer newArrayInitializer() {
		return new ArrayInitializer(this);
	}

	public TypeDeclaration newTypeDeclaration() {
		return new TypeDeclaration(this);
	}

}
