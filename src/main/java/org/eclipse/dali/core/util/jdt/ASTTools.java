package org.eclipse.dali.core.util.jdt;

import java.util.Iterator;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * Static helpers that build annotations into a declaration's DOM and read them back.
 */
public class ASTTools {

	public static NormalAnnotation newNormalAnnotation(AST ast, String name) {
		NormalAnnotation annotation = ast.newNormalAnnotation();
		annotation.setTypeName(ast.newSimpleName(name));
		return annotation;
	}

	public static SingleMemberAnnotation newSingleMemberAnnotation(AST ast, String name) {
		SingleMemberAnnotation annotation = ast.newSingleMemberAnnotation();
		annotation.setTypeName(ast.newSimpleName(name));
		return annotation;
	}

	/**
	 * Adds the member name = "value", with a string literal value.
	 */
	public static void addLiteralMemberValuePair(NormalAnnotation annotation, String name, String value) {
		AST ast = annotation.getAST();
		StringLiteral literal = ast.newStringLiteral();
		literal.setLiteralValue(value);
		MemberValuePair pair = ast.newMemberValuePair();
		pair.setName(ast.newSimpleName(name));
		pair.setValue(literal);
		addValuePair(annotation, pair);
	}

	public static void addValuePair(NormalAnnotation annotation, MemberValuePair pair) {
		annotation.values().add(pair);
	}

	public static void addAnnotation(BodyDeclaration declaration, Annotation annotation) {
		declaration.modifiers().add(annotation);
	}

	/**
	 * The declaration's annotation of the named type, or null.
	 */
	public static Annotation annotation(BodyDeclaration declaration, String name) {
		for (Iterator stream = declaration.modifiers().iterator(); stream.hasNext(); ) {
			Object modifier = stream.next();
			if (modifier instanceof Annotation && ((Annotation) modifier).getTypeName().getIdentifier().equals(name)) {
				return (Annotation) modifier;
			}
		}
		return null;
	}

	/**
	 * The value of the annotation's named member, or null; a single-member annotation's value is
	 * its member "value".
	 */
	public static Expression memberValue(Annotation annotation, String name) {
		if (annotation instanceof SingleMemberAnnotation) {
			return name.equals("value") ? ((SingleMemberAnnotation) annotation).getValue() : null;
		}
		if (annotation instanceof NormalAnnotation) {
			for (Iterator stream = ((NormalAnnotation) annotation).values().iterator(); stream.hasNext(); ) {
				MemberValuePair pair = (MemberValuePair) stream.next();
				if (pair.getName().getIdentifier().equals(name)) {
					return pair.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * The string literal value of the annotation's named member; null when the member is absent
	 * or not a string literal.
	 */
	public static String memberStringValue(Annotation annotation, String name) {
		Expression value = memberValue(annotation, name);
		return value instanceof StringLiteral ? ((StringLiteral) value).getLiteralValue() : null;
	}

}
